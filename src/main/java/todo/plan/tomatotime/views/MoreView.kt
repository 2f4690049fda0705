/*
 * Shows and changes the category filter for one of two locations, kept as a preference where null
 * is all, "" is uncategorized and anything else is a category id. Clicking opens a dropdown with
 * the arrow pointing up. A selection encodes the chosen bean into the active location's
 * preference, redraws the label and notifies ListenerHub. Dismissing the dropdown turns the arrow
 * back and forgets the dialog. While attached, hub refreshes re-read the preference.
 */
package todo.plan.tomatotime.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import app.observable.TextListener
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoCatBean
import todo.plan.tomatotime.dialog.CategoryChooseDialog
import app.ui.view.dp

class MoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener, TextListener, ListenerHub.RefreshListener {

    private val titleView: TextView
    private val arrowView: ImageView
    private val iconView: ImageView

    /**
     * Non-null only between a click and the dropdown's dismissal.
     */
    private var dialog: CategoryChooseDialog? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(12.dp, 0, 0, 0)

        val view = LayoutInflater.from(context).inflate(R.layout.view_category_flag, this, true)
        titleView = view.findViewById(R.id.text)
        arrowView = view.findViewById(R.id.arrow)
        iconView = view.findViewById(R.id.icon)

        setOnClickListener(this)
    }

    /**
     * Sentinel beans get string resources and other beans their name; the icon is hidden rather
     * than loaded when its url is null or blank.
     */
    private fun setupCategoryTitle(bean: TodoCatBean) {
        if (bean == TodoCatBean.ALL) {
            titleView.setText(R.string.category_all)
        } else if (bean == TodoCatBean.NONE) {
            titleView.setText(R.string.category_none)
        } else {
            titleView.text = bean.name
        }

        val iconUrl = bean.url
        if (iconUrl.isNullOrBlank()) {
            iconView.visibility = GONE
        } else {
            iconView.visibility = VISIBLE
            Glide.with(iconView).load(bean.url).into(iconView)
        }
    }

    /**
     * Only an assignment fills the label, because the initial 0 skips the setter. A location
     * outside the two constants is stored, and then getCategoryId throws.
     */
    var mLocation: Int = 0
        set(value) {
            field = value
            val categoryId = getCategoryId(value)
            // Example: categoryIdDate equal to "" with location 1 shows NONE, and an id missing
            // from the database shows ALL.
            val bean = if (categoryId == null) {
                TodoCatBean.ALL
            } else if (categoryId == "") {
                TodoCatBean.NONE
            } else {
                TodolistDatabase.getCategoryById(categoryId) ?: TodoCatBean.ALL
            }
            setupCategoryTitle(bean)
        }

    override fun onRefresh() {
        // Reload the title for the current location
        mLocation = mLocation
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal on detach so the hub holds this view only while it is on screen.
        ListenerHub.addRefreshListener(this)
    }

    override fun onClick(v: View) {
        // The arrow flips up while the popup is open; resetArrowAndDialog flips it back.
        arrowView.setImageResource(R.drawable.category_arrow_up)
        dialog = CategoryChooseDialog(context)
        dialog?.popupWidth = 127.dp
        dialog?.popupHeight = 170.dp
        dialog?.showAllItem = true

        val categoryId = getCategoryId(mLocation)
        // Same encoding as the stored preference, so the dialog marks the current choice.
        dialog?.selectedId = if (categoryId == null) {
            TodoCatBean.ALL.id
        } else if (categoryId == "") {
            TodoCatBean.NONE.id
        } else {
            categoryId
        }

        // Decoding in reverse: ALL stores null, NONE stores "", and others store bean.id. The
        // label is set from the bean without rereading the preference.
        dialog?.onTodoBeanSelected = { bean: TodoCatBean ->
            when {
                bean == TodoCatBean.ALL -> {
                    when (mLocation) {
                        LOCATION_FIRST -> TomatoPreferences.categoryIdPlan = null
                        LOCATION_SECOND -> TomatoPreferences.categoryIdDate = null
                    }
                }
                bean == TodoCatBean.NONE -> {
                    when (mLocation) {
                        LOCATION_FIRST -> TomatoPreferences.categoryIdPlan = ""
                        LOCATION_SECOND -> TomatoPreferences.categoryIdDate = ""
                    }
                }
                else -> {
                    when (mLocation) {
                        LOCATION_FIRST -> TomatoPreferences.categoryIdPlan = bean.id
                        LOCATION_SECOND -> TomatoPreferences.categoryIdDate = bean.id
                    }
                }
            }
            setupCategoryTitle(bean)
            ListenerHub.notifyUpdate()
            dialog?.dismiss()
        }
        dialog?.setOnDismissListener { resetArrowAndDialog() }
        // The -6dp offset lifts the popup so it sits slightly over the row.
        dialog?.showAsDropDown(this, 0, -6.dp)
    }

    override fun onDetachedFromWindow() {
        ListenerHub.removeRefreshListener(this)
        super.onDetachedFromWindow()
    }

    private fun resetArrowAndDialog() {
        arrowView.setImageResource(R.drawable.category_arrow)
        dialog = null
    }

    override fun onTextChanged(text: String?) {
    }

    companion object {
        const val LOCATION_FIRST = 0
        const val LOCATION_SECOND = 1

        /**
         * Only the two constants are valid; any other location throws IllegalArgumentException.
         */
        private fun getCategoryId(location: Int): String? {
            return when (location) {
                MoreView.LOCATION_FIRST -> TomatoPreferences.categoryIdPlan
                MoreView.LOCATION_SECOND -> TomatoPreferences.categoryIdDate
                else -> throw IllegalArgumentException()
            }
        }
    }
}
