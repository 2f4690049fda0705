package todo.plan.tomatotime.activity

import app.widget.PlanWidgetRenderer

import app.data.Analytics
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import date.DateUtils
import app.helpers.TodoAddDialogHelper
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import todo.edit.TodoRecurrence
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences as TomatoUtils
import todo.plan.tomatotime.activity.fragment.TodoPlanPopup
import todo.plan.tomatotime.activity.widget.AlphaRenderLevelBar
import todo.plan.tomatotime.activity.widget.statistics.CalendarDialog
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import ui.binding.WidgetEditTimeBinding
import app.widget.bean.WidgetEditTimeBean

class EditWidgetToastActivity : BaseActivity<WidgetEditTimeBinding>(WidgetEditTimeBinding::inflate), AlphaRenderLevelBar.LevelObserver, ListenerHub.UpdateListener {

    var repeat: Boolean = false
    val todoList = mutableListOf<TodoBean>()
    /**
     * Day being viewed, in seconds; it is multiplied by 1000 wherever it is formatted. It starts
     * at today's start, `getTimeWid` may move it to now ± whole days, and a calendar pick resets
     * it to that day's start.
     */
    var checkTime = app.helpers.DateUtils.todayStartSeconds()
    var todoBean = TomatoUtils.timeTodoBean
    /**
     * Style being edited. `changeStyle` replaces it with the saved style, and the save button
     * writes it back to TomatoUtils.
     */
    var widgetBean = WidgetEditTimeBean()
    var id = ""
    /**
     * Gates `onBackPressed`. In this file it is only ever read.
     */
    var isBackAllowed = true
    /**
     * Maps each swatch's color resource (stored as `bgColor`) to the drawable applied to the
     * preview (stored as `editActivityBg`). Adapter positions follow the key order of this map, so
     * reordering entries changes which swatch `currentIndex` highlights. The first entry stands
     * for the transparent background.
     */
    var colorMap = mapOf(
            R.color.widget_bg0 to R.drawable.bg_white_black_corner13,
            R.color.widget_bg1 to R.drawable.widget_white_bg,
            R.color.widget_bg2 to R.drawable.widget_purple_bg,
            R.color.widget_bg3 to R.drawable.widget_yellow_bg,
            R.color.widget_bg4 to R.drawable.widget_blue_bg,
            R.color.widget_bg5 to R.drawable.widget_orange_bg,
            R.color.widget_bg6 to R.drawable.widget_pink_bg,
            R.color.widget_bg7 to R.drawable.widget_green_bg
    )


