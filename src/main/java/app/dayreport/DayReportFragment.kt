/*
 * Shows one day's statistics: a completion ring, a pie of items by urgency and importance, an
 * hourly bar chart and per-category progress rows. On creation it loads the day before today, and
 * picking a date in the calendar dialog reloads everything for that day. loadDayData starts four
 * independent coroutines, each of which reads the database on Dispatchers.IO and then fills its
 * own part of the bound layout. The selected day is kept in selectedDate, and the bar entries in
 * barEntries, so later loads reuse them. A small popup next to the pie chart shows tips.
 */
package app.dayreport

import app.data.Analytics
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import ui.binding.FragmentDayReportBinding
import date.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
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
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.PieData
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.PieDataSet
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.PieEntry
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.generators.graph.bean.StatAtDate
import java.util.Calendar

/**
 * The binding is created through FragmentDayReportBinding::inflate, and the includeOne, includeTwo
 * and includeThree sub-layouts are reached through it.
 */
class DayReportFragment : BindingFragment<FragmentDayReportBinding>(FragmentDayReportBinding::inflate) {

    /**
     * Start of the chosen day in epoch seconds, or 0L if no date has been picked in the dialog
     * yet; showCalendarDialog reads it to decide where the calendar scrolls.
     */
    private var  selectedDate : Long = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.trackEvent("my_census_day_show")

        // Records that statistics were viewed, keyed by the current time in seconds.
        TomatoPreferences.setStatisticsChecked(app.helpers.DateUtils.currentSeconds(), true)

