package todo.plan.tomatotime.activity.desktop.service

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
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

class SmallTwoService : RemoteViewsService() {
    /**
     * Defers entirely to RemoteViewsService, which returns the binder that serves the factory from
     * onGetViewFactory.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return SmallTwoFactory(applicationContext, intent)
    }

    class SmallTwoFactory(
        val context: Context,
        val intent: Intent?
    ) : RemoteViewsFactory {
        override fun onCreate() {
            activeFactories++
            if (todoList.size == 0) {
                todoList.clear()
                val pendingTodos = WidgetTodoLoader.getTodayTodos()
                if (!TomatoPreferences.getSmallWidgetTwoBean()!!.isShowFinished) {
                    todoList.addAll(pendingTodos.filter { !it.finished })
                } else {
                    todoList.addAll(pendingTodos)
                }
            }
        }

        /**
         * Any exception while building is caught, including an index past the end after the list
         * shrank, and the partly built row is returned.
         */
        override fun getViewAt(position: Int): RemoteViews {
            val remoteViews =
                RemoteViews(context.packageName, R.layout.widget_item_plan)
            try {
                if (todoList.size > 0) {
                    remoteViews.setTextViewText(
                        R.id.content_tv,
                        todoList[position].title
                    )
                    // A missing category id, or a category without a url, hides the icon.
                    if (todoList[position].cid == null) {
                        remoteViews.setViewVisibility(
                            R.id.icon_class,
                            View.GONE
                        )
                    } else {
                        val category = TodolistDatabase.getCategoryById(todoList[position].cid!!)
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
                            // The icon is downloaded and decoded in place; a failed fetch or
                            // decode leaves the icon shown without a bitmap from this call.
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
                    // Type 0 marks a checkbox click; the item click below reuses the action and
                    // position with type 1.
                    val extras = Bundle()
                    extras.putInt(EXTRA_DATA, position)
                    extras.putInt("type", 0)
                    val fillInIntent = Intent()
                    fillInIntent.action =
                        "todo.plan.tomatotime.activity.desktop.CHANGE_IMAGE_TWO"
                    fillInIntent.putExtras(extras)
                    // Types 0 to 3 choose a drawable by finished state; other types keep the
                    // layout default.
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
                    // Finished rows show tv_line with the lighter text colour; unfinished rows
                    // hide it and use the dark one.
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
                    remoteViews.setOnClickFillInIntent(R.id.checked, fillInIntent)
                    // A click on the item sends the same action, marked with type 1
                    val bundleText = Bundle()
                    bundleText.putInt(EXTRA_DATA, position)
                    bundleText.putInt("type", 1)
                    val textIntent = Intent()
                    textIntent.action =
                        "todo.plan.tomatotime.activity.desktop.CHANGE_IMAGE_TWO"
                    textIntent.putExtras(bundleText)
                    // Attached to the whole row container ll_item, unlike the middle widget, which
                    // attaches it to the text view only.
                    remoteViews.setOnClickFillInIntent(R.id.ll_item, textIntent)
                } else {
                    // Empty list: the bare layout is returned with no text, icon or click intents.
                    return remoteViews
                }
            } catch (e: Exception) {
            }
            return remoteViews
        }

        override fun getLoadingView(): RemoteViews? =
            DesktopWidgetHelper.createLoadingView(context)

        override fun getViewTypeCount(): Int = 1

        /**
         * Reads the shared list directly, so the count reflects any change made to it since
         * onCreate by other factories or code.
         */
        override fun getCount(): Int = todoList.size

        override fun getItemId(i: Int): Long = i.toLong()

        override fun hasStableIds(): Boolean = false

        /**
         * Empty, so a data-changed notification re-renders from the current shared list without
         * reloading it.
         */
        override fun onDataSetChanged() {}
        /**
         * Example: two widgets give activeFactories 2. The first destroy drops it to 1 and keeps
         * the list, and the second drops it to 0 and clears it. The reset to 0 stops an extra
         * destroy from leaving the counter negative.
         */
        override fun onDestroy() {
            activeFactories--
            if (activeFactories <= 0) {
                activeFactories = 0
                todoList.clear()
            }
        }
    }

    companion object {
        val EXTRA_DATA = "extra_data"
        /**
         * Separate from the middle widget's list, so the two widgets load and clear their rows
         * independently.
         */
        var todoList: MutableList<TodoBean> = mutableListOf()

        /**
         * Number of factories between onCreate and onDestroy, changed only by those two methods.
         */
        private var activeFactories = 0
    }
}
