/*
 * Keeps a view's own padding and adds the bottom system-window inset to it, and does this again
 * each time insets are dispatched.
 */
package app.helper

import android.view.View
import androidx.core.view.ViewCompat

object InsetsHelper {
    fun applyPadding(menu: View) {
        // The padding is captured once, so each pass starts from the original values instead of
        // stacking insets. For example, a bottom padding of 16 with a 48 inset gives 64 every
        // time.
        val left = ViewCompat.getPaddingStart(menu)
        val top = menu.paddingTop
        val right = ViewCompat.getPaddingEnd(menu)
        val bottom = menu.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(menu) { v, insets ->
            ViewCompat.setPaddingRelative(v, left, top, right, bottom + insets.systemWindowInsetBottom)
            insets
        }
        // Insets can only be requested once the view is attached
        if (ViewCompat.isAttachedToWindow(menu)) {
            ViewCompat.requestApplyInsets(menu)
        } else {
            menu.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(v)
                }
                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }
}
