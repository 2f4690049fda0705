/*
 * Builds a full-width popup from dialog_choose_more with two text entries whose labels are chosen
 * once in init from TomatoPreferences, according to the type string passed in. A tap on either
 * entry only forwards to quadrantAction or completedAction, which the owner assigns after
 * construction. The mutable properties declared after init push each new value straight into the
 * views or the window size.
 */
package ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import app.ui.view.dp

/**
 * 描述　查看全部或完了
 */
class ChooseMorePopup(context: Context, type: String) : PopupWindow(context) {
    val quadrantView: TextView
    private val completedView: TextView

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_choose_more, null)
        contentView = v
        quadrantView = contentView.findViewById<View>(R.id.tv_quadrant) as TextView
        quadrantView.setOnClickListener { view: View -> onQuadrantClick(view) }
        completedView = contentView.findViewById<View>(R.id.tv_completed) as TextView
        completedView.setOnClickListener { view: View -> onCompletedClick(view) }
        // Only these two type strings change the labels. Any other type keeps the layout's texts,
        // and a style value other than 1 or 4 leaves the first label as it is.
        if (type == "无日期"){
            if (TomatoPreferences.datelessStyle == 1){
                quadrantView.text = "切换四象限"
            }else if (TomatoPreferences.datelessStyle == 4){
                quadrantView.text = "切换清单"
            }
            if (TomatoPreferences.isHideFinishedDate){
                completedView.text = "显示已打卡"
            }else{
                completedView.text = "隐藏已打卡"
            }
        }
        if (type == "视图"){
            if (TomatoPreferences.planedStyle == 1){
                quadrantView.text = "切换四象限"
            }else if (TomatoPreferences.planedStyle == 4){
                quadrantView.text = "切换清单"
            }
            if (TomatoPreferences.isHideFinishedPlan){
                completedView.text = "显示已打卡"
            }else{
                completedView.text = "隐藏已打卡"
            }
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = 200.dp
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Being focusable and outside-touchable, the popup takes input and closes on a tap outside
        // it.
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
    }

    /**
     * Assigning any value, true or false, clears the first entry's background. The stored flag is
     * not read anywhere in this class.
     */
    var quadrantFlag = false
        set(value) {
            field = value
            quadrantView.setBackgroundResource(0)
        }

    /**
     * Null by default, so a tap does nothing. The popup stays open after the callback runs.
     */
    var quadrantAction: (() -> Unit)? = null

    private fun onQuadrantClick(view: View) {
        quadrantAction?.invoke()
    }

    var completedAction: (() -> Unit)? = null
    private fun onCompletedClick(view: View) {
        completedAction?.invoke()
    }

    /**
     * Its initial value is not applied to the view, so the label set in init remains until this is
     * assigned.
     */
    var completedText = "隐藏已打卡"
        set(value) {
            field = value
            completedView.text = value
        }
    var popupWidth = ViewGroup.LayoutParams.MATCH_PARENT
        set(value) {
            field = value
            width = value
        }
    var popupHeight = 200.dp
        set(value) {
            field = value
            height = value
        }
}
