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

class BigTwoListUrgentNotImportantService : RemoteViewsService() {
    companion object {
        /**
         * Public and shared, so outside code can change what the widget shows; click intents refer
         * to entries by index here, so entries must not shift between rendering and a tap.
         */
        var urgentNotImportantTodos = mutableListOf<TodoBean>()

        /**
         * Number of live factories; clearing the list waits until this drops to zero.
         */
        private var activeFactories = 0
    }


    /**
     * The factory gets the application context rather than the service itself.
     */
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return UrgentNotImportantViewFactory(applicationContext, intent)
    }

    class UrgentNotImportantViewFactory(val mContext: Context, val intent: Intent?) : RemoteViewsFactory {

        override fun getCount(): Int {
            return urgentNotImportantTodos.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getLoadingView(): RemoteViews? {
            return DesktopWidgetHelper.createLoadingView(mContext)
        }

        /**
         * Builds one row; an empty list or an out-of-range position leaves the inflated layout
         * unfilled, because the exception from indexing is swallowed by the outer catch.
         */
        override fun getViewAt(position: Int): RemoteViews {
            val listviewItemRV =
                RemoteViews(mContext.packageName, R.layout.widget_item_plan)
            try {
                if (urgentNotImportantTodos.size > 0) {
                    listviewItemRV.setTextViewText(R.id.content_tv, urgentNotImportantTodos[position].title)
                    if (urgentNotImportantTodos[position].cid != null) {
                        val category = TodolistDatabase.getCategoryById(urgentNotImportantTodos[position].cid!!)
                        val iconUrl = category?.url

                        if (iconUrl != null) {
                            listviewItemRV.setViewVisibility(R.id.icon_class, View.VISIBLE)
                            // The icon bytes are fetched and decoded synchronously; an unreachable
                            // or undecodable URL is ignored and the icon view is left visible.
                            try {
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
                    extras1.putString("extra_type", "INITENT_TYPE_URGENT_NOT_IMPORTANT")
                    // The position is stored under the literal "extra_data" key, with extra_type
                    // marking this list, and the checkbox intent carries no "type" extra.
                    extras1.putInt("extra_data", position)
                    val intent = Intent()
                    intent.action = "BigTwoWidget.CHANGE_IMAGE"
                    intent.putExtras(extras1)
                    // The finished flag picks the checked or unchecked drawable for this list, the
                    // strike line's visibility and the text colour.
                    if (urgentNotImportantTodos[position].finished) {
                        listviewItemRV.setImageViewResource(
                            R.id.checked,
                            R.drawable.checked_urgent_not_important
                        )
                        listviewItemRV.setViewVisibility(R.id.tv_line, View.VISIBLE)
                        listviewItemRV.setTextColor(R.id.content_tv, Color.parseColor("#6D6E72"))
                    } else {
                        listviewItemRV.setImageViewResource(
                            R.id.checked,
                            R.drawable.uncheck_urgent_not_important
                        )
                        listviewItemRV.setViewVisibility(R.id.tv_line, View.GONE)
                        listviewItemRV.setTextColor(R.id.content_tv, Color.parseColor("#010101"))
                    }
                    listviewItemRV.setOnClickFillInIntent(R.id.checked, intent)
                    val extras = Bundle()
                    extras.putString("extra_type", "INITENT_TYPE_URGENT_NOT_IMPORTANT")
                    extras.putInt("extra_data", position)
                    // type 1 is set only on the title intent; together with extra_type and
                    // position it lets the handler find both the list and the kind of tap.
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
            if (urgentNotImportantTodos.size == 0) {
                urgentNotImportantTodos.clear()
                if (TomatoPreferences.getBigTwoWidgetBean()!!.showPlanDate == 1) {
                    // getTodayTodosType0 is used when showPlanDate equals 1; every other value
                    // falls through to getDatelessTodosType0.
                    val todayTodos = WidgetTodoLoader.getTodayTodosType0()
                    if (!TomatoPreferences.getBigTwoWidgetBean()!!.isShowFinished) {
                        val unFinishedTodo = todayTodos.filter { !it.finished }
                        urgentNotImportantTodos.addAll(unFinishedTodo)
                    } else {
                        urgentNotImportantTodos.addAll(todayTodos)
                    }
                } else {
                    val todayTodos = WidgetTodoLoader.getDatelessTodosType0()
                    if (!TomatoPreferences.getBigTwoWidgetBean()!!.isShowFinished) {
                        val unFinishedTodo = todayTodos.filter { !it.finished }
                        urgentNotImportantTodos.addAll(unFinishedTodo)
                    } else {
                        urgentNotImportantTodos.addAll(todayTodos)
                    }
                }
            }
        }


        /**
         * Left empty, so a data-changed notification redraws from the current shared list without
         * reading the loader again.
         */
        override fun onDataSetChanged() {

        }

        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * The count is clamped at zero before clearing, so an extra onDestroy cannot drive it
         * negative.
         */
        override fun onDestroy() {
            activeFactories--
            if (activeFactories <= 0) {
                activeFactories = 0
                urgentNotImportantTodos.clear()
            }
        }
    }


}
