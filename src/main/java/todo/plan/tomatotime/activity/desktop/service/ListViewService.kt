package todo.plan.tomatotime.activity.desktop.service

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.widget.DesktopWidgetHelper
import app.widget.WidgetTodoLoader
import java.net.URL
import java.util.Collections
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

class ListViewService : RemoteViewsService() {
    /**
     * Delegates straight to RemoteViewsService, which returns the binder the widget host uses to
     * reach onGetViewFactory.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    companion object {
        /**
         * Bundle key for the row position in both click intents.
         */
        val extraDataKey = "extra_data"
        /**
         * Wrapped so single calls on the list are synchronized; click intents refer to rows by
         * index into it, so its order must hold until a tap is handled.
         */
        var todoList = Collections.synchronizedList(mutableListOf<TodoBean>())
    }


    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return ListViewFactory(applicationContext, intent)
    }

    /**
     * Every factory reads and writes the same companion list, so a load or clear in one factory is
     * seen by all the others.
     */
    class ListViewFactory(val mContext: Context, val intent: Intent?) : RemoteViewsFactory {


        override fun getCount(): Int {
            return todoList.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getLoadingView(): RemoteViews? {
            return DesktopWidgetHelper.createLoadingView(mContext)
        }

        /**
         * Renders one row; exceptions from indexing, the database or the icon download are caught,
         * and the row is returned with whatever had been set before the failure.
         */
        override fun getViewAt(position: Int): RemoteViews {
            Log.e("ListViewServicesize", "" + todoList.size)
            val listviewItemRV =
                RemoteViews(mContext.packageName, R.layout.widget_item_plan)
            try {
                if (todoList.size > 0) {

                    listviewItemRV.setTextViewText(R.id.content_tv, todoList[position].title)

                    // With no category id, or a category without a URL, icon_class is hidden;
                    // otherwise it is shown and filled from the downloaded image when that
                    // succeeds.
                    if (todoList[position].cid != null) {
                        val category = TodolistDatabase.getCategoryById(todoList[position].cid!!)
                        val iconUrl = category?.url

                        if (iconUrl != null) {
                            listviewItemRV.setViewVisibility(R.id.icon_class, View.VISIBLE)
                            try {
                                // The download and decode run synchronously for each row that has
                                // an icon URL; a failure leaves the icon view visible with its
                                // earlier image.
                                val url = URL(iconUrl)
                                val conn = url.openConnection()
                                conn.doInput = true
                                val inputStream = conn.getInputStream()
                                val bitmap = BitmapFactory.decodeStream(inputStream)
                                listviewItemRV.setImageViewBitmap(R.id.icon_class, bitmap)

                            } catch (e: java.lang.Exception) {

                            }
                        } else {
                            listviewItemRV.setViewVisibility(R.id.icon_class, View.GONE)
                        }


                    } else {
                        listviewItemRV.setViewVisibility(R.id.icon_class, View.GONE)
                    }


                    // The checkbox intent carries the position and type 0 under the same action as
                    // the row intent, so the receiver has only the type to tell the two apart.
                    val extras = Bundle()
                    extras.putInt(extraDataKey, position)
                    extras.putInt("type", 0) //为了区分点击的区域
                    val intent = Intent()
                    intent.action = "todo.plan.tomatotime.activity.desktop.CHANGE_IMAGE"
                    intent.putExtras(extras)

                    // Types 0 to 3 each map to a checked and unchecked drawable pair, e.g. type 3
                    // unfinished gives checkbox_not_urgent_important_uncheck; any other type sets
                    // no image, leaving the layout's default.
                    when (todoList[position].type) {
                        0 -> {
                            if (todoList[position].finished) {
                                listviewItemRV.setImageViewResource(
                                    R.id.checked,
                                    R.drawable.checked_urgent_not_important
                                )
                            } else {
                                listviewItemRV.setImageViewResource(
                                    R.id.checked,
                                    R.drawable.checkbox_urgent_not_important_uncheck
                                )
                            }
                        }
                        1 -> {
                            if (todoList[position].finished) {
                                listviewItemRV.setImageViewResource(
                                    R.id.checked,
                                    R.drawable.checked_urgent_important
                                )
                            } else {
                                listviewItemRV.setImageViewResource(
                                    R.id.checked,
                                    R.drawable.checkbox_urgent_important_uncheck
                                )
                            }
                        }
                        2 -> {
                            if (todoList[position].finished) {
                                listviewItemRV.setImageViewResource(
                                    R.id.checked,
                                    R.drawable.checked_not_urgent_not_important
                                )
                            } else {
                                listviewItemRV.setImageViewResource(
                                    R.id.checked,
                                    R.drawable.checkbox_not_urgent_not_important_uncheck
                                )
                            }

                        }
                        3 -> {
                            if (todoList[position].finished) {
                                listviewItemRV.setImageViewResource(
                                    R.id.checked,
                                    R.drawable.checked_not_urgent_important
                                )
                            } else {
                                listviewItemRV.setImageViewResource(
                                    R.id.checked,
                                    R.drawable.checkbox_not_urgent_important_uncheck
                                )
                            }

                        }
                    }

                    // Text styling depends only on the finished flag: finished rows show tv_line
                    // and use the finished colour, and others hide the line.
                    if (todoList[position].finished) {
                        listviewItemRV.setViewVisibility(R.id.tv_line, View.VISIBLE)
                        listviewItemRV.setTextColor(R.id.content_tv, Color.parseColor("#6D6E72"))

                    } else {
                        listviewItemRV.setViewVisibility(R.id.tv_line, View.GONE)
                        listviewItemRV.setTextColor(R.id.content_tv, Color.parseColor("#010101"))

                    }

                    listviewItemRV.setOnClickFillInIntent(R.id.checked, intent)

                    val extras2 = Bundle()
                    extras2.putInt(extraDataKey, position)
                    extras2.putInt("type", 1) //为了区分点击的区域
                    val intent2 = Intent()
                    intent2.action = "todo.plan.tomatotime.activity.desktop.CHANGE_IMAGE"
                    intent2.putExtras(extras2)
                    // The fill-in intent goes on ll_item, the row container, while the checkbox's
                    // own type 0 intent goes on R.id.checked.
                    listviewItemRV.setOnClickFillInIntent(R.id.ll_item, intent2)

                }
            } catch (e: Exception) {

            }
            return listviewItemRV
        }

        /**
         * Every row uses the single widget_item_plan layout.
         */
        override fun getViewTypeCount(): Int {
            return 1
        }

        /**
         * No factory count is kept here; the list is loaded only when empty, so a factory created
         * while rows are loaded reuses them.
         */
        override fun onCreate() {
            if (todoList.size == 0) {
                todoList.clear()
                if (TomatoPreferences.getSmallWidgetBean()!!.showPlanDate == 1) {
                    val todayTodos = WidgetTodoLoader.getTodayTodos()
                    if (!TomatoPreferences.getSmallWidgetBean()!!.isShowFinished) {
                        val unFinishedTodo = todayTodos.filter { !it.finished }
                        todoList.addAll(unFinishedTodo)
                    } else {
                        todoList.addAll(todayTodos)
                    }
                } else {
                    val todayTodos = WidgetTodoLoader.getDatelessTodos()
                    if (!TomatoPreferences.getSmallWidgetBean()!!.isShowFinished) {
                        val unFinishedTodo = todayTodos.filter { !it.finished }
                        todoList.addAll(unFinishedTodo)
                    } else {
                        todoList.addAll(todayTodos)
                    }
                }
            }
        }

        /**
         * Empty, so a data-changed notification only redraws from the current list.
         */
        override fun onDataSetChanged() {

        }

        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * Clears the shared list on every destroy, without checking whether another factory still
         * uses it, and the next onCreate reloads it.
         */
        override fun onDestroy() {
            todoList.clear()
        }
    }

}
