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

class BigListNotUrgentNotImportantService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return ItemViewsFactory(this.applicationContext, intent)
    }

    internal class ItemViewsFactory(val context: Context, intent: Intent?) :
            RemoteViewsFactory {
        val intent: Intent?

        override fun onCreate() {
            //初始化(实现了onCreate()方法),在Factory生成时候，可能需要一些耗时的操作。比如onDataSetChanged()
            if (items.size == 0) {
                items!!.clear()
                if(TomatoPreferences.getBigWidgetBean()!!.showPlanDate == 1) {
                    var todos = WidgetTodoLoader.getTodayTodosType2()
                    if(!TomatoPreferences.getBigWidgetBean()!!.isShowFinished) {
                        items!!.addAll(todos.filter {!it.finished})
                    }else {
                        items!!.addAll(todos)
                    }
                }else {
                    var todos = WidgetTodoLoader.getDatelessTodosType2()
                    if(!TomatoPreferences.getBigWidgetBean()!!.isShowFinished) {
                        items!!.addAll(todos.filter {!it.finished})
                    }else {
                        items!!.addAll(todos)
                    }
                }
            }

        }

        /**
         * Reads the same shared list that getViewAt indexes, so both agree on the row count.
         */
        override fun getCount(): Int {
            return items!!.size
        }

        override fun getLoadingView(): RemoteViews? {
            //提供正在加载的视图，作为在数据绑定到 AdapterView 之前显示的默认视图。此方法允许小部件提供自定义加载视图。
            return DesktopWidgetHelper.createLoadingView(context)
        }

        /**
         * Everything below runs inside one try, so a failure at any step returns the row with only
         * the settings made before it.
         */
        override fun getViewAt(position: Int): RemoteViews {
            var rv: RemoteViews = RemoteViews(context.packageName, R.layout.widget_item_plan)
            try {
                if (items!!.size > 0) {
                    rv.setTextViewText(R.id.content_tv,items!!.get(position)!!.title)
                    if(items!!.get(position)!!.cid!=null){
                        var imgUrl = TodolistDatabase.getCategoryById(items!!.get(position)!!.cid!!)?.url;
                        if (imgUrl != null) {
                            rv.setViewVisibility(R.id.icon_class,View.VISIBLE)
                            // Opens the category url and decodes the stream directly into the
                            // row's icon; errors are ignored here and leave the icon showing.
                            try {
                                val url = URL(imgUrl)
                                var connection = url.openConnection()
                                connection.setDoInput(true)
                                val bitmap = BitmapFactory.decodeStream(connection.getInputStream())
                                rv.setImageViewBitmap(R.id.icon_class,bitmap)
                            }catch (e:Exception){}
                        }else {
                            rv.setViewVisibility(R.id.icon_class,View.GONE)
                        }
                    }else {
                        rv.setViewVisibility(R.id.icon_class,View.GONE)
                    }
                    val fillIntent = Intent()
                    val bundle = Bundle()
                    bundle.putInt(EXTRA_KEY, position)
                    bundle.putString("extra_type", "INITENT_TYPE_NOT_URGENT_NOT_IMPORTANT")
                    fillIntent.action = "BigWidget.CHANGE_IMAGE"
                    fillIntent.putExtras(bundle)

                    if(items!![position]!!.finished){
                        rv.setImageViewResource(R.id.checked,R.drawable.checked_not_urgent_not_important)
                        rv.setViewVisibility(R.id.tv_line,View.VISIBLE)
                        rv.setTextColor(R.id.content_tv,Color.parseColor("#6D6E72"))
                    }else {
                        rv.setImageViewResource(R.id.checked,R.drawable.uncheck_not_urgent_not_important)
                        rv.setViewVisibility(R.id.tv_line,View.GONE)
                        rv.setTextColor(R.id.content_tv,Color.parseColor("#010101"))
                    }
                    // Fill-in intents only take effect if the provider set a pending intent
                    // template on the collection; their extras are merged into it.
                    rv.setOnClickFillInIntent(R.id.checked, fillIntent)

                    val fillIntent1 = Intent()
                    val bundle1 = Bundle()
                    bundle1.putInt(EXTRA_KEY, position)
                    bundle1.putString("extra_type", "INITENT_TYPE_NOT_URGENT_NOT_IMPORTANT")
                    // Only the title intent carries type 1, which separates title taps from
                    // checkbox taps.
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
         * Does nothing, so a data change notice shows the list that is already loaded.
         */
        override fun onDataSetChanged() {
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        /**
         * Ids are just positions, matching hasStableIds returning false.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * Clearing here is what lets the next onCreate load again, since onCreate skips a list
         * that is not empty.
         */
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
         * Exposes EXTRA_KEY so that other code can read the position from click intents.
         */
        val extraKey: String
            get() = EXTRA_KEY
        /**
         * One list per service class, shared by all its factories.
         */
        var items: MutableList<TodoBean> = ArrayList<TodoBean>()
    }
}