    /**
     * Horizontal row with one swatch per map entry. A tap reports that entry's color key to
     * `funItem` and moves the highlight frame to the tapped swatch.
     */
    class ColorAdapter(
            val context: Context?,
            val map: Map<Int, Int>?,
            val funItem: (Int) -> Unit,
            private val inflater: LayoutInflater = LayoutInflater.from(context)
    ) : RecyclerView.Adapter<ColorAdapter.ColorView>() {
        // Position whose frame is visible. The activity sets it from the saved `bgColor` via
        // `indexOf`, so an unknown color gives -1 and no frame is shown.
        var currentIndex = 0

        class ColorView(view: View, val image: ImageView = view.findViewById(R.id.image), val frame: ImageView = view.findViewById(R.id.frame)) : RecyclerView.ViewHolder(view)

        override fun getItemCount(): Int = map!!.size

        // Position 0 shows the transparent-style drawable. Every other position shows its color
        // key resource directly as the image.
        override fun onBindViewHolder(holder: ColorView, position: Int) {

            if (position == 0) {
                holder.image.setImageResource(R.drawable.bg_white_black_corner13)
            } else {
                holder.image.setImageResource(map?.keys!!.toList()[position])
            }
            holder.frame.visibility = if (currentIndex == position) View.VISIBLE else View.GONE
            // Both the old and the new position are notified so both rows rebind: the old one
            // loses its frame and the new one gains it. For example, with `currentIndex` 2,
            // tapping 5 rebinds rows 2 and 5.
            holder.itemView.setOnClickListener {
                funItem.invoke(map!!.keys.toList()[position])
                notifyItemChanged(currentIndex)
                currentIndex = position
                notifyItemChanged(currentIndex)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorView {
            return ColorView(inflater.inflate(R.layout.edit_widget_color_item, parent, false))
        }

    }

    private fun getTimeWid() {
        if (TomatoUtils.timeTodoBean == null) {
            TomatoUtils.timeTodoBean = TomatoUtils.timeTodoBeanNull
            TomatoUtils.timeTodoBeanNull = null
        }
        if (TomatoUtils.timeStyleTodoBean != null) {
            repeat = TomatoUtils.timeStyleTodoBean!!.isLoop
            changeCheck()
            if (TomatoUtils.timeTodoBean != null) {
                // Blocks until the database reads finish, so the text and `checkTime` are settled
                // before onCreate calls `getDataFromDb`.
                runBlocking {
                    val todoBean = TomatoUtils.timeTodoBean
                    if (todoBean?.pid != null) {
                        TodolistDatabase.getTodoById(TomatoUtils.timeTodoBean!!.pid!!)
                    }
                    if (todoBean == null) {
                        binding.time.text = DateUtils.formatFullDateWithWeekday()
                        this@EditWidgetToastActivity.todoBean = null
                        return@runBlocking
                    }
                    val dayNum: Int
                    if (TomatoUtils.timeStyleTodoBean!!.isLoop) {
                        binding.repeatView.visibility = View.VISIBLE
                        dayNum = if (todoBean.pid == null) {
                            TodoRecurrence.daysUntilNext(todoBean)
                        } else {
                            val originRepeatTodo = TodolistDatabase.getTodoById(todoBean.pid!!)
                            originRepeatTodo?.let { TodoRecurrence.daysUntilNext(it) } ?: 0
                        }
                    } else {
                        // An end of 0 is treated as having no end, so any appointment time is
                        // earlier than it.
                        val end = if (todoBean.end == 0L) Long.MAX_VALUE else todoBean.end
                        // an appointment at or after the todo's end counts as today
                        if (TomatoUtils.timeStyleTodoBean!!.appointTime >= end) {
                            dayNum = 0
                        } else {
                            binding.repeatView.visibility = if (TomatoUtils.timeTodoBean!!.pid == null) View.GONE else View.VISIBLE
                            dayNum = TodoRecurrence.daysFromToday(TomatoUtils.timeStyleTodoBean!!.appointTime)
                        }
                    }
                    // Zero shows the today text with no before/after label. Negative counts show
                    // days passed, positive counts show days remaining, each with the matching
                    // calendar date.
                    if (dayNum == 0) {
                        binding.dayNum.text = "就是今天"
                        binding.beforeAfter.visibility = View.GONE
                        binding.tianText.visibility = View.GONE
                        binding.time.text = DateUtils.formatFullDateWithWeekday()
                    } else if (dayNum < 0) {
                        binding.dayNum.text = abs(dayNum).toString()
                        binding.beforeAfter.visibility = View.VISIBLE
                        binding.tianText.visibility = View.VISIBLE
                        binding.beforeAfter.text = "已过去"
                        val cal = Calendar.getInstance()
                        cal.add(Calendar.DATE, dayNum)
                        val date = cal.getTime()
                        binding.time.text = DateUtils.formatFullDateWithWeekday(date.time)
                        // Example: `dayNum` -3 sets `checkTime` to now minus 259200 seconds, which
                        // is three days ago at the current time of day, not at day start.
                        checkTime = app.helpers.DateUtils.currentSeconds() - abs(dayNum * 24 * 60 * 60)
                    } else {
                        binding.dayNum.text = abs(dayNum).toString()
                        binding.beforeAfter.visibility = View.VISIBLE
                        binding.tianText.visibility = View.VISIBLE
                        binding.beforeAfter.text = "还有"
                        val cal = Calendar.getInstance()
                        cal.add(Calendar.DATE, abs(dayNum))
                        val date = cal.getTime()
                        binding.time.text = DateUtils.formatFullDateWithWeekday(date.time)
                        // Example: `dayNum` 5 sets `checkTime` to now plus 432000 seconds.
                        checkTime = app.helpers.DateUtils.currentSeconds() + dayNum * 24 * 60 * 60
                    }
                }
            } else {
                binding.time.text = DateUtils.formatFullDateWithWeekday()
            }
        } else {
            binding.time.text = DateUtils.formatFullDateWithWeekday()
        }
    }

    /**
     * Copies the saved style into `widgetBean` and applies it to the preview. The transparent
     * choice maps to `widget_transparent`, the seven listed drawables apply as they are, and any
     * other stored value falls back to `widget_white_bg`.
     */
    fun changeStyle() {
        TomatoUtils.timeStyleTodoBean?.let {
            widgetBean = it
            if (widgetBean.editActivityBg == R.drawable.bg_white_black_corner13) {
                binding.styleTypeBg.setBackgroundResource(R.drawable.widget_transparent)
            } else {
                when (widgetBean.editActivityBg) {
                    R.drawable.widget_yellow_bg,
                    R.drawable.widget_white_bg,
                    R.drawable.widget_blue_bg -> binding.styleTypeBg.setBackgroundResource(widgetBean.editActivityBg)
                    R.drawable.widget_pink_bg,
                    R.drawable.widget_green_bg,
                    R.drawable.widget_orange_bg,
                    R.drawable.widget_purple_bg -> binding.styleTypeBg.setBackgroundResource(widgetBean.editActivityBg)
                    else -> {
                        binding.styleTypeBg.setBackgroundResource(R.drawable.widget_white_bg)
                    }
                }
            }
            // `transparent` is a percent. For example, 30 sets the bar to 0.3 and the preview
            // alpha to 0.7.
            binding.barAlpha.setLevel(widgetBean.transparent / 100f)
            binding.styleTypeBg.alpha = 1 - widgetBean.transparent / 100f
        }
    }

    /**
     * Works as a radio pair: both are reset first, then only the option matching `repeat` is drawn
     * as checked.
     */
    fun changeCheck() {
        binding.repeatDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.repeat_uncheck_button, 0, 0, 0);
        binding.repeatLoop.setCompoundDrawablesWithIntrinsicBounds(R.drawable.repeat_uncheck_button, 0, 0, 0);
        if (repeat) {
            binding.repeatLoop.setCompoundDrawablesWithIntrinsicBounds(R.drawable.repeat_check_button, 0, 0, 0);
        } else {
            binding.repeatDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.repeat_check_button, 0, 0, 0);
        }
    }

