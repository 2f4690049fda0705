package todo.plan.tomatotime.activity.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The scroll picker of the date and time picker dialogs. Nothing calls a member of its own yet:
 * the bindings only need the type.
 */
class MPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
