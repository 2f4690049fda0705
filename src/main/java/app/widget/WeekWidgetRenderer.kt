package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import date.DateUtils
import app.ui.view.dp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.EditWidgetStyleActivity
import todo.plan.tomatotime.activity.desktop.MiddleWeekWidget
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * 周视图 (middle2) RemoteViews 渲染器
 */
object WeekWidgetRenderer {

    /**
     * Returns a freshly built RemoteViews on each call, so every visibility, colour and text is
     * set explicitly here rather than inherited from an earlier update.
     */
    fun buildViews(context: Context?): RemoteViews {
        val views = RemoteViews(context?.packageName, R.layout.widget_app_week)
        val widgetBean = TomatoPreferences.getMidWeekWidgetBean()
        // A null context or a missing mid-week widget bean throws at these !! operators. After
        // them, both values are smart-cast to non-null for the rest of the method.
        WidgetViewBuilder.drawBackground(views, widgetBean!!, context!!, 321.dp, 148.dp)

        // Styles 1 and 2 put the same drawable on iv_img; any other bgStyle adds no image here.
        when (widgetBean.bgStyle) {
            1 -> views.setImageViewResource(R.id.iv_img, R.drawable.bg_white_black_corner13)
            2 -> views.setImageViewResource(R.id.iv_img, R.drawable.bg_white_black_corner13)
        }

        val days = ArrayList<Date>()
        val weekDates = DateUtils.getWeekDates()
        // A null result throws here. Index 0 of the list goes to the Monday column (tv_mond,
        // iv_image1) and index 6 to the Sunday column (tv_sun, iv_image7).
        days.addAll(weekDates!!)
        Log.e("days=", days.toString())
        // The "E" pattern uses the Chinese locale, so the short weekday names match the `when`
        // below whatever the device language is.
        val format = SimpleDateFormat("E", Locale.CHINESE)
        val time: String = format.format(Calendar.getInstance().getTime())
        // These lines put every column in its unhighlighted state: highlight images gone, rings
        // visible, grey weekday labels and black date numbers. The when below then overrides at
        // most one column.
        views.setViewVisibility(R.id.iv1, View.GONE)
        views.setViewVisibility(R.id.iv2, View.GONE)
        views.setViewVisibility(R.id.iv3, View.GONE)
        views.setViewVisibility(R.id.iv4, View.GONE)
        views.setViewVisibility(R.id.iv5, View.GONE)
        views.setViewVisibility(R.id.iv6, View.GONE)
        views.setViewVisibility(R.id.iv7, View.GONE)
        views.setViewVisibility(R.id.iv_image1, View.VISIBLE)
        views.setViewVisibility(R.id.iv_image2, View.VISIBLE)
        views.setViewVisibility(R.id.iv_image3, View.VISIBLE)
        views.setViewVisibility(R.id.iv_image4, View.VISIBLE)
        views.setViewVisibility(R.id.iv_image5, View.VISIBLE)
        views.setViewVisibility(R.id.iv_image6, View.VISIBLE)
        views.setViewVisibility(R.id.iv_image7, View.VISIBLE)
        views.setTextColor(R.id.day1, Color.parseColor("#C7C7C7"))
        views.setTextColor(R.id.day2, Color.parseColor("#C7C7C7"))
        views.setTextColor(R.id.day3, Color.parseColor("#C7C7C7"))
        views.setTextColor(R.id.day4, Color.parseColor("#C7C7C7"))
        views.setTextColor(R.id.day5, Color.parseColor("#C7C7C7"))
        views.setTextColor(R.id.day6, Color.parseColor("#C7C7C7"))
        views.setTextColor(R.id.day7, Color.parseColor("#C7C7C7"))
        views.setTextColor(R.id.tv_mond, Color.parseColor("#010101"))
        views.setTextColor(R.id.tv_tues, Color.parseColor("#010101"))
        views.setTextColor(R.id.tv_wed, Color.parseColor("#010101"))
        views.setTextColor(R.id.tv_thurs, Color.parseColor("#010101"))
        views.setTextColor(R.id.tv_friday, Color.parseColor("#010101"))
        views.setTextColor(R.id.tv_saturday, Color.parseColor("#010101"))
        views.setTextColor(R.id.tv_sun, Color.parseColor("#010101"))
        if (time != null) {
            // For the column that matches today, this shows the highlight image and turns both
            // texts white. It sets the ring to INVISIBLE rather than GONE, so the ring keeps its
            // space and the row layout does not shift. If the formatted weekday matches none of
            // the seven strings, no column is highlighted.
            when (time) {
                "周一" -> {
                    views.setViewVisibility(R.id.iv1, View.VISIBLE)
                    views.setViewVisibility(R.id.iv_image1, View.INVISIBLE)
                    views.setTextColor(R.id.day1, Color.parseColor("#FFFFFF"))
                    views.setTextColor(R.id.tv_mond, Color.parseColor("#FFFFFF"))
                }
                "周二" -> {
                    views.setViewVisibility(R.id.iv2, View.VISIBLE)
                    views.setViewVisibility(R.id.iv_image2, View.INVISIBLE)
                    views.setTextColor(R.id.day2, Color.parseColor("#FFFFFF"))
                    views.setTextColor(R.id.tv_tues, Color.parseColor("#FFFFFF"))
                }
                "周三" -> {
                    views.setViewVisibility(R.id.iv3, View.VISIBLE)
                    views.setViewVisibility(R.id.iv_image3, View.INVISIBLE)
                    views.setTextColor(R.id.day3, Color.parseColor("#FFFFFF"))
                    views.setTextColor(R.id.tv_wed, Color.parseColor("#FFFFFF"))
                }
                "周四" -> {
                    views.setViewVisibility(R.id.iv4, View.VISIBLE)
                    views.setViewVisibility(R.id.iv_image4, View.INVISIBLE)
                    views.setTextColor(R.id.day4, Color.parseColor("#FFFFFF"))
                    views.setTextColor(R.id.tv_thurs, Color.parseColor("#FFFFFF"))
                }
                "周五" -> {
                    views.setViewVisibility(R.id.iv5, View.VISIBLE)
                    views.setViewVisibility(R.id.iv_image5, View.INVISIBLE)
                    views.setTextColor(R.id.day5, Color.parseColor("#FFFFFF"))
                    views.setTextColor(R.id.tv_friday, Color.parseColor("#FFFFFF"))
                }
                "周六" -> {
                    views.setViewVisibility(R.id.iv6, View.VISIBLE)
                    views.setViewVisibility(R.id.iv_image6, View.INVISIBLE)
                    views.setTextColor(R.id.day6, Color.parseColor("#FFFFFF"))
                    views.setTextColor(R.id.tv_saturday, Color.parseColor("#FFFFFF"))
                }
                "周日" -> {
                    views.setViewVisibility(R.id.iv7, View.VISIBLE)
                    views.setViewVisibility(R.id.iv_image7, View.INVISIBLE)
                    views.setTextColor(R.id.day7, Color.parseColor("#FFFFFF"))
                    views.setTextColor(R.id.tv_sun, Color.parseColor("#FFFFFF"))
                }
            }
        }
        // The "dd" pattern writes a two-digit day of month, for example the 5th becomes "05". With
        // fewer than seven dates, the date numbers are left unset.
        if (days.size > 6) {
            views.setTextViewText(R.id.tv_mond, DateUtils.formatPattern(days[0].getTime(), "dd"))
            views.setTextViewText(R.id.tv_tues, DateUtils.formatPattern(days[1].getTime(), "dd"))
            views.setTextViewText(R.id.tv_wed, DateUtils.formatPattern(days[2].getTime(), "dd"))
            views.setTextViewText(R.id.tv_thurs, DateUtils.formatPattern(days[3].getTime(), "dd"))
            views.setTextViewText(R.id.tv_friday, DateUtils.formatPattern(days[4].getTime(), "dd"))
            views.setTextViewText(R.id.tv_saturday, DateUtils.formatPattern(days[5].getTime(), "dd"))
            views.setTextViewText(R.id.tv_sun, DateUtils.formatPattern(days[6].getTime(), "dd"))
        }
        // Calendar.MONTH is zero-based, so 0 maps to 1月/January and 11 to 12月/December.
        when (Calendar.getInstance().get(Calendar.MONTH)) {
            0 -> {
                views.setTextViewText(R.id.tv_month_cn, "1月")
                views.setTextViewText(R.id.tv_month_en, "January")
            }
            1 -> {
                views.setTextViewText(R.id.tv_month_cn, "2月")
                views.setTextViewText(R.id.tv_month_en, "February")
            }
            2 -> {
                views.setTextViewText(R.id.tv_month_cn, "3月")
                views.setTextViewText(R.id.tv_month_en, "March")
            }
            3 -> {
                views.setTextViewText(R.id.tv_month_cn, "4月")
                views.setTextViewText(R.id.tv_month_en, "April")
            }
            4 -> {
                views.setTextViewText(R.id.tv_month_cn, "5月")
                views.setTextViewText(R.id.tv_month_en, "May")
            }
            5 -> {
                views.setTextViewText(R.id.tv_month_cn, "6月")
                views.setTextViewText(R.id.tv_month_en, "June")
            }
            6 -> {
                views.setTextViewText(R.id.tv_month_cn, "7月")
                views.setTextViewText(R.id.tv_month_en, "July")
            }
            7 -> {
                views.setTextViewText(R.id.tv_month_cn, "8月")
                views.setTextViewText(R.id.tv_month_en, "August")
            }
            8 -> {
                views.setTextViewText(R.id.tv_month_cn, "9月")
                views.setTextViewText(R.id.tv_month_en, "September")
            }
            9 -> {
                views.setTextViewText(R.id.tv_month_cn, "10月")
                views.setTextViewText(R.id.tv_month_en, "October")
            }
            10 -> {
                views.setTextViewText(R.id.tv_month_cn, "11月")
                views.setTextViewText(R.id.tv_month_en, "November")
            }
            11 -> {
                views.setTextViewText(R.id.tv_month_cn, "12月")
                views.setTextViewText(R.id.tv_month_en, "December")
            }
        }
        drawProgressRing(views, days, 0)
        drawProgressRing(views, days, 1)
        drawProgressRing(views, days, 2)
        drawProgressRing(views, days, 3)
        drawProgressRing(views, days, 4)
        drawProgressRing(views, days, 5)
        drawProgressRing(views, days, 6)
        val todoBeans = ArrayList<TodoBean>()
        val urgentImportantTodos = TodolistDatabase.getWidgetPlanedTodosByDateAndType(
            app.helpers.DateUtils.todayStartSeconds(), TodoBean.TYPE_URGENT_IMPORTANT
        )
        if (urgentImportantTodos != null) {
            todoBeans.addAll(urgentImportantTodos)
        }
        val urgentNotImportantTodos = TodolistDatabase.getWidgetPlanedTodosByDateAndType(
            app.helpers.DateUtils.todayStartSeconds(), TodoBean.TYPE_URGENT_NOT_IMPORTANT
        )
        if (urgentNotImportantTodos != null) {
            todoBeans.addAll(urgentNotImportantTodos)
        }
        val notUrgentImportantTodos = TodolistDatabase.getWidgetPlanedTodosByDateAndType(
            app.helpers.DateUtils.todayStartSeconds(), TodoBean.TYPE_NOT_URGENT_IMPORTANT
        )
        if (notUrgentImportantTodos != null) {
            todoBeans.addAll(notUrgentImportantTodos)
        }
        val notUrgentNotImportantTodos = TodolistDatabase.getWidgetPlanedTodosByDateAndType(
            app.helpers.DateUtils.todayStartSeconds(), TodoBean.TYPE_NOT_URGENT_NOT_IMPORTANT
        )
        if (notUrgentNotImportantTodos != null) {
            todoBeans.addAll(notUrgentNotImportantTodos)
        }
        if (todoBeans.size == 0) {
            views.setTextViewText(R.id.plan_text, "今日共0项计划，完成0项")
        } else {
            val finishedTodos = ArrayList<TodoBean>()
            for (todoBean in todoBeans) {
                if (todoBean.finished) {
                    finishedTodos.add(todoBean)
                }
            }
            val size = finishedTodos.size
            views.setTextViewText(
                R.id.plan_text,
                "今日共" + todoBeans.size + "项计划，完成" + size + "项"
            )
        }
        // All four PendingIntents use request code 0. PendingIntent matching compares intents by
        // action, data and component but not by extras or flags, so the data Uri is what keeps
        // this one apart from the middle_all_view intent. Without it, both would resolve to the
        // same PendingIntent.
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(268484608)
        intent.setData(Uri.parse("ADD_DIALOG_MIDDLE"))
        views.setOnClickPendingIntent(
            R.id.add_week,
            PendingIntent.getActivity(context, 0, intent, 167772160)
        )
        // Tapping the whole widget body opens MainActivity with no data.
        val intent2 = Intent(
            context, MainActivity::class.java
        )
        intent2.addFlags(268484608)
        views.setOnClickPendingIntent(
            R.id.middle_all_view,
            PendingIntent.getActivity(context, 0, intent2, 167772160)
        )
        // The settings icon opens the style editor, and the "type/middleTwo" data tells it which
        // widget is being edited.
        val intent3 = Intent(
            context, EditWidgetStyleActivity::class.java
        )
        intent3.addFlags(268484608)
        intent3.setData(Uri.parse("type/middleTwo"))
        views.setOnClickPendingIntent(
            R.id.set_iv,
            PendingIntent.getActivity(context, 0, intent3, 167772160)
        )
        // The refresh icon sends a broadcast with this action to the MiddleWeekWidget receiver
        // rather than opening an activity.
        val intent4 = Intent(
            context, MiddleWeekWidget::class.java
        )
        intent4.setAction("MiddleWidget.CHANGE_REFRESH")
        views.setOnClickPendingIntent(
            R.id.refresh_iv,
            PendingIntent.getBroadcast(context, 0, intent4, 167772160)
        )
        return views
    }

