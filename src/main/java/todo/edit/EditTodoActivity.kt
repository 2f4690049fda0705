package todo.edit

import android.content.Intent
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.dialog.RepeatChoiceDialog
import app.dialogs.CheckTypeDialog
import app.dialogs.ClockPickerDialog
import app.dialogs.TimeRuleDialog
import app.helpers.DateUtils
import app.helpers.TodoEditBinder
import app.util.IdFormatter
import java.util.UUID
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.BaseActivity
import todo.plan.tomatotime.activity.ShareActivity
import todo.plan.tomatotime.database.SystemCalendarHelper
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.bean.TodoCatBean
import todo.plan.tomatotime.database.bean.TodoTempBean
import todo.plan.tomatotime.dialog.CategoryChooseDialog
import todo.plan.tomatotime.tmp.TinyCheckView
import ui.binding.ActivityEditTodoBinding

/**
 * The edit screen of one to-do, opened by DetailNavigator with the tapped to-do. An occurrence of a
 * repeating to-do edits its series (the parent); its date stays, and saving asks whether all
 * occurrences or this one and later change. Finishing applies to the tapped to-do at once.
 */
class EditTodoActivity : BaseActivity<ActivityEditTodoBinding>(ActivityEditTodoBinding::inflate) {

    /** The tapped to-do (an occurrence for a series). */
    private lateinit var item: TodoBean

    /** What is edited: the series' parent, or the tapped to-do itself. */
    private lateinit var todo: TodoBean

    private val temp = TodoTempBean()

