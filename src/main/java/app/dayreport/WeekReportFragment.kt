package app.dayreport

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import date.DateUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.fragment.BindingFragment
import todo.plan.tomatotime.activity.widget.statistics.BubbleSortUtils
import todo.plan.tomatotime.activity.widget.statistics.CalendarDialog
import todo.plan.tomatotime.activity.widget.statistics.NotNumberProgressBar
import todo.plan.tomatotime.activity.widget.statistics.NumberProgressBar
import todo.plan.tomatotime.activity.widget.statistics.RoundBarChartRenderer
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.charts.PieChart
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components.XAxis
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.BarData
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.BarDataSet
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.BarEntry
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.Entry
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.PieData
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.PieDataSet
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.PieEntry
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.formatter.ValueFormatter
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.generators.graph.bean.StatAtDate
import ui.binding.FragmentWeekReportBinding

class WeekReportFragment :
    BindingFragment<FragmentWeekReportBinding>(
        FragmentWeekReportBinding::inflate
    ) {

    /**
     * Holds the dialog from the most recent tap; each tap builds a new one and overwrites this
     * reference.
     */
    var calendarDialog: CalendarDialog? = null
    /**
     * Reused by every refresh of the bar chart: it is cleared and refilled before each new
     * BarDataSet is built on it.
     */
    private val barEntries: MutableList<BarEntry> = mutableListOf()
    /**
     * Epoch milliseconds passed to CalendarDialog as its starting point; onDateRangePicked
     * replaces it after each pick.
     */
    var startTime: Long = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000) // 默认一周前

    /**
     * Computes the default report week, loads it, and wires the three click targets.
     */
    private fun initView() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Calendar.DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so the modulo maps Saturday to 0,
        // Sunday to 1 and Monday to 2 through Friday to 6.
        val weekIndex: Int = calendar.get(Calendar.DAY_OF_WEEK) % 7
        var begin: Long = 0
        var end: Long = 0

        // 根据今天是星期几计算统计的起止日期
        when (weekIndex) {
            0 -> {
                // 3*4 = 12 days and 3*2 = 6 days: on a Saturday this gives the Monday 12 days back
                // and the Sunday 6 days back.
                begin = app.helpers.DateUtils.dayStartSeconds(System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000 * 4)
                end = app.helpers.DateUtils.dayStartSeconds(System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000 * 2)
            }

            1 -> {
                begin = app.helpers.DateUtils.dayStartSeconds(System.currentTimeMillis() - 13 * 24 * 60 * 60 * 1000)
                end = app.helpers.DateUtils.dayStartSeconds(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000)
            }

            2 -> {
                begin = app.helpers.DateUtils.dayStartSeconds(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000)
                end = app.helpers.DateUtils.dayStartSeconds(System.currentTimeMillis() - 1 * 24 * 60 * 60 * 1000)
            }

            3 -> {
                begin = app.helpers.DateUtils.dayStartSeconds(System.currentTimeMillis() - 8 * 24 * 60 * 60 * 1000)
                end = app.helpers.DateUtils.dayStartSeconds(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000)
            }

            4 -> {
                begin = app.helpers.DateUtils.dayStartSeconds(System.currentTimeMillis() - 9 * 24 * 60 * 60 * 1000)
                end = app.helpers.DateUtils.dayStartSeconds(System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000)
            }

            5 -> {
                begin = app.helpers.DateUtils.dayStartSeconds(System.currentTimeMillis() - 10 * 24 * 60 * 60 * 1000)
                end = app.helpers.DateUtils.dayStartSeconds(System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000)
            }

            6 -> {
                begin = app.helpers.DateUtils.dayStartSeconds(System.currentTimeMillis() - 11 * 24 * 60 * 60 * 1000)
                end = app.helpers.DateUtils.dayStartSeconds(System.currentTimeMillis() - 5 * 24 * 60 * 60 * 1000)
            }
        }

        DateUtils.formatPattern( begin * 1000)
        DateUtils.formatPattern( end * 1000)

        // Adding one day of seconds makes end the start of the Monday after the week, so the range
        // covers all of Sunday. The other refresh paths use the same exclusive-end form.
        refreshStatistics(begin, end + (24 * 60 * 60))

        // 设置看板点击事件
        binding.include01.tvDate.setOnClickListener {
            // 日期范围选择器点击事件
            onRangeButtonClick()
        }

        binding.include03.selectDate.setOnClickListener {
            // 计划范围选择器点击事件
            onRangeTextClick()
        }

        binding.include02.ivMark.setOnClickListener {
            // 完成率统计点击事件
            onTipsClick()
        }
    }

    // 日期范围选择器按钮点击事件
    private fun onRangeButtonClick() {
        // 处理日期范围选择逻辑
        showDateRangePicker()
    }

    // 计划范围选择器文本点击事件
    private fun onRangeTextClick() {
        // 处理计划范围选择逻辑
        showDateRangePicker()
    }

    // 完成率统计文本点击事件
    private fun onTipsClick() {
        // 处理完成率统计逻辑
        showTipsPopup()
    }

    // 显示日期范围选择器
    private fun showDateRangePicker() {
        // When the fragment has no context, no dialog is shown and the field keeps its old value.
        context?.let {
            // The lambda's startTime and endTime shadow the field; they are the range the dialog
            // hands back, not the field value passed in as its seed.
            calendarDialog = CalendarDialog(it, startTime, false) { startTime, endTime ->
                onDateRangePicked(startTime, endTime)
            }
            calendarDialog!!.show()
        }
    }

    // 日期范围选择回调
    private fun onDateRangePicked(startTime: Long, endTime: Long) {
        // Sets the seed for the next dialog opening to three days before the picked end, in
        // milliseconds. This happens before the refresh, which uses the parameter startTime rather
        // than this field.
        this.startTime = endTime - (3 * 24 * 60 * 60 * 1000) // 更新开始时间为结束时间前3天
        val newStartTime = app.helpers.DateUtils.dayStartSeconds(startTime)
        // Moves the picked end day to the start of the next day. For example, a pick ending
        // Wednesday becomes Thursday 00:00, so Wednesday itself is counted, as in initView.
        val newEndTime = app.helpers.DateUtils.dayStartSeconds(endTime) + 24 * 60 * 60
        // 按选择的日期范围刷新统计
        refreshStatistics(newStartTime, newEndTime)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshStatistics( begin: Long,  end: Long) {
        launch {

            val currentDate = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, 0) // 今天
            }

            // end is in seconds and is scaled to milliseconds to compare with now plus one day. A
            // range whose exclusive end is today's next midnight passes and shows content. A range
            // reaching further into the future shows the "still counting" panel instead.
            if (end * 1000 > currentDate.time.time + 24 * 60 * 60 * 1000) {

                binding.include03.rlNoDataSta.visibility = View.VISIBLE
                binding.include01.rlContent01.visibility = View.GONE
                binding.include02.rlDataConent.visibility = View.GONE

            } else {
                binding.include03.rlNoDataSta.visibility = View.GONE
                binding.include01.rlContent01.visibility = View.VISIBLE
                binding.include02.rlDataConent.visibility = View.VISIBLE
            }
        }

        launch {
            val beans = withContext(Dispatchers.IO) {
                TodolistDatabase.getStatisticsByDateRange(
                    begin,
                    end
                )
            }

            // finishRate stays 0 when there are no plans, so the ring below falls into its empty
            // branch.
            var finishRate = 0
            if (beans.count == 0) {
                setStatusHint(1)
            } else {
                // percentage is scaled to a whole percent and truncated. For example, 0.666 gives
                // 66, and 0.004 gives 0, so a very low non-zero rate is drawn as an empty ring
                // showing "0%".
                finishRate = (beans.percentage * 100).toInt()
                // The checks are not exclusive, so later calls follow earlier ones. For example,
                // 75 calls setStatusHint with 3 and then 4, and 100 calls it with 3, 4 and 6.
                if (finishRate == 0) {
                    setStatusHint(2)
                }
                if (finishRate > 0) {
                    setStatusHint(3)
                }
                if (finishRate > 50) {
                    setStatusHint(4)
                }
                if (finishRate == 100) {
                    setStatusHint(6)
                }
            }
            binding.include01.tvPlanMunber.text = beans.count.toString()

            binding.include01.tvPlanMunberNo.text = beans.unfinished.toString()
            // Completion ring: a wide hole leaves a thin band, and entry labels, values, legend
            // and description are all turned off, so dnv2 carries the only number.
            val pieChart: PieChart = binding.include01.chart1
            pieChart.setUsePercentValues(true)
            pieChart.setDrawEntryLabels(false)
            pieChart.setDrawHoleEnabled(true)
            pieChart.holeRadius = 78f
            pieChart.setTransparentCircleRadius(0f)
            pieChart.legend.isEnabled = false
            pieChart.description.isEnabled = false
            val pieEntries: MutableList<PieEntry> = ArrayList()
            // A zero rate draws a single full grey slice; a zero-size second slice keeps the entry
            // count at two, matching the two colors.
            if (finishRate == 0) {
                pieEntries.add(PieEntry(100f, "未完成"))
                pieEntries.add(PieEntry(0f, "完成率"))
                binding.include01.dnv2.text =  "0%"
            } else {
                // The two slices add up to 100. For example, percentage 0.4 gives 60 unfinished
                // and 40 done, and dnv2 shows "40%".
                pieEntries.add(PieEntry(100f - beans.percentage * 100f, "未完成"))
                pieEntries.add(PieEntry(beans.percentage * 100f, "完成率"))
                binding.include01.dnv2.text = "${(beans.percentage * 100f).toInt()}%"
            }

            val colors: MutableList<Int> = ArrayList()
            // Colors are applied by index: grey goes to the first (unfinished) entry and
            // near-black to the second (completed) entry.
            colors.add(Color.parseColor("#D8D8DA"))
            colors.add(Color.parseColor("#010101"))

            val pieDataSet = PieDataSet(pieEntries, "")
            pieDataSet.setColors(colors)
            pieDataSet.setDrawValues(false)
            pieDataSet.sliceSpace = 0f

            val pieData = PieData(pieDataSet)
            // Animation is started before the data is set, so the chart animates the new slices
            // when it draws them.
            pieChart.animateXY(1000, 1000)
            pieChart.data = pieData
        }

        launch {
            // Reads the per-range quadrant counts used by the second pie and its four text labels.
            val rangeData = withContext(Dispatchers.IO) {
                TodolistDatabase.getStatisticsAtDateRangeForGraph(
                    begin,
                    end
                )
            }
            val pieChart2: PieChart = binding.include02.chart2

            pieChart2.setUsePercentValues(true)
            pieChart2.setDrawEntryLabels(false)
            pieChart2.setDrawHoleEnabled(true)
            pieChart2.holeRadius = 60f
            pieChart2.setTransparentCircleRadius(0f)
            pieChart2.legend.isEnabled = false
            pieChart2.description.isEnabled = false
            val pieEntries2: MutableList<PieEntry> = ArrayList()
            val colors2: MutableList<Int> = ArrayList()

            binding.include02.tvUrgentImportant.text =
                "重要且紧急：${rangeData.urgentImportant}条"

            binding.include02.tvUrgentNotImportant.text =
                "紧急不重要：${rangeData.urgentNotImportant}条"

            binding.include02.tvNotUrgentNotImportant.text =
                "不重要不紧急：${rangeData.notUrgentNotImportant}条"

            binding.include02.tvNotUrgentImportant.text =
                "重要不紧急：${rangeData.notUrgentImportant}条"

            // When all four counts are zero, a single grey placeholder slice is drawn so the ring
            // is not blank.
            if (rangeData.urgentNotImportant == 0 && rangeData.urgentImportant == 0 && rangeData.notUrgentNotImportant == 0 && rangeData.notUrgentImportant == 0) {
                pieEntries2.add(PieEntry(100f, "一条清单都没有"))
                colors2.add(Color.parseColor("#D8D8DA"))
            } else {
                // Entries go in a fixed order (urgent+important, urgent only, neither, important
                // only), matching the four colors added below by index.
                pieEntries2.add(
                    PieEntry(
                        rangeData.urgentImportant.toFloat(),
                        "重要且紧急"
                    )
                )
                pieEntries2.add(
                    PieEntry(
                        rangeData.urgentNotImportant
                            .toFloat(), "紧急不重要"
                    )
                )
                pieEntries2.add(
                    PieEntry(
                        rangeData.notUrgentNotImportant
                            .toFloat(), "不重要不紧急"
                    )
                )
                pieEntries2.add(
                    PieEntry(
                        rangeData.notUrgentImportant
                            .toFloat(), "重要不紧急"
                    )
                )
                colors2.add(Color.parseColor("#ED7A7D"))
                colors2.add(Color.parseColor("#FFDE8F"))
                colors2.add(Color.parseColor("#A3DEB7"))
                colors2.add(Color.parseColor("#B1BDF6"))
            }

            val pieDataSet2 = PieDataSet(pieEntries2, "")
            pieDataSet2.setColors(colors2)
            pieDataSet2.setDrawValues(false)
            pieDataSet2.sliceSpace = 0f
            val pieData2 = PieData(pieDataSet2)
            pieChart2.animateY(2000)
            pieChart2.data = pieData2
            // Asks for a redraw from any thread after the new data is set.
            pieChart2.postInvalidate()
        }

        launch {
            // The same graph query is run again here, giving the finished/added counts and the
            // daily histogram.
            val bean  = withContext(Dispatchers.IO) {
                TodolistDatabase.getStatisticsAtDateRangeForGraph(
                    begin,
                    end
                )
            }
            if (bean.finished.toString().isNotEmpty()) {
                // 设置选中日期的清单完成数量
                binding.include02.finishPlan.text =bean.finished.toString()
            }
            if (bean.add.toString().isNotEmpty()) {
                // 设置选中日期的清单添加数量
                binding.include02.addPlan.text = bean.add.toString()
            }

            // Bars sit at x = 1, 2, 3… in histogram order. With no histogram, seven zero bars keep
            // the axis at one week's width.
            val histograms = bean.histograms
            if (null == histograms || histograms.isEmpty()) {
                barEntries.clear()
                for (i in 1..7) {
                    barEntries.add(BarEntry(i.toFloat(), 0f))
                }
            } else {
                barEntries.clear()
                var i = 0
                for (histogram in histograms) {
                    // The pre-increment starts the first bar at x = 1, which lines up with the
                    // formatter's value-1 index.
                    barEntries.add(BarEntry((++i).toFloat(), histogram.axisY.toFloat()))
                }
            }
            with(binding.include02.barChart1) {
                setTouchEnabled(true)
                setDragEnabled(true)
                setScaleEnabled(false)
                setScaleXEnabled(false)
                setScaleYEnabled(false)
                setPinchZoom(false)
                isDoubleTapToZoomEnabled = false
                setDrawBarShadow(false)
                // Touch and drag stay on while every scale and zoom gesture is off, so the bars
                // can be panned but not resized.
                xAxis.setDrawScale(true)
                xAxis.axisLineColor = resources.getColor(R.color.color_d8d8da)
                xAxis.axisLineWidth = 1F
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.setDrawGridLines(false)
                setScaleMinima(1f, 1f)
                description.isEnabled = false
                axisRight.isEnabled = false
                legend.isEnabled = false

                axisLeft.enableGridDashedLine(15F, 10F, 0F)
                axisLeft.gridColor = resources.getColor(R.color.color_d8d8da)
                axisLeft.gridLineWidth = 1f
                axisLeft.axisLineColor = resources.getColor(R.color.color_d8d8da)
                axisLeft.axisLineWidth = 1f
                axisLeft.axisMinimum = 0f
                // 设置X轴
                xAxis.axisMinimum = 0f
                axisRight.axisMinimum = 0f
                xAxis.setLabelCount(7, false)
                xAxis.valueFormatter = object : ValueFormatter() {
                    // Turns an axis position into the date of its histogram entry; axisX is in
                    // seconds, so it is scaled to milliseconds for DateUtils.
                    override fun getFormattedValue(value: Float): String? {
                        // Positions with no matching histogram entry get no label.
                        val index = value.toInt() - 1
                        // The guard blanks labels for the placeholder bars (when histograms are
                        // null or empty) and for positions past the list end.
                        if (histograms == null || index < 0 || index >= histograms.size) {
                            return ""
                        }
                        // Only exact whole positions get a date. For example, 1.5 passes the guard
                        // as index 0 but matches no branch and returns "".
                        if (value == 1f) {
                            return DateUtils.formatDotMonthDay(bean.histograms[0].axisX * 1000)
                        } else if (value == 2f) {
                            return DateUtils.formatDotMonthDay(bean.histograms[1].axisX * 1000)
                        } else if (value == 3f) {
                            return DateUtils.formatDotMonthDay(bean.histograms[2].axisX * 1000)
                        } else if (value == 4f) {
                            return DateUtils.formatDotMonthDay(bean.histograms[3].axisX * 1000)
                        } else if (value == 5f) {
                            return DateUtils.formatDotMonthDay(bean.histograms[4].axisX * 1000)
                        } else if (value == 6f) {
                            return DateUtils.formatDotMonthDay(bean.histograms[5].axisX * 1000)
                        } else if (value == 7f) {
                            return DateUtils.formatDotMonthDay(bean.histograms[6].axisX * 1000)
                        } else {
                            return ""
                        }
                    }

                    override fun getPointLabel(entry: Entry?): String {
                        return super.getPointLabel(entry)
                    }
                }
                // Replaces the chart's default renderer with RoundBarChartRenderer, built on this
                // chart's own animator and viewport handler.
                renderer = RoundBarChartRenderer(
                    this,
                    animator, viewPortHandler
                )
                val colors: MutableList<Int> = ArrayList()
                colors.add(Color.parseColor("#010101"))

                val barDataSet = BarDataSet(barEntries, "")
                barDataSet.setDrawValues(false)
                barDataSet.isHighlightEnabled = false
                barDataSet.colors = colors
                val barData = BarData(barDataSet)
                // A bar width of 0.3 x-units leaves wide gaps between the bars, which are one unit
                // apart.
                barData.barWidth = 0.3f

                //设置动画
                animateY(1000)
                data = barData
                invalidate()
            }
        }

        launch {
            val rangeData  = withContext(Dispatchers.IO) {
                TodolistDatabase.getStatisticsAtDateRangeForGraph(
                    begin,
                    end
                )
            }
            // Clearing first means repeated refreshes replace the category rows instead of
            // stacking new ones under the old.
            binding.include02.llAddType.removeAllViews()
            val categories = rangeData.categories
            // With no categories, the no-data layout is the only child, and the content block is
            // hidden.
            if (categories == null || categories.isEmpty()) {
                // 没有分类数据时显示空布局
                val view2 = LayoutInflater.from(context)
                    .inflate(R.layout.layout_fragment_report_no_data, null)
                binding.include02.llAddType.addView(view2)
                binding.include02.llContent1.visibility = View.GONE
            } else {
                binding.include02.llContent1.visibility = View.VISIBLE

                // The list goes through BubbleSortUtils before the rows are added, so rows appear
                // in the order it returns.
                val categories = BubbleSortUtils.bubbleSort(rangeData.categories as MutableList<StatAtDate.Category>)
                if (null != categories) {
                    for (category in categories) {
                        // Categories with items get a black bar whose progress and right-hand text
                        // are both the raw count.
                        if (category.count > 0) {
                            val view3 = LayoutInflater.from(context)
                                .inflate(R.layout.item_progressbar_black, null)
                            view3.findViewById<TextView>(R.id.tv_text).text =
                                category.name
                            val numberProgressBar =
                                view3.findViewById<NumberProgressBar>(R.id.number_progress_bar)
                            numberProgressBar.setProgress(category.count)
                            numberProgressBar.setRightText("" + category.count)
                            binding.include02.llAddType.addView(view3)
                        } else {
                            // Empty categories get a grey NotNumberProgressBar set to 100.
                            val view3 = LayoutInflater.from(context)
                                .inflate(R.layout.item_progressbar_grey, null)
                            view3.findViewById<TextView>(R.id.tv_text).text =
                                category.name
                            val numberProgressBar =
                                view3.findViewById<NotNumberProgressBar>(R.id.number_progress_bar)
                            numberProgressBar.setProgress(100)
                            binding.include02.llAddType.addView(view3)
                        }
                    }
                }
            }
        }

        val formattedStartTime = DateUtils.formatMonthDayPattern(begin * 1000)
        // end is the exclusive next-day start, so one day is taken off to show the last included
        // day. For example, begin Monday and end the following Monday 00:00 are labelled
        // Monday–Sunday.
        val formattedEndTime = DateUtils.formatMonthDayPattern((end - 24 * 60 * 60) * 1000)
        DateUtils.formatPattern(begin * 1000)

        // The same range text goes to the three headers: the date button, the content intro and
        // the no-data message.
        binding.include01.tvDate.text = "${formattedStartTime}-${formattedEndTime}"

        binding.include02.tvPlan.text = "你在${formattedStartTime}-${formattedEndTime}期间里:"

        binding.include03.tvText.text =
            "${formattedStartTime}-${formattedEndTime}还在统计中… \n请切换其他日期看看吧"
    }

    // 显示提示弹窗的方法
    private fun showTipsPopup() {
        // 创建弹窗布局
        val tipsView = LayoutInflater.from(context).inflate(R.layout.popup_tips, null)

        // 创建弹窗
        val popupWindow = android.widget.PopupWindow(context)
        // Wrap-content sizing fits the popup to the tips layout.
        popupWindow.contentView = tipsView
        popupWindow.width = android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow.height = android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
        // The background drawable is set together with outside-touchable so touches outside the
        // popup reach it.
        popupWindow.isOutsideTouchable = true
        // Resources.getDrawable without a theme is a deprecated call, which is why the
        // method-level lint suppression is present.
        popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.widget_bg0))

        // 在提示按钮下方显示弹窗
        popupWindow.showAsDropDown(binding.include02.ivMark, 0, 0, 0)
    }

    /**
     * The whole screen setup runs here, once the binding's views exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Receives the status codes 1, 2, 3, 4 or 6 that refreshStatistics picks from the plan count
     * and completion rate.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun setStatusHint(status: Int) {
        val binding = binding.include01
    }
}
