/*
 * Stores each click's time on the target view, but only once intervalMillis has passed since the
 * stored time or whenever the target is Checkable.
 */
package everyday.ui

import android.view.View
import android.widget.Checkable
import todo.plan.tomatotime.activity.widget.statistics.extend.lastClickTime

class DebouncedClickListener(
    private val target: View,
    private val intervalMillis: Long
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = target.lastClickTime
        // The comparison is strict, so with 1000 ms a click exactly 1000 ms later keeps the old
        // timestamp.
        val isExpired = currentTimeMillis - lastClickTime > intervalMillis
        val isCheckable = target is Checkable

        if (isExpired || isCheckable) {
            // 更新时间戳
            target.lastClickTime = currentTimeMillis
        }
    }
}
