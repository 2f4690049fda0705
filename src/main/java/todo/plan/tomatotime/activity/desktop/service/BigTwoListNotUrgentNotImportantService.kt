/*
 * Provides the rows for the third list of the two-list big widget, using WidgetTodoLoader's Type2
 * sources. All factories share the companion list: a factory's onCreate fills it only when it is
 * empty, and onDestroy clears it when the live count reaches zero, so reloads happen only across a
 * full teardown. Rows are built in getViewAt from the same list, with a title, an optional
 * category icon fetched from its url and a finished or unfinished style. Each row also gets two
 * fill-in intents on BigTwoWidget.CHANGE_IMAGE carrying extra_type and the position.
 */
package todo.plan.tomatotime.activity.desktop.service

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.widget.DesktopWidgetHelper
import app.widget.WidgetTodoLoader
import java.net.URL
import java.net.URLConnection
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * 不重要不紧急
 */
class BigTwoListNotUrgentNotImportantService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        // A new factory per request, built on the application context. The intent it receives is
        // stored but not read by any factory method.
        return ListFactory(applicationContext, intent)
    }

    /*创建RemoteViewsFactory 适配器*/
    class ListFactory(val context: Context, val intent: Intent?) : RemoteViewsFactory {
        override fun onCreate() {
            // Counting comes first so that onDestroy matches it one for one. Only a factory
            // meeting an empty list loads.
            activeFactories++
            if (items.size == 0) {
                items.clear()
                // These are the same getBigTwoWidgetBean settings the Type3 list reads. Value 1
                // selects getTodayTodosType2, anything else getDatelessTodosType2, and a null bean
                // throws at the !!.
                if (TomatoPreferences.getBigTwoWidgetBean()!!.showPlanDate ==1) {
                    WidgetTodoLoader.getTodayTodosType2().apply {
                        if (!TomatoPreferences.getBigTwoWidgetBean()!!.isShowFinished) {
                            items.addAll(filter { !it.finished })
                        } else {
                            items.addAll(this)
                        }
                    }
                } else {
                    WidgetTodoLoader.getDatelessTodosType2().apply {
                        if (!TomatoPreferences.getBigTwoWidgetBean()!!.isShowFinished) {
                            items.addAll(filter { !it.finished })
                        } else {
                            items.addAll(this)
                        }
                    }
                }
            }
        }

        override fun onDestroy() {
            // Once the count reaches zero the list is emptied, and it is reset to zero to guard
            // against going negative, so the next onCreate reloads.
            activeFactories--
            if (activeFactories <= 0) {
                activeFactories = 0
                items.clear()
            }
        }

        /**
         * No reload on notification; rows come from whatever the shared list currently holds.
         */
        override fun onDataSetChanged() {
        }

        override fun getCount(): Int {
            return items.size /*返回list的item个数*/
        }

        /*创建一个用于加载RemoteViewS的view,若无定义,则使用默认的布局*/
        override fun getLoadingView(): RemoteViews? {
            return DesktopWidgetHelper.createLoadingView(context)
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            // Positions serve as ids and are declared unstable by hasStableIds.
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun getViewAt(position: Int): RemoteViews {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_item_plan)
            // The whole row build is guarded, so a stale position or any failure still returns the
            // partly filled layout instead of throwing.
            try {
                if (items.size > 0) {
                    remoteViews.setTextViewText(R.id.content_tv, items[position].title)
                    items[position].run {
                        cid?.let {
                            TodolistDatabase.getCategoryById(it)?.url
                        }?.let {
                            remoteViews.run {
                                setViewVisibility(R.id.icon_class, View.VISIBLE)
                                try {
                                    // Fetches and decodes the image synchronously. A failure
                                    // leaves the icon VISIBLE without a bitmap.
                                    val connection: URLConnection = URL(it).openConnection()
                                    connection.doInput = true
                                    setImageViewBitmap(
                                        R.id.icon_class,
                                        BitmapFactory.decodeStream(connection.inputStream)
                                    )
                                } catch (e: Exception) {}
                            }
                        } ?: kotlin.run {
                            remoteViews.setViewVisibility(R.id.icon_class, View.GONE)
                        }
                    }
                    /*捕获对应的ItemView的点击事件,用于item的前后台交互*/
                    /*itemview中的checked视图点击事件*/
                    val extras = Bundle().apply {
                        // The position goes under extraDataKey, and extra_type names this list
                        // among those sharing the action.
                        putInt(extraDataKey, position)
                        putString(
                            "extra_type",
                            "INITENT_TYPE_NOT_URGENT_NOT_IMPORTANT"
                        )
                    }
                    val intent = Intent().apply {
                        action = "BigTwoWidget.CHANGE_IMAGE"
                        putExtras(extras)
                    }
                    // Both branches set drawable, strike line and text color, since each fresh row
                    // starts from the plain layout.
                    if (items[position].finished) { /*已完成*/
                        remoteViews.run {
                            setImageViewResource(R.id.checked, R.drawable.checked_not_urgent_not_important)
                            setViewVisibility(R.id.tv_line, View.VISIBLE)
                            setTextColor(
                                R.id.content_tv,
                                Color.parseColor("#6D6E72")
                            )
                        }
                    } else {/*未完成*/
                        remoteViews.run {
                            setImageViewResource(R.id.checked, R.drawable.uncheck_not_urgent_not_important)
                            setViewVisibility(R.id.tv_line, View.GONE)
                            setTextColor(
                                R.id.content_tv,
                                Color.parseColor("#010101")
                            )
                        }
                    }
                    // The fill-in intent only supplies extras to the collection's pending-intent
                    // template and has no effect without it.
                    remoteViews.setOnClickFillInIntent(R.id.checked, intent)
                    /*itemview中的content_view视图点击事件*/
                    val contentExtras = Bundle().apply {
                        putInt(extraDataKey, position)
                        putString(
                            "extra_type",
                            "INITENT_TYPE_NOT_URGENT_NOT_IMPORTANT"
                        )
                        // The extra type = 1 marks a text tap, while the checked view's intent has
                        // no type key.
                        putInt("type", 1)
                    }
                    val contentIntent = Intent().apply {
                        action = "BigTwoWidget.CHANGE_IMAGE"
                        putExtras(contentExtras)
                    }
                    remoteViews.setOnClickFillInIntent(R.id.content_tv, contentIntent)
                }
            } catch (e: Exception) {}
            return remoteViews
        }
    }

    companion object {
        /**
         * This is the same key string that the NotUrgentImportant service declares for the row
         * position.
         */
        val extraDataKey = "extra_data"/*用来传递item的position的键*/
        var items: MutableList<TodoBean> = ArrayList()/*不重要不紧急*/

        /**
         * Tracks factories between onCreate and onDestroy. The shared list is kept while this is
         * above zero.
         */
        private var activeFactories = 0
    }
}