    /**
     * Passing a ComponentName updates every placed instance of the MiddleWeekWidget provider with
     * the same views.
     */
    fun updateWidget(context: Context) {
        val componentName = ComponentName(context, MiddleWeekWidget::class.java)
        AppWidgetManager.getInstance(context).updateAppWidget(componentName, buildViews(context))
    }

    /**
     * Draws day i's ring into a square bitmap of side 40.dp. A grey full circle is the track, and
     * a black arc drawn over it shows the finished share. Both use an anti-aliased 2.dp stroke
     * with radius 15.dp, centred in the bitmap. Reading days[0] at the start assumes a non-empty
     * list.
     */
    fun drawProgressRing(views: RemoteViews, days: ArrayList<Date>, i: Int) {
        Log.e("days.get(0).time", days.get(0).getTime().toString())
        val createBitmap = Bitmap.createBitmap(40.dp, 40.dp, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(createBitmap)
        val paint = Paint()
        paint.setColor(Color.parseColor("#c7c7c7"))
        paint.setStyle(Paint.Style.STROKE)
        paint.setStrokeWidth(2.dp.toFloat())
        paint.setAntiAlias(true)
        val paint2 = Paint()
        paint2.setColor(Color.parseColor("#010101"))
        paint2.setStyle(Paint.Style.STROKE)
        paint2.setStrokeWidth(2.dp.toFloat())
        paint2.setAntiAlias(true)
        // dp is the bitmap centre (half its side), so each RectF spans centre ± radius in both
        // axes.
        val dp = 40.dp / 2.0f
        val dp2 = 15.dp
        // A 360° sweep closes the circle, so its start angle has no visible effect on the grey
        // track.
        canvas.drawArc(
            RectF(
                dp - dp2.toFloat(), dp - dp2.toFloat(),
                dp + dp2.toFloat(), dp + dp2.toFloat()
            ), -80f, 360f, false, paint
        )
        // The sweep converts a percentage to degrees: percent × 360 / 100. For example, 3 of 4
        // finished gives 75 and a 270° arc. Android measures angles clockwise from 3 o'clock, so a
        // start of -80° puts the arc's beginning just right of the top.
        canvas.drawArc(
            RectF(
                dp - dp2.toFloat(), dp - dp2.toFloat(),
                dp + dp2.toFloat(), dp + dp2.toFloat()
            ), -80f,
            (computeDayProgress(days, i, views) * 360.0 / 100).toFloat(), false, paint2
        )
        // Indices 0 to 6 map to iv_image1 to iv_image7. Any other index draws a bitmap that is
        // attached to no view.
        when (i) {
            0 -> views.setImageViewBitmap(R.id.iv_image1, createBitmap)
            1 -> views.setImageViewBitmap(R.id.iv_image2, createBitmap)
            2 -> views.setImageViewBitmap(R.id.iv_image3, createBitmap)
            3 -> views.setImageViewBitmap(R.id.iv_image4, createBitmap)
            4 -> views.setImageViewBitmap(R.id.iv_image5, createBitmap)
            5 -> views.setImageViewBitmap(R.id.iv_image6, createBitmap)
            6 -> views.setImageViewBitmap(R.id.iv_image7, createBitmap)
        }
    }

    fun computeDayProgress(days: ArrayList<Date>, i: Int = 0, views: RemoteViews): Float {
        var list: ArrayList<TodoBean?>?
        var f = 0.0f
        // With fewer than seven dates, no query runs and the result is 0.
        if (days.size > 6) {
            val widgetPlanedTodosByDate = TodolistDatabase.getWidgetPlanedTodosByDate(
                days[i].getTime() / 1000
            )
            // When the query returns null, the list stays null and f keeps its starting 0.
            if (widgetPlanedTodosByDate == null) {
                list = null
            } else {
                list = ArrayList<TodoBean?>()
                for (todoBean in widgetPlanedTodosByDate) {
                    if (todoBean!!.finished) {
                        list.add(todoBean)
                    }
                }
            }
            if (list != null) {
                // This gives a fraction of the whole day's list, for example 2 finished out of 5
                // gives 0.4, which becomes 40 at the return.
                f = list.size.toFloat() / widgetPlanedTodosByDate!!.size
            }
            Log.e("list1list1=", "" + f)
            // A day without planned todos hides its progress ring
            val noTodos = widgetPlanedTodosByDate == null || widgetPlanedTodosByDate.size == 0
            when (i) {
                0 -> {
                    if (noTodos) {
                        views.setViewVisibility(R.id.iv_image1, View.INVISIBLE)
                    }
                }
                1 -> {
                    if (noTodos) {
                        views.setViewVisibility(R.id.iv_image2, View.INVISIBLE)
                    }
                }
                2 -> {
                    if (noTodos) {
                        views.setViewVisibility(R.id.iv_image3, View.INVISIBLE)
                    }
                }
                3 -> {
                    if (noTodos) {
                        views.setViewVisibility(R.id.iv_image4, View.INVISIBLE)
                    }
                }
                4 -> {
                    if (noTodos) {
                        views.setViewVisibility(R.id.iv_image5, View.INVISIBLE)
                    }
                }
                5 -> {
                    if (noTodos) {
                        views.setViewVisibility(R.id.iv_image6, View.INVISIBLE)
                    }
                }
                6 -> {
                    if (noTodos) {
                        views.setViewVisibility(R.id.iv_image7, View.INVISIBLE)
                    }
                }
            }
        }
        // This scales the fraction to a percentage, which drawProgressRing then converts to
        // degrees.
        return f * 100
    }
}
