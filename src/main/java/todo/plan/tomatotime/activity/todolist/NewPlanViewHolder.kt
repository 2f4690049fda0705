package todo.plan.tomatotime.activity.todolist

import app.data.Analytics
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import ui.binding.TaskEditBinding
import date.DateUtils
import app.ui.view.dp
import of.CompoundDrawableTarget
import app.guide.GuidePrefs
import app.helpers.OperateTodoHelper
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import picker.ReminderPickerDialog
import app.ui.overlay.GuideReceiver
import app.dialog.RemindDateDialog
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.fragment.TodoCategoryPopup
import todo.plan.tomatotime.activity.widget.statistics.CalendarDialog
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.bean.TodoCatBean
import todo.plan.tomatotime.dialog.RepeatDialog
import todo.plan.tomatotime.tmp.TimeHelper
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Wraps an already inflated TaskEditBinding; every listener is attached once in init and then
 * updates the fields below.
 */
class NewPlanViewHolder(
    private val activity: MainActivity,
    private val binding: TaskEditBinding
) {

    /**
     * The launcher is registered when the holder is built, and AndroidX requires that before the
     * activity is started, so construct this object early in the activity's lifecycle.
     */
    private val permissionLauncher =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            onPermissionResult(results)
        }

    private val quadrantBackgrounds = arrayOf(
        R.drawable.bg_white_black_corner13,
        R.drawable.bg_white_black_corner13,
        R.drawable.bg_white_black_corner13,
        R.drawable.bg_white_black_corner13
    )
    private val quadrantIcons = arrayOf(
        R.drawable.ic_hsq_ka,
        R.drawable.ic_hsq_ka,
        R.drawable.ic_hsq_ka,
        R.drawable.ic_hsq_ka
    )
    /**
     * Begin date in epoch seconds; 0 means the plan has no date, and setupClock and RepeatDialog
     * both use it as their base.
     */
    private var mBegin = 0L
    /**
     * Four tabs in a fixed order (today, tomorrow, other, no date); code below refers to them by
     * index 0 to 3.
     */
    private val tabItems: MutableList<TabSet> = ArrayList()
    private val quadrantTexts: MutableList<TextView> = ArrayList()
    private val quadrantAnimations: MutableList<LottieAnimationView> = ArrayList()
    private var selectedQuadrant = 2
    private val categoryPopup: TodoCategoryPopup
    private val todoSaver: OperateTodoHelper

    private var categoryId: String? = null
    private var title: String? = null
    private var note: String? = null

    /**
     * Epoch seconds, or 0 when no reminder is set.
     */
    private var reminderTime: Long = 0L
    private var repeatRule: String? = null
    private var repeatEndTime: Long = 0L


    init {
        // This writes into the shared CalendarManager.selectedCalendar, setting it to now and then
        // moving it one day ahead, so other users of that calendar see the change.
        val calendar = CalendarManager.selectedCalendar
        calendar.timeInMillis = Calendar.getInstance().timeInMillis
        tabItems.add(TabSet(app.helpers.DateUtils.toSeconds(calendar), "今天"))
        calendar.add(Calendar.DATE, 1)
        tabItems.add(TabSet(app.helpers.DateUtils.toSeconds(calendar), "明天"))
        // Tags -1 and 0 are sentinels: -1 means the other tab has no picked date yet, and 0 means
        // no date, the same value mBegin uses.
        tabItems.add(TabSet(-1, "其它"))
        tabItems.add(TabSet(0, "无日期"))

        (binding.tabLayout.getChildAt(0) as? LinearLayout)?.let { layout ->
            layout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // Divider settings go on the TabLayout's internal strip, which is its first child.
            layout.dividerPadding = 14.dp
            layout.dividerDrawable =
                ResourcesCompat.getDrawable(layout.resources, R.drawable.add_plan_vertical_line, null)
        }

        // Remembers the last committed tab so that cancelling the calendar can select that tab
        // again.
        var lastSelectedTab = binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tapping the other tab again after a date is picked reopens the calendar so the date
            // can be changed.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position == 2 && tab.tag != -1L) {
                    val calendarDialog = CalendarDialog(activity, true, false, { date, endDate ->
                        Analytics.trackEvent("newplan_day_touch")
                        if (date == null || date != -1L) {
                            // The calendar reports milliseconds, and tags and mBegin use seconds,
                            // so 1,700,000,000,000 becomes 1,700,000,000.
                            val toSeconds = date / 1000
                            tab.setTag(toSeconds)
                            tab.setText(SDF_YMD.format(Date(1000 * toSeconds)))
                            this@NewPlanViewHolder.mBegin = toSeconds
                        }
                    }, {})
                    calendarDialog.show()
                    // The dialog scrolls to the current begin date in milliseconds, or to now when
                    // no date is set.
                    calendarDialog.scrollToCurrent(
                        1000 * if (this@NewPlanViewHolder.mBegin == 0L)
                            app.helpers.DateUtils.currentSeconds()
                        else
                            this@NewPlanViewHolder.mBegin
                    )
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                SoundEffectPlayer.playClick()
                // Leaving the no-date tab grows the function row from 1dp to 44dp, and entering it
                // shrinks the row back to 1dp.
                if (tab.position != 3 && lastSelectedTab?.position == 3) {
                    // show
                    animateHeight(1.dp, 44.dp, 44.dp)
                } else if (tab.position == 3) {
                    // hide
                    animateHeight(44.dp, 1.dp, 44.dp)
                }
                // The first selection of the other tab, tag -1, needs a picked date before it
                // counts as selected.
                if (tab.position == 2 && tab.tag == -1L) {
                    val calendarDialog = CalendarDialog(activity, true, false, { date, endDate ->
                        Analytics.trackEvent("newplan_day_touch")
                        if (date == null || date != -1L) {
                            val toSeconds = date / 1000
                            tab.setTag(toSeconds)
                            tab.setText(SDF_YMD.format(Date(1000 * toSeconds)))
                            lastSelectedTab = tab
                            this@NewPlanViewHolder.mBegin = toSeconds
                        } else {
                            // An unusable date restores the previous tab, so mBegin stays as it
                            // was.
                            binding.tabLayout.selectTab(lastSelectedTab)
                        }
                    }, {
                        // Dismissing the calendar has the same effect as cancelling and reselects
                        // the previous tab.
                        binding.tabLayout.selectTab(lastSelectedTab)
                    })
                    calendarDialog.show()
                    calendarDialog.scrollToCurrent(
                        1000 * if (this@NewPlanViewHolder.mBegin == 0L)
                            app.helpers.DateUtils.currentSeconds()
                        else
                            this@NewPlanViewHolder.mBegin
                    )
                } else {
                    // Every other tab carries its date in seconds as a Long tag, and tab 3 carries
                    // 0.
                    mBegin = tab.tag as Long
                    lastSelectedTab = tab
                }
            }

            private fun animateHeight(from: Int, to: Int, alphaDivisor: Int) {
                ValueAnimator.ofInt(from, to).apply {
                    duration = 250L
                    addUpdateListener { updateHeight(this, alphaDivisor) }
                }.start()
            }

            // Alpha follows the height, so at 22dp out of 44dp the row is half transparent.
            private fun updateHeight(animator: ValueAnimator, alphaDivisor: Int) {
                binding.functionsLayout.layoutParams =
                    binding.functionsLayout.layoutParams.apply {
                        height = animator.animatedValue as Int
                    }
                binding.functionsLayout.alpha = (animator.animatedValue as Int) * 1.0f / alphaDivisor
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        categoryPopup = TodoCategoryPopup(
            activity, 84.dp, R.drawable.inner_popup_bg
        )
        categoryPopup.listener = object : TodoCategoryPopup.CategorySelectListener {
            override fun onCategorySelected(bean: TodoCatBean) {
                categoryId = if (bean != TodoCatBean.NONE) bean.id else null
                binding.chooser.text = bean.name
                binding.chooser.loadCategoryIcon(bean.url)
            }
        }
        // Puts the down arrow back whenever the popup closes, reversing the up arrow set in
        // onGroupClick.
        categoryPopup.setOnDismissListener { binding.chooser.resetChooserArrow() }

        // The order here fixes the quadrant index used by selectedQuadrant, quadrantAnimations and
        // quadrantBackgrounds, so these lists must stay in the same order.
        quadrantTexts.add(binding.tvUrgentNotImportant)
        quadrantTexts.add(binding.tvUrgentImportant)
        quadrantTexts.add(binding.tvNotUrgentNotImportant)
        quadrantTexts.add(binding.tvNotUrgentImportant)
        quadrantTexts.forEach {
            it.setOnClickListener { v -> onQuadrantClick(v) }
        }
        quadrantAnimations.add(binding.lottieUrgentNotImportant)
        quadrantAnimations.add(binding.lottieUrgentImportant)
        quadrantAnimations.add(binding.lottieNotUrgentNotImportant)
        quadrantAnimations.add(binding.lottieNotUrgentImportant)

        val fm = activity.supportFragmentManager
        todoSaver = OperateTodoHelper(fm, activity)

        binding.chooser.setOnClickListener { onGroupClick(it) }
        binding.title.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The button background only shows whether the title is blank; the real check
                // happens in performButtonClicked.
                binding.button.setBackgroundResource(
                    if (s == null || s.isBlank()) {
                        R.drawable.add_plan_btn_not
                    } else {
                        R.drawable.add_plan_btn
                    }
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.title.setOnClickListener { onContentTouch(it) }
        binding.descriptionEdit.setOnClickListener { onDetailTouch(it) }
        binding.clockSetupText.setOnClickListener { onRemindClick(it) }
        // The tag records whether the icon is the next arrow or the close button;
        // onRemindClearClick only clears the reminder for the close button.
        binding.clockActionImage.tag = NEXT_TAG
        binding.clockActionImage.setOnClickListener { onRemindClearClick(it) }
        binding.repeatSetupText.setOnClickListener { onRepeatClick(it) }
    }

    /**
     * Only the RRULE prefix is checked: "RRULE:FREQ=WEEKLY;BYDAY=MO" gets the weekly label, null
     * gets the not-repeating label, and any other prefix gets an empty string.
     */
    private fun describeRepeat(rrule: String?): String {
        return when {
            rrule == null ->
                "不重复"

            rrule.startsWith("RRULE:FREQ=DAILY") ->
                "每日"

            rrule.startsWith("RRULE:FREQ=WEEKLY") ->
                "每周"

            rrule.startsWith("RRULE:FREQ=MONTHLY") ->
                "每月"

            rrule.startsWith("RRULE:FREQ=YEARLY") ->
                "每年"

            else ->
                ""
        }
    }

    /**
     * Keeps the start drawable, which is the category icon, and puts the down arrow at the end.
     */
    private fun TextView.resetChooserArrow() {
        val arrowIcon =
            ResourcesCompat.getDrawable(activity.resources, R.drawable.category_arrow, null)
        val selectIcon =
            this.compoundDrawables[0]
        this.setCompoundDrawablesWithIntrinsicBounds(selectIcon, null, arrowIcon, null)
    }

    /**
     * The quadrant index is the position of the clicked view in quadrantTexts.
     */
    private fun onQuadrantClick(view: View) {
        SoundEffectPlayer.playClick()
        selectQuadrant(quadrantTexts.indexOf(view))
    }

    private fun onPermissionResult(results: Map<String, Boolean>) {
        // One denied permission is enough to reset the reminder; an empty result map goes on to
        // the picker.
        if (results.isNotEmpty() && results.values.any { !it }) {
            Toast.makeText(activity.getApplicationContext(),
                "申请权限失败，请打开日历权限",
                Toast.LENGTH_LONG
            ).show()
            resetRemind()
        } else {
            setupClock()
        }
    }

    /**
     * Clears the reminder and puts the row back into its disabled look; the close icon turns back
     * into the next arrow.
     */
    private fun resetRemind() {
        reminderTime = 0
        binding.clockSetupText.text = "未开启"
        binding.clockSetupText.setTextColor(TEXT_COLOR_DISABLED)
        binding.clockActionImage.setImageResource(R.drawable.right_next)
        binding.clockActionImage.tag = NEXT_TAG
    }

    private fun resetRepeat() {
        repeatRule = null
        repeatEndTime = 0
        binding.repeatSetupText.text = "未开启"
        binding.repeatSetupText.setTextColor(TEXT_COLOR_DISABLED)
    }

    private fun displayRemindTime(time: Long) {
        binding.clockSetupText.text = app.helpers.DateUtils.formatDateTime(time / 1000)
        binding.clockSetupText.setTextColor(TEXT_COLOR_SELECTED)
        binding.clockActionImage.setImageResource(R.drawable.add_plan_close)
        binding.clockActionImage.tag = CLOSE_TAG
    }

    /**
     * The picker opens on the existing reminder, converted from seconds to milliseconds, or on the
     * current time.
     */
    private fun setupClock() {
        val remindDateDialogV = ReminderPickerDialog(
            reminderTime
                .takeIf { it != 0L }
                ?.let { TimeHelper.fromMillis(it * 1000) }
                ?: TimeHelper.fromCalendar(Calendar.getInstance()))
        // The picked value is treated as a millisecond offset added to the begin date; with mBegin
        // 1,700,000,000 and 36,000,000 ms the reminder becomes 1,700,036,000 seconds.
        remindDateDialogV.setOnTimeSelected { time ->
            reminderTime = mBegin + time / 1000
            displayRemindTime(reminderTime * 1000)
        }
        remindDateDialogV.show(activity.supportFragmentManager, null)
    }

    /**
     * Sets up the editor for a begin date in seconds: it sizes the function row, reloads the
     * categories, picks the stored default category and rebuilds the tabs so the matching tab is
     * selected.
     */
    fun bindBeginDate(begin: Long) {
        mBegin = begin
        // An undated plan hides the reminder and repeat row by collapsing it to 1dp with alpha 0.
        if (mBegin == 0L) {
            binding.functionsLayout.alpha = 0f
            binding.functionsLayout.layoutParams =
                binding.functionsLayout.layoutParams.apply { height = 1.dp }
        } else {
            binding.functionsLayout.alpha = 1f
            binding.functionsLayout.layoutParams =
                binding.functionsLayout.layoutParams.apply { height = 44.dp }
        }

        // The NONE entry always comes first, ahead of the categories from the database.
        val categories = ArrayList<TodoCatBean>()
        categories.add(TodoCatBean.NONE)
        TodolistDatabase.getAllCategories()?.let { categories.addAll(it) }
        categoryPopup.updateData(categories.toTypedArray(), TodoCatBean.NONE)
        // Dated and undated plans each have their own remembered category in TomatoPreferences.
        categoryId =
            if (mBegin == 0L) TomatoPreferences.categoryIdDate else TomatoPreferences.categoryIdPlan
        if (categoryId != null) {
            val category = TodolistDatabase.getCategoryById(categoryId!!)
            if (category != null) {
                categoryPopup.updateData(categories.toTypedArray(), category)
            }
            binding.chooser.text = category?.name
            binding.chooser.loadCategoryIcon(category?.url)
        } else {
            binding.chooser.text = TodoCatBean.NONE.name
            binding.chooser.loadCategoryIcon(null)
        }

        // Tab 2 is reset each time so that an earlier custom date does not carry over.
        tabItems.forEach { it.selected = false }
        tabItems[2].title = "其它"
        tabItems[2].date = -1
        // A date that matches none of the fixed tabs goes into tab 2, titled with the date in
        // MM.dd form, so 5 March shows as 03.05.
        when {
            mBegin == tabItems[0].date ->
                tabItems[0].selected = true
            mBegin == tabItems[1].date ->
                tabItems[1].selected = true
            mBegin == tabItems[3].date ->
                tabItems[3].selected = true
            else -> {
                tabItems[2].selected = true
                val beginDateStr = SDF_YMD.format(Date(mBegin * 1000))
                tabItems[2].title = beginDateStr
                tabItems[2].date = mBegin
            }
        }
        // Tabs are removed and added again, which fires the selection listener for the tab marked
        // selected.
        binding.tabLayout.removeAllTabs()
        // toggled around rebuilding the tabs, which fires tab selection callbacks
        SoundEffectPlayer.setEnabled(true)
        tabItems.forEach {
            binding.tabLayout
                .addTab(
                    binding.tabLayout.newTab().setText(it.title).setTag(it.date),
                    it.selected
                )
        }
        SoundEffectPlayer.setEnabled(false)
    }

    /**
     * With a URL, Glide loads a 16dp icon into the start drawable slot; without one, only the end
     * arrow is set and the start icon is cleared.
     */
    private fun TextView.loadCategoryIcon(categoryUrl: String?) {
        if (categoryUrl != null) {
            val target = Glide.with(this)
                .load(categoryUrl)
                .override(16.dp)
            target.into(CompoundDrawableTarget(this, 0))
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.category_arrow, 0)
        }
    }

    /**
     * Turns the chooser arrow up while the category popup is open.
     */
    private fun onGroupClick(v: View) {
        Analytics.trackEvent("newplan_group_touch")
        val arrowIcon =
            ResourcesCompat.getDrawable(activity.resources, R.drawable.category_arrow_up, null)
        val selectIcon =
            binding.chooser.compoundDrawables[0]
        binding.chooser.setCompoundDrawablesWithIntrinsicBounds(selectIcon, null, arrowIcon, null)
        categoryPopup.showAsDropDown(
            binding.chooser, 0, 4.dp
        )
    }

    private fun onContentTouch(v: View) {
        Analytics.trackEvent("newplan_content_touch")
    }

    private fun onDetailTouch(v: View) {
        Analytics.trackEvent("newplan_detail_touch")
    }

    private fun onRemindClick(v: View) {
        SoundEffectPlayer.playClick()
        // Without calendar permission, an explanation dialog appears first and its confirm button
        // launches the permission request; onPermissionResult then continues.
        if (!checkCalendarPermission(activity)) {
            RemindDateDialog().also { dialog ->
                dialog.onConfirm = {
                    permissionLauncher.launch(PERMISSIONS)
                }
            }.also { dialog ->
                dialog.show(activity.supportFragmentManager, null)
            }
        } else {
            setupClock()
        }
        Analytics.trackEvent("newplan_remind_touch")
    }

    /**
     * Clicks on the next arrow do nothing here; only the close icon clears the reminder.
     */
    private fun onRemindClearClick(v: View) {
        if (v.tag == CLOSE_TAG) {
            resetRemind()
        }
    }

    /**
     * The dialog receives the current rule, begin date and end time, and its callback stores the
     * new rule and end time.
     */
    private fun onRepeatClick(v: View) {
        SoundEffectPlayer.playClick()
        RepeatDialog.show(
            activity.supportFragmentManager,
            repeatRule,
            mBegin,
            repeatEndTime
        ) { rrule, until ->
            repeatRule = rrule
            repeatEndTime = until
            binding.repeatSetupText.text = describeRepeat(rrule)
            binding.repeatSetupText.setTextColor(TEXT_COLOR_SELECTED)
        }
        Analytics.trackEvent("newplan_repeat_touch")
    }

    /**
     * Each occurrence is replaced by asterisks of the same length, so "abc" in "xabcx" gives
     * "x***x".
     */
    private fun maskKeyword(keyword: String) {
        if (title?.contains(keyword) == true) {
            val mask = CharArray(keyword.length) { '*' }
            title = title!!.replace(keyword, String(mask))
        }
        if (note?.contains(keyword) == true) {
            val mask = CharArray(keyword.length) { '*' }
            note = note!!.replace(keyword, String(mask))
        }
    }

    /**
     * Validates and saves the draft, then returns a code that depends on page and on whether the
     * plan is dated.
     */
    suspend fun performButtonClicked(page: Int): Int {
        title = binding.title.text.toString()
        if (binding.title.text.isNullOrBlank()) {
            Toast.makeText(activity, "请设置计划的标题", Toast.LENGTH_LONG).show()
            // -1000 means nothing was saved because the title was blank.
            return -1000
        }
        // A blank description is stored as null.
        note = binding.descriptionEdit.text.toString().takeIf {
                !it.isBlank()
            }
        // Undated plans drop any reminder or repeat rule that was set before.
        if (mBegin == 0L) {
            repeatRule = null
            reminderTime = 0
            repeatEndTime = 0
        }

        // The keywords file is read line by line on the IO dispatcher, and each line is passed to
        // maskKeyword to mask it in the title and note.
        if (title != null || note != null) {
            // mask every keyword listed in the "keywords" file with asterisks
            withContext(Dispatchers.IO) {
                val file = File(activity.getFilesDir(), "keywords")
                if (file.isFile && file.exists()) {
                    FileInputStream(file).reader(Charsets.UTF_8).buffered().forEachLine { line ->
                        maskKeyword(line)
                    }
                }
            }
        }

        // Analytics failures are ignored so that they cannot stop the save.
        try {
            val selectedTabPosition = binding.tabLayout.selectedTabPosition
            val tabAt = binding.tabLayout.getTabAt(selectedTabPosition)
            if (tabAt != null && tabAt.text != null) {
                val tabTitle = tabAt.text!!.toString()
                val params = mapOf(
                    "date" to tabTitle,
                    "type" to (selectedQuadrant + 1).toString()
                )
                Analytics.trackEvent("newplan_ok_touch", properties = params)
            }
        } catch (e: Throwable) {}

        // The title is taken after masking; the 0 argument is a fixed value from this code.
        val todo = TodoBean(
            title!!, mBegin, selectedQuadrant, categoryId, note,
            reminderTime, repeatRule, 0, repeatEndTime
        )
        todoSaver.insert(todo)

        Toast.makeText(activity, "添加成功", Toast.LENGTH_LONG).show()
        // The guide action is sent only for dated plans, and only while the add-plan guide is
        // still unfinished.
        if (mBegin != 0L) {
            if (!GuidePrefs.isAddPlanOver) {
                GuideReceiver.sendAction(activity, "ACTION_ADD_PLAN")
            }
        }
        // Clears the per-entry state; mBegin and selectedQuadrant are kept.
        binding.title.setText("")
        binding.descriptionEdit.setText("")
        resetRemind()
        resetRepeat()
        categoryId = null
        title = null
        note = null
        // On page 0 a dated plan returns its quadrant and an undated one returns -2; on page 1 an
        // undated plan returns its quadrant and a dated one returns -1; on any other page an
        // undated plan returns -2 and a dated one returns -1.
        return when (page) {
            0 -> if (mBegin > 0L) selectedQuadrant else -2
            1 -> if (mBegin == 0L) selectedQuadrant else -1
            else -> if (mBegin == 0L) -2 else -1
        }
    }

    /**
     * Position has to be 0 to 3, in the order set up in init; the analytics event reports it
     * counting from 1.
     */
    fun selectQuadrant(position: Int) {
        Analytics.trackEvent("newplan_quadrants_touch", (position + 1).toString())
        selectedQuadrant = position
        // Every quadrant is reset first, and then only the selected one is highlighted and has its
        // animation played.
        quadrantTexts.forEach { it.setTextColor(TEXT_COLOR_DEFAULT) }
        quadrantAnimations.forEach {
            if (it.isAnimating) {
                it.cancelAnimation()
            }
            it.visibility = View.GONE
        }
        quadrantTexts[selectedQuadrant].setTextColor(TEXT_COLOR_SELECTED)
        quadrantAnimations[selectedQuadrant].apply {
            visibility = View.VISIBLE
            playAnimation()
        }
        binding.dialogLayout.setBackgroundResource(quadrantBackgrounds[selectedQuadrant])
    }

    private companion object {
        private const val NEXT_TAG = "next"
        private const val CLOSE_TAG = "close"

        /**
         * Both permissions are requested together, and checkCalendarPermission requires both to be
         * granted.
         */
        private val PERMISSIONS = arrayOf(
            android.Manifest.permission.READ_CALENDAR,
            android.Manifest.permission.WRITE_CALENDAR
        )

        /**
         * Shows month and day only, for example 03.05.
         */
        private val SDF_YMD = SimpleDateFormat("MM.dd", Locale.US)

        private val TEXT_COLOR_DEFAULT = Color.parseColor("#6D6E72")
        private val TEXT_COLOR_SELECTED = Color.parseColor("#010101")
        private val TEXT_COLOR_DISABLED = Color.parseColor("#c7c7c7")

        /**
         * A null context counts as not granted; 0 is PackageManager.PERMISSION_GRANTED.
         */
        private fun checkCalendarPermission(context: Context?): Boolean {
            return context?.let {
                ContextCompat.checkSelfPermission(it, android.Manifest.permission.READ_CALENDAR) == 0
                        && ContextCompat.checkSelfPermission(it, android.Manifest.permission.WRITE_CALENDAR) == 0
            } ?: false
        }

        /**
         * date holds epoch seconds or a sentinel (-1 or 0), and becomes the tab's tag; title is
         * the tab text.
         */
        data class TabSet(var date: Long, var title: String, var selected: Boolean = false)
    }
}
