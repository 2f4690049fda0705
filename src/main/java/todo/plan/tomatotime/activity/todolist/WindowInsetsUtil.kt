/*
 * Reports on the system bars from three sources. The root window insets give navigation bar
 * visibility, and the platform's named dimension resources give bar heights. The window's flags,
 * system UI visibility and status bar colour give the layout mode.
 */
package todo.plan.tomatotime.activity.todolist

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * What Measurer needs to know about the window's system bars: whether they are shown, their
 * heights, and whether the content is laid out behind a transparent status bar.
 */
object WindowInsetsUtil {

    /**
     * True while the window's insets include a shown navigation bar; false before the view is
     * attached.
     */
    fun isNavigationBarVisible(activity: Activity): Boolean {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return false
        return insets.isVisible(WindowInsetsCompat.Type.navigationBars())
    }

    /**
     * This is the resource's configured height, returned even while the bar is hidden.
     */
    fun navigationBarHeight(activity: Activity): Int = systemDimen(activity, "navigation_bar_height")

    fun statusBarHeight(activity: Activity): Int = systemDimen(activity, "status_bar_height")

    /**
     * The window hides the status bar or lays its content out under it.
     */
    @Suppress("DEPRECATION")
    fun isFullScreenWindow(activity: Activity): Boolean {
        val window = activity.window
        // Either the window flag or the decor view's layout flag is enough.
        return (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0 ||
            (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0
    }

    /**
     * The colour must match fully transparent exactly; any colour with non-zero alpha counts as
     * not transparent.
     */
    fun isStatusBarTransparent(activity: Activity): Boolean =
        activity.window.statusBarColor == Color.TRANSPARENT

    /**
     * Immersive layout: content stays laid out full-screen and stable, whatever the bars do.
     */
    @Suppress("DEPRECATION")
    fun isImmersiveMode(activity: Activity): Boolean {
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Both flags must be set; either one alone gives false.
        return (activity.window.decorView.systemUiVisibility and flags) == flags
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun systemDimen(activity: Activity, name: String): Int {
        val res = activity.resources
        val id = res.getIdentifier(name, "dimen", "android")
        // getIdentifier returns 0 when the platform has no such resource, and the height is then
        // 0.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