    /**
     * The launcher is registered at construction, as result launchers must be before the activity
     * starts. The reminder picker opens only when every requested permission is granted.
     */
    private val permissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> if (!result.values.contains(false)) onClockClick() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra the screen closes, and return also ends onCreate.
        item = intent.getParcelableExtra(EXTRA_TODO) ?: return finish()
        // The root's transition name is the to-do's id, which is the shared name that a caller's
        // scene-transition options must use.
        binding.root.transitionName = item.id
        launch {
            todo = item.pid?.let { withContext(Dispatchers.IO) { TodolistDatabase.getTodoById(it) } } ?: item
            temp.setup(todo)
            // temp starts from the parent's fields. The occurrence's own begin, finished state and
            // finish time then overwrite them, because those belong to the tapped day.
            temp.beginForChild = item.begin
            temp.isFinished = item.finished
            temp.finishTime = item.timeFinish
            bindViews()
        }
    }

    private fun bindViews() = with(binding) {
        title.setText(temp.title)
        description.setText(temp.description)
        title.doAfterTextChanged { temp.title = it?.toString(); changed() }
        // An empty description is stored as null, while an empty title stays an empty string for
        // onSave to reject.
        description.doAfterTextChanged { temp.description = it?.toString()?.ifEmpty { null }; changed() }
        TodoEditBinder.bindPriorityText(type, temp.type)
        TodoEditBinder.bindRepeatText(repeat, temp.rule)
        bindClock()
        bindCategory(temp.categoryId?.let { TodolistDatabase.getCategoryById(it) })
        TodoEditBinder.bindDateText(createtime, todo.timeCreate)
        bindFinished()
        // Focus totals come from the tapped item rather than the edited series.
        absorbedSum.text = getString(R.string.edit_todo_absorbed, item.absorbedTotal, item.absorbedDuration / 60)
        absorbed.setOnClickListener { app.absorbed.AbsorbedActivity.start(this@EditTodoActivity, item) }
        TodoEditBinder.setupTabs(
            this@EditTodoActivity, temp, todo, tabRoot.tabLayout, tabRoot.interceptorLayout,
            ::onDateTab, { onDateTab(it); changed() }
        )
        check.setChecked(temp.isFinished)
        check.onCheckChangeListener = object : TinyCheckView.OnCheckChangeListener {
            override fun onCheckChanged(view: TinyCheckView, checked: Boolean) = onFinishChanged(checked)
        }
        // This button simulates a tap on the check view instead of changing the state itself.
        complete.setOnClickListener { check.performClick() }
        typeroot.setOnClickListener { onTypeClick() }
        clockroot.setOnClickListener {
            // The reminder needs both calendar permissions. When they are missing, they are
            // requested, and the picker opens from the launcher callback.
            if (SystemCalendarHelper.checkPermissions(this@EditTodoActivity)) onClockClick()
            else permissionLauncher.launch(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR))
        }
        repeatroot.setOnClickListener { onRepeatClick() }
        category.setOnClickListener { onCategoryClick() }
        categoryicon.setOnClickListener { onCategoryClick() }
        back.setOnClickListener { finish() }
        share.setOnClickListener { startActivity(Intent(this@EditTodoActivity, ShareActivity::class.java).putExtra("extra_todo_bean", todo)) }
        delete.setOnClickListener {
            SoundEffectPlayer.playClick()
            // The screen closes only through the delete helper's callback.
            TodoDeleteHelper.delete(this@EditTodoActivity, supportFragmentManager, this@EditTodoActivity, todo, temp) { finish() }
        }
        save.setOnClickListener { onSave() }
        // Called once so the save indicator shows the loaded state before any edit.
        changed()
    }

    /** The date tab in use: without a date there is no reminder and no repeat. */
    private fun onDateTab(position: Int) {
        // Only position 3 hides the reminder and repeat rows; every other tab shows them.
        val visibility = if (position == 3) View.GONE else View.VISIBLE
        binding.clockroot.visibility = visibility
        binding.repeatroot.visibility = visibility
    }

    private fun changed() = TodoEditBinder.bindChangedIndicator(binding.save, todo, temp)

    private fun bindClock() = TodoEditBinder.bindClockView(binding.clock, binding.save, binding.clockaction, temp, todo)

    private fun bindFinished() {
        TodoEditBinder.styleToggleButton(binding.complete, !temp.isFinished)
        // The label names the action a tap would take: the unfinish text when the to-do is
        // finished.
        binding.complete.setText(if (temp.isFinished) R.string.edit_todo_unfinish else R.string.edit_todo_finish)
        TodoEditBinder.bindDateText(binding.finishtime, temp.finishTime)
    }

    private fun bindCategory(cat: TodoCatBean?) = with(binding) {
        temp.categoryId = cat?.id
        // Without a url the name shows, and a null category shows NONE's name. cat!! below cannot
        // fail, since a non-blank url needs a non-null cat. temp.categoryId is set first, so
        // passing null clears it.
        if (cat?.url.isNullOrBlank()) {
            categoryicon.visibility = View.GONE
            category.visibility = View.VISIBLE
            category.text = cat?.name ?: TodoCatBean.NONE.name
        } else {
            category.visibility = View.GONE
            categoryicon.visibility = View.VISIBLE
            Glide.with(categoryicon).load(cat!!.url).into(categoryicon)
        }
    }

    private fun onFinishChanged(checked: Boolean) {
        // Nothing happens when the check matches the tapped item's stored state.
        if (checked == item.finished) return
        SoundEffectPlayer.playFinish()
        launch {
            // Writes the finish state of the tapped item alone, whether or not the rest of the
            // edit is saved. temp then copies whatever finished flag and time
            // updateTodoFinishStatus left on item.
            withContext(Dispatchers.IO) { TodolistDatabase.updateTodoFinishStatus(item, checked) }
            temp.isFinished = item.finished
            temp.finishTime = item.timeFinish
            bindFinished()
            ListenerHub.notifyUpdate()
            ListenerHub.notifyClear()
        }
    }

    private fun onTypeClick() {
        SoundEffectPlayer.playClick()
        val dialog = CheckTypeDialog()
        dialog.type = temp.type
        dialog.onTypeCheckChanged = {
            temp.type = it
            TodoEditBinder.bindPriorityText(binding.type, it)
            changed()
            dialog.dismissAllowingStateLoss()
        }
        dialog.show(supportFragmentManager, null)
    }

    private fun onClockClick() {
        SoundEffectPlayer.playClick()
        val dialog = ClockPickerDialog()
        // without a clock the wheels show the present time on the to-do's day
        dialog.initClock = if (temp.clock != 0L) temp.clock else temp.beginForChild + DateUtils.currentSeconds() - DateUtils.todayStartSeconds()
        dialog.onEnsureClicked = {
            temp.clock = it
            bindClock()
            changed()
            dialog.dismissAllowingStateLoss()
        }
        dialog.show(supportFragmentManager, null)
    }

    private fun onRepeatClick() {
        SoundEffectPlayer.playClick()
        val dialog = TimeRuleDialog()
        dialog.rule = temp.rule
        dialog.start = temp.beginForChild
        dialog.end = temp.end
        dialog.onEnsureClicked = { rule, end ->
            temp.rule = rule.ifEmpty { null }
            temp.end = if (temp.rule == null) 0L else end
            TodoEditBinder.bindRepeatText(binding.repeat, temp.rule)
            changed()
            dialog.dismissAllowingStateLoss()
        }
        dialog.show(supportFragmentManager, null)
    }

    private fun onCategoryClick() {
        SoundEffectPlayer.playClick()
        val popup = CategoryChooseDialog(this)
        popup.fragmentManager = supportFragmentManager
        popup.showAddItem = true
        // Without a category the NONE entry is preselected, and picking NONE stores null through
        // bindCategory.
        popup.selectedId = temp.categoryId ?: TodoCatBean.NONE.id
        popup.onTodoBeanSelected = {
            bindCategory(if (it.id == TodoCatBean.NONE.id) null else it)
            changed()
            popup.dismiss()
        }
        popup.showAsDropDown(binding.category)
    }

    private fun onSave() {
        SoundEffectPlayer.playSaveKey()
        // The checks run in order: a blank or null title stops with a toast, an unchanged temp
        // closes without writing, and otherwise temp.format runs before writing.
        if (temp.title.isNullOrBlank()) {
            android.widget.Toast.makeText(this, R.string.setup_todo_title, android.widget.Toast.LENGTH_LONG).show()
            return
        }
        if (temp.isEquals(todo)) return finish()
        temp.format()
        // A to-do without a rule is rewritten at temp.beginForParent; a series asks how to apply
        // the edit first.
        if (todo.rule == null) {
            launch { replace(todo, temp.beginForParent); finish() }
            return
        }
        val dialog = RepeatChoiceDialog()
        // The all choice rewrites the whole series, and the single choice splits it at the tapped
        // occurrence. The screen finishes only after the write.
        dialog.onAllSelected = { launch { saveSeries(false); finish() } }
        dialog.onSingleSelected = { launch { saveSeries(true); finish() } }
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Writes [old] again with the edited values, as the add dialog inserts: the old row and its
     * calendar reminder go, the new row (same id) is inserted with a reminder for its clock.
     */
    private suspend fun replace(old: TodoBean, begin: Long, id: String = old.id): TodoBean {
        // Finished state, finish time and focus totals are copied from old, so an edit never
        // changes them. title!! holds because onSave rejects a null or blank title first.
        val bean = TodoBean(
            temp.title!!, begin, temp.type, temp.categoryId, temp.description, temp.clock, temp.rule,
            end = temp.end, id = id, timeCreate = old.timeCreate, finished = old.finished,
            timeFinish = old.timeFinish, absorbedTotal = old.absorbedTotal, absorbedDuration = old.absorbedDuration
        )
        // With the same id the old row is deleted first, then reinserted under that id. With a new
        // id the old row stays, as in the split, where its end was already saved.
        if (id == old.id) withContext(Dispatchers.IO) { TodolistDatabase.deleteTodoBean(old) }
        TodoInsertHelper.insert(bean)
        return bean
    }

    /**
     * A series: all its occurrences take the edit, or (from this one on) the series ends here and a
     * new series with the edit starts at this occurrence, taking the later occurrences.
     */
    private suspend fun saveSeries(fromHere: Boolean) {
        // For a split, the old series' end becomes the tapped occurrence's begin and is saved,
        // then a copy with a fresh id starts at that begin. For the whole series, the parent is
        // rewritten under its id from its own begin.
        val parent = if (fromHere) {
            withContext(Dispatchers.IO) {
                todo.end = item.begin
                TodolistDatabase.updateTodoBean(todo)
            }
            replace(todo, item.begin, id = IdFormatter.format(UUID.randomUUID().toString()))
        } else replace(todo, todo.begin)
        withContext(Dispatchers.IO) {
            // Children are still found under the old parent's id: from the tapped begin onward for
            // a split, and all of them otherwise.
            val children = if (fromHere) TodolistDatabase.getTodoBeansByPidInDateRange(todo.id, item.begin, Long.MAX_VALUE)
            else TodolistDatabase.getChildrenTodoBeansByParentId(todo.id)
            children.forEach {
                it.pid = parent.id
                it.title = parent.title
                it.description = parent.description
                it.cid = parent.cid
                it.clock = parent.clock
                it.rule = parent.rule
                // A priority change recomputes the child's sort for its date and new type; an
                // unchanged type keeps its position.
                if (it.type != parent.type) {
                    it.type = parent.type
                    it.sort = TodolistDatabase.getTodoBeanSortByDateAndType(it.begin, it.type)
                }
            }
            // All children are updated in one call, and notifyUpdate follows once the writes
            // finish.
            TodolistDatabase.updateTodoBean(*children)
        }
        ListenerHub.notifyUpdate()
    }

    companion object {
        /**
         * The intent extra key that DetailNavigator also uses.
         */
        const val EXTRA_TODO = "todo"
    }
}
