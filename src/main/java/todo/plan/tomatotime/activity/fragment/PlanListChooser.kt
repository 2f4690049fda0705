package todo.plan.tomatotime.activity.fragment

import app.data.Analytics
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.view.dp
import androidx.core.content.res.ResourcesCompat
import app.helpers.DateUtils
import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.bean.TodoBean

class PlanListChooser @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), TodoPlanPopup.PlanSelectListener {

    private val tvLabel = TextView(context)
    private lateinit var mArrow: ImageView
    var mCategoryChooseListener: TodoPlanPopup.PlanSelectListener? = null
    private var eventName: String? = null
    /**
     * True from the moment the popup is shown until its dismiss listener runs; callers read it
     * through isExpanded.
     */
    private var expanded = false
    private var mPopup: TodoPlanPopup? = null
    private val beans = ArrayList<TodoBean>()
    /**
     * Stays empty until setData receives a non-empty id, or until setDateSource sets it.
     */
    private var selectedId= ""

    /**
     * Only the label changes here. selectedId is left as it was.
     */
    override fun onPlanSelected(bean: TodoBean) {
        tvLabel.text = bean.title
        mCategoryChooseListener?.onPlanSelected(bean)
    }

    override fun onAddNew() {
        mCategoryChooseListener?.onAddNew()
    }

    override fun onDismiss() {
        mCategoryChooseListener?.onDismiss()
    }

    init {
        tvLabel.includeFontPadding = false
        tvLabel.setTextColor(Color.parseColor("#010101"))
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        tvLabel.maxLines = 1
        tvLabel.typeface = ResourcesCompat.getFont(context, R.font.a1)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.edit_plan_white)
        setOnClickListener { v ->
            eventName?.let { Analytics.trackEvent(it) }
            // The outer listener gets onDismiss before the new popup opens, as well as whenever
            // the popup reports a dismiss.
            mCategoryChooseListener?.onDismiss()
            mArrow.setImageResource(R.drawable.category_arrow_up)
            setBackgroundResource(R.drawable.plan_open_background)
            val popup = TodoPlanPopup(context, measuredWidth)
            // The list passed here already ends with the new-plan entry added by setData.
            popup.updatePlans(beans, selectedId)
            popup.listener = this
            popup.setOnDismissListener {
                expanded = false
                setBackgroundResource(R.drawable.edit_plan_white)
                mArrow.setImageResource(R.drawable.category_arrow)
            }
            // Only the latest popup is kept, which is the one dismissPopup closes.
            mPopup = popup
            expanded = true
            popup.showAsDropDown(this)
        }
        val lp = LayoutParams(-2, -2)
        lp.setMargins(12.dp, 0, 0, 0)
        lp.weight = 1f
        addView(tvLabel, lp)
        mArrow = ImageView(context)
        mArrow.setImageResource(R.drawable.category_arrow)
        mArrow.scaleType = ImageView.ScaleType.CENTER
        mArrow.setPadding(
            4.dp,
            12.dp,
            12.dp,
            11.dp
        )
        addView(mArrow, -2, -2)
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    fun setData(beans: List<TodoBean>, checkId: String, eventName: String? = null) {
        // Label shows the plan with checkId, else a plan whose parent is checkId, else the first plan
        if (beans.isNotEmpty()) {
            // Example: with plans a (id "1") and b (id "2", pid "9"), checkId "9" matches no id,
            // so b's title is shown. If beans is empty, the label is left unchanged.
            val list1 = beans.filter {
                it.id == checkId
            }
            if(list1.isNotEmpty()) {
                tvLabel.text = list1[0].title
            } else {
                val list2 = beans.filter {
                    it.pid == checkId
                }
                if (list2.isNotEmpty()) {
                    tvLabel.text = list2[0].title
                } else {
                    tvLabel.text = beans[0].title
                }
            }
        }
        // An empty checkId keeps the previous selectedId, while setDateSource overwrites it even
        // with an empty one.
        if (checkId.isNotEmpty()) {
            this.selectedId = checkId
        }
        // The list is replaced rather than appended, so repeated calls never stack extra new-plan
        // entries.
        this.beans.clear()
        this.beans.addAll(beans)
        // Trailing entry for creating a new plan
        val todoBean = todo.plan.tomatotime.database.bean.TodoBean("新建计划", DateUtils.currentSeconds(), 3, null, "", 0L, null, 0, 0L)
        this.beans.add(todoBean)
        this.eventName = eventName
    }

    fun dismissPopup() {
        mPopup?.dismiss()
    }

    fun setDateSource(checkId: String) {
        this.selectedId = checkId
    }
}
