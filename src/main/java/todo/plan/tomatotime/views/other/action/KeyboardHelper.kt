/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager taken from the given
 * view's context; each method quietly returns when the view or the manager is null.
 */
package todo.plan.tomatotime.views.other.action

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 键盘操作帮助类
 */
interface KeyboardHelper {

    fun hideKeyboard(view: View?) {
        if (view == null) {
            return
        }
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm ?: return
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun showKeyboard(view: View?) {
        if (view == null) {
            return
        }
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm ?: return
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    fun toggleSoftInput(view: View?) {
        if (view == null) {
            return
        }
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm ?: return
        // The view is used only for its context here; the current keyboard state is flipped with
        // no flags.
        imm.toggleSoftInput(0, 0)
    }

}
