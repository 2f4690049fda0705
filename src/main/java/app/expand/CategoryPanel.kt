/*
 * Wraps a CategoryChooseView as a 220.dp expandable panel; each setter forwards its value to the
 * view.
 */
package app.expand

import androidx.fragment.app.FragmentManager
import app.ui.view.dp
import todo.plan.tomatotime.database.bean.TodoCatBean
import todo.plan.tomatotime.views.CategoryChooseView

class CategoryPanel(view: CategoryChooseView)
  : ExpandablePanel<CategoryChooseView>(view, 220.dp) {

  var fragmentManager: FragmentManager? = null
    set(value) {
      field = value
      view.fragmentManager = value
    }

  var onCategorySelected: ((TodoCatBean) -> Unit)? = null
    set(value) {
      field = value
      view.onTodoBeanSelected = value
    }

  /**
   * The initial value skips the setter, so the view gets a checked id only once this is assigned.
   */
  var checkedId: String = TodoCatBean.NONE.id
    set(value) {
      field = value
      view.checkedId = value
    }

  init {
    view.setShowAddItem(true)
  }
}
