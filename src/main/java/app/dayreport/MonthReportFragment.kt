package app.dayreport

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.data.Analytics
import date.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.fragment.BindingFragment
import todo.plan.tomatotime.activity.timepicker.MDatePicker
import todo.plan.tomatotime.activity.widget.statistics.BubbleSortUtils
import todo.plan.tomatotime.activity.widget.statistics.NotNumberProgressBar
import todo.plan.tomatotime.activity.widget.statistics.NumberProgressBar
import todo.plan.tomatotime.activity.widget.statistics.RoundBarChartRenderer
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components.XAxis
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.BarData
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.BarDataSet
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.BarEntry
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.PieData
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.PieDataSet
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.PieEntry
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.generators.graph.bean.StatAtDate
import ui.binding.FragmentMonthReportBinding
import android.text.TextUtils
import java.util.Calendar
import java.util.Date

/**
 * The fragment's views are reached through the binding that BindingFragment inflates with
 * FragmentMonthReportBinding, so all binding access must happen while that view exists.
 */
class MonthReportFragment : BindingFragment<FragmentMonthReportBinding>(FragmentMonthReportBinding::inflate) {
    /**
     * Backing list for the bar chart's data set. It is cleared and refilled on every load, so bars
     * from an earlier range do not pile up.
     */
    val entries: MutableList<BarEntry> = ArrayList()

    /**
     * Called once from onViewCreated; it starts the first load before attaching any listeners.
     */
    private fun setupViews() {

        val calendar = Calendar.getInstance()
        // Moves to day 1 of the previous month while keeping the current time of day, because
        // Calendar.set does not touch the hour. In January, MONTH - 1 is -1, and the lenient
        // Calendar turns that into December of the previous year.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, 1)
        var start = app.helpers.DateUtils.toSeconds(calendar)
        val calendar2 = Calendar.getInstance()
        // The end bound is day 1 of the current month at the same time of day. The first load
        // therefore covers exactly the previous month.
        calendar2.set(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), 1)
        var end = app.helpers.DateUtils.toSeconds(calendar2)

        loadStatistics(start, end)

        // Both the header date and the no-data panel's button open the same picker. That way the
        // user can leave an empty month.
        binding.include01.tvDate.setOnClickListener {
            showDatePicker()
        }

        binding.include03.selectDate.setOnClickListener {
            showDatePicker()
        }

