/*
 * Makes an activity's content sit below the status bar. On Lollipop and later, setPaddingTop gives
 * the first content child fitsSystemWindows and a transparent background. On older API levels it
 * pads the content frame by the height from getStatusBarHeight and adds a view of that height to
 * the decor view.
 */
package todo.plan.tomatotime.activity.widget.statistics.extend

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.getStatusBarHeight(): Int {
    var statusBarHeight = 0
    // Looks up the platform's status_bar_height dimension; an id of 0 means it was not found, and
    // the result then stays 0.
    val resourceId =
        resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        statusBarHeight = resources?.getDimensionPixelSize(resourceId) ?: 0
    }
    return statusBarHeight
}

fun AppCompatActivity?.setPaddingTop() {
    if (this == null) {
        return
    }
    val contentLayout = findViewById<ViewGroup>(android.R.id.content)
    if (contentLayout != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val contentView = contentLayout.getChildAt(0)
            if (contentView != null) {
                contentView.fitsSystemWindows = true
                val color = contentView.context.resources.getColor(android.R.color.transparent)
                contentView.setBackgroundColor(color)
            }
        } else {
            val statusBarHeight = getStatusBarHeight()
            //b.设置布局paddingTop=状态栏高度
            contentLayout.setPadding(0, statusBarHeight, 0, 0)
            //c.在内容区顶部手动添加和状态栏等高的view
            val statusView = View(this)
            val statusLayoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight
            )
            (window?.decorView as ViewGroup).addView(statusView, statusLayoutParams)
        }
    }
}

const val HIDE_ALL_BARS = 0
const val TRANSPARENT_STATUS_BAR = 1
