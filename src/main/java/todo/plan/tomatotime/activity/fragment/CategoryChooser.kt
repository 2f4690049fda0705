package todo.plan.tomatotime.activity.fragment

import app.data.Analytics
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.view.dp
import of.CompoundDrawableTarget
import com.bumptech.glide.Glide
import app.observable.TextListener
import androidx.core.content.res.ResourcesCompat
import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.bean.TodoCatBean

class CategoryChooser @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), TodoCategoryPopup.CategorySelectListener, TextListener {

    private val tvLabel = TextView(context)
    private lateinit var mArrow: ImageView
    var mCategoryChooseListener: TodoCategoryPopup.CategorySelectListener? = null
    private var beans: Array<TodoCatBean>? = null
    private var selectedBean: TodoCatBean? = null
    private var eventName: String? = null

    init {
        tvLabel.includeFontPadding = false
        tvLabel.setTextColor(Color.parseColor("#010101"))
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        tvLabel.typeface = ResourcesCompat.getFont(context, R.font.a1)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // A new popup is built on every tap with the current list and selection. The arrow points
        // up while it is open and is reset by the dismiss listener.
        setOnClickListener { v ->
            eventName?.let { Analytics.trackEvent(it) }
            mArrow.setImageResource(R.drawable.category_arrow_up)
            // The popup gets this row's measured width, so the dropdown lines up with the chooser.
            val popup = TodoCategoryPopup(context, measuredWidth)
            popup.updateData(beans!!, selectedBean!!)
            popup.listener = this
            popup.setOnDismissListener { mArrow.setImageResource(R.drawable.category_arrow) }
            popup.showAsDropDown(this)
        }
        val lp = LayoutParams(-2, -2)
        lp.setMargins(12.dp, 0, 0, 0)
        // Weight 1 lets the label take the free width, which pushes the divider and arrow to the
        // end of the row.
        lp.weight = 1f
        addView(tvLabel, lp)
        val ivSplit = ImageView(context)
        ivSplit.setImageResource(R.drawable.category_split)
        addView(ivSplit, -2, -2)
        mArrow = ImageView(context)
        mArrow.setImageResource(R.drawable.category_arrow)
        mArrow.scaleType = ImageView.ScaleType.CENTER
        mArrow.setPadding(
            4.dp,
            12.dp,
            12.dp,
            11.dp
        )
        val lp2 = LayoutParams(-2, -2)
        lp2.setMargins(0, 0, 10.dp, 0)
        addView(mArrow, lp2)
    }

    /**
     * Called by the popup on a pick. The chooser updates its own state first, then passes the same
     * bean on to the outer listener.
     */
    override fun onCategorySelected(bean: TodoCatBean) {
        tvLabel.text = bean.name
        loadIcon(tvLabel, bean.url)
        selectedBean = bean
        mCategoryChooseListener?.onCategorySelected(bean)
    }

    // Shows the category icon beside the label, or clears it when there is no url
    private fun loadIcon(tv: TextView, path: String?) {
        if (path != null) {
            // override with one size gives a 16dp square image, which the target places on the
            // label.
            Glide.with(tv).load(path).override(16.dp)
                .into(CompoundDrawableTarget(tv, 0))
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    // A null or blank path falls back to the default background
    override fun onTextChanged(s: String?) {
        if (s == null || s.isBlank()) {
            setBackgroundResource(R.drawable.icon_category_bg_1_skin_one)
        } else {
            // decodeFile returns null for a missing or undecodable file, and the background is
            // then cleared rather than kept.
            val bitmap = BitmapFactory.decodeFile(s)
            val drawable = if (bitmap == null) null else BitmapDrawable(resources, bitmap)
            this.background = drawable
        }
    }

    /**
     * Unlike a pick from the popup, this sets state silently, without calling
     * mCategoryChooseListener.
     */
    fun setData(beans: Array<TodoCatBean>, selected: TodoCatBean, event: String? = null) {
        tvLabel.text = selected.name
        loadIcon(tvLabel, selected.url)
        this.beans = beans
        this.selectedBean = selected
        this.eventName = event
    }
}
