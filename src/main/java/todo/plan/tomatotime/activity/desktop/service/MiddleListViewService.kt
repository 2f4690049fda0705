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

import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

class MiddleListViewService : RemoteViewsService() {
    /**
     * The factory keeps the application context, which outlives this service instance.
     */
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory = MiddleListViewFactory(applicationContext, intent)

    class MiddleListViewFactory(
        val context: Context,
        val intent: Intent?
    ) : RemoteViewsFactory {
        override fun onCreate() {
            if (todoList.size == 0) {
                todoList.clear()
                val pendingTodos = WidgetTodoLoader.getTodayTodos()
                if (!TomatoPreferences.getMidWidgetBean()!!.isShowFinished) {
                    todoList.addAll(pendingTodos.filter { !it.finished })
                } else {
                    todoList.addAll(pendingTodos)
                }
            }
        }

        override fun onDataSetChanged() {}
        // Clears the shared list whether or not other factories are still live, so the next
        // onCreate reloads from the loader.
        override fun onDestroy() {
            todoList.clear()
        }

        override fun getCount() = todoList.size
        override fun getViewTypeCount(): Int = 1
        override fun hasStableIds(): Boolean = false
        // Ids are list positions, so they shift whenever the list shrinks or is reordered, which
        // matches hasStableIds returning false.
        override fun getItemId(i: Int): Long = i.toLong()
        override fun getLoadingView(): RemoteViews? =
            DesktopWidgetHelper.createLoadingView(context)

        // Builds one row. A position past the end, such as after the list shrank following
        // getCount, throws IndexOutOfBoundsException, which is caught so the row built so far is
        // returned. Other exceptions are not caught here.
        override fun getViewAt(position: Int): RemoteViews {
            val remoteViews =
                RemoteViews(context.packageName, R.layout.widget_item_plan)
            try {
                // With an empty list the bare layout is returned with no text, icon or click
                // intents.
                if (todoList.size <= 0) {
                    return remoteViews
                } else {
                    remoteViews.setTextViewText(
                        R.id.content_tv,
                        todoList[position].title
                    )
                    if (todoList[position].cid == null) {
                        remoteViews.setViewVisibility(
                            R.id.icon_class,
                            View.GONE
                        )
                    } else {
                        val category =
                            TodolistDatabase.getCategoryById(
                                todoList[position].cid!!)
                        val iconurl = category?.url
                        if (iconurl == null) {
                            remoteViews.setViewVisibility(
                                R.id.icon_class,
                                View.GONE
                            )
                        } else {
                            remoteViews.setViewVisibility(
                                R.id.icon_class,
                                View.VISIBLE
                            )
                            // Fetches the icon synchronously from the URL and decodes the stream;
                            // any exception leaves the icon view visible but without a bitmap from
                            // this call.
                            try {
                                val url =
                                    URL(iconurl)
                                val conn =
                                    url.openConnection()
                                        .apply { doInput = true }
                                val stream = conn.getInputStream()
                                remoteViews.setImageViewBitmap(
                                    R.id.icon_class,
                                    BitmapFactory.decodeStream(stream)
                                )
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                // The position in EXTRA_DATA lets whoever handles the click find the row. Fill-in
                // intents only act once the collection view has a pending intent template, which
                // this action and these extras are merged into.
                val extras = Bundle()
                extras.putInt(EXTRA_DATA, position)
                val fillInIntent = Intent()
                fillInIntent.action = "MiddleWidget.CHANGE_IMAGE"
                fillInIntent.putExtras(extras)
                // Types 0 to 3 each pick a finished or unfinished checkbox drawable; any other
                // type leaves the layout's default image.
                when (todoList[position].type) {
                    0 -> if (todoList[position].finished) remoteViews.setImageViewResource(
                        R.id.checked,
                        R.drawable.checked_urgent_not_important
                    ) else remoteViews.setImageViewResource(
                        R.id.checked,
                        R.drawable.checkbox_urgent_not_important_uncheck
                    )

                    1 -> if (todoList[position].finished) remoteViews.setImageViewResource(
                        R.id.checked,
                        R.drawable.checked_urgent_important
                    ) else remoteViews.setImageViewResource(
                        R.id.checked,
                        R.drawable.checkbox_urgent_important_uncheck
                    )

                    2 -> if (todoList[position].finished) remoteViews.setImageViewResource(
                        R.id.checked,
                        R.drawable.checked_not_urgent_not_important
                    ) else remoteViews.setImageViewResource(
                        R.id.checked,
                        R.drawable.checkbox_not_urgent_not_important_uncheck
                    )

                    3 -> if (todoList[position].finished) remoteViews.setImageViewResource(
                        R.id.checked,
                        R.drawable.checked_not_urgent_important
                    ) else remoteViews.setImageViewResource(
                        R.id.checked,
                        R.drawable.checkbox_not_urgent_important_uncheck
                    )
                }
                if (todoList[position].finished) {
                    remoteViews.setViewVisibility(R.id.tv_line, View.VISIBLE)
                    remoteViews.setTextColor(
                        R.id.content_tv,
                        Color.parseColor("#6D6E72")
                    )
                } else {
                    remoteViews.setViewVisibility(R.id.tv_line, View.GONE)
                    remoteViews.setTextColor(
                        R.id.content_tv,
                        Color.parseColor("#010101")
                    )
                }
                // This checkbox intent carries no type extra, which is what separates it from the
                // text intent below.
                remoteViews.setOnClickFillInIntent(R.id.checked, fillInIntent)
                // A click on the text sends the same action, marked with type 1
                val bundleText = Bundle()
                bundleText.putInt(EXTRA_DATA, position)
                bundleText.putInt("type", 1)
                val textIntent = Intent()
                textIntent.action = "MiddleWidget.CHANGE_IMAGE"
                textIntent.putExtras(bundleText)
                remoteViews.setOnClickFillInIntent(R.id.content_tv, textIntent)
            } catch (e: IndexOutOfBoundsException) {
            }
            return remoteViews
        }
    }

    companion object {
        /**
         * Extra key under which every click intent stores the row position.
         */
        val EXTRA_DATA = "extra_data"
        /**
         * Shared by every factory of this service and reachable from other code; its indices are
         * the positions used by getViewAt and the click extras.
         */
        var todoList: MutableList<TodoBean> = mutableListOf()
    }
}
