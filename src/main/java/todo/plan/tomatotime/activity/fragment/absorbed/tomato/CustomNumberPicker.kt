/*
 * A minute picker for 1 to 180 minutes, shown with a "分钟" unit label, that starts at the stored
 * single-tomato length and scrolls in a loop. The three addView overrides send every child the
 * picker attaches through styleEditText, so its text field gets bold 26-size text. selectedMinutes
 * reads the picker value directly.
 */
package todo.plan.tomatotime.activity.fragment.absorbed.tomato

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.annotation.RequiresApi
import todo.plan.tomatotime.TomatoPreferences

@RequiresApi(Build.VERSION_CODES.Q)
class CustomNumberPicker(context: Context, attrs: AttributeSet) : NumberPicker(context, attrs) {

    init {
        // value is assigned after minValue and maxValue, so the picker's range keeps the stored minute.
        this.minValue = 1
        this.maxValue = 180
        this.value = TomatoPreferences.singleTomatoMinute

        // 创建带有单位的显示值数组
        val displayedValues = Array(180) { i -> "${i + 1} 分钟" }
        // Entry i is shown for value minValue + i, so value 25 shows entry 24, "25 分钟". The 180
        // entries match the 1..180 range one for one.
        this.displayedValues = displayedValues

        // 启用循环滚动
        this.wrapSelectorWheel = true
    }

    /**
     * The superclass attaches the child first, and only then is it restyled. Children that are not
     * EditText views pass through unchanged.
     */
    override fun addView(child: View?) {
        super.addView(child)
        styleEditText(child)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        styleEditText(child)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        styleEditText(child)
    }

    fun styleEditText(child: View?) {
        if (child is EditText) {
                val typeface: Typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                child.typeface = typeface
                child.setTextColor(Color.parseColor("#010101"))
                child.setTextSize(26f)
        }
    }

    /**
     * minValue is 1 and each step is one minute, so value is already the minute count with no
     * offset.
     */
    val selectedMinutes: Int
        get() = value

    /**
     * Only direct EditText children of the given picker are resized. Nested views are not reached.
     */
    private fun setTextSizeForChildren(numberPicker: NumberPicker, textSize: Float) {
        val childCount = numberPicker.childCount
        for (i in 0 until childCount) {
            val child = numberPicker.getChildAt(i)
            if (child is EditText) {
                child.textSize = textSize
            }
        }
    }
}
