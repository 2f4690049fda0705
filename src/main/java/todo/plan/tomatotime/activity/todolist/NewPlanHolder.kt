package todo.plan.tomatotime.activity.todolist

import analytics.EventLogger
import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import circle.CircleMaster
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import ui.binding.TaskEditBinding
import dateformat.DateFormatter
import app.ui.view.dp
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import permission.PermissionDialog
import remind.RemindDialog
import repository.PlanRepository
import target.CompoundDrawableTarget
import task.TaskStatus
import app.helpers.DateUtils
import todo.plan.tomatotime.AnimUtils
import todo.plan.tomatotime.AppSettings
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TimeMaster
import todo.plan.tomatotime.activity.fragment.CategoryPopup
import todo.plan.tomatotime.activity.widget.statistics.CalendarDialog
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.bean.TodoCatBean
import todo.plan.tomatotime.dialog.RepeatDialog
import todo.plan.tomatotime.tmp.RemindCalendar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NewPlanHolder(private val activity: MainActivity, private val binding: TaskEditBinding) {

    companion object {
        /**
         * Tag values stored on ivRemindNext; onNextClick only acts on TAG_CLOSE, which is set
         * while a reminder is shown.
         */
        private const val TAG_NEXT = "next"
        private const val TAG_CLOSE = "close"

        /**
         * date is in seconds. -1 marks the calendar tab before a day is picked, and 0 marks the
         * no-date tab; selected picks the tab that setTabs adds as selected.
         */
        data class TabSet(var date: Long, var title: String, var selected: Boolean = false)

        /**
         * Requested together, and hasCalendarPermission needs both of them granted.
         */
        private val calendarPermissions = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )

        /**
         * Labels a picked day on the third tab, e.g. March 5 becomes "03.05"; Locale.US fixes the
         * digit form.
         */
        private val dateFormat = SimpleDateFormat("MM.dd", Locale.US)

        private val colorGray = Color.parseColor("#6D6E72")
        private val colorBlack = Color.parseColor("#010101")
        private val colorLightGray = Color.parseColor("#c7c7c7")

        /**
         * Returns false for a null context, and true only when both read and write calendar
         * permissions are granted.
         */
        private fun hasCalendarPermission(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Seconds value of the chosen day; 0 means an undated plan and also drives which value
     * performButtonClicked returns.
     */
    private var beginTime = 0L
    /**
     * Reminder in seconds, 0 when off; showRemindTime receives it multiplied by 1000.
     */
    private var remindTime = 0L
    /**
     * Null means no category; the popup's NONE entry maps to null.
     */
    private var categoryId: String? = null
    private var title: String? = null
    private var detail: String? = null
    /**
     * repeatEnd and repeatRule come back from RepeatDialog; null rule and 0 end mean no
     * repetition.
     */
    private var repeatEnd = 0L
    private var repeatRule: String? = null

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // An empty result map counts as granted. Any denial shows a toast and clears the
            // reminder, while a full grant goes straight to the reminder dialog.
            val allGranted =
                if (it.isEmpty()) true else it.values.all { g -> g }
            if (!allGranted) {
                Toast.makeText(
                    activity.applicationContext,
                    "申请权限失败，请打开日历权限",
                    Toast.LENGTH_LONG
                ).show()
                resetRemind()
            } else {
                resetRepeatOrRemind()
            }
        }

    /**
     * Indexed by quadrant 0-3 in selectQuadrant, so it needs four entries, matching quadrantViews.
     */
    private val backgrounds = arrayOf(
        R.drawable.bg_white_black_corner13,
        R.drawable.bg_white_black_corner13,
        R.drawable.bg_white_black_corner13,
        R.drawable.bg_white_black_corner13
    )

    /**
     * Also indexed by quadrant in selectQuadrant and needs four entries.
     */
    private val icons = arrayOf(
        R.drawable.ic_hsq_ka,
        R.drawable.ic_hsq_ka,
        R.drawable.ic_hsq_ka,
        R.drawable.ic_hsq_ka
    )

    /**
     * List order equals tab position, which the listener's checks on positions 2 and 3 rely on.
     */
    private val tabSets = mutableListOf<TabSet>()
    private val quadrantViews = mutableListOf<TextView>()
    private val quadrantAnimations = mutableListOf<LottieAnimationView>()
    /**
     * Index into quadrantViews; the default 2 points at tvNotUrgentNotImportant until
     * selectQuadrant changes it.
     */
    private var quadrant = 2
    private val planRepository: PlanRepository
    private val categoryPopup: CategoryPopup

    /**
     * A target of 0 collapses the time options row to 1dp and picks the no-date default category;
     * any other value shows the row at full 44dp height.
     */
    fun setTabs(target: Long) {
        beginTime = target
        if (target == 0L) {
            binding.timeOptions.alpha = 0f
            binding.timeOptions.layoutParams =
                binding.timeOptions.layoutParams.apply { height = 1.dp }
        } else {
            binding.timeOptions.alpha = 1f
            binding.timeOptions.layoutParams =
                binding.timeOptions.layoutParams.apply { height = 44.dp }
        }

        //初始化分类
        val categoryList = mutableListOf<TodoCatBean>()
        // NONE goes first so the popup always offers an empty choice, even when the database
        // returns null.
        categoryList.add(TodoCatBean.NONE)
        val categories = TodolistDatabase.getAllCategories()
        categories?.also { categoryList.addAll(it) }
        categoryPopup.updateData(categoryList.toTypedArray(), TodoCatBean.NONE)
        // The default category is read from settings separately for dated and undated plans.
        categoryId = if (target == 0L) {
            AppSettings.noDateCategoryId()
        } else {
            AppSettings.datedCategoryId()
        }
        var category: TodoCatBean? = null
        // Runs only when a default id is stored; the fallback branch shows NONE's name and the
        // plain arrow.
        categoryId?.let {
            category = TodolistDatabase.getCategoryById(it)
            category?.let {
                categoryPopup.updateData(
                    categoryList.toTypedArray(),
                    it
                )
            }
            binding.chooser.text = category?.name
            applyCategoryUrl(category?.url)
        } ?: let {
            binding.chooser.setText(TodoCatBean.NONE.name)
            applyCategoryUrl(null)
        }

        // The third tab is reset each time so a day picked earlier does not stay on it.
        tabSets.forEach { it.selected = false }
        tabSets[2].title = "其它"
        tabSets[2].date = -1L

        // target is compared against the today, tomorrow and no-date tab values. Any other day
        // falls to the third tab, which takes that date and an MM.dd label.
        when (target) {
            tabSets[0].date -> tabSets[0].selected = true
            tabSets[1].date -> tabSets[1].selected = true
            tabSets[3].date -> tabSets[3].selected = true
            else -> {
                tabSets[2].selected = true
                tabSets[2].title = dateFormat.format(Date(beginTime * 1000))
                tabSets[2].date = beginTime
            }
        }

        // The AnimUtils flag is raised only while the tabs are rebuilt here and lowered once they
        // are added.
        binding.tabLayout.removeAllTabs()
        AnimUtils.setTabsFromHolder(true)
        tabSets.forEach {
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(it.title).setTag(it.date), it.selected
            )
        }
        AnimUtils.setTabsFromHolder(false)
    }

    init {
        val today = TimeMaster.getCalendar()
        // The TimeMaster calendar is set to the current instant. Tomorrow's value is that calendar
        // advanced by one day, and both are converted through DateUtils.toSeconds.
        today.timeInMillis = Calendar.getInstance().timeInMillis
        val todayStamp = DateUtils.toSeconds(today)
        tabSets.add(TabSet(todayStamp, "今天"))
        today.add(Calendar.DAY_OF_MONTH, 1)
        val tomorrow = DateUtils.toSeconds(today)
        tabSets.add(TabSet(tomorrow, "明天"))
        tabSets.add(TabSet(-1, "其它"))
        tabSets.add(TabSet(0, "无日期"))

        // In a Material TabLayout the first child is the LinearLayout strip holding the tab views,
        // so dividers are placed between tabs; the is-check skips this if the layout differs.
        val child = binding.tabLayout.getChildAt(0)
        if (child is LinearLayout) {
            child.apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerPadding = 14.dp
                dividerDrawable = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.add_plan_vertical_line, null
                )
            }
        }
        // 用于还原点击时间的Tab
        var lastSelectedTab = binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)
        // lastSelectedTab records the last tab whose date was accepted, so a cancelled calendar
        // pick can return to it.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // Tapping the third tab again after a day was picked reopens the calendar to
                // change that day. Cancelling here changes nothing.
                if (tab.position == 2 && tab.tag != -1L) {
                    CalendarDialog(activity, true, false, { date, _ ->
                        EventLogger.log("newplan_day_touch")
                        if (date != -1L) {
                            val tabBegin = DateUtils.dayStartSeconds(date)
                            tab.tag = tabBegin
                            tab.text = dateFormat.format(Date(1000 * tabBegin))
                            beginTime = tabBegin
                        }
                    }) {
                    }.apply {
                        show()
                        // The calendar opens at the chosen day, or at today when undated; seconds
                        // are multiplied by 1000 for milliseconds.
                        scrollToCurrent((if (beginTime == 0L) DateUtils.currentSeconds() else beginTime) * 1000)
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                AnimUtils.click()
                // The row only animates when moving between the no-date tab and any other tab.
                // Alpha follows height, e.g. at 22dp the alpha is 22dp/44dp = 0.5.
                if (tab.position != 3 && lastSelectedTab?.position == 3) {
                    //离开无日期，显示时间设置
                    ValueAnimator.ofInt(1.dp, 44.dp).apply {
                        duration = 250
                        addUpdateListener {
                            binding.timeOptions.layoutParams = binding.timeOptions.layoutParams.apply { height = it.animatedValue as Int }
                            binding.timeOptions.alpha = 1f * (it.animatedValue as Int) / 44.dp
                        }
                    }.start()
                } else if (tab.position == 3) {
                    //选中无日期，隐藏时间设置
                    ValueAnimator.ofInt(44.dp, 1.dp).apply {
                        duration = 250
                        addUpdateListener {
                            binding.timeOptions.layoutParams = binding.timeOptions.layoutParams.apply { height = it.animatedValue as Int }
                            binding.timeOptions.alpha = 1f * (it.animatedValue as Int) / 44.dp
                        }
                    }.start()
                }

                // Every tab except an unpicked third tab already holds its day in its tag, so that
                // tag is taken as beginTime directly.
                if (tab.position != 2 || tab.tag != -1L) {
                    beginTime = tab.tag as Long
                    lastSelectedTab = tab
                    return
                }
                // A picked day is truncated to its day start and stored in the tag, label and
                // beginTime. A -1 result or the trailing callback reselects the previous tab, so
                // selection never rests on an unpicked third tab.
                CalendarDialog(activity, true, false, { date, _ ->
                    EventLogger.log("newplan_day_touch")
                    if (date != -1L) {
                        val tabBegin = DateUtils.dayStartSeconds(date)
                        tab.tag = tabBegin
                        tab.text = dateFormat.format(Date(1000 * tabBegin))
                        lastSelectedTab = tab
                        beginTime = tabBegin
                    } else {
                        binding.tabLayout.selectTab(lastSelectedTab)
                    }
                }) {
                    binding.tabLayout.selectTab(lastSelectedTab)
                }.apply {
                    show()
                    scrollToCurrent((if (beginTime == 0L) DateUtils.currentSeconds() else beginTime) * 1000)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        categoryPopup = CategoryPopup(activity, 84.dp, R.drawable.inner_popup_bg)
        categoryPopup.listener = object : CategoryPopup.CategorySelectListener {
            override fun select(category: TodoCatBean) {
                // Choosing NONE stores a null id instead of NONE's id.
                categoryId = category.id.takeIf { category != TodoCatBean.NONE }
                binding.chooser.text = category.name
                applyCategoryUrl(category.url)
            }
        }
        // Pairs with onCategoryClick, which turns the arrow up when the popup opens.
        categoryPopup.setOnDismissListener { restoreCategoryArrow() }

        // Views and animations are added in the same order, so index q addresses the matching
        // label and animation; onQuadrantClick maps a view back to q with indexOf.
        quadrantViews.add(binding.tvUrgentNotImportant)
        quadrantViews.add(binding.tvUrgentImportant)
        quadrantViews.add(binding.tvNotUrgentNotImportant)
        quadrantViews.add(binding.tvNotUrgentImportant)
        quadrantViews.forEach { it.setOnClickListener(::onQuadrantClick) }
        quadrantAnimations.add(binding.lottieUrgentNotImportant)
        quadrantAnimations.add(binding.lottieUrgentImportant)
        quadrantAnimations.add(binding.lottieNotUrgentNotImportant)
        quadrantAnimations.add(binding.lottieNotUrgentImportant)
        planRepository = PlanRepository(activity.supportFragmentManager, activity)
        binding.chooser.setOnClickListener(::onCategoryClick)
        binding.title.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                 // Only the button look follows the title; performButtonClicked still rejects a
                 // blank title itself.
                 binding.btnAdd.setBackgroundResource(if (s.isNullOrBlank()) R.drawable.add_plan_btn_not else R.drawable.add_plan_btn)
            }
        })
        binding.title.setOnClickListener(::onContentClick)
        binding.detail.setOnClickListener(::onDetailClick)
        binding.tvRemind.setOnClickListener(::onRemindClick)
        // Starts as TAG_NEXT, so taps on the icon do nothing until a reminder is shown.
        binding.ivRemindNext.tag = TAG_NEXT
        binding.ivRemindNext.setOnClickListener(::onNextClick)
        binding.tvRepeat.setOnClickListener(::onRepeatClick)
    }

    /**
     * With a url, a 16dp image loads into compound drawable slot 0 through CompoundDrawableTarget.
     * Without one, the drawables are replaced by the right-side arrow alone.
     */
    private fun applyCategoryUrl(url: String?) {
        if (url != null) {
            ImageLoader.with(binding.chooser)
                .load(url)
                .override(16.dp)
                .into(CompoundDrawableTarget(binding.chooser, 0))
        } else {
            binding.chooser.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.category_arrow,
                0
            )
        }
    }

    /**
     * Matches the RFC 5545 rule by prefix only, so "RRULE:FREQ=DAILY;INTERVAL=2" still gets the
     * daily label. A frequency not listed gives an empty label.
     */
    private fun describeRepeat(rule: String?): String {
        return when {
            rule == null -> "不重复"
            rule.startsWith("RRULE:FREQ=DAILY") -> "每日"
            rule.startsWith("RRULE:FREQ=WEEKLY") -> "每周"
            rule.startsWith("RRULE:FREQ=MONTHLY") -> "每月"
            rule.startsWith("RRULE:FREQ=YEARLY") -> "每年"
            else -> ""
        }
    }

    private fun restoreCategoryArrow() {
        val arrowDown = ResourcesCompat.getDrawable(
            activity.resources,
            R.drawable.category_arrow, null
        )
        // The left drawable (category icon) is kept, and only the right arrow is swapped.
        val left = binding.chooser.compoundDrawables[0]
        binding.chooser.setCompoundDrawablesWithIntrinsicBounds(
            left, null, arrowDown, null
        )
    }

    private fun onQuadrantClick(v: View) {
        AnimUtils.click()
        selectQuadrant(quadrantViews.indexOf(v))
    }

    /**
     * Clears the reminder value and its label, and sets the icon tag back to TAG_NEXT so later
     * taps on it do nothing.
     */
    private fun resetRemind() {
        remindTime = 0
        binding.tvRemind.text = "未开启"
        binding.tvRemind.setTextColor(colorLightGray)
        binding.ivRemindNext.setImageResource(R.drawable.right_next)
        binding.ivRemindNext.tag = TAG_NEXT
    }

    /**
     * Clears the rule and end together so a stale end date is never kept with no rule.
     */
    private fun resetRepeat() {
        repeatRule = null
        repeatEnd = 0
        binding.tvRepeat.text = "未开启"
        binding.tvRepeat.setTextColor(colorLightGray)
    }

    /**
     * Takes milliseconds. Setting TAG_CLOSE turns the icon into a clear button handled by
     * onNextClick.
     */
    private fun showRemindTime(time: Long) {
        binding.tvRemind.text = DateFormatter.formattedFull(time)
        binding.tvRemind.setTextColor(colorBlack)
        binding.ivRemindNext.setImageResource(R.drawable.add_plan_close)
        binding.ivRemindNext.tag = TAG_CLOSE
    }

    private fun onRemindClick(v: View) {
        AnimUtils.click()
        // Without both permissions a PermissionDialog appears first; its confirm launches the
        // request, and permissionLauncher's callback continues from there.
        if (!hasCalendarPermission(activity)) {
            PermissionDialog().apply {
                setOnConfirm {
                    permissionLauncher.launch(calendarPermissions)
                }
            }.show(activity.supportFragmentManager, null)
        } else {
            resetRepeatOrRemind()
        }
        EventLogger.log("newplan_remind_touch")
    }

    private fun resetRepeatOrRemind() {
        val lastCheckTime = remindTime
        // The dialog is seeded with the next day at ten o'clock when no reminder is set, otherwise
        // with the current reminder converted to milliseconds.
        val dialog = RemindDialog(
            if (lastCheckTime == 0L) {
                RemindCalendar.nextDayTenAM(Calendar.getInstance())
            } else {
                RemindCalendar.stamp(lastCheckTime * 1000)
            }
        )
        dialog.selectTime {
            // The picked milliseconds are converted to seconds and added to the day start, e.g.
            // 36,000,000 ms adds 36,000 s to beginTime.
            remindTime = beginTime + it / 1000
            showRemindTime(remindTime * 1000)
        }
        dialog.show(activity.supportFragmentManager, null)
    }

    private fun onCategoryClick(v: View) {
        EventLogger.log("newplan_group_touch")
        val arrowUp = ResourcesCompat.getDrawable(
            activity.resources,
            R.drawable.category_arrow_up, null
        )
        val left = binding.chooser.compoundDrawables[0]
        binding.chooser.setCompoundDrawablesWithIntrinsicBounds(
            left, null, arrowUp, null
        )
        // Opens 4dp below the chooser; dismissal restores the down arrow through the listener set
        // in init.
        categoryPopup.showAsDropDown(binding.chooser, 0, 4.dp)
    }

    private fun onContentClick(v: View) {
        EventLogger.log("newplan_content_touch")
    }

    private fun onDetailClick(v: View) {
        EventLogger.log("newplan_detail_touch")
    }

    private fun onNextClick(v: View) {
        // Only a shown reminder (TAG_CLOSE) reacts: the tap clears it. TAG_NEXT taps are ignored.
        when (v.tag) {
            TAG_CLOSE -> {
                resetRemind()
            }
        }
    }

    private fun onRepeatClick(v: View) {
        AnimUtils.click()
        // The dialog gets the current rule, day and end; its callback stores the new pair and
        // shows the label from describeRepeat.
        RepeatDialog.show(activity.supportFragmentManager, repeatRule, beginTime, repeatEnd) { rule, end ->
            repeatRule = rule
            repeatEnd = end
            binding.tvRepeat.text = describeRepeat(rule)
            binding.tvRepeat.setTextColor(colorBlack)
        }
        EventLogger.log("newplan_repeat_touch")
    }

    /**
     * 选中象限
     * @param q 0-3
     */
    fun selectQuadrant(q: Int) {
        // Logged as 1-based. q must be 0-3; any other value makes quadrantViews[q] throw
        // IndexOutOfBoundsException after the log and reset.
        EventLogger.log("newplan_quadrants_touch", (q + 1).toString())
        quadrant = q
        quadrantViews.forEach { it.setTextColor(colorGray) }
        // Every animation is stopped and hidden first, so only the chosen quadrant's animation is
        // visible and playing.
        quadrantAnimations.forEach { view ->
            if (view.isAnimating) view.cancelAnimation()
            view.visibility = View.GONE
        }
        quadrantViews[q].setTextColor(colorBlack)
        val c = quadrantAnimations[q]
        c.visibility = View.VISIBLE
        c.playAnimation()
        binding.quadrantBg.setBackgroundResource(backgrounds[q])
        binding.ivQuadrant.setImageResource(icons[q])
    }

    /**
     * 保存计划。标题为空时返回 -1000，其余返回值由 [page] 和计划是否有日期决定。
     */
    suspend fun performButtonClicked(page: Int): Int {
        // Steps run in a fixed order: check the title, normalize the detail, drop date-only
        // options, mask words, log, insert, reset, then return a code.
        title = binding.title.text.toString()
        if (binding.title.text.isNullOrBlank()) {
            Toast.makeText(activity, "请设置计划的标题", Toast.LENGTH_LONG).show()
            return -1000
        }
        // A blank detail is stored as null.
        detail = binding.detail.text.toString().takeIf { it.isNotBlank() }
        // An undated plan cannot keep a reminder or repeat rule, so those values are cleared
        // before saving.
        if (beginTime == 0L) {
            repeatRule = null
            remindTime = 0
            repeatEnd = 0
        }
        if (title != null || detail != null) {
            // 标题和详情中的敏感词替换为星号
            withContext(Dispatchers.IO) {
                // Reads the keywords file line by line on the IO dispatcher, and skips masking
                // when the file is absent. Each occurrence of a line's word becomes the same
                // number of asterisks, e.g. "abc" turns "xabcx" into "x***x".
                File(activity.filesDir, "keywords")
                    .takeIf { file -> file.isFile && file.exists() }
                    ?.bufferedReader()
                    ?.forEachLine { line ->
                        title?.takeIf { text -> line in text }?.also {
                            val masker = CharArray(line.length).also { arr ->
                                Arrays.fill(arr, '*')
                            }
                            title = title!!.replace(line, String(masker))
                        }
                        detail?.takeIf { text -> line in text }?.also {
                            val masker = CharArray(line.length).also { arr ->
                                Arrays.fill(arr, '*')
                            }
                            detail = detail!!.replace(line, String(masker))
                        }
                    }
            }
        }
        // Logging failures are swallowed so they never stop the save.
        try {
            val index = binding.tabLayout.selectedTabPosition
            val tab = binding.tabLayout.getTabAt(index)
            if (tab != null && tab.text != null) {
                EventLogger.log(
                    "newplan_ok_touch",
                    params = mapOf(
                        "date" to tab.text!!.toString(),
                        "type" to (quadrant + 1).toString()
                    )
                )
            }
        } catch (thr: Throwable) {
        }

        // title is non-null here because it was set from the text field above and masking only
        // replaces it with another string.
        val todo = TodoBean(
            title = title!!,
            beginTime = beginTime,
            quadrant = quadrant,
            categoryId = categoryId,
            detail = detail,
            remindTime = remindTime,
            repeatRule = repeatRule,
            repeatEnd = repeatEnd,
        )
        planRepository.insert(todo)
        Toast.makeText(activity, "添加成功", Toast.LENGTH_LONG).show()
        // Only dated plans trigger this call, and only while TaskStatus reports today's task as
        // not completed.
        if (beginTime != 0L && !TaskStatus.isTaskCompletedToday()) CircleMaster.logD(activity, "ACTION_ADD_PLAN")
        // 重置
        binding.title.setText("")
        binding.detail.setText("")
        resetRemind()
        resetRepeat()
        categoryId = null
        title = null
        detail = null
        // Page 0 returns the quadrant for dated plans and -2 otherwise. Page 1 returns the
        // quadrant for undated plans and -1 otherwise. Other pages return -2 for undated and -1
        // for dated, e.g. page 0, a dated plan and quadrant 1 give 1.
        return when (page) {
            0 -> if (beginTime > 0) quadrant else -2
            1 -> if (beginTime == 0L) quadrant else -1
            else -> if (beginTime == 0L) -2 else -1
        }
    }
}
