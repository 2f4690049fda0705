/*
 * Shows which category filter one of two screens uses, and lets the user change it through a
 * dropdown. The filter is read from and written to one of two preference values, picked by
 * mLocation. In those values null means all categories, an empty string means uncategorized, and
 * any other string is a category id. Picking an item writes the encoded id back, redraws the label
 * and calls ListenerHub.notifyUpdate. While the view is attached, ListenerHub refreshes make it
 * re-read the preference.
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

class FlagCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener, TextListener, ListenerHub.RefreshListener {

    private val titleView: TextView
    private val arrowView: ImageView
    private val iconView: ImageView

    /**
     * Holds the popup only while it is open. Each click builds a new one, and the dismiss listener
     * clears it.
     */
    private var dialog: CategoryChooseDialog? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(12.dp, 0, 0, 0)

        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_category_flag, this, true)
        titleView = view.findViewById(R.id.text)
        arrowView = view.findViewById(R.id.arrow)
        iconView = view.findViewById(R.id.icon)

        // The whole row opens the dropdown, not only the arrow or the text.
        setOnClickListener(this)
    }

    /**
     * ALL and NONE are matched against the shared sentinel beans and get localized labels; any
     * other bean shows its own name. The icon is hidden when the url is null or blank, so rows
     * without an icon do not keep empty space.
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
     * Picks the backing preference: LOCATION_FIRST is categoryIdPlan and LOCATION_SECOND is
     * categoryIdDate. The label is filled only when this setter runs, and the initial 0 does not
     * run it, so callers must assign a value. Any other value is stored first, and then
     * getCategoryId throws.
     */
    var mLocation: Int = 0
        set(value) {
            field = value
            val categoryId = getCategoryId(value)
            // Decodes the stored id: null gives ALL, "" gives NONE, and "abc" is looked up in the
            // database.
            val bean: TodoCatBean = if (categoryId == null) {
                TodoCatBean.ALL
            } else if (categoryId == "") {
                TodoCatBean.NONE
            } else {
                // An id that no longer exists in the database falls back to showing ALL.
                TodolistDatabase.getCategoryById(categoryId) ?: TodoCatBean.ALL
            }
            setupCategoryTitle(bean)
        }

    /**
     * Assigning the property to itself re-runs the setter, which re-reads the preference after an
     * outside change.
     */
    override fun onRefresh() {
        mLocation = mLocation
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached, paired with the removal in onDetachedFromWindow, so a
        // detached view is not refreshed.
        ListenerHub.addRefreshListener(this)
    }

    override fun onClick(v: View) {
        arrowView.setImageResource(R.drawable.icon_arrow_1)
        dialog = CategoryChooseDialog(context)
        dialog?.popupWidth = 127.dp
        dialog?.popupHeight = 170.dp
        dialog?.showAllItem = true
        val selectId = getCategoryId(mLocation)

        // Turns the preference encoding into the dialog's ids so the current choice is marked:
        // null becomes ALL.id and "" becomes NONE.id.
        dialog?.selectedId = (if (selectId == null) TodoCatBean.ALL.id else (if (selectId == "") TodoCatBean.NONE.id else selectId))
        // Reverses the decoding for the active location: ALL stores null, NONE stores "", and any
        // other bean stores its id. The label is redrawn from the chosen bean, and notifyUpdate
        // runs only after the preference is written.
        dialog?.onTodoBeanSelected = { bean: TodoCatBean ->
            if (bean == TodoCatBean.ALL) {
                if (mLocation == LOCATION_FIRST) {
                    TomatoPreferences.categoryIdPlan = null
                } else if (mLocation == LOCATION_SECOND) {
                    TomatoPreferences.categoryIdDate = null
                }
            } else if (bean == TodoCatBean.NONE) {
                if (mLocation == LOCATION_FIRST) {
                    TomatoPreferences.categoryIdPlan = ""
                } else if (mLocation == LOCATION_SECOND) {
                    TomatoPreferences.categoryIdDate = ""
                }
            } else {
                if (mLocation == LOCATION_FIRST) {
                    TomatoPreferences.categoryIdPlan = bean.id
                } else if (mLocation == LOCATION_SECOND) {
                    TomatoPreferences.categoryIdDate = bean.id
                }
            }
            setupCategoryTitle(bean)
            ListenerHub.notifyUpdate()
            dialog?.dismiss()
        }
        // Runs on every dismissal, including the one from a selection, to restore the arrow and
        // drop the dialog.
        dialog?.setOnDismissListener { resetArrowAndDialog() }
        dialog?.showAsDropDown(this, 0, -0.dp)
    }

    override fun onDetachedFromWindow() {
        ListenerHub.removeRefreshListener(this)
        super.onDetachedFromWindow()
    }

    private fun resetArrowAndDialog() {
        arrowView.setImageResource(R.drawable.icon_arrow_1)
        dialog = null
    }

    override fun onTextChanged(text: String?) {
        // FlagCategoryView doesn't need text change handling
    }

    companion object {
        const val LOCATION_FIRST = 0
        const val LOCATION_SECOND = 1

        /**
         * Maps a location to its preference value and throws IllegalArgumentException for anything
         * other than the two constants.
         */
        private fun getCategoryId(location: Int): String? {
            return when (location) {
                LOCATION_FIRST -> TomatoPreferences.categoryIdPlan
                LOCATION_SECOND -> TomatoPreferences.categoryIdDate
                else -> throw IllegalArgumentException()
            }
        }
    }
}
