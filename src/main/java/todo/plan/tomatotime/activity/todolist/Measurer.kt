/*
 * Detects the soft keyboard with an invisible, zero-width, full-height popup whose window resizes
 * when the keyboard opens. After the popup is shown, its layout's global-layout callback compares
 * the visible display frame against the root view's height. Only changes in that height are
 * examined: more than a third of the screen counts as the keyboard, and the height is then
 * corrected for navigation and status bars before it is passed to the listener. The popup is
 * dismissed when the given lifecycle is destroyed.
 */
package todo.plan.tomatotime.activity.todolist

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.view.screenHeight

/**
 * Zero-width popup that watches its visible window frame to report whether the
 * soft keyboard is shown and how tall it is.
 */
class Measurer(
    private val activity: Activity,
    lifecycle: Lifecycle,
    private val listener: (visible: Boolean, height: Int) -> Unit
) : PopupWindow(activity), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The last visible frame height seen, so repeated layout passes with no height change are
     * ignored.
     */
    private var lastVisibleHeight: Int = 0
    private var keyboardHeight: Int = 0
    private var keyboardVisible: Boolean = false

    private val rootView: View by lazy {
        activity.window.decorView.rootView
    }

    /**
     * Assigned as contentView in init, and it registers this Measurer for global-layout callbacks
     * when first built.
     */
    private val layout: FrameLayout by lazy {
        FrameLayout(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            viewTreeObserver.addOnGlobalLayoutListener(this@Measurer)
        }
    }

    init {
        contentView = layout
        // With adjust-resize, the popup's window shrinks when the keyboard opens, which changes
        // the visible frame that onGlobalLayout measures.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        // Zero width keeps the popup from covering or taking touches from the activity's content.
        width = 0
        height = FrameLayout.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Showing is posted to the root view so it runs from its message queue rather than during
        // construction.
        rootView.post {
            showPopupSafely()
        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Dismissing when the activity is destroyed keeps the popup window from outliving
                // the activity.
                this@Measurer.dismiss()
            }
        })
    }

    private fun showPopupSafely() {
        // A failed show is only logged, and no keyboard changes are reported afterwards.
        try {
            showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0)
        } catch (e: Exception) {
            Log.e(
                "_TL_TC_",
                "Measurer show popup window at location failed!!",
                e
            )
        }
    }

    /**
     * For example, a root height of 2000 and a visible height of 1200 give 800, which exceeds 2000
     * / 3 = 666, so the keyboard is visible at 800 before the bar corrections. A drop of 300
     * counts as hidden with height 0.
     */
    override fun onGlobalLayout() {
        val r = Rect()
        layout.getWindowVisibleDisplayFrame(r)
        if (lastVisibleHeight == r.bottom - r.top) {
            return
        }
        lastVisibleHeight = r.bottom - r.top
        val keybHeight = rootView.height - lastVisibleHeight
        // A loss of more than a third of the screen height is taken as the keyboard
        if (keybHeight > activity.screenHeight / 3) {
            keyboardVisible = true
            keyboardHeight = keybHeight
            // The navigation bar height is subtracted when isNavigationBarVisible reports false.
            // The status bar height is subtracted only when the full-screen,
            // transparent-status-bar and immersive checks all hold.
            if (!WindowInsetsUtil.isNavigationBarVisible(activity)) {
                keyboardHeight -= WindowInsetsUtil.navigationBarHeight(activity)
            }
            if (WindowInsetsUtil.isFullScreenWindow(activity) &&
                WindowInsetsUtil.isStatusBarTransparent(activity) &&
                WindowInsetsUtil.isImmersiveMode(activity)
            ) {
                keyboardHeight -= WindowInsetsUtil.statusBarHeight(activity)
            }
        } else {
            keyboardVisible = false
            keyboardHeight = 0
        }
        // The listener is called on every height change, so it can receive "hidden" several times
        // in a row.
        listener(keyboardVisible, keyboardHeight)
    }
}
