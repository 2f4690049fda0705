/*
 * Base for the app's dialogs: a subclass passes its binding's inflate function, and the fragment
 * holds the binding from onCreateView to onDestroyView. onCreate applies the no-title style, and
 * onCreateDialog wires the touch-outside and back-key behaviour. onCreateView builds the content.
 * The helper methods wrap show, dismiss, delayed work and activity starts in checks on whether the
 * fragment is still added.
 */
package todo.plan.tomatotime.activity.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import todo.plan.tomatotime.R

/**
 * A DialogFragment whose content is the view binding made by viewBindingInflater. A touch outside
 * the content dismisses it unless dismissByTouchOutside is false; style is the dialog's theme.
 */
abstract class BaseBindingDialog<VB : ViewBinding>(
    private val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val dismissByTouchOutside: Boolean = true,
    @StyleRes private val style: Int = R.style.BaseBindingDialog
) : DialogFragment() {

    private var _binding: VB? = null

    /**
     * Set in onCreateView; reading it before then or after onDestroyView throws.
     */
    val binding: VB get() = _binding!!

    /**
     * When false the back key leaves the dialog open; read at each key press, so it can change
     * while the dialog shows.
     */
    var isDismissOnBackEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the Dialog, or the theme is not
        // applied.
        setStyle(STYLE_NO_TITLE, style)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(dismissByTouchOutside)
            // Returning true consumes the key. Every other key, and back while it is enabled,
            // falls through to the default handling.
            setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK && !isDismissOnBackEnabled
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = viewBindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept alive while the fragment itself lives on.
        _binding = null
    }

    /**
     * Shows the dialog unless it is already added, so a double tap does not stack two copies.
     */
    fun showDialog(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            show(manager, tag)
        }
    }

    /**
     * Dismisses the dialog if it is showing; safe after the host has saved its state.
     */
    fun dismissDialog() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /** Runs runnable after delayMillis unless the dialog has gone by then. */
    fun postDelayedIfNotRunning(runnable: Runnable, delayMillis: Long) {
        // When there is no view yet, or none any more, the runnable is dropped at once. The
        // isAdded check runs only when the delay ends.
        view?.postDelayed({ if (isAdded) runnable.run() }, delayMillis)
    }

    /** Starts intent; nothing happens when no activity can take it. */
    fun startActivitySafely(intent: Intent) {
        try {
            // Only ActivityNotFoundException is swallowed; any other failure from startActivity
            // still propagates.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** Closes the dialog once the share chooser has been started. */
    fun dismissAfterShare() = dismissDialog()
}
