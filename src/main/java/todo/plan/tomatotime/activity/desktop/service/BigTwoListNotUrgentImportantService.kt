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
 * 重要不紧急
 */
class BigTwoListNotUrgentImportantService : RemoteViewsService() {

    /*创建RemoteViewsFactory 适配器*/
    class ListFactory(val context: Context, val intent: Intent?) : RemoteViewsFactory {
        override fun onCreate() {
            // Each factory counts itself before the load check, and only a factory that finds the
            // list empty reads from the loader.
            activeFactories++
            if (items.size == 0) {
                items.clear()
                // The same getBigTwoWidgetBean settings also drive the NotUrgentNotImportant list.
                // A showPlanDate of 1 selects getTodayTodosType3 and any other value selects the
                // dateless source, and a null bean throws at the !!.
                if (TomatoPreferences.getBigTwoWidgetBean()!!.showPlanDate ==1) {
                    WidgetTodoLoader.getTodayTodosType3().apply {
                        if (!TomatoPreferences.getBigTwoWidgetBean()!!.isShowFinished) {
                            items.addAll(filter { !it.finished })
                        } else {
                            items.addAll(this)
                        }
                    }
                } else {
                    WidgetTodoLoader.getDatelessTodosType3().apply {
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
            // Clearing after the last live factory lets the next onCreate reload from the loader;
            // until then rows stay as first loaded.
            activeFactories--
            if (activeFactories <= 0) {
                activeFactories = 0
                items.clear()
            }
        }

        /**
         * Empty, so a refresh rebuilds rows from the current shared list without reloading it.
         */
        override fun onDataSetChanged() {
        }

        override fun getCount(): Int {
            return items.size/*返回list的item个数*/
        }

        /*创建一个用于加载RemoteViewS的view,若无定义,则使用默认的布局*/
        override fun getLoadingView(): RemoteViews? {
            return DesktopWidgetHelper.createLoadingView(context)
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            // The position doubles as the id, which hasStableIds marks as not stable.
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun getViewAt(position: Int): RemoteViews {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_item_plan)
            // Exceptions anywhere in the row build are caught, so a position beyond the list or a
            // failed lookup still returns the layout with whatever was set before the failure.
            try {
                if (items.size > 0) {
                    remoteViews.setTextViewText(R.id.content_tv, items[position].title)
                    items[position].run {
                        // The icon needs a cid, a found category and a non-null url. Each null on
                        // the way leads to the elvis branch that hides the view.
                        cid?.let {
                            TodolistDatabase.getCategoryById(it)?.url
                        }?.let {
                            remoteViews.run {
                                setViewVisibility(R.id.icon_class, View.VISIBLE)
                                try {
                                    // The image is downloaded and decoded synchronously inside
                                    // getViewAt. On an exception the view is already VISIBLE but
                                    // receives no bitmap.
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
                        putString(
                            "extra_type",
                            "INITENT_TYPE_NOT_URGENT_IMPORTANT"
                        )
                        // Position is stored under extraDataKey, and extra_type tells this list
                        // apart from the other list that uses the same action.
                        putInt(extraDataKey, position)
                    }
                    val intent = Intent().apply {
                        action = "BigTwoWidget.CHANGE_IMAGE"
                        putExtras(extras)
                    }
                    // The finished state picks the drawable, the strike line and the text color
                    // together. Both branches set all three so no row keeps another row's look.
                    if (items[position].finished) { /*已完成*/
                        remoteViews.run {
                            setImageViewResource(R.id.checked, R.drawable.checked_not_urgent_important)
                            setViewVisibility(R.id.tv_line, View.VISIBLE)
                            setTextColor(
                                R.id.content_tv,
                                Color.parseColor("#6D6E72")
                            )
                        }
                    } else { /*未完成*/
                        remoteViews.run {
                            setImageViewResource(R.id.checked, R.drawable.uncheck_not_urgent_important)
                            setViewVisibility(R.id.tv_line, View.GONE)
                            setTextColor(
                                R.id.content_tv,
                                Color.parseColor("#010101")
                            )
                        }
                    }
                    // Fill-in extras are merged into the pending-intent template of the
                    // collection, so the tap has an effect only once that template is set on the
                    // widget.
                    remoteViews.setOnClickFillInIntent(R.id.checked, intent)
                    /*itemview中的content_view视图点击事件*/
                    val contentExtras = Bundle().apply {
                        putString(
                            "extra_type",
                            "INITENT_TYPE_NOT_URGENT_IMPORTANT"
                        )
                        putInt(extraDataKey, position)
                        // The content tap differs from the check tap only by type = 1 on top of
                        // the same list name and position.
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

    /*创建并返回一个RemoteViewsFactory 适配器实例*/
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        // Each call hands out a fresh factory bound to the application context. They all share the
        // companion list and counter.
        return ListFactory(applicationContext, intent)
    }


    companion object {
        val extraDataKey = "extra_data"/*用来传递item的position的键*/
        /**
         * Written only by onCreate and onDestroy here, and read by getCount and getViewAt.
         */
        var items: MutableList<TodoBean> = ArrayList()/*重要不紧急*/

        /**
         * Lets the list survive while at least one factory is alive. For example, 2 live factories
         * drop to 1 and keep the rows, and the next drop to 0 clears them.
         */
        private var activeFactories = 0
    }
}
