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
import android.view.View
import android.widget.RemoteViews
import app.widget.bean.WidgetEditTimeBean
import date.DateUtils
import app.ui.view.dp
import kotlinx.coroutines.runBlocking
import todo.edit.TodoRecurrence
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.EditWidgetToastActivity
import todo.plan.tomatotime.activity.desktop.PlanTimeWidget
import todo.plan.tomatotime.database.TodolistDatabase
import java.util.Calendar
import kotlin.math.abs

object PlanWidgetRenderer {
    /**
     * Shows either the data views (tv_date, data_view) or the not_data placeholder. It blocks the
     * calling thread with runBlocking while the database is read.
     */
    fun updateDayViews(remoteViews: RemoteViews) {
        // Fall back to the stored bean when no current one is set
        if (TomatoPreferences.timeTodoBean == null) {
            TomatoPreferences.timeTodoBean = TomatoPreferences.timeTodoBeanNull
            // Clearing the fallback slot after moving it means the stored bean is used only once.
            TomatoPreferences.timeTodoBeanNull = null
        }
        if (TomatoPreferences.timeStyleTodoBean == null || TomatoPreferences.timeTodoBean == null) {
            remoteViews.setViewVisibility(R.id.tv_date, View.GONE)
            remoteViews.setViewVisibility(R.id.data_view, View.GONE)
            remoteViews.setViewVisibility(R.id.not_data, View.VISIBLE)
            return
        }
        runBlocking {
            // Repeated items are looked up through their parent todo
            val todoBean = TomatoPreferences.timeTodoBean?.let { if (it.pid == null) TodolistDatabase.getTodoById(it.id) else TodolistDatabase.getTodoById(it.pid!!) }
            if (todoBean == null) {
                remoteViews.setViewVisibility(R.id.tv_date, View.GONE)
                remoteViews.setViewVisibility(R.id.data_view, View.GONE)
                remoteViews.setViewVisibility(R.id.not_data, View.VISIBLE)
                return@runBlocking
            }
            remoteViews.setViewVisibility(R.id.tv_date, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.data_view, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.not_data, View.GONE)
            remoteViews.setTextViewText(R.id.tv_plan, todoBean.title)
            val day = if (TomatoPreferences.timeStyleTodoBean!!.isLoop) {
                if (todoBean.pid == null) {
                    TodoRecurrence.daysUntilNext(todoBean)
                } else {
                    val parentBean = TodolistDatabase.getTodoById(todoBean.pid!!)
                    if (parentBean != null) {
                        TodoRecurrence.daysUntilNext(parentBean)
                    } else {
                        0
                    }
                }
            } else {
                // An end of 0 is treated as no end, so any appointTime is earlier than it.
                val end = if (todoBean.end == 0L) Long.MAX_VALUE else todoBean.end
                // Once the appointment is at or past the end, the placeholder is shown and day
                // becomes 0. The today branch below then still writes its texts into the
                // now-hidden views.
                if (TomatoPreferences.timeStyleTodoBean!!.appointTime >= end) {
                    remoteViews.setViewVisibility(R.id.tv_date, View.GONE)
                    remoteViews.setViewVisibility(R.id.data_view, View.GONE)
                    remoteViews.setViewVisibility(R.id.not_data, View.VISIBLE)
                    0
                } else {
                    TodoRecurrence.daysFromToday(TomatoPreferences.timeStyleTodoBean!!.appointTime)
                }
            }
            // The sign of day picks the layout. At 0 the fixed today label shows and the
            // before/after and unit views are hidden. A negative day gives the past label, a
            // positive day the remaining label. For example, day = -3 shows "3" and the date three
            // days before today.
            if (day == 0) {
                remoteViews.setTextViewText(R.id.tv_day_num, "就是今天")
                remoteViews.setViewVisibility(R.id.before_after, View.GONE)
                remoteViews.setViewVisibility(R.id.unit_day, View.GONE)
                remoteViews.setTextViewText(R.id.tv_date, DateUtils.formatFullDateWithWeekday())
            } else if (day < 0) {
                remoteViews.setTextViewText(R.id.tv_day_num, abs(day).toString())
                remoteViews.setViewVisibility(R.id.before_after, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.unit_day, View.VISIBLE)
                remoteViews.setTextViewText(R.id.before_after, "已过去")
                val c = Calendar.getInstance()
                // day is negative here, so adding it moves the calendar back.
                c.add(Calendar.DAY_OF_MONTH, day)
                remoteViews.setTextViewText(R.id.tv_date, DateUtils.formatFullDateWithWeekday(c.time.time))
            } else {
                remoteViews.setTextViewText(R.id.tv_day_num, abs(day).toString())
                remoteViews.setViewVisibility(R.id.before_after, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.unit_day, View.VISIBLE)
                remoteViews.setTextViewText(R.id.before_after, "还有")
                val c = Calendar.getInstance()
                c.add(Calendar.DAY_OF_MONTH, abs(day))
                remoteViews.setTextViewText(R.id.tv_date, DateUtils.formatFullDateWithWeekday(c.time.time))
            }
        }
    }

    /**
     * Paints a w by h bitmap with a rounded rectangle of 20px corner radius and sets it on iv_bg.
     * If looking up the bgColor resource throws, white is used.
     */
    fun drawBackground(remoteViews: RemoteViews, weekWidgetBean: WidgetEditTimeBean, context: Context, w: Int, h: Int) {
        val bi = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bi)
        val p = Paint()
        try {
            p.color = context.resources.getColor(weekWidgetBean.bgColor)
        } catch (_: Exception) {
            p.color = Color.parseColor("#ffffff")
        }
        // transparent is a percentage mapped onto 0-255 alpha. For example, transparent 40 gives
        // 60 * 2.55 = 153.
        val alpha = (100 - weekWidgetBean.transparent) * 2.55
        // The widget_bg0 colour always draws fully transparent, whatever the transparency setting.
        p.alpha = if (weekWidgetBean.bgColor == R.color.widget_bg0) 0 else alpha.toInt()
        p.isAntiAlias = true
        val rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        c.drawRoundRect(rectF, 20f, 20f, p)
        remoteViews.setImageViewBitmap(R.id.iv_bg, bi)
    }

    /**
     * The 148dp square background is drawn only when a style bean exists, and that path
     * dereferences context with !!.
     */
    fun buildRemoteViews(context: Context?): RemoteViews {
        val remoteViews = RemoteViews(context?.packageName, R.layout.widget_app_time)
        val bean = TomatoPreferences.timeStyleTodoBean
        if (bean != null) {
            drawBackground(remoteViews, bean, context!!, 148.dp, 148.dp)
        }
        val r = Intent(context, EditWidgetToastActivity::class.java)
        r.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The data Uri is part of Intent equality, so this PendingIntent with request code 0 is
        // kept apart from others that differ only in data.
        r.data = Uri.parse("ADD_DIALOG_MIDDLE")
        remoteViews.setOnClickPendingIntent(R.id.iv_bg, PendingIntent.getActivity(context, 0, r, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
        updateDayViews(remoteViews)
        return remoteViews
    }

    /**
     * The ComponentName targets all placed instances of the PlanTimeWidget provider at once.
     */
    fun updateWidget(context: Context) {
        val componentName = ComponentName(context, PlanTimeWidget::class.java)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteViews = buildRemoteViews(context)
        updateDayViews(remoteViews)
        appWidgetManager.updateAppWidget(componentName, remoteViews)
    }
}
