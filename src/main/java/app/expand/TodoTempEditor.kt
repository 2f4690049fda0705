package app.expand

import android.Manifest
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.helpers.TodoAnimHelper
import androidx.activity.result.ActivityResultLauncher
import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.SystemCalendarHelper
import todo.plan.tomatotime.database.bean.TodoCatBean
import todo.plan.tomatotime.database.bean.TodoTempBean

class TodoTempEditor(
  val rootLayout: FrameLayout,
  val inputMethodManager: InputMethodManager,
  val bean: TodoTempBean,
  val calendarPermissionRequester: ActivityResultLauncher<Array<String>>? = null,
  val quadrantPanel: QuadrantPanel,
  val timePanel: TimePanel,
  val repeatPanel: RepeatPanel,
  val categoryPanel: CategoryPanel,
  val typeText: TextView,
  clockRoot: LinearLayout,
  val clockText: TextView,
  val clockIcon: ImageView,
  val repeatText: TextView,
  val categoryLayout: FrameLayout,
  val categoryText: TextView,
  val categoryIcon: ImageView,
  val editText: EditText) : View.OnClickListener {
  // 键盘弹出时收起所有面板
  var keyboardVisible = false
    set(value) {
      field = value
      // Only a change to true acts: every expanded panel collapses and its arrow resets. Setting
      // false is just stored.
      if (value) {
        if (quadrantPanel.expanded) {
          quadrantPanel.collapse()
          TodoAnimHelper.setEndDrawable(typeText, R.drawable.add_todo_arrow_down)
        }
        if (timePanel.expanded) {
          hideTimePanel()
        }
        if (repeatPanel.expanded) {
          repeatPanel.collapse()
          TodoAnimHelper.setStartDrawable(repeatText, R.drawable.add_todo_arrow_down)
        }
        if (categoryPanel.expanded) {
          categoryPanel.collapse()
        }
      }
    }

  // 判断分类是否被选择过
  var categoryChosen: Boolean = false

  /**
   * Syncs the type label, head icon and quadrant panel with bean.type, then installs the callbacks
   * and click listeners.
   */
  init {
    TodoAnimHelper.setEndDrawable(typeText, R.drawable.add_todo_arrow_down)
    TodoAnimHelper.setPriorityText(typeText, bean.type)
    TodoAnimHelper.resetIcon(rootLayout.findViewById<ImageView>(R.id.head), bean.type)
    quadrantPanel.apply {
      type = bean.type
      // Type changes go into the bean immediately, so the quadrant panel needs no cancel step.
      onTypeChanged = { type ->
        bean.type = type
        TodoAnimHelper.setPriorityText(typeText, type)
        TodoAnimHelper.resetIcon(rootLayout.findViewById<ImageView>(R.id.head), type)
      }
    }

    timePanel.apply {
      // Cancelling restores the panel's clock from the bean, which discards the unconfirmed pick.
      onCancel = {
        clock = bean.clock
        hideTimePanel()
      }
      // The confirmed clock is stored and shown through bindClock. hideTimePanel then picks the
      // icon from the new value.
      onClockSelected = { clock ->
        bean.clock = clock
        TodoAnimHelper.bindClock(clockText, clockIcon, bean)
        hideTimePanel()
      }
    }

    repeatPanel.apply {
      // Reverts the panel to the bean's rule and end, then collapses after 250 ms.
      onCancel = {
        rule = bean.rule
        end = bean.end

        rootLayout.postDelayed({
          collapse()
          TodoAnimHelper.setStartDrawable(repeatText, R.drawable.add_todo_arrow_down)
        }, 250)
      }
      onEnsure = { rule, end ->
        bean.apply {
          // An empty rule is stored as null, so an empty string from the view means no repeat.
          this.rule = rule?.ifEmpty { null }
          this.end = end
        }
        collapse()
        TodoAnimHelper.bindRepeatText(repeatText, bean.rule)
        TodoAnimHelper.setStartDrawable(repeatText, R.drawable.add_todo_arrow_down)
      }
    }
    categoryPanel.apply {
      fragmentManager = (rootLayout.context as AppCompatActivity).supportFragmentManager
      onCategorySelected = { todoCat ->
        categoryChosen = true
        bean.categoryId = if (todoCat.id == TodoCatBean.NONE.id) null else todoCat.id
        val url = todoCat.url
        if (url.isNullOrBlank()) {
          // A category with a null or blank url is shown by name. Otherwise its image is loaded
          // with Glide and the name is hidden.
          categoryIcon.visibility = View.GONE
          categoryText.visibility = View.VISIBLE
          categoryText.text = todoCat.name
        } else {
          categoryText.visibility = View.GONE
          categoryIcon.visibility = View.VISIBLE
          com.bumptech.glide.Glide.with(categoryIcon)
            .load(todoCat.url)
            .into(categoryIcon)
        }
      }
    }

    // Routes all four trigger views to onClick, which dispatches on view id.
    typeText.setOnClickListener(this)
    clockRoot.setOnClickListener(this)
    repeatText.setOnClickListener(this)
    categoryLayout.setOnClickListener(this)
  }

  /**
   * Toggles the category panel after clearing the text field's focus. When opening with the
   * keyboard up, the keyboard is hidden and the panel opens 250 ms later.
   */
  private fun handleCategoryClick() {
    editText.clearFocus()
    if (categoryPanel.expanded) {
      categoryPanel.collapse()
    } else {
      if (keyboardVisible) {
        inputMethodManager.hideSoftInputFromWindow(rootLayout.windowToken, 0)
        rootLayout.postDelayed({ showCategoryPanel() }, 250)
      } else {
        showCategoryPanel()
      }
    }
  }

  /**
   * Toggles the time panel. The up arrow is set before any keyboard delay, and closing goes
   * through hideTimePanel so the icon shows whether a clock is set.
   */
  private fun handleClockClick() {
    if (timePanel.expanded) {
      hideTimePanel()
    } else {
      TodoAnimHelper.setIcon(clockIcon, R.drawable.add_todo_arrow_up)
      if (keyboardVisible) {
        inputMethodManager.hideSoftInputFromWindow(rootLayout.windowToken, 0)
        rootLayout.postDelayed({ showTimePanel() }, 250)
      } else {
        showTimePanel()
      }
    }
  }

  /**
   * Same toggle pattern for the repeat panel, with the arrow drawn at the start of repeatText.
   */
  private fun handleRepeatClick() {
    if (repeatPanel.expanded) {
      repeatPanel.collapse()
      TodoAnimHelper.setStartDrawable(repeatText, R.drawable.add_todo_arrow_down)
    } else {
      TodoAnimHelper.setStartDrawable(repeatText, R.drawable.add_todo_arrow_up)
      if (keyboardVisible) {
        inputMethodManager.hideSoftInputFromWindow(rootLayout.windowToken, 0)
        rootLayout.postDelayed({ showRepeatPanel() }, 250)
      } else {
        showRepeatPanel()
      }
    }
  }

  /**
   * Same toggle pattern for the quadrant panel, with the arrow drawn at the end of typeText.
   */
  private fun handleTypeClick() {
    if (quadrantPanel.expanded) {
      TodoAnimHelper.setEndDrawable(typeText, R.drawable.add_todo_arrow_down)
      quadrantPanel.collapse()
    } else {
      TodoAnimHelper.setEndDrawable(typeText, R.drawable.add_todo_arrow_up)
      if (keyboardVisible) {
        inputMethodManager.hideSoftInputFromWindow(rootLayout.windowToken, 0)
        rootLayout.postDelayed({ showQuadrantPanel() }, 250)
      } else {
        showQuadrantPanel()
      }
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.category -> handleCategoryClick()
      R.id.clockroot -> {
        // Without calendar permission, the click only launches the permission request if a
        // requester was given, and the time panel stays closed.
        if (!SystemCalendarHelper.checkPermissions(rootLayout.context)) {
          calendarPermissionRequester?.launch(
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
          )
        } else {
          handleClockClick()
        }
      }
      R.id.repeat -> handleRepeatClick()
      R.id.type -> handleTypeClick()
    }
  }

  /**
   * Checks quadrant, time and repeat in that order and collapses only the first expanded one. The
   * 250 ms delay lets that collapse finish before the category panel grows.
   */
  private fun showCategoryPanel() {
    if (quadrantPanel.expanded) {
      quadrantPanel.collapse()
      TodoAnimHelper.setEndDrawable(typeText, R.drawable.add_todo_arrow_down)
      rootLayout.postDelayed({ categoryPanel.expand() }, 250)
    } else if (timePanel.expanded) {
      hideTimePanel()
      rootLayout.postDelayed({ categoryPanel.expand() }, 250)
    } else if (repeatPanel.expanded) {
      repeatPanel.collapse()
      rootLayout.postDelayed({ categoryPanel.expand() }, 250)
    } else {
      categoryPanel.expand()
    }
  }

  /**
   * Same as showCategoryPanel for the quadrant panel, checking time, repeat and category in that
   * order.
   */
  private fun showQuadrantPanel() {
    if (timePanel.expanded) {
      hideTimePanel()
      rootLayout.postDelayed({ quadrantPanel.expand() }, 250)
    } else if (repeatPanel.expanded) {
      repeatPanel.collapse()
      TodoAnimHelper.setStartDrawable(repeatText, R.drawable.add_todo_arrow_down)
      rootLayout.postDelayed({ quadrantPanel.expand() }, 250)
    } else if (categoryPanel.expanded) {
      categoryPanel.collapse()
      rootLayout.postDelayed({ quadrantPanel.expand() }, 250)
    } else {
      quadrantPanel.expand()
    }
  }

  /**
   * Same as showCategoryPanel for the repeat panel, checking quadrant, time and category.
   */
  private fun showRepeatPanel() {
    if (quadrantPanel.expanded) {
      quadrantPanel.collapse()
      TodoAnimHelper.setEndDrawable(typeText, R.drawable.add_todo_arrow_down)
      rootLayout.postDelayed({ repeatPanel.expand() }, 250)
    } else if (timePanel.expanded) {
      hideTimePanel()
      rootLayout.postDelayed({ repeatPanel.expand() }, 250)
    } else if (categoryPanel.expanded) {
      categoryPanel.collapse()
      rootLayout.postDelayed({ repeatPanel.expand() }, 250)
    } else {
      repeatPanel.expand()
    }
  }

  /**
   * Same for the time panel, checking quadrant, repeat and category.
   */
  private fun showTimePanel() {
    if (quadrantPanel.expanded) {
      quadrantPanel.collapse()
      TodoAnimHelper.setEndDrawable(typeText, R.drawable.add_todo_arrow_down)
      rootLayout.postDelayed({ timePanel.expand() }, 250)
    } else if (repeatPanel.expanded) {
      repeatPanel.collapse()
      TodoAnimHelper.setStartDrawable(repeatText, R.drawable.add_todo_arrow_down)
      rootLayout.postDelayed({ timePanel.expand() }, 250)
    } else if (categoryPanel.expanded) {
      categoryPanel.collapse()
      rootLayout.postDelayed({ timePanel.expand() }, 250)
    } else {
      timePanel.expand()
    }
  }

  /**
   * Toggles the time panel directly, without the calendar permission check that onClick makes.
   */
  fun clickClock() {
    handleClockClick()
  }

  /**
   * Shows the down arrow when no clock is set (clock 0), or the close icon when one is.
   */
  private fun hideTimePanel() {
    timePanel.collapse()
    if (bean.clock == 0L) {
      TodoAnimHelper.setIcon(clockIcon, R.drawable.add_todo_arrow_down)
    } else {
      TodoAnimHelper.setIcon(clockIcon, R.drawable.add_plan_close)
    }
  }

  /**
   * Runs the cancel callbacks of an open time or repeat panel, resetting them to the bean's values
   * and closing them. Quadrant and category choices are already in the bean.
   */
  fun invokePendingActions() {
    if (timePanel.expanded) {
      timePanel.onCancel?.invoke()
    }
    if (repeatPanel.expanded) {
      repeatPanel.onCancel?.invoke()
    }
  }
}
