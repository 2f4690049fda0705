/*
 * Colour helpers that parse hex colour strings with Color.parseColor and skip a null argument or
 * receiver.
 */
package todo.plan.tomatotime.activity.widget.statistics.extend

import android.graphics.Color
import android.view.View

fun toColor(color: String?) {
    color ?: return
    Color.parseColor(color)
}

fun View?.setBgColor(color: String = "#f4f4f4") {
    this ?: return
    setBackgroundColor(Color.parseColor(color))
}