    fun allowSave() {
        if (todoList.size == 0) {
            binding.saveTv.setEnabled(false)
            binding.saveTv.setBackgroundResource(R.drawable.login_code_btn_not_bg)
        } else {
            binding.saveTv.setEnabled(true)
            binding.saveTv.setBackgroundResource(R.drawable.login_btn_backgroung)
        }
    }

    fun showInfo() {
        todoBean?.let { todo ->
            if (!repeat) {
                showDayNum(TodoRecurrence.daysFromToday(checkTime))
            } else {
                if (todo.pid == null) {
                    binding.repeatView.visibility = View.GONE
                    showDayNum(TodoRecurrence.daysUntilNext(todo))
                } else {
                    launch {
                        val originRepeatTodo = TodolistDatabase.getTodoById(todo.pid!!)
                        showDayNum(originRepeatTodo?.let { TodoRecurrence.daysUntilNext(it) } ?: 0)
                    }
                    binding.repeatView.visibility = View.VISIBLE
                }
            }

        }
    }

    fun getDataFromDb(showTomato: Boolean = false) {
        println("checkTime=${checkTime}")
        todoList.clear()
        TodolistDatabase.getWidgetPlanedTodosByDate(checkTime)?.let {
            todoList.addAll(it)
        }
        if (todoList.size == 0) {
            binding.chooser.visibility = View.GONE
            binding.noPlan.visibility = View.VISIBLE
            binding.repeatView.visibility = View.INVISIBLE
        } else {
            if (showTomato) {
                todoBean = todoList[0].also { todo ->
                    if (todo.pid != null) {
                        launch {
                            TodolistDatabase.getTodoById(todo.pid!!)
                        }
                    }
                }

                if (todoList[0].pid != null) {
                    binding.repeatView.visibility = View.VISIBLE
                    launch {
                        showInfo()
                    }
                } else {
                    repeat = false
                    binding.repeatView.visibility = View.INVISIBLE
                    showInfo()
                    changeCheck()
                }
            }
            if (TomatoUtils.timeTodoBean != null) {
                val list = todoList.filter {
                    it.id == TomatoUtils.timeTodoBean!!.id || it.pid == TomatoUtils.timeTodoBean!!.id || (TomatoUtils.timeTodoBean?.pid == it.pid && it.pid != null)

                }
                if (list.isNotEmpty()) {
                    binding.tvPlanTitle.text = list[0].title

                } else {
                    binding.tvPlanTitle.text = todoList[0].title

                }
            } else {
                binding.tvPlanTitle.text = todoList[0].title

            }

            binding.chooser.visibility = View.VISIBLE
            binding.noPlan.visibility = View.GONE
        }
        allowSave()

    }

