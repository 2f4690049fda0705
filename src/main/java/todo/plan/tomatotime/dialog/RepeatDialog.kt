/*
 * Shows a fixed-size, non-cancelable dialog for choosing a repeat rule and an optional end date,
 * then reports them through a callback as an RRULE string and an end time in seconds.
 * RepeatDialogLauncher.show passes the prior rule and times through fragment arguments. init seeds
 * the per-frequency values from CalendarManager.selectedCalendar, and onAttach overwrites them by
 * parsing the prior rule. onViewCreated builds one tab per frequency, and selecting a tab swaps
 * which picker panel is visible and refills it from the shared fields, which the wheel and weekday
 * listeners update as the user edits. The OK button turns the current tab's fields back into a
 * rule string in the same layout onAttach parses.
 */
package todo.plan.tomatotime.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.tabs.TabLayout
import ui.binding.RepeatSettingsDialogBinding
import app.ui.view.dp
import of.DefaultTabSelectedListener
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import app.helpers.DateUtils
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.widget.statistics.CalendarDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RepeatDialog : DialogFragment() {
    companion object RepeatDialogLauncher {

        private const val DIALOG_TAG = "_TL_DL_RS_"
        private const val RULE_KEY = "rule"
        private const val END_KEY = "end"
        private const val START_KEY = "start"

        /**
         * @param manager FragmentManager
         * @param rule String? 给予需求类型
         * @param startTime Long 用户填写的开始时间
         * @param endTime Long 用于填写的结束时间
         * @param callback ((String?, Long) -> Unit)?
         */
        fun show(
            manager: FragmentManager,
            rule: String? = null,
            startTime: Long = 0,
            endTime: Long = 0,
            callback: ((String?, Long) -> Unit)? = null
        ) {
            // Rule and times go into the arguments Bundle and are read back in onAttach, while the
            // callback is assigned to the new instance directly.
            RepeatDialog().apply {
                arguments = Bundle().apply {
                    putString(RULE_KEY, rule)
                    putLong(END_KEY, endTime)
                    putLong(START_KEY, startTime)
                }
                this.callback = callback
            }.show(manager, null)
        }
    }

    /**
     * Receives the built rule string, or null for no repeat, together with endTime, and is invoked
     * only from the OK button.
     */
    private var callback: ((String?, Long) -> Unit)? = null
    private lateinit var binding: RepeatSettingsDialogBinding

    // value: RRULE:FREQ=*
    private var rule: String? = null
    private var startTime: Long = 0     // 精确到秒
    /**
     * 0 means not set. Once chosen, endTime holds the start of the day after the chosen end date,
     * so updateEndDateView subtracts a day before showing it.
     */
    private var endTime: Long = 0       // 精确到秒

    /**
     * These per-frequency values survive tab switches, so each panel keeps its last choice, and
     * only the one matching the selected tab goes into the rule.
     */
    private var dailyInterval = 1
    /**
     * Two-letter day codes in the order they were added, which is the order written into BYDAY.
     */
    private var weekDays: MutableList<String> = mutableListOf()
    private var monthDay = 1
    private var yearMonth = 1
    private var yearDay = 1

    init {
        // Defaults come from the selected day. For example, Wednesday 15 March gives weekDays
        // [WE], monthDay 15, yearMonth 3 (MONTH is zero-based, hence +1) and yearDay 15.
        val calendar = CalendarManager.selectedCalendar
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the leading empty entry pads index
        // 0 and index 1 maps to SU.
        arrayOf("", "SU", "MO", "TU", "WE", "TH", "FR", "SA")[calendar[Calendar.DAY_OF_WEEK]].let {
            weekDays.add(it)
        }
        monthDay = calendar[Calendar.DAY_OF_MONTH]
        yearMonth = calendar[Calendar.MONTH] + 1
        yearDay = calendar[Calendar.DAY_OF_MONTH]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Parses by position and expects the layouts the OK button builds. For example,
        // "RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=MO,WE" splits on ";" so part 2 is "BYDAY=MO,WE",
        // giving weekDays [MO, WE]. A string with fewer parts or a non-numeric value throws. A
        // string matching no prefix leaves rule null, so the no-repeat tab gets selected.
        arguments?.getString("rule").let {
            val temp = it
            if (temp == null) rule = null
            else {
                if (temp.startsWith("RRULE:FREQ=DAILY")) {
                    rule = "RRULE:FREQ=DAILY"
                    val ruleLine = temp.split(";")
                    // Part 1 is INTERVAL=n, so INTERVAL=3 sets dailyInterval to 3.
                    dailyInterval = ruleLine[1].split("=")[1].toInt()
                } else if (temp.startsWith("RRULE:FREQ=WEEKLY")) {
                    rule = "RRULE:FREQ=WEEKLY"

                    val ruleLine = temp.split(";")
                    val dayType = ruleLine[2].split("=")[1]
                    // An empty BYDAY value yields an empty list rather than a list holding one
                    // empty code.
                    weekDays =
                        if (dayType.isNotEmpty()) dayType.split(",").toMutableList() else mutableListOf()
                } else if (temp.startsWith("RRULE:FREQ=MONTHLY")) {
                    rule = "RRULE:FREQ=MONTHLY"

                    val ruleLine = temp.split(";")
                    val dayType = ruleLine[2].split("=")[1]
                    monthDay = dayType.toInt()
                } else if (temp.startsWith("RRULE:FREQ=YEARLY")) {
                    rule = "RRULE:FREQ=YEARLY"

                    val ruleLine = temp.split(";")
                    val monthDayerror = ruleLine[2].split("=")[1].toInt()
                    // BYMONTH is part 2 and BYMONTHDAY part 3, so ";BYMONTH=3;BYMONTHDAY=15" gives
                    // 3 and 15.
                    yearMonth = ruleLine[2].split("=")[1].toInt()
                    yearDay = ruleLine[3].split("=")[1].toInt()
                }
            }
        }

        // getLong returns 0 for a missing key, so absent times read as not set.
        endTime = arguments?.getLong(END_KEY) ?: 0
        startTime = arguments?.getLong(START_KEY) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RepeatSettingsDialogBinding.inflate(inflater, container, false)

        // View.setForeground needs API 23, so older devices show the wheels without the
        // repeat_frame overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ResourcesCompat.getDrawable(resources, R.drawable.repeat_frame, null)
                .also {
                    binding.dayWheel.foreground = it
                    binding.monthWheel.foreground = it
                    binding.yearDayWheel.foreground = it
                    binding.yearMonthWheel.foreground = it
                }
        }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The TabLayout's first child is the strip holding the tab views, and when it is a
        // LinearLayout, dividers are drawn between the tabs.
        binding.tabLayout.getChildAt(0).let {
            if (it is LinearLayout) {
                it.apply {
                    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                    dividerDrawable = ResourcesCompat.getDrawable(
                        resources, R.drawable.add_plan_vertical_line, null
                    )
                    dividerPadding = 14.dp
                }
            }
        }
        // The listener is added before the tabs, so the addTab call that selects the tab matching
        // rule fires onTabSelected and sets up the panel for the parsed rule.
        binding.tabLayout.addOnTabSelectedListener(object : DefaultTabSelectedListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tags are the bare RRULE:FREQ prefixes. The no-repeat tab's tag is null, which
                // hides every picker and clears rule.
                val value = tab.tag as? String
                if (value == null) {
                    binding.functionLayout.visibility = View.GONE
                    rule = null
                } else {
                    // 显示功能键
                    binding.functionLayout.visibility = View.VISIBLE

                    if (value.startsWith("RRULE:FREQ=DAILY")) {
                        binding.dayLayout.visibility = View.VISIBLE
                        binding.week.visibility = View.GONE
                        binding.monthLayout.visibility = View.GONE
                        binding.yearLayout.visibility = View.GONE

                        rule = "RRULE:FREQ=DAILY"

                        // Wheels are refilled on every selection and positioned from the stored
                        // field. Values start at 1, so the index is the value minus 1:
                        // dailyInterval 3 gives position 2.
                        val temp = (1..999).toMutableList()
                        binding.dayWheel.data = temp
                        binding.dayWheel.defaultPosition = temp.indexOf(dailyInterval)

                    } else if (value.startsWith("RRULE:FREQ=WEEKLY")) {
                        binding.dayLayout.visibility = View.GONE
                        binding.week.visibility = View.VISIBLE
                        binding.monthLayout.visibility = View.GONE
                        binding.yearLayout.visibility = View.GONE

                        rule = "RRULE:FREQ=WEEKLY"

                        // Repaints every weekday label from weekDays, so the highlights match
                        // choices made earlier or parsed in onAttach.
                        binding.week.children.map(WeekLabelExtractor).forEach {
                            val tag = it.tag as String
                            if (weekDays.contains(tag)) {
                                it.setBackgroundResource(R.drawable.week_bg_yes)
                                it.setTextColor(Color.WHITE)
                            } else {
                                it.setBackgroundResource(R.drawable.week_bg_not)
                                it.setTextColor(Color.parseColor("#010101"))
                            }
                        }

                    } else if (value.startsWith("RRULE:FREQ=MONTHLY")) {
                        binding.dayLayout.visibility = View.GONE
                        binding.week.visibility = View.GONE
                        binding.monthLayout.visibility = View.VISIBLE
                        binding.yearLayout.visibility = View.GONE

                        rule = "RRULE:FREQ=MONTHLY"

                        val temp = (1..31).toMutableList()
                        binding.monthWheel.data = temp
                        binding.monthWheel.defaultPosition = temp.indexOf(monthDay)

                    } else if (value.startsWith("RRULE:FREQ=YEARLY")) {
                        binding.dayLayout.visibility = View.GONE
                        binding.week.visibility = View.GONE
                        binding.monthLayout.visibility = View.GONE
                        binding.yearLayout.visibility = View.VISIBLE

                        rule = "RRULE:FREQ=YEARLY"

                        val month = (1..12).toMutableList()
                        // The day wheel lists 1 to 31 for every month.
                        val day = (1..31).toMutableList()

                        binding.yearMonthWheel.data = month
                        binding.yearDayWheel.data = day
                        binding.yearMonthWheel.defaultPosition = month.indexOf(yearMonth)
                        binding.yearDayWheel.defaultPosition = day.indexOf(yearDay)
                    }
                }
            }
        })
        // 默认
        binding.tabLayout.newTab()
            .setText("不重复")
            .setTag(null).let {
                // addTab's second argument selects the tab whose tag equals rule, and at most one
                // matches because each tag is distinct.
                binding.tabLayout.addTab(it, rule == null)
            }
        // 每天
        binding.tabLayout.newTab()
            .setText("每日")
            .setTag("RRULE:FREQ=DAILY").let {
                binding.tabLayout.addTab(it, rule == "RRULE:FREQ=DAILY")
            }
        // 每周
        binding.tabLayout.newTab()
            .setText("每周")
            .setTag("RRULE:FREQ=WEEKLY")
            .let {
                binding.tabLayout.addTab(it, rule == "RRULE:FREQ=WEEKLY")
            }
        // 每月
        binding.tabLayout.newTab()
            .setText("每月")
            .setTag("RRULE:FREQ=MONTHLY")
            .let {
                binding.tabLayout.addTab(it, rule == "RRULE:FREQ=MONTHLY")
            }
        // 每年
        binding.tabLayout.newTab()
            .setText("每年")
            .setTag("RRULE:FREQ=YEARLY")
            .let {
                binding.tabLayout.addTab(it, rule == "RRULE:FREQ=YEARLY")
            }

        // 每天
        binding.dayWheel.setOnWheelChangedListener(object : OnWheelChangedListener {
            @Suppress("UNCHECKED_CAST")
            override fun onWheelSelected(wheelView: WheelView, position: Int) {
                // The wheel data are the Int ranges set in onTabSelected, so the cast holds. Each
                // listener writes straight to its field, which the OK button later reads.
                wheelView.data[position].let {
                    dailyInterval = it as Int
                }
            }
        })
        // 每月
        binding.monthWheel.setOnWheelChangedListener(object : OnWheelChangedListener {
            @Suppress("UNCHECKED_CAST")
            override fun onWheelSelected(wheelView: WheelView, position: Int) {
                wheelView.data[position].let {
                    monthDay = it as Int
                }
            }
        })
        // 每年
        binding.yearMonthWheel.setOnWheelChangedListener(object : OnWheelChangedListener {
            @Suppress("UNCHECKED_CAST")
            override fun onWheelSelected(wheelView: WheelView, position: Int) {
                wheelView.data[position].let {
                    yearMonth = it as Int
                }
            }
        })
        binding.yearDayWheel.setOnWheelChangedListener(object : OnWheelChangedListener {
            @Suppress("UNCHECKED_CAST")
            override fun onWheelSelected(wheelView: WheelView, position: Int) {
                wheelView.data[position].let {
                    yearDay = it as Int
                }
            }
        })

        // 每周
        binding.week.children.map(WeekLabelProvider).forEach { it ->
            it.setOnClickListener {
                // A click toggles the code in weekDays and swaps the label style. Added codes go
                // to the end of the list, so selecting TH then MO yields BYDAY=TH,MO.
                val tag = it.tag as String
                if (weekDays.contains(tag)) {
                    weekDays.remove(tag)
                    it.setBackgroundResource(R.drawable.week_bg_not)
                    (it as TextView).setTextColor(Color.parseColor("#010101"))
                } else {
                    weekDays.add(tag)
                    it.setBackgroundResource(R.drawable.week_bg_yes)
                    (it as TextView).setTextColor(Color.WHITE)
                }
            }
        }
        // 结束日期
        updateEndDateView(endTime)

        // dayStartSeconds reduces the picked date to its day start in seconds. The end is accepted
        // only if that midnight is after startTime, so the end date must fall on a later day than
        // the start.
        binding.endTimeText.setOnClickListener {
            CalendarDialog(requireContext(), true) { date, calendar ->
                // 比较时间
                val temp = DateUtils.dayStartSeconds(date)
                if (startTime >= temp) {
                    Toast.makeText(requireContext(), "结束日期需大于当前日期", Toast.LENGTH_LONG).show()
                } else {
                    // Stores the start of the following day: a chosen day starting at T seconds
                    // saves T + 86400.
                    endTime = temp + 86400
                    updateEndDateView(endTime)
                }
            }.apply {
                // The calendar scrolls in milliseconds, so seconds are multiplied by 1000. With no
                // end set, it scrolls to the day after the start.
                show()
                // 滚动到当前选中的位置
                scrollToCurrent(if (endTime == 0L) (startTime + 86400) * 1000 else endTime * 1000)
            }
        }
        binding.noButton.setOnClickListener {
            SoundEffectPlayer.playCancelKey()
            dismiss()
        }
        binding.okButton.setOnClickListener {
            // Builds the rule only from the fields of the selected frequency. A null rule reports
            // (null, endTime) instead.
            rule?.let {
                when (rule) {
                    "RRULE:FREQ=WEEKLY" -> {
                        // An empty weekly selection shows a toast and returns before dismiss, so
                        // the dialog stays open.
                        if (weekDays.isEmpty()) {
                            Toast.makeText(requireContext(), "请选择星期", Toast.LENGTH_LONG).show()
                            return@setOnClickListener
                        }
                        callback?.invoke("RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=${weekDays.joinToString(",")}", endTime)
                    }
                    "RRULE:FREQ=MONTHLY" -> {
                        callback?.invoke("RRULE:FREQ=MONTHLY;INTERVAL=1;BYMONTHDAY=$monthDay", endTime)
                    }
                    "RRULE:FREQ=YEARLY" -> {
                        // For example, yearMonth 3 and yearDay 15 give
                        // RRULE:FREQ=YEARLY;INTERVAL=1;BYMONTH=3;BYMONTHDAY=15, which onAttach
                        // parses back.
                        callback?.invoke("RRULE:FREQ=YEARLY;INTERVAL=1;BYMONTH=$yearMonth;BYMONTHDAY=$yearDay", endTime)
                    }
                    "RRULE:FREQ=DAILY" -> {
                        callback?.invoke("RRULE:FREQ=DAILY;INTERVAL=$dailyInterval", endTime)
                    }
                }
            } ?: callback?.invoke(null, endTime)
            SoundEffectPlayer.playSaveKey()
            dismiss()
        }
    }


    /**
     * A set value shows the date one day before endTime, because endTime holds the next day's
     * start, and turns the arrow into a clear button. A value of 0 shows the placeholder and the
     * plain arrow.
     */
    @SuppressLint("SetTextI18n")
    private fun updateEndDateView(date: Long) {
        // 文字
        if (date != 0L) {
            binding.endTimeText.setTextColor(Color.parseColor("#010101"))
            binding.endTimeText.text =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format((date - 86400) * 1000)
            // 图标
            binding.arrowIcon.setImageResource(R.drawable.add_plan_close)
            // Clearing resets endTime to 0 and re-renders, which also replaces this listener.
            binding.arrowIcon.setOnClickListener {
                endTime = 0L
                updateEndDateView(endTime)
            }
        } else {
            binding.endTimeText.setTextColor(Color.parseColor("#6D6E72"))
            binding.endTimeText.text = "未设置结束时间"
            // 初始图标
            binding.arrowIcon.setImageResource(R.drawable.right_next)
            // Replaces the clear handler with a no-op, so the plain arrow no longer clears
            // anything.
            binding.arrowIcon.setOnClickListener {  }
        }

    }

    /**
     * With back presses, outside touches and cancel all blocked, only the two buttons dismiss the
     * dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BackBlockingDialog(requireContext()).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.let {
                it.decorView.setPadding(0, 0, 0, 0)
                // Width is fixed at 286 dp and height follows the content.
                it.attributes.width = 286.dp
                it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
