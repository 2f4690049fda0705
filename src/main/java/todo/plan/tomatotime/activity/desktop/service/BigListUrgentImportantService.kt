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

class BigListUrgentImportantService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return ItemViewsFactory(this.applicationContext, intent)
    }

    /**
     * Created once per bind by onGetViewFactory with the application context.
     */
    internal class ItemViewsFactory(val context: Context, intent: Intent?) : RemoteViewsFactory {
        val intent: Intent?


        override fun onCreate() {
            //初始化(实现了onCreate()方法),在Factory生成时候，可能需要一些耗时的操作。比如onDataSetChanged()
            if (items.size == 0) {
                items!!.clear()

                if (TomatoPreferences.getBigWidgetBean()!!.showPlanDate == 1) {
                    var todos = WidgetTodoLoader.getTodayTodosType1()
                    if (!TomatoPreferences.getBigWidgetBean()!!.isShowFinished) {
                        items!!.addAll(todos.filter { !it.finished })
                    } else {
                        items!!.addAll(todos)
                    }
                } else {
                    var todos = WidgetTodoLoader.getDatelessTodosType1()
                    if (!TomatoPreferences.getBigWidgetBean()!!.isShowFinished) {
                        items!!.addAll(todos.filter { !it.finished })
                    } else {
                        items!!.addAll(todos)
                    }
                }
            }
        }

        override fun getCount(): Int {
            return items!!.size

        }

        override fun getLoadingView(): RemoteViews? {
            return DesktopWidgetHelper.createLoadingView(context)
        }

        /**
         * Returns a widget_item_plan row for position, filled from items. Exceptions anywhere in
         * the body are caught, and the row is returned as built up to that point.
         */
        override fun getViewAt(position: Int): RemoteViews {
            var rv: RemoteViews = RemoteViews(context.packageName, R.layout.widget_item_plan)
            try {
                // When the list is empty, the bare layout is returned.
                if (items!!.size > 0) {
                    rv.setTextViewText(R.id.content_tv, items!!.get(position)!!.title)
                    if (items!!.get(position)!!.cid != null) {
                        var imgUrl =
                            TodolistDatabase.getCategoryById(items!!.get(position)!!.cid!!)?.url;
                        if (imgUrl != null) {
                            rv.setViewVisibility(R.id.icon_class, View.VISIBLE)
                            // The bitmap is downloaded and decoded synchronously; on failure the
                            // icon stays visible without a bitmap from this call.
                            try {
                                val url = URL(imgUrl)
                                var connection = url.openConnection()
                                connection.setDoInput(true)
                                val bitmap = BitmapFactory.decodeStream(connection.getInputStream())
                                rv.setImageViewBitmap(R.id.icon_class, bitmap)
                            } catch (e: Exception) {
                            }
                        } else {
                            rv.setViewVisibility(R.id.icon_class, View.GONE)
                        }
                    } else {
                        rv.setViewVisibility(R.id.icon_class, View.GONE)
                    }
                    // Checkbox tap intent: extra_type identifies this list, and EXTRA_KEY holds
                    // the index into items.
                    val fillIntent = Intent()
                    val bundle = Bundle()
                    bundle.putString(
                        "extra_type",
                        "INITENT_TYPE_URGENT_IMPORTANT"
                    )
                    bundle.putInt(EXTRA_KEY, position)

                    fillIntent.action = "BigWidget.CHANGE_IMAGE"
                    fillIntent.putExtras(bundle)
                    // The finished flag picks the checked or unchecked drawable, shows or hides
                    // tv_line, and sets grey or dark text.
                    if (items!![position]!!.finished) {
                        rv.setImageViewResource(R.id.checked, R.drawable.checked_urgent_important)
                        rv.setViewVisibility(R.id.tv_line, View.VISIBLE)
                        rv.setTextColor(R.id.content_tv, Color.parseColor("#6D6E72"))
                    } else {
                        rv.setImageViewResource(R.id.checked, R.drawable.uncheck_urgent_important)
                        rv.setViewVisibility(R.id.tv_line, View.GONE)
                        rv.setTextColor(R.id.content_tv, Color.parseColor("#010101"))
                    }
                    // Merged into the pending intent template the provider sets on the collection;
                    // without one, the tap does nothing.
                    rv.setOnClickFillInIntent(R.id.checked, fillIntent)

                    val fillIntent1 = Intent()
                    val bundle1 = Bundle()
                    bundle1.putString(
                        "extra_type",
                        "INITENT_TYPE_URGENT_IMPORTANT"
                    )
                    bundle1.putInt(EXTRA_KEY, position)
                    // type 1 is set only on the title intent, so a receiver can tell title taps
                    // from checkbox taps.
                    bundle1.putInt("type", 1)
                    fillIntent1.action = "BigWidget.CHANGE_IMAGE"
                    fillIntent1.putExtras(bundle1)
                    rv.setOnClickFillInIntent(R.id.content_tv, fillIntent1)
                }
            } catch (e: Exception) {
            }
            return rv
        }


        /**
         * Empty, so a change notice does not reload; only onCreate after a clear refills items.
         */
        override fun onDataSetChanged() {
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        /**
         * Returns the position as the id; with hasStableIds false, ids may shift as items change.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun onDestroy() {
            items!!.clear()
        }

        init {
            this.intent = intent
        }
    }

    companion object {
        private val EXTRA_KEY = "extra_data"
        /**
         * Public read of EXTRA_KEY for code that takes the position out of click intents.
         */
        val extraKey: String
            get() = EXTRA_KEY
        /**
         * Shared across all factories of this service and emptied only by onDestroy.
         */
        var items: MutableList<TodoBean> = ArrayList<TodoBean>()
    }
}