    override fun onUpdate() {
        getDataFromDb()
        if (todoList.size > 0) {
            todoBean = todoList[0]
            if (todoList[0].pid != null) {
                id = todoList[0].pid!!
                binding.repeatView.visibility = View.VISIBLE
            } else {
                id = todoList[0].id
                binding.repeatView.visibility = View.GONE
            }
            binding.chooser.setData(todoList, id)
        }
        showInfo()
    }

    override fun onBackPressed() {
        if (isBackAllowed && !TodoAddDialogHelper.tryDismiss(this)) {
            super.onBackPressed()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (TomatoUtils.timeTodoBean?.id == null) {
            TomatoUtils.timeTodoBean = null
            todoBean = null
        }
        binding.back.setOnClickListener {
            SoundEffectPlayer.playClick()
            onBackPressed()
        }
        // The observer is removed again in `onDestroy`.
        binding.barAlpha.setLevelObserver(this)
        changeStyle()

        binding.rvBgColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = ColorAdapter(this, colorMap, { res ->
            colorMap[res]?.let {
                if (it == R.drawable.bg_white_black_corner13) {
                    binding.styleTypeBg.setBackgroundResource(R.drawable.widget_transparent)
                } else {
                    binding.styleTypeBg.setBackgroundResource(it)
                }
                widgetBean.editActivityBg = it
            }
            widgetBean.bgColor = res
        })
        // Highlights the swatch of the saved background color.
        adapter.currentIndex = adapter.map?.keys!!.toList().indexOf(widgetBean.bgColor)
        binding.rvBgColor.adapter = adapter

        // `getTimeWid` must run before `getDataFromDb`, because it may move `checkTime` to the
        // saved target's day.
        getTimeWid()
        getDataFromDb()
        runBlocking {
            val todo = if (TomatoUtils.timeTodoBean == null) {
                null
            } else if (TomatoUtils.timeTodoBean!!.pid == null) {
                TodolistDatabase.getTodoById(TomatoUtils.timeTodoBean!!.id)
            } else {
                TodolistDatabase.getTodoById(TomatoUtils.timeTodoBean!!.pid!!)
            }
            if (todo != null) {
                id = if (TomatoUtils.timeTodoBean!!.pid != null) {
                    TomatoUtils.timeTodoBean!!.pid!!
                } else {
                    TomatoUtils.timeTodoBean!!.id
                }
            } else {
                if (todoList.size > 0) {
                    if (todoList[0].pid != null) {
                        binding.repeatView.visibility = View.VISIBLE
                        id = todoList[0].pid!!
                    } else {
                        binding.repeatView.visibility = View.INVISIBLE
                        id = todoList[0].id
                    }
                    todoBean = todoList[0]
                }
            }
        }
        binding.chooser.setData(todoList, id)
        binding.chooser.mCategoryChooseListener = object : TodoPlanPopup.PlanSelectListener {
            override fun onDismiss() {
            }

            override fun onAddNew() {
                binding.noPlan.performClick()
            }

            override fun onPlanSelected(bean: TodoBean) {
                if (bean.pid != null) {
                    binding.repeatView.visibility = View.VISIBLE
                    binding.chooser.setDateSource(bean.pid!!)
                    launch {
                        todoBean = bean
                        showInfo()
                    }

                } else {
                    repeat = false
                    binding.chooser.setDateSource(bean.id)
                    binding.repeatView.visibility = View.INVISIBLE
                    todoBean = bean
                    showInfo()
                }
                binding.tvPlanTitle.text = bean.title

            }
        }
        // Seconds are converted to milliseconds for formatting.
        val date = DateUtils.formatPattern(checkTime * 1000, "yyyy年MM月dd日")
        binding.tvCheckDate.text = date
        binding.checkDate.setOnClickListener {
            val dialog = CalendarDialog(this, true) { date, _ ->
                val selectTimeStamp = app.helpers.DateUtils.dayStartSeconds(date)
                checkTime = selectTimeStamp
                val date2 = DateUtils.formatPattern(checkTime * 1000, "yyyy年MM月dd日")
                binding.tvCheckDate.text = date2
                this.repeat = false
                getDataFromDb(true)
                if (todoList.size > 0) {
                    if (todoList[0].pid != null) {
                        binding.repeatView.visibility = View.VISIBLE
                        id = todoList[0].pid!!
                    } else {
                        binding.repeatView.visibility = View.GONE
                        id = todoList[0].id
                    }
                    binding.chooser.setData(todoList, id)
                }
                binding.time.setText(DateUtils.formatFullDateWithWeekday(checkTime * 1000))
                showInfo()
                widgetBean.appointTime = checkTime
            }
            dialog.show()
            dialog.scrollToCurrent(checkTime * 1000)
        }
        binding.repeatLoop.setOnClickListener {
            repeat = true
            changeCheck()
            showInfo()
        }
        binding.repeatDate.setOnClickListener {
            repeat = false
            changeCheck()
            showInfo()
        }
        binding.noPlan.setOnClickListener {
            ListenerHub.addUpdateListener(this)
            TodoAddDialogHelper.show(this, this.binding.root, 4, checkTime, 2)
        }

        binding.saveTv.setOnClickListener {
            SoundEffectPlayer.playClick()
            widgetBean.isLoop = repeat
            widgetBean.appointTime = checkTime
            if (todoBean == null && todoList.size != 0) {
                todoBean = todoList[0]
            }
            println("checkTime=${todoBean}")
            TomatoUtils.timeTodoBean = todoBean
            TomatoUtils.timeStyleTodoBean = widgetBean
            PlanWidgetRenderer.updateWidget(this)
            finish()
        }
        Analytics.trackEvent("widgets_2x2_countdown_show")


    }

    override fun onDestroy() {
        super.onDestroy()
        binding.barAlpha.setLevelObserver(null)
    }

    /**
     * While the plan popup is open, a key press only closes it and returns false without calling
     * the activity's default key handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (binding.chooser.isExpanded()) {
            binding.chooser.dismissPopup()
            return false
        }
        return super.onKeyDown(keyCode, event)

    }

    /**
     * The level is truncated to a whole percent and stored as `transparent`. For example, 42.7
     * becomes 42, giving preview alpha 0.58.
     */
    override fun onLevelChanged(level: Float, fromUser: Boolean, continueEvent: Boolean) {
        val level2 = level.toInt()
        widgetBean.transparent = level2
        binding.styleTypeBg.alpha = 1 - level2 / 100f
    }


    /**
     * Same display rules as the day-count branch of `getTimeWid`, but `checkTime` is left
     * unchanged. For example, -2 shows 2 with the past label and the date two days ago.
     */
    fun showDayNum(num: Int) {

        if (num == 0) {
            binding.dayNum.text = "就是今天"
            binding.beforeAfter.visibility = View.GONE
            binding.tianText.visibility = View.GONE
            binding.time.text = DateUtils.formatFullDateWithWeekday()
        } else if (num < 0) {
            binding.beforeAfter.visibility = View.VISIBLE
            binding.tianText.visibility = View.VISIBLE
            binding.beforeAfter.text = "已过去"
            binding.dayNum.text = abs(num).toString()
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, num)
            val date = cal.getTime()
            binding.time.text = DateUtils.formatFullDateWithWeekday(date.time)
        } else {
            binding.beforeAfter.visibility = View.VISIBLE
            binding.tianText.visibility = View.VISIBLE
            binding.beforeAfter.text = "还有"
            binding.dayNum.text = abs(num).toString()
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, abs(num))
            val date = cal.getTime()
            binding.time.text = DateUtils.formatFullDateWithWeekday(date.time)
        }
    }
}
