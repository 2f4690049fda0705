package todo.plan.tomatotime.activity.desktop.service

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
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

class BigListUrgentNotImportantService : RemoteViewsService() {

    companion object {
        /*紧急不重要*/
        var urgentNotImportantItems: MutableList<TodoBean> = ArrayList()

        /**
         * Goes up in each onCreate and down in each onDestroy, and decides whether the shared list
         * is kept. With two widget instances it reaches 2, and removing one of them still leaves
         * the rows loaded.
         */
        private var liveFactories = 0
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {

        // The factory gets the application context, not the service, and none of the factory's
        // methods read the intent.
        return ListFactory(applicationContext, intent)
    }

    /*创建RemoteViewsFactory 适配器*/
    class ListFactory(val context: Context, val intent: Intent?) : RemoteViewsFactory {

        override fun onCreate() {
            liveFactories++
            if (urgentNotImportantItems.size ==0) {
                urgentNotImportantItems.clear()
                // A showPlanDate of 1 selects getTodayTodosType0 and any other value selects
                // getDatelessTodosType0. getBigWidgetBean must not be null here, or the !! throws.
                if (TomatoPreferences.getBigWidgetBean()!!.showPlanDate == 1) {
                    WidgetTodoLoader.getTodayTodosType0().apply {
                        if (!TomatoPreferences.getBigWidgetBean()!!.isShowFinished) {
                            urgentNotImportantItems.addAll(filter { !it.finished })
                        } else {
                            urgentNotImportantItems.addAll(this)
                        }
                    }
                } else {
                    WidgetTodoLoader.getDatelessTodosType0().apply {
                        if (!TomatoPreferences.getBigWidgetBean()!!.isShowFinished) {
                            urgentNotImportantItems.addAll(filter { !it.finished })
                        } else {
                            urgentNotImportantItems.addAll(this)
                        }
                    }
                }
            }
            Log.e("BigListS=", urgentNotImportantItems.size.toString())
        }

        override fun onDestroy() {
            // Emptying the shared list when the last factory goes lets the next onCreate reload
            // fresh data from the loader.
            liveFactories--
            if (liveFactories <= 0) {
                liveFactories = 0
                urgentNotImportantItems.clear()
            }
        }

        /**
         * Does nothing, so a data-change notification redraws from whatever the shared list holds
         * at that moment.
         */
        override fun onDataSetChanged() {
        }

        override fun getCount(): Int {
            return urgentNotImportantItems.size/*返回list的item个数*/
        }

        /*创建一个用于加载RemoteViewS的view,若无定义,则使用默认的布局*/
        override fun getLoadingView(): RemoteViews {
            return DesktopWidgetHelper.createLoadingView(context)
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun getViewAt(position: Int): RemoteViews {
            // Any exception in the block below, including a position past the end of the list, is
            // caught, and the row is returned with only the settings made before the throw.
            val items: MutableList<TodoBean> = urgentNotImportantItems
            Log.e("BigListS=", items.size.toString())
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_item_plan)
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
                                    // Opens the url and decodes the image on the calling thread.
                                    // If that fails, the icon view stays visible with whatever the
                                    // layout gives it.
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
                        // extra_type names this list and extra_data holds the position, so one
                        // action string can say both which list and which row was tapped.
                        putString(
                            "extra_type",
                            "INITENT_TYPE_URGENT_NOT_IMPORTANT"
                        )
                        putInt("extra_data", position)
                    }
                    val intent = Intent().apply {
                        action = "BigWidget.CHANGE_IMAGE"
                        putExtras(extras)
                    }
                    // Each branch sets all three of the drawable, tv_line visibility and text
                    // color, because a row built from a fresh RemoteViews inherits nothing from a
                    // previously shown row.
                    if (items[position].finished) { /*已完成*/
                        remoteViews.run {
                            setImageViewResource(R.id.checked, R.drawable.checked_urgent_not_important)
                            setViewVisibility(R.id.tv_line, View.VISIBLE)
                            setTextColor(
                                R.id.content_tv,
                                Color.parseColor("#6D6E72")
                            )
                        }
                    } else { /*未完成*/
                        remoteViews.run {
                            setImageViewResource(R.id.checked, R.drawable.uncheck_urgent_not_important)
                            setViewVisibility(R.id.tv_line, View.GONE)
                            setTextColor(
                                R.id.content_tv,
                                Color.parseColor("#010101")
                            )
                        }
                    }
                    // A fill-in intent only adds its extras to the pending-intent template set on
                    // the collection view, so the tap does nothing unless that template exists.
                    remoteViews.setOnClickFillInIntent(R.id.checked, intent)
                    /*itemview中的content_view视图点击事件*/
                    val contentExtras = Bundle().apply {
                        putString(
                            "extra_type",
                            "INITENT_TYPE_URGENT_NOT_IMPORTANT"
                        )
                        putInt("extra_data", position)
                        // Only the text's intent carries type = 1, which is how a tap on
                        // content_tv is told apart from a tap on the checked view for the same
                        // position.
                        putInt("type", 1)
                    }
                    val contentIntent = Intent().apply {
                        action = "BigWidget.CHANGE_IMAGE"
                        putExtras(contentExtras)
                    }
                    remoteViews.setOnClickFillInIntent(R.id.content_tv, contentIntent)
                }
            } catch (e: Exception) {}
            return remoteViews
        }
    }
}
