/*
 * Shows a CategoryChooseView inside a popup window inflated from a layout. Each property setter
 * stores its value and forwards it to the inner view or to the popup's size, so changes made after
 * construction update what is shown.
 */
package todo.plan.tomatotime.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentManager
import app.ui.view.dp
import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.bean.TodoCatBean
import todo.plan.tomatotime.views.CategoryChooseView

class CategoryChooseDialog(context: Context) : PopupWindow(context) {
    private val categoryChooseView: CategoryChooseView
    var popupWidth = ViewGroup.LayoutParams.MATCH_PARENT
    set(value) {
        field = value
        width = value
    }
    var popupHeight = 300.dp
        set(value) {
            field = value
            height = value
        }
    init {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.dialog_choose_category, null)
        contentView = inflate
        categoryChooseView = inflate.findViewById(R.id.categoryChooseView)
        // Property initializers do not run their setters, so the default full-parent width and 300
        // dp height are applied here explicitly.
        width = popupWidth
        height = popupHeight
        // Being focusable and outside-touchable lets a tap outside the popup dismiss it.
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // A fully transparent drawable gives the popup a background without any visible frame.
        setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    var fragmentManager : FragmentManager? = null
        set(value) {
            field = value
            categoryChooseView.fragmentManager = value
        }
    var onTodoBeanSelected : ((TodoCatBean) -> Unit)? = null
        set(value) {
            field = value
            categoryChooseView.onTodoBeanSelected = value
        }
    var transparentBackground = false
        set(value) {
            field = value
            // Either value, true or false, clears the inner view's background, and nothing here
            // restores it.
            categoryChooseView.setBackgroundResource(0)
        }
    var showAddItem = false
        set(value) {
            field = value
            categoryChooseView.setShowAddItem(value)
        }
    var showAllItem = false
        set(value) {
            field = value
            categoryChooseView.setShowAllItem(value)
        }

    /**
     * The NONE default is not pushed to the inner view; only later assignments reach it.
     */
    var selectedId = TodoCatBean.NONE.id
    set(value) {
        field = value
        categoryChooseView.checkedId = value
    }

}
