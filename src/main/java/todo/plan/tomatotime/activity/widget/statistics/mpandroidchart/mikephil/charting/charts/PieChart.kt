package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
