/*
 * Base for repeat-rule editors: lays its children out in a vertically centred row and makes
 * subclasses keep their initial rule and build the current one.
 */
package todo.plan.tomatotime.views.repeat

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

abstract class AbstractRepeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    abstract fun getInitRule(): String?

    abstract fun setInitRule(rule: String?)

    abstract fun getRule(): String

}