        setupViews()
    }

    private fun setupViews(){

        var d = Calendar.getInstance()
        app.helpers.DateUtils.toSeconds(d)

        var response = Calendar.getInstance()
        // Subtracting 86400 seconds from now gives a moment yesterday, so the first load shows the
        // previous day rather than today.
        loadDayData(app.helpers.DateUtils.toSeconds(response) - 1*24*60*60)

        binding.includeOne.dateText.setOnClickListener{
            showCalendarDialog()
        }
        binding.includeThree.selectDate.setOnClickListener {
            showCalendarDialog()
        }
        binding.includeTwo.ivMark.setOnClickListener {
            showTipsPopup()
        }
    }

    /**
     * Both date views open the same dialog, whose callback normalises the picked date to the start
     * of its day before storing and loading it.
     */
    private fun showCalendarDialog() {
        val kDialog = CalendarDialog(
            requireActivity(),
            true,
            { date, _ -> //选中日期
                selectedDate = app.helpers.DateUtils.dayStartSeconds(date)

                loadDayData(app.helpers.DateUtils.dayStartSeconds(date))

            })
        kDialog.show()
        // The dialog expects milliseconds, so seconds are multiplied by 1000; with no pick yet it
        // scrolls to one day before CalendarManager.selectedTimestamp.
        kDialog.scrollToCurrent(((if(selectedDate == 0L) CalendarManager.selectedTimestamp - 1*24*60*60 else selectedDate))*1000 )
    }

    @SuppressLint("SetTextI18n")
    private fun loadDayData(day: Long) {
        launch {
            val response = Calendar.getInstance()
            response.add(Calendar.DATE, 0)
            
            // Compares in milliseconds: a day whose start is still after the current time has no
            // data yet, so only the no-data panel is shown; today's start is already past, so
            // today shows the data panels.
            if(day*1000 > response.time.time){
                binding.includeThree.rlNoDataSta.visibility = View.VISIBLE
                binding.includeOne.contentLayout.visibility = View.GONE
                binding.includeTwo.rlDataConent.visibility = View.GONE
            }else{
                binding.includeThree.rlNoDataSta.visibility = View.GONE
                binding.includeOne.contentLayout.visibility = View.VISIBLE
                binding.includeTwo.rlDataConent.visibility = View.VISIBLE
            }
        }

        launch {
            val finishRate = 0
            val statistics = withContext(Dispatchers.IO) {
                // Queries the half-open range from day to day + 86400 seconds, covering exactly
                // that one day.
                TodolistDatabase.getStatisticsByDateRange(day, day + 1 * 24 * 60 * 60)
            }

            // A null result shows 0 for the count, but the unfinished text is built with a safe
            // call, so it becomes "null" in that case.
            binding.includeOne.planCountText.setText((statistics?.count ?: 0).toString())
            binding.includeOne.planCountNoText.setText(statistics?.unfinished.toString())

            var mPieChart : PieChart = binding.includeOne.chart

            mPieChart.setUsePercentValues(true)

            mPieChart.setDrawEntryLabels(false)

            mPieChart.setDrawHoleEnabled(true)
            // A hole radius of 78 percent leaves only a thin outer ring for the completion chart.
            mPieChart.holeRadius = 78f

            mPieChart.setTransparentCircleRadius(0f)

            mPieChart.legend.isEnabled = false
            mPieChart.description.isEnabled = false

            val yVals = ArrayList<PieEntry>()

            // With finishRate held at 0 the ring is one full first-colour slice, while the text
            // still shows the rate, e.g. percentage 0.456 becomes 45.6 and is truncated to "45%".
            if(finishRate == 0){
                yVals.add(PieEntry(100f, "未完成"))
                yVals.add(PieEntry(0f, "完成率"))
                binding.includeOne.wclText.setText("${((statistics!!.percentage)*100).toInt()}%")
            }else{
                binding.includeOne.wclText.setText("${((statistics!!.percentage)*100).toInt()}%")
                yVals.add(PieEntry(100f-(statistics.percentage)*100.toFloat(), "未完成"))
                yVals.add(PieEntry((statistics.percentage)*100.toFloat(), "完成率"))
            }

            val colors = ArrayList<Int>()
            // Colours are applied in entry order, so the first colour goes to the first slice and
            // the second to the completion slice.
            colors.add(Color.parseColor("#D8D8DA"))
            colors.add(Color.parseColor("#010101"))

            val dataSet = PieDataSet(yVals, "")
            dataSet.colors = colors
            dataSet.setDrawValues(false)
            dataSet.sliceSpace = 0f
            val data = PieData(dataSet)
            // The animation is started before the data is assigned, so the new data animates when
            // it is drawn.
            mPieChart.animateXY(1000, 1000)

            mPieChart.data = data

        }

        launch {
            val graphData = withContext(Dispatchers.IO) {
                TodolistDatabase.getStatisticsAtDateRangeForGraph(day)
            }
            val mPieChart : PieChart = binding.includeTwo.chart2

            mPieChart.setUsePercentValues(true)
            mPieChart.setDrawEntryLabels(false)
            mPieChart.setDrawHoleEnabled(true)
            // A 60 percent hole makes this ring wider than the 78 percent completion ring.
            mPieChart.holeRadius = 60f
            mPieChart.setTransparentCircleRadius(0f)
            mPieChart.legend.isEnabled = false
            mPieChart.description.isEnabled = false

            val yVals = ArrayList<PieEntry>()
            val colors = ArrayList<Int>()
            // The four count labels are filled before the chart, so they show zeros even when the
            // pie falls back to a single slice.
            binding.includeTwo.tvUrgentImportant.setText("重要且紧急：" + graphData.urgentImportant+"条")
            binding.includeTwo.tvUrgentNotImportant.setText("紧急不重要：" + graphData.urgentNotImportant+"条")
            binding.includeTwo.tvNotUrgentNotImportant.setText("不重要不紧急：" + graphData.notUrgentNotImportant+"条")
            binding.includeTwo.tvNotUrgentImportant.setText("重要不紧急：" + graphData.notUrgentImportant+"条")

            // If all four counts are zero, a pie of zero-valued slices would have nothing to draw,
            // so a single 100-valued grey slice stands in for it.
            if(graphData.urgentNotImportant == 0 && graphData.urgentImportant == 0 && graphData.notUrgentNotImportant == 0 && graphData.notUrgentImportant == 0 ){
                yVals.add(PieEntry(100f, "一条清单都没有"))
                colors.add(Color.parseColor("#D8D8DA"))

            }else{
                yVals.add(PieEntry(graphData.urgentImportant.toFloat(), "重要且紧急"))
                yVals.add(PieEntry(graphData.urgentNotImportant.toFloat(), "紧急不重要"))
                yVals.add(PieEntry(graphData.notUrgentNotImportant.toFloat(), "不重要不紧急"))
                yVals.add(PieEntry(graphData.notUrgentImportant.toFloat(), "重要不紧急"))
                // These four colours line up with the four entries above, in order:
                // urgent-important, urgent-not-important, neither, important-not-urgent.
                colors.add(Color.parseColor("#ED7A7D"))
                colors.add(Color.parseColor("#FFDE8F"))
                colors.add(Color.parseColor("#A3DEB7"))
                colors.add(Color.parseColor("#B1BDF6"))


            }

            val dataSet = PieDataSet(yVals, "")
            dataSet.colors = colors
            dataSet.setDrawValues(false)

            dataSet.sliceSpace = 0f
            val data = PieData(dataSet)
            mPieChart.animateY(2000)
            mPieChart.data = data
            // postInvalidate asks for a redraw through the view's message queue once the data is
            // swapped in.
            mPieChart.postInvalidate()
        }

        // Each of these coroutines runs its own getStatisticsAtDateRangeForGraph query for the
        // same day, so the database is read three times per load.
        launch {
            val graphData = withContext(Dispatchers.IO) {
                TodolistDatabase.getStatisticsAtDateRangeForGraph(day)
            }
            if(graphData.finished.toString().isNotEmpty()){
                binding.includeTwo.finishPlan.setText(graphData.finished.toString())
            }

            if(graphData.add.toString().isNotEmpty()){
                binding.includeTwo.addPlan.setText(graphData.add.toString())
            }

            val histogramList: List<StatAtDate.Histogram>? = graphData.histograms
            // Without histogram data the chart still shows a full day: 24 zero bars at x = 1 to
            // 24.
            if(histogramList.isNullOrEmpty()){
                barEntries.clear()
                for(i in 0..23){
                    barEntries.add(BarEntry(i+1f, 0f))
                }
            } else {
                // The shared barEntries list is cleared before refilling so that a new date does
                // not append to the previous date's bars.
                barEntries.clear()
                // bars are placed at consecutive positions starting at 1
                for (h in histogramList.withIndex()) {
                    // Bar x positions are only the list index plus one: three histograms give bars
                    // at x = 1, 2 and 3, whatever their own x values.
                    barEntries.add(BarEntry(h.index + 1f, h.value.axisY.toFloat()))
                }
            }

            val mChart = binding.includeTwo.barChart1
            mChart.setTouchEnabled(true)
            mChart.setDragEnabled(true)
            mChart.setScaleEnabled(false)
            mChart.setScaleXEnabled(false)
            mChart.setScaleYEnabled(false)
            mChart.setPinchZoom(false)
            mChart.setDoubleTapToZoomEnabled(false)
            mChart.setDrawBarShadow(false)
            mChart.xAxis.setDrawScale(true)
            mChart.xAxis.axisLineColor = mChart.resources.getColor(R.color.color_d8d8da)
            mChart.xAxis.axisLineWidth = 1f
            mChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            mChart.xAxis.setDrawGridLines(false)
            // Scale minima of 1 together with the scaling flags above keep the chart at its fitted
            // zoom; only dragging is left enabled.
            mChart.setScaleMinima(1f, 1f)
            mChart.description.isEnabled = false
            mChart.axisRight.isEnabled = false
            mChart.legend.isEnabled = false
            mChart.axisLeft.enableGridDashedLine(15f, 10f, 0f)
            mChart.axisLeft.gridColor = mChart.resources.getColor(R.color.color_d8d8da)
            mChart.axisLeft.gridLineWidth = 1f
            mChart.axisLeft.axisLineColor = mChart.resources.getColor(R.color.color_d8d8da)
            mChart.axisLeft.axisLineWidth = 1f
            mChart.axisLeft.axisMinimum = 0f
            // A zero minimum on the x axis leaves an empty slot before the first bar at x = 1.
            mChart.xAxis.axisMinimum = 0f
            mChart.axisRight.axisMinimum = 0f
            mChart.xAxis.setLabelCount(12, false)
            // The custom renderer replaces the default one and gets the chart's animator and
            // viewport handler, so it draws with the same animation progress and bounds.
            mChart.renderer = RoundBarChartRenderer(mChart, mChart.animator, mChart.viewPortHandler)
            val colors = ArrayList<Int>()
            colors.add(Color.parseColor("#010101"))

            val dataSet = BarDataSet(barEntries, "")
            dataSet.setDrawValues(false)
            dataSet.isHighlightEnabled = false
            dataSet.colors = colors

            val data = BarData(dataSet)
            // With bars one unit apart, a width of 0.75 leaves a gap of 0.25 between neighbouring
            // bars.
            data.barWidth = 0.75f
            mChart.animateY(1000)
            mChart.data = data
            mChart.invalidate()
        }

        launch {
            val statisticsAtDate = withContext(Dispatchers.IO) {
                TodolistDatabase.getStatisticsAtDateRangeForGraph(day)
            }

                // The container is emptied first, so loading another date does not stack new rows
                // under the old ones.
                binding.includeTwo.llAddType.removeAllViews()

            val categoryList: List<StatAtDate.Category>? = statisticsAtDate.categories
            if(categoryList.isNullOrEmpty()){
                val progressBar = LayoutInflater.from(requireContext()).inflate(R.layout.layout_fragment_report_no_data, null)
                binding.includeTwo.llAddType.addView(progressBar)
                // With no categories a single no-data layout is added, and the llContent1 section
                // is hidden.
                binding.includeTwo.llContent1.visibility = View.GONE

            }else{
                binding.includeTwo.llContent1.visibility = View.VISIBLE
                val result: List<StatAtDate.Category>? =
                    BubbleSortUtils.bubbleSort(categoryList as MutableList<StatAtDate.Category>)
                result?.forEach { item ->
                    if(item.count >0 ){
                    val progressBar = LayoutInflater.from(requireContext()).inflate(R.layout.item_progressbar_black, null)
                    val mTitleTv = progressBar.findViewById<TextView>(R.id.tv_text)
                    mTitleTv.text = item.name
                    val mNumberProgressBar = progressBar.findViewById<NumberProgressBar>(R.id.number_progress_bar)
                    mNumberProgressBar.progress = item.count
                    mNumberProgressBar.setRightText(""+item.count)
                    binding.includeTwo.llAddType.addView(progressBar)
                    }else{
                        val progressBar = LayoutInflater.from(requireContext()).inflate(R.layout.item_progressbar_grey, null)
                        val mTitleTv = progressBar.findViewById<TextView>(R.id.tv_text)
                        mTitleTv.text = item.name
                        val notNumberProgressBar = progressBar.findViewById<NotNumberProgressBar>(R.id.number_progress_bar)
                        notNumberProgressBar.progress = 100

                        binding.includeTwo.llAddType.addView(progressBar)
                    }
                }
            }
        }

        // formatPattern takes milliseconds, so seconds are multiplied by 1000. The same title is
        // used in the date label, the summary heading and the no-data message.
        val title : String = DateUtils.formatPattern(day*1000)!!
        binding.includeOne.dateText.setText(title)
        binding.includeTwo.tvPlan.setText("你在"+title+"期间里:")
        binding.includeThree.tvText.setText(title+"还在统计中…"+" \n请切换其他日期看看吧")
    }

    /**
     * Shared with the bar-chart coroutine, which clears and refills it on every load; BarDataSet
     * is given this same list.
     */
    val barEntries : MutableList<BarEntry> = ArrayList()

    /**
     * Creates a new popup each time the mark icon is tapped; nothing keeps a reference to it after
     * it is shown.
     */
    private fun showTipsPopup(){

        val popupView: View = LayoutInflater.from(requireContext()).inflate(R.layout.popup_tips, null)
        val popupWindow = PopupWindow(requireContext())
        popupWindow.setContentView(popupView)

        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Outside touches dismiss the popup only when a background drawable is set, which is why
        // one is assigned on the next line.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.widget_bg0))

        // The popup is anchored below the mark icon, with zero x and y offsets and gravity 0.
        popupWindow.showAsDropDown(binding.includeTwo.ivMark, 0, 0, 0)
    }
}