        /*封面月统计数据*/
        binding.include02.ivRight.visibility = View.VISIBLE
        binding.include02.ivLeft.visibility = View.VISIBLE
        // Pans the bar chart by shifting the touch matrix 100 px to the right, which reveals bars
        // further left. refresh with true applies the matrix and redraws. The scale and width
        // reads before it are not used.
        binding.include02.ivLeft.setOnClickListener {
            binding.include02.barChart1.getScaleX() //图表当前的比例
            val m = binding.include02.barChart1.getViewPortHandler().getMatrixTouch() //图表画的范围
            binding.include02.barChart1.getContentRect().width()
            m.postTranslate(100F, 0F) // 移动结果
            binding.include02.barChart1.getViewPortHandler().refresh(m, binding.include02.barChart1, true)
        }
        // Mirror of the left button: a -100 px shift reveals bars further right. Panning is only
        // needed because setScaleMinima keeps the X axis zoomed in.
        binding.include02.ivRight.setOnClickListener {
            binding.include02.barChart1.getScaleX() //图表当前的比例
            val m = binding.include02.barChart1.getViewPortHandler().getMatrixTouch() //图表画的范围
            binding.include02.barChart1.getContentRect().width()
            m.postTranslate(-100F, 0F) // 移动结果
            binding.include02.barChart1.getViewPortHandler().refresh(m, binding.include02.barChart1, true)
        }
        binding.include02.ivMark.setOnClickListener {
            showTipsPopup()
        }
    }

    private fun showDatePicker() {
        run {
            // The picker's defaults come from the current time. formatMonth's result is stored in
            // year and formatDayOfMonth's in month, and the month default is that value minus one.
            val nowMillis = app.helpers.DateUtils.currentSeconds() * 1000    //当前时间
            val year: String = DateUtils.formatMonth(nowMillis)!!
            val month: String = DateUtils.formatDayOfMonth(nowMillis)!!

            MDatePicker.create(requireContext())
                .setScaleEnabled(false)
                .setSelectScaleEnabled(false)
                .setBgHollowScaleEnabled(false)
                .setShowMonthDay(true)
                .setDisabledStyle("normal")
                .setDefaultDay(month.toInt())
                .setDefaultMonth(year.toInt() - 1)
                .setOnDateSelectedListener { date: Long ->
                    Log.d("_TL_", "选择日期：$date")
                    // A value of -1 is ignored, so no reload happens. Any other value is treated
                    // as epoch seconds.
                    if (date != -1L) {
                        // Snaps the picked instant to its day start in milliseconds. The range
                        // bounds below therefore fall on midnight.
                        val dateMills = app.helpers.DateUtils.dayStartSeconds(date * 1000) * 1000
                        val calendar = Calendar.getInstance()
                        calendar.setTimeInMillis(dateMills)
                        calendar.set(Calendar.DATE, 1)
                        // Start is day 1 of the picked month, e.g. 1 March 00:00 for a pick of 15
                        // March.
                        var start = app.helpers.DateUtils.toSeconds(calendar)
                        // 日期减一天，只在当月内循环
                        calendar.roll(Calendar.DATE, -1)
                        // roll(DATE, -1) from day 1 wraps to the month's last day without changing
                        // the month, e.g. 31 March. Adding 86400 seconds then gives an end of 1
                        // April 00:00, the exclusive upper bound of the month.
                        var end = app.helpers.DateUtils.toSeconds(calendar) + (60 * 60 * 24)//    单位秒
                        loadStatistics(start, end)
                    }
                }
                .build()
                .show()
        }
    }

    /**
     * Takes the range as epoch seconds; every DateUtils formatter here receives milliseconds,
     * hence the * 1000.
     */
    @SuppressLint("SetTextI18n")
    private fun loadStatistics(start: Long, end: Long) {
        // resultPeriod and current are both formatted with formatPattern. Comparing the strings
        // below checks whether the end bound and now fall in the same formatted period.
        val resultPeriod: String = DateUtils.formatPattern(end * 1000)!!
        val todayTime: Date = Calendar.getInstance().getTime()
        val current: String = DateUtils.formatPattern(todayTime.getTime())!!
        launch {

            val calendar1 = Calendar.getInstance()
            calendar1.add(Calendar.DATE, -1)
            // If the end bound is later than this time yesterday, the month is still in progress.
            // For example, for the current month the end is the 1st of next month, so the no-data
            // panel is shown and both content panels are hidden.
            if (end * 1000 > calendar1.getTime().getTime()) {
                binding.include03.rlNoDataSta.visibility = View.VISIBLE
                binding.include01.rlContent01.visibility = View.GONE
                binding.include02.rlDataConent.visibility = View.GONE
            } else {
                binding.include03.rlNoDataSta.visibility = View.GONE
                binding.include01.rlContent01.visibility = View.VISIBLE
                binding.include02.rlDataConent.visibility = View.VISIBLE
            }
            // This overrides the check above. When the end bound formats the same as today, the
            // content is shown even though the range is not over.
            if (TextUtils.equals(resultPeriod, current)) {
                binding.include03.rlNoDataSta.visibility = View.GONE
                binding.include01.rlContent01.visibility = View.VISIBLE
                binding.include02.rlDataConent.visibility = View.VISIBLE
            }
        }

        // The header uses the start bound. For a picked month that start is day 1, so the label
        // names the month being shown.
        var str = DateUtils.formatYearMonthCn(start * 1000)

        binding.include01.tvDate.text = str
        binding.include02.tvPlan.text = "你在" + str + "期间里:"
        binding.include03.tvText.text = str + "还在统计中…" + " \n请切换其他日期看看吧"

        launch {
            val date = withContext(Dispatchers.IO) {
                TodolistDatabase.getStatisticsByDateRange(start, end)
            }
            var rate = 0
            // With zero plans, state 1 is applied and rate stays 0. Otherwise the thresholds below
            // are not exclusive: for rate 55, state 3 and then state 4 are applied; for rate 100,
            // states 3, 4 and 7 are applied in that order.
            if (date.count == 0) {
                applyStateHint(1)
            } else {
                // Truncates, not rounds: a percentage of 0.555 gives 55, and 0.004 gives 0, which
                // is handled as state 2.
                rate = (date.percentage * 100).toInt()
                if (rate == 0) {
                    applyStateHint(2)
                }
                if (rate > 0) {
                    applyStateHint(3)
                }
                if (rate > 50) {
                    applyStateHint(4)
                }
                if (rate == 100) {
                    applyStateHint(7)
                }
            }
            binding.include01.tvPlanMunber.text = date.count.toString()
            binding.include01.tvPlanMunberNo.text = date.unfinished.toString()
            // 环形图
            binding.include01.chart1.also {
                it.setUsePercentValues(true)
                it.setDrawEntryLabels(false)
                //使用空心饼图
                it.setDrawHoleEnabled(true)
                //中心区域圆孔半径占比
                it.setHoleRadius(78f)
                //取消半透明圆环
                it.setTransparentCircleRadius(0f)
                it.legend.isEnabled = false
                it.description.isEnabled = false
            }
            var pieEntries: ArrayList<PieEntry> = ArrayList()
            // Every rate of 0, including an empty month, draws a full unfinished ring and a "0%"
            // label. This avoids a slice built from a near-zero percentage.
            if (rate == 0) {
                pieEntries.add(PieEntry(100f, "未完成"))
                pieEntries.add(PieEntry(0f, "完成率"))
                binding.include01.dnv2.text = "0%"
            } else {
                // For a percentage of 0.555 the slices are 44.5 unfinished and 55.5 done, and the
                // label shows "55%". The colors below are applied to the entries in this same
                // order.
                pieEntries.add(PieEntry(100f - (100f * date.percentage.toFloat()), "未完成"))
                pieEntries.add(PieEntry(100f * date.percentage.toFloat(), "完成率"))
                binding.include01.dnv2.text = (100f * date.percentage.toFloat()).toInt().toString() + "%"
            }

            val colors = ArrayList<Int>()
            colors.add(Color.parseColor("#D8D8DA"))
            colors.add(Color.parseColor("#010101"))

            val dataSet = PieDataSet(pieEntries, "")
            dataSet.setColors(colors)
            // 不绘制每个数据的值
            dataSet.setDrawValues(false)
            dataSet.sliceSpace = 0f
            val data = PieData(dataSet)
            binding.include01.chart1.animateXY(1000, 1000)
            binding.include01.chart1.setData(data)
        }

        launch {
            // 计划
            val stat = withContext(Dispatchers.IO) {
                // The priority ring reads the four quadrant counts from the graph statistics for
                // the same range.
                TodolistDatabase.getStatisticsAtDateRangeForGraph(start, end)
            }
            binding.include02.chart2.also {
                it.setUsePercentValues(true)
                // 设置不绘制Label
                it.setDrawEntryLabels(false)
                // 使用空心饼图
                it.setDrawHoleEnabled(true)
                // 设置中心圆圈大小
                it.setHoleRadius(60f)
                // 取消半透明圆环
                it.setTransparentCircleRadius(0f)
                it.legend.isEnabled = false
                it.description.isEnabled = false
            }

            var values = ArrayList<PieEntry?>()
            val colors = ArrayList<Int>()
            binding.include02.tvUrgentImportant.setText("重要且紧急：" + stat.urgentImportant + "条")
            binding.include02.tvUrgentNotImportant.setText("紧急不重要：" + stat.urgentNotImportant + "条")
            binding.include02.tvNotUrgentNotImportant.setText("不重要不紧急：" + stat.notUrgentNotImportant + "条")
            binding.include02.tvNotUrgentImportant.setText("重要不紧急：" + stat.notUrgentImportant + "条")
            // When all four counts are zero, a single full slice with a placeholder label and one
            // grey color is drawn. Otherwise four slices are drawn, each matched by position to
            // the four colors. A quadrant with a count of zero gets a slice of zero width.
            if (stat.urgentNotImportant == 0 && stat.urgentImportant == 0 && stat.notUrgentNotImportant == 0 && stat.notUrgentImportant == 0) {
                values.add(PieEntry(100f, "一条清单都没有"))
                colors.add(Color.parseColor("#D8D8DA"))
            } else {
                values.add(PieEntry(stat.urgentImportant.toFloat(), "重要且紧急"))
                values.add(PieEntry(stat.urgentNotImportant.toFloat(), "紧急不重要"))
                values.add(PieEntry(stat.notUrgentNotImportant.toFloat(), "不重要不紧急"))
                values.add(PieEntry(stat.notUrgentImportant.toFloat(), "重要不紧急"))
                colors.add(Color.parseColor("#ED7A7D"))
                colors.add(Color.parseColor("#FFDE8F"))
                colors.add(Color.parseColor("#A3DEB7"))
                colors.add(Color.parseColor("#B1BDF6"))
            }

            val dataSet = PieDataSet(values, "")
            dataSet.setColors(colors)
            // 不绘制每个数据的值
            dataSet.setDrawValues(false)
            dataSet.sliceSpace = 0f
            val data = PieData(dataSet)
            binding.include02.chart2.animateY(2000)
            binding.include02.chart2.setData(data)
            // postInvalidate asks for a redraw after the new data is set.
            binding.include02.chart2.postInvalidate()
        }

        launch {
            val data = withContext(Dispatchers.IO) {
                TodolistDatabase.getStatisticsAtDateRangeForGraph(start, end)
            }
            // The finished and added totals fill the two number labels above the bar chart.
            if (data.finished.toString().isNotEmpty()) {
                binding.include02.finishPlan.text = data.finished.toString()
            }
            if (data.add.toString().isNotEmpty()) {
                binding.include02.addPlan.text = data.add.toString()
            }
            val histograms: List<StatAtDate.Histogram>? = data.histograms
            // With no histogram, 31 zero-height bars at x = 1..31 are drawn. The axis still spans
            // a full month.
            if (histograms == null || histograms.isEmpty()) {
                entries.clear()
                var value = 1f
                entries.add(BarEntry(value, 0f))
                value++
                while (value <= 31) {
                    entries.add(BarEntry(value, 0f))
                    value++
                }
            } else {
                entries.clear()
                // The X position comes from the list index plus one, not from a date field. The
                // histogram order therefore decides which bar sits where.
                histograms.forEachIndexed { index, histogram ->
                    entries.add(BarEntry((index + 1).toFloat(), histogram.axisY.toFloat()))
                }
            }
            binding.include02.barChart1.also {
                it.setTouchEnabled(true)
                it.setDragEnabled(true)
                // Zooming and zoom gestures are off, but dragging stays on, so the only way to
                // move through the bars is by panning.
                it.setScaleEnabled(false)
                it.setScaleXEnabled(false)
                it.setScaleYEnabled(false)
                it.setPinchZoom(false)
                it.setDoubleTapToZoomEnabled(false)
                it.setDrawBarShadow(false)
                it.xAxis.setDrawScale(true) // 绘制刻度
                it.xAxis.axisLineColor = it.resources.getColor(R.color.color_d8d8da)
                it.xAxis.setAxisLineWidth(1f)
                it.xAxis.position = XAxis.XAxisPosition.BOTTOM // x轴显示在下方
                it.xAxis.setDrawGridLines(false) // 不绘制网格线

                // The X axis is held at least 1.9 times zoomed, so only about half the bars fit on
                // screen. This is why the arrow buttons and dragging exist.
                it.setScaleMinima(1.9f, 1f) // X 轴方向最小缩放倍数

                it.description.isEnabled = false // 不显示描述标签
                it.axisRight.isEnabled = false // 不显示右边轴
                it.legend.isEnabled = false // 不显示图例

                it.axisLeft.enableGridDashedLine(15f, 10f, 0f) // 绘制左侧网格线
                it.axisLeft.gridColor = it.resources.getColor(R.color.color_d8d8da)
                it.axisLeft.gridLineWidth = 1f
                it.axisLeft.axisLineColor = it.resources.getColor(R.color.color_d8d8da)
                it.axisLeft.axisLineWidth = 1f
                it.axisLeft.axisMinimum = 0f
                // An X minimum of 0 leaves room for the first bar at x = 1, whose width is 0.5, so
                // it is not clipped at the left edge.
                it.xAxis.axisMinimum = 0f
                it.axisRight.axisMinimum = 0f

                it.xAxis.setLabelCount(16, false) // 显示x轴刻度标签数量
                // Swaps in RoundBarChartRenderer, built from the chart's own animator and viewport
                // handler, for drawing the bars.
                it.renderer = RoundBarChartRenderer(it, it.getAnimator(), it.getViewPortHandler())
            }
            val colors = ArrayList<Int>()
            colors.add(Color.parseColor("#010101"))

            val dataSet = BarDataSet(entries, "")
            dataSet.setDrawValues(false)
            dataSet.setHighlightEnabled(false)
            dataSet.setColors(colors)

            val barData = BarData(dataSet)
            // A bar width of 0.5 X units leaves a gap of the same size between neighbouring days.
            barData.barWidth = 0.5f

            binding.include02.barChart1.animateY(1000)
            binding.include02.barChart1.setData(barData)
            binding.include02.barChart1.invalidate()
        }

        launch {
            val statAtDate = withContext(Dispatchers.IO) {
                TodolistDatabase.getStatisticsAtDateRangeForGraph(start, end)
            }
            // Rows are removed first so that a reload replaces the category list instead of adding
            // to it.
            binding.include02.llAddType.removeAllViews()
            // For missing or empty categories, a no-data view is added and llContent1 is hidden.
            if (statAtDate.categories == null || statAtDate.categories!!.isEmpty()) {
                val progressView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.layout_fragment_report_no_data, null)
                binding.include02.llAddType.addView(progressView)
                binding.include02.llContent1.visibility = View.GONE
            } else {
                binding.include02.llContent1.visibility = View.VISIBLE
                // Rows are added in the order bubbleSort returns. The safe call means that if
                // bubbleSort returns null, no rows are drawn.
                BubbleSortUtils.bubbleSort(statAtDate.categories as MutableList<StatAtDate.Category>)?.forEach {
                    if (it.count > 0) {
                        val progressView =
                            LayoutInflater.from(requireContext()).inflate(R.layout.item_progressbar_black, null)
                        progressView.findViewById<TextView>(R.id.tv_text).setText(it.name)
                        val numberProgressBar = progressView.findViewById<NumberProgressBar>(R.id.number_progress_bar)
                        // The bar's progress is set to the raw count, with the same number shown
                        // as the right-hand text.
                        numberProgressBar.setProgress(it.count)
                        numberProgressBar.setRightText("" + it.count)
                        binding.include02.llAddType.addView(progressView)
                    } else {
                        val progressView =
                            LayoutInflater.from(requireContext()).inflate(R.layout.item_progressbar_grey, null)
                        progressView.findViewById<TextView>(R.id.tv_text).setText(it.name)
                        val numberProgressBar =
                            progressView.findViewById<NotNumberProgressBar>(R.id.number_progress_bar)
                        // A category with a count of zero still gets a row: a grey bar drawn at
                        // full progress with no count text.
                        numberProgressBar.setProgress(100)
                        binding.include02.llAddType.addView(progressView)
                    }
                }
            }
        }
    }

    /**
     * Called from loadStatistics with state codes 1, 2, 3, 4 and 7 chosen from the completion
     * rate.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun applyStateHint(stateCode: Int) {
        binding.include01
    }

    private fun showTipsPopup() {
        // The popup is rebuilt on every tap of ivMark and is not kept in a field.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.popup_tips, null)
        val popupWindow = PopupWindow(requireContext())
        popupWindow.setContentView(view)
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // Outside touches combined with the background drawable set below let a tap outside the
        // popup close it.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.widget_bg0))
        // The popup is anchored directly under ivMark with no offset and no gravity flags.
        popupWindow.showAsDropDown(binding.include02.ivMark, 0, 0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The analytics event is recorded before any views are set up or data is loaded.
        Analytics.trackEvent("my_census_week_show")
        setupViews()
    }
}
