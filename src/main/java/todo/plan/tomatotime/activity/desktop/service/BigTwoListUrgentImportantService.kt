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

class BigTwoListUrgentImportantService : RemoteViewsService() {
    companion object {
        /**
         * Bundle key for the row position placed in both click intents; the handler that receives
         * the click must read this same key.
         */
        val extraDataKey = "extra_data"
        /**
         * Shared by all factories and writable by other code; the positions sent in click intents
         * index into it, so it must keep its order between drawing a row and handling the tap.
         */
        var urgentImportantTodos = mutableListOf<TodoBean>()

        /**
         * Counts factories between onCreate and onDestroy so the list is emptied only when the
         * last one is destroyed.
         */
        private var activeFactories = 0
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return UrgentImportantViewFactory(applicationContext, intent)
    }

    class UrgentImportantViewFactory(val mContext: Context, val intent: Intent?) : RemoteViewsFactory {

        override fun getCount(): Int {
            return urgentImportantTodos.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getLoadingView(): RemoteViews? {
            return DesktopWidgetHelper.createLoadingView(mContext)
        }

        override fun getViewAt(position: Int): RemoteViews {
            val listviewItemRV =
                RemoteViews(mContext.packageName, R.layout.widget_item_plan)
            try {
                if (urgentImportantTodos.size > 0) {
                    listviewItemRV.setTextViewText(R.id.content_tv, urgentImportantTodos[position].title)
                    if (urgentImportantTodos[position].cid != null) {
                        val category = TodolistDatabase.getCategoryById(urgentImportantTodos[position].cid!!)
                        val iconUrl = category?.url

                        if (iconUrl != null) {
                            listviewItemRV.setViewVisibility(R.id.icon_class, View.VISIBLE)
                            try {
                                // The icon is downloaded from the category URL and decoded on the
                                // calling thread; if that fails the icon view stays visible
                                // without a new bitmap.
                                val url = URL(iconUrl)
                                val conn = url.openConnection()
                                conn.doInput = true
                                val inputStream = conn.getInputStream()
                                val bitmap = BitmapFactory.decodeStream(inputStream)
                                listviewItemRV.setImageViewBitmap(R.id.icon_class, bitmap)
                            } catch (e: Exception) {
                            }
                        } else {
                            listviewItemRV.setViewVisibility(R.id.icon_class, View.GONE)
                        }
                    } else {
                        listviewItemRV.setViewVisibility(R.id.icon_class, View.GONE)
                    }
                    val extras1 = Bundle()
                    extras1.putString("extra_type", "INITENT_TYPE_URGENT_IMPORTANT")
                    extras1.putInt(extraDataKey, position)
                    val intent = Intent()
                    intent.action = "BigTwoWidget.CHANGE_IMAGE"
                    intent.putExtras(extras1)
                    if (urgentImportantTodos[position].finished) {
                        listviewItemRV.setImageViewResource(
                            R.id.checked,
                            R.drawable.checked_urgent_important
                        )
                        listviewItemRV.setViewVisibility(R.id.tv_line, View.VISIBLE)
                        listviewItemRV.setTextColor(R.id.content_tv, Color.parseColor("#6D6E72"))
                    } else {
                        listviewItemRV.setImageViewResource(
                            R.id.checked,
                            R.drawable.uncheck_urgent_important
                        )
                        listviewItemRV.setViewVisibility(R.id.tv_line, View.GONE)
                        listviewItemRV.setTextColor(R.id.content_tv, Color.parseColor("#010101"))
                    }
                    listviewItemRV.setOnClickFillInIntent(R.id.checked, intent)
                    // The title intent repeats the checkbox extras and adds type 1, so the handler
                    // can tell a title tap from a checkbox tap, which sends no type.
                    val extras = Bundle()
                    extras.putString("extra_type", "INITENT_TYPE_URGENT_IMPORTANT")
                    extras.putInt(extraDataKey, position)
                    extras.putInt("type", 1)
                    val fillInIntent = Intent()
                    fillInIntent.action = "BigTwoWidget.CHANGE_IMAGE"
                    fillInIntent.putExtras(extras)
                    listviewItemRV.setOnClickFillInIntent(R.id.content_tv, fillInIntent)
                }

            } catch (e: Exception) {
            }
            return listviewItemRV
        }

        override fun getViewTypeCount(): Int {
            return 1
        }


        override fun onCreate() {
            activeFactories++
            if (urgentImportantTodos.size == 0) {
                urgentImportantTodos.clear()
                if (TomatoPreferences.getBigTwoWidgetBean()!!.showPlanDate == 1) {
                    val todayTodos = WidgetTodoLoader.getTodayTodosType1()
                    if (!TomatoPreferences.getBigTwoWidgetBean()!!.isShowFinished) {
                        val unFinishedTodo = todayTodos.filter { !it.finished }
                        urgentImportantTodos.addAll(unFinishedTodo)
                    } else {
                        urgentImportantTodos.addAll(todayTodos)
                    }
                } else {
                    val todayTodos = WidgetTodoLoader.getDatelessTodosType1()
                    if (!TomatoPreferences.getBigTwoWidgetBean()!!.isShowFinished) {
                        val unFinishedTodo = todayTodos.filter { !it.finished }
                        urgentImportantTodos.addAll(unFinishedTodo)
                    } else {
                        urgentImportantTodos.addAll(todayTodos)
                    }
                }
            }
        }


        /**
         * Nothing is reloaded here, so a data-changed notification redraws rows from the shared
         * list as it stands.
         */
        override fun onDataSetChanged() {

        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun onDestroy() {
            activeFactories--
            if (activeFactories <= 0) {
                activeFactories = 0
                urgentImportantTodos.clear()
            }
        }
    }


}
