/*
 * Builds the RemoteViews for the big, middle and small home-screen widgets and pushes them through
 * AppWidgetManager. Each build method reads that size's WidgetEditBean from TomatoPreferences and
 * paints a rounded, translucent background with drawBackground. It then applies the bgStyle
 * variant, binds list adapters to the list services, and wires click PendingIntents to
 * MainActivity, EditWidgetStyleActivity or a broadcast back to the widget provider. The refresh
 * methods first refill the static item lists those services expose from WidgetTodoLoader, then
 * rebuild the whole layout, set the empty-state view, notify the list data changed and update
 * every placed widget id. The update methods only rebuild and push the layout and leave the
 * service lists as they are.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import app.ui.view.dp
import app.widget.bean.WidgetEditBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.EditWidgetStyleActivity
import todo.plan.tomatotime.activity.desktop.BigWidget
import todo.plan.tomatotime.activity.desktop.MiddleWidget
import todo.plan.tomatotime.activity.desktop.SmallWidget
import todo.plan.tomatotime.activity.desktop.service.BigListNotUrgentImportantService
import todo.plan.tomatotime.activity.desktop.service.BigListNotUrgentNotImportantService
import todo.plan.tomatotime.activity.desktop.service.BigListUrgentImportantService
import todo.plan.tomatotime.activity.desktop.service.BigListUrgentNotImportantService
import todo.plan.tomatotime.activity.desktop.service.ListViewService
import todo.plan.tomatotime.activity.desktop.service.MiddleListViewService
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * Holds no fields of its own; the mutable state it touches is the services' static lists and the
 * stored widget beans.
 */
object WidgetViewBuilder {

    // 添加任务视图
    fun addTodoItemViews(
        context: Context,
        todoList: List<TodoBean>,
        remoteViews: RemoteViews
    ) {
        remoteViews.removeAllViews(R.id.not_data_view)

        for (bean in todoList) {
            val itemViews = RemoteViews(context.packageName, R.layout.widget_item_plan)
            itemViews.setTextViewText(R.id.content_tv, bean.title)
            remoteViews.addView(R.id.not_data_view, itemViews)
        }
    }

    // 绘制背景
    fun drawBackground(
        remoteViews: RemoteViews,
        bean: WidgetEditBean,
        context: Context,
        widthDp: Int,
        heightDp: Int
    ) {
        // The size arguments are used directly as bitmap pixels, so callers pass values already
        // converted with Int.dp.
        val bitmap = Bitmap.createBitmap(
            widthDp, heightDp,
            Bitmap.Config.ARGB_8888
        )
        // The canvas draws straight into the bitmap, which is then handed to iv_bg as image
        // content.
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // bgColor is resolved as a color resource id; if resolving it throws, the paint falls back
        // to opaque white.
        try {
            paint.color = context.resources.getColor(bean.bgColor)
        } catch (e: Exception) {
            paint.color = Color.parseColor("#ffffff")
        }
        // transparent is treated as a percentage of see-through, so alpha drops from about 255
        // toward 0 as it rises; transparent 30 gives (70 * 2.55).toInt() = 178. Alpha is applied
        // after the color because assigning color replaces the paint's alpha with the color's own.
        val alpha = ((100 - bean.transparent) * 2.55).toInt()
        // When bgColor resolves to the same color as widget_bg0, the background is drawn fully
        // transparent whatever transparent says. A failed lookup gives null here, which never
        // matches, so the computed alpha is kept.
        if (runCatching { context.resources.getColor(bean.bgColor) }.getOrNull() == context.resources.getColor(R.color.widget_bg0)) {
            paint.setAlpha(0)
        } else {
            paint.setAlpha(alpha)
        }
        paint.isAntiAlias = true
        // The rect spans the whole bitmap with 20-pixel corner radii; the corners outside the
        // rounded shape stay transparent because a new ARGB_8888 bitmap starts with all pixels
        // zero.
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        canvas.drawRoundRect(rect, 20F, 20F, paint)
        // Every layout passed to this method must contain an iv_bg ImageView to receive the
        // bitmap.
        remoteViews.setImageViewBitmap(R.id.iv_bg, bitmap)
    }

    // 构建大尺寸小组件视图
    fun buildBigViews(context: Context?): RemoteViews {
        val remoteViews = RemoteViews(context?.packageName, R.layout.widget_app_big)
        val bean = TomatoPreferences.getBigWidgetBean()
        // Both the stored big-widget bean and the context must be non-null: each !! throws
        // NullPointerException otherwise, and after it both are smart-cast to non-null for the
        // rest of the method.
        bean!!
        context!!
        // The 322 x 324 dp size is converted to pixels with Int.dp before it reaches
        // drawBackground.
        drawBackground(remoteViews, bean, context, 322.dp, 324.dp)
        // Styles 1 and 2 give all four quadrants the same drawable and differ only in whether
        // bottom1 or bottom2 is shown; any other bgStyle leaves these views as the layout defines
        // them.
        when (bean.bgStyle) {
            1 -> {
                remoteViews.setImageViewResource(
                    R.id.not_urgent_important_widget,
                    R.drawable.bg_white_black_corner13
                )
                remoteViews.setImageViewResource(
                    R.id.urgent_important_widget,
                    R.drawable.bg_white_black_corner13
                )
                remoteViews.setImageViewResource(
                    R.id.not_urgent_not_important_widget,
                    R.drawable.bg_white_black_corner13
                )
                remoteViews.setImageViewResource(
                    R.id.urgent_not_important_widget,
                    R.drawable.bg_white_black_corner13
                )
                remoteViews.setViewVisibility(R.id.bottom1, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.bottom2, View.GONE)
            }

            2 -> {
                remoteViews.setImageViewResource(
                    R.id.urgent_not_important_widget,
                    R.drawable.bg_white_black_corner13
                )
                remoteViews.setImageViewResource(
                    R.id.urgent_important_widget,
                    R.drawable.bg_white_black_corner13
                )
                remoteViews.setImageViewResource(
                    R.id.not_urgent_not_important_widget,
                    R.drawable.bg_white_black_corner13
                )
                remoteViews.setImageViewResource(
                    R.id.not_urgent_important_widget,
                    R.drawable.bg_white_black_corner13
                )
                remoteViews.setViewVisibility(R.id.bottom1, View.GONE)
                remoteViews.setViewVisibility(R.id.bottom2, View.VISIBLE)
            }
        }

        // Each quadrant list gets an adapter Intent naming its own service plus the shared
        // CHANGE_IMAGE click template; the four blocks differ only in service class and list id.
        var intent = Intent(context, BigListUrgentNotImportantService::class.java)
        remoteViews.setRemoteAdapter(R.id.urgent_not_important_list, intent)
        bindChangeImageIntent(R.id.urgent_not_important_list, context, remoteViews)
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))

        intent = Intent(context, BigListUrgentImportantService::class.java)
        remoteViews.setRemoteAdapter(R.id.urgent_important_list, intent)
        bindChangeImageIntent(R.id.urgent_important_list, context, remoteViews)
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))

        intent = Intent(context, BigListNotUrgentNotImportantService::class.java)
        remoteViews.setRemoteAdapter(R.id.not_urgent_not_important_list, intent)
        bindChangeImageIntent(R.id.not_urgent_not_important_list, context, remoteViews)
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))

        intent = Intent(context, BigListNotUrgentImportantService::class.java)
        remoteViews.setRemoteAdapter(R.id.not_urgent_important_list, intent)
        bindChangeImageIntent(R.id.not_urgent_important_list, context, remoteViews)
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))

        // The data string tells MainActivity which widget control launched it. Intent equality
        // includes data, so this intent and the ADD_DIALOG_BIG one yield two separate
        // PendingIntents even though both use request code 0.
        intent = Intent(context, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        intent.setData(Uri.parse("WIDGET_ALL_VIEW_BIG"))
        // FLAG_UPDATE_CURRENT refreshes the extras of an already existing matching PendingIntent
        // instead of keeping the old ones.
        var pi = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.big_view_all, pi)

        // addFlags on a fresh Intent has the same effect as setFlags, since no flags were set
        // before.
        intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        intent.setData(Uri.parse("ADD_DIALOG_BIG"))
        pi = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.add_iv, pi)

        // The refresh button sends an explicit broadcast to the BigWidget provider with action
        // BigWidget.CHANGE_REFRESH.
        intent = Intent(context, BigWidget::class.java)
        intent.action = "BigWidget.CHANGE_REFRESH"
        pi = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.refresh_iv, pi)

        // Opens the style editor with data type/big; the middle and small builders use the same
        // scheme with their own suffix.
        intent = Intent(context, EditWidgetStyleActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        intent.setData(Uri.parse("type/big"))
        pi = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.set_iv, pi)
        // The returned views hold no list rows themselves; rows are supplied through the adapters
        // bound above.
        return remoteViews
    }

    // 绑定列表项点击的 PendingIntent 模板
    private fun bindChangeImageIntent(viewId: Int, context: Context, remoteViews: RemoteViews) {
        // All four big-widget lists share this template: the same provider, action and request
        // code 0 resolve to one PendingIntent, so item clicks differ only by the fill-in intent an
        // item merges into it. FLAG_MUTABLE is what allows that merge on recent Android versions.
        val intent = Intent(context, BigWidget::class.java)
        intent.action = "BigWidget.CHANGE_IMAGE"
        remoteViews.setPendingIntentTemplate(
            viewId, PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        )
    }

    fun updateBigWidget(context: Context) {
        // Targets the provider component, so every placed big widget receives the same freshly
        // built views; list contents are not reloaded here.
        val provider = ComponentName(context, BigWidget::class.java)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(provider, buildBigViews(context))
    }

    /**
     * type picks one of the four quadrants, and each quadrant uses its own loader variant:
     * urgent-important uses Type1, urgent-not-important uses Type0, not-urgent-important uses
     * Type3 and not-urgent-not-important uses Type2.
     */
    fun refreshListByType(context: Context, type: String, isSubTask: Boolean = false) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, BigWidget::class.java)
        // The whole widget is built afresh and then carries the empty-state visibility and the
        // adapter for one list, so the full update keeps the background and click handlers.
        var remoteViews = buildBigViews(context)
        // Every placed big widget id receives the same data notice and views.
        var appWidgetIds = appWidgetManager.getAppWidgetIds(provider)
        val bean = TomatoPreferences.getBigWidgetBean()
        // A type string that matches no branch ends the method without pushing anything, although
        // the views were already built above.
        when (type) {
            "INITENT_TYPE_URGENT_IMPORTANT" -> {
                // The service's static list is cleared and refilled in place, so entries from the
                // previous refresh do not pile up.
                BigListUrgentImportantService.items.clear()
                // A null big-widget bean throws here, after the list has already been cleared.
                bean!!
                if (bean.showPlanDate == 1) {
                    val todos = WidgetTodoLoader.getTodayTodosType1()
                    if (!bean.isShowFinished) {
                        BigListUrgentImportantService.items
                            .addAll(todos.filter { todo: TodoBean -> !todo.finished })
                    } else {
                        BigListUrgentImportantService.items.addAll(todos)
                    }
                } else {
                    val todos = WidgetTodoLoader.getDatelessTodosType1()
                    if (!bean.isShowFinished) {
                        BigListUrgentImportantService.items
                            .addAll(todos.filter { todo: TodoBean -> !todo.finished })
                    } else {
                        BigListUrgentImportantService.items.addAll(todos)
                    }
                }
                // The quadrant's empty-state view is shown exactly when the list ended up empty.
                if (BigListUrgentImportantService.items.size > 0) {
                    remoteViews.setViewVisibility(
                        R.id.not_data_urgent_important,
                        View.GONE
                    )
                } else {
                    remoteViews.setViewVisibility(
                        R.id.not_data_urgent_important,
                        View.VISIBLE
                    )
                }
                remoteViews.setRemoteAdapter(
                    R.id.urgent_important_list,
                    Intent(context, BigListUrgentImportantService::class.java)
                )
                // Only this quadrant's list is told to re-read its data; the other three lists are
                // not notified.
                appWidgetManager.notifyAppWidgetViewDataChanged(
                    appWidgetIds,
                    R.id.urgent_important_list
                )
                appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
            }

            "INITENT_TYPE_URGENT_NOT_IMPORTANT" -> {
                // Same flow as the urgent-important branch, filling urgentNotImportantItems from
                // the Type0 loaders.
                BigListUrgentNotImportantService.urgentNotImportantItems.clear()
                bean!!
                if (bean.showPlanDate == 1) {
                    val todos = WidgetTodoLoader.getTodayTodosType0()
                    if (!bean.isShowFinished) {
                        BigListUrgentNotImportantService.urgentNotImportantItems
                            .addAll(todos.filter { todo: TodoBean -> !todo.finished })
                    } else {
                        BigListUrgentNotImportantService.urgentNotImportantItems
                            .addAll(todos)
                    }
                } else {
                    val todos = WidgetTodoLoader.getDatelessTodosType0()
                    if (!bean.isShowFinished) {
                        BigListUrgentNotImportantService.urgentNotImportantItems
                            .addAll(todos.filter { todo: TodoBean -> !todo.finished })
                    } else {
                        BigListUrgentNotImportantService.urgentNotImportantItems
                            .addAll(todos)
                    }
                }
                if (BigListUrgentNotImportantService.urgentNotImportantItems.size > 0) {
                    remoteViews.setViewVisibility(
                        R.id.not_data_urgent_not_important, View.GONE
                    )
                } else {
                    remoteViews.setViewVisibility(
                        R.id.not_data_urgent_not_important, View.VISIBLE
                    )
                }
                remoteViews.setRemoteAdapter(
                    R.id.urgent_not_important_list,
                    Intent(context, BigListUrgentNotImportantService::class.java)
                )
                appWidgetManager.notifyAppWidgetViewDataChanged(
                    appWidgetIds, R.id.urgent_not_important_list
                )
                appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
            }

            "INITENT_TYPE_NOT_URGENT_IMPORTANT" -> {
                // Same flow again, filling BigListNotUrgentImportantService.items from the Type3
                // loaders.
                BigListNotUrgentImportantService.items.clear()
                bean!!
                if (bean.showPlanDate == 1) {
                    val todos = WidgetTodoLoader.getTodayTodosType3()
                    if (!bean.isShowFinished) {
                        BigListNotUrgentImportantService.items
                            .addAll(todos.filter { todo: TodoBean -> !todo.finished })
                    } else {
                        BigListNotUrgentImportantService.items.addAll(todos)
                    }
                } else {
                    val todos = WidgetTodoLoader.getDatelessTodosType3()
                    if (!bean.isShowFinished) {
                        BigListNotUrgentImportantService.items
                            .addAll(todos.filter { todo: TodoBean -> !todo.finished })
                    } else {
                        BigListNotUrgentImportantService.items.addAll(todos)
                    }
                }
                if (BigListNotUrgentImportantService.items.size > 0) {
                    remoteViews.setViewVisibility(
                        R.id.not_data_not_urgent_important, View.GONE
                    )
                } else {
                    remoteViews.setViewVisibility(
                        R.id.not_data_not_urgent_important, View.VISIBLE
                    )
                }
                remoteViews.setRemoteAdapter(
                    R.id.not_urgent_important_list,
                    Intent(context, BigListNotUrgentImportantService::class.java)
                )
                appWidgetManager.notifyAppWidgetViewDataChanged(
                    appWidgetIds, R.id.not_urgent_important_list
                )
                appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
            }

            "INITENT_TYPE_NOT_URGENT_NOT_IMPORTANT" -> {
                // Same flow again, filling BigListNotUrgentNotImportantService.items from the
                // Type2 loaders.
                BigListNotUrgentNotImportantService.items.clear()
                bean!!
                if (bean.showPlanDate == 1) {
                    val todos = WidgetTodoLoader.getTodayTodosType2()
                    if (!bean.isShowFinished) {
                        BigListNotUrgentNotImportantService.items
                            .addAll(todos.filter { todo: TodoBean -> !todo.finished })
                    } else {
                        BigListNotUrgentNotImportantService.items.addAll(todos)
                    }
                } else {
                    val todos = WidgetTodoLoader.getDatelessTodosType2()
                    if (!bean.isShowFinished) {
                        BigListNotUrgentNotImportantService.items
                            .addAll(todos.filter { todo: TodoBean -> !todo.finished })
                    } else {
                        BigListNotUrgentNotImportantService.items.addAll(todos)
                    }
                }
                if (BigListNotUrgentNotImportantService.items.size > 0) {
                    remoteViews.setViewVisibility(
                        R.id.not_data_not_urgent_not_important, View.GONE
                    )
                } else {
                    remoteViews.setViewVisibility(
                        R.id.not_data_not_urgent_not_important, View.VISIBLE
                    )
                }
                remoteViews.setRemoteAdapter(
                    R.id.not_urgent_not_important_list,
                    Intent(context, BigListNotUrgentNotImportantService::class.java)
                )
                appWidgetManager.notifyAppWidgetViewDataChanged(
                    appWidgetIds, R.id.not_urgent_not_important_list
                )
                appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
            }
        }
    }

    /**
     * Rebuilds and pushes the middle layout, including a freshly computed calendar grid, without
     * reloading the list.
     */
    fun updateMiddleWidget(context: Context) {
        val provider = ComponentName(context, MiddleWidget::class.java)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(provider, buildMiddleViews(context))
    }

    fun refreshMiddleList(context: Context) {
        // The shared static list is cleared before refilling so that repeated refreshes do not
        // stack duplicates.
        MiddleListViewService.todoList.clear()
        val todos = WidgetTodoLoader.getTodayTodos()
        val bean = TomatoPreferences.getMidWidgetBean()
        // A null middle-widget bean throws here, after the list was cleared.
        bean!!
        if (!bean.isShowFinished) {
            MiddleListViewService.todoList
                .addAll(todos.filter { todo: TodoBean -> !todo.finished })
        } else {
            MiddleListViewService.todoList.addAll(todos)
        }
        Log.e("MiddleWidget3", MiddleListViewService.todoList.toString())
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, MiddleWidget::class.java)
        // Rebuilding the whole middle layout also recomputes the calendar, so a refresh on a new
        // day moves the highlighted date.
        val remoteViews = buildMiddleViews(context)
        if (MiddleListViewService.todoList.size > 0) {
            remoteViews.setViewVisibility(R.id.not_plan_text, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.not_plan_text, View.VISIBLE)
        }
        remoteViews.setRemoteAdapter(
            R.id.list,
            Intent(context, MiddleListViewService::class.java)
        )
        val appWidgetIds = appWidgetManager.getAppWidgetIds(provider)
        // Both the data-changed notice and the layout push go to every placed middle widget.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list)
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
    }

    // 构建中尺寸小组件视图
    fun buildMiddleViews(context: Context?): RemoteViews {
        val remoteViews = RemoteViews(context?.packageName, R.layout.widget_app_middle)
        val bean = TomatoPreferences.getMidWidgetBean()
        // The same non-null precondition as the big builder applies to the middle bean and the
        // context.
        bean!!
        context!!
        // The middle background bitmap is 321 x 148 dp, converted to pixels.
        drawBackground(remoteViews, bean, context, 321.dp, 148.dp)
        // Style 1 shows both style-1 decorations and hides style2_img. Style 2 hides the style-1
        // views with INVISIBLE, so they keep their space in the layout while not drawn.
        when (bean.bgStyle) {
            1 -> {
                remoteViews.setViewVisibility(R.id.style1_bottom_img, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.style1_img_right, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.style2_img, View.GONE)
                remoteViews.setImageViewResource(R.id.iv_img, R.drawable.bg_white_black_corner13)
            }

            2 -> {
                remoteViews.setViewVisibility(R.id.style1_bottom_img, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.style1_img_right, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.style2_img, View.VISIBLE)
                remoteViews.setImageViewResource(R.id.iv_img, R.drawable.bg_white_black_corner13)
            }
        }

        var intent = Intent(context, MiddleListViewService::class.java)
        remoteViews.setRemoteAdapter(R.id.list, intent)
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))

        // This template uses request code 1, while the other PendingIntents use 0. Its
        // MiddleWidget.CHANGE_IMAGE action already keeps it distinct from the refresh broadcast.
        val intent1 = Intent(context, MiddleWidget::class.java)
        intent1.action = "MiddleWidget.CHANGE_IMAGE"
        remoteViews.setPendingIntentTemplate(
            R.id.list, PendingIntent.getBroadcast(
                context,
                1,
                intent1,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        )
        // Tapping middle_all_view opens MainActivity with data WIDGET_ALL_VIEW_MIDDLE.
        var intent2 = Intent(context, MainActivity::class.java)
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        intent2.setData(Uri.parse("WIDGET_ALL_VIEW_MIDDLE"))
        var pi = PendingIntent.getActivity(
            context,
            0,
            intent2,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.middle_all_view, pi)

        // The first seven entries are weekday header labels from Monday to Sunday. The grid
        // therefore runs Monday-first, and positions 0 to 6 form the header row.
        val list: ArrayList<String> = ArrayList()
        list.add("一")
        list.add("二")
        list.add("三")
        list.add("四")
        list.add("五")
        list.add("六")
        list.add("日")
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so March (2) shows as 3月.
        val month = calendar[Calendar.MONTH] + 1
        remoteViews.setTextViewText(R.id.month, "$month" + "月")

        // dayNum is today's date; it is compared as text below to mark today's cell.
        val dayNum = calendar[Calendar.DAY_OF_MONTH]
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Rolling day 1 back by one wraps within the same month, so day becomes the month's last
        // date, for example 30 for April or 29 for February in a leap year.
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        val day = calendar[Calendar.DAY_OF_MONTH]
        // The calendar is reset to the 1st so that the weekday formatted next is the weekday of
        // the month's first day.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Pattern "E" uses the Chinese locale so the names listed below are matched, and any
        // other name leaves the offset at 0.
        val sdf = SimpleDateFormat("E", Locale.CHINA)
        val strWeek = sdf.format(calendar.time)
        Log.e("dayNum", dayNum.toString() + "")
        // dayNumIndex counts the blank cells before the 1st in a Monday-first row; a month
        // starting on 周三 (Wednesday) gets 2.
        var dayNumIndex = 0
        if (strWeek != null) {
            when (strWeek) {
                "周一" -> dayNumIndex = 0
                "周二" -> dayNumIndex = 1
                "周三" -> dayNumIndex = 2
                "周四" -> dayNumIndex = 3
                "周五" -> dayNumIndex = 4
                "周六" -> dayNumIndex = 5
                "周日" -> dayNumIndex = 6
                else -> {}
            }
        }
        Log.e("dayNum", dayNumIndex.toString() + "")
        if (dayNumIndex != 0) {
            // Each blank cell is the string "0", which the render loop hides.
            for (i in 1..dayNumIndex) {
                list.add("0")
            }
        }
        // A 31-day month that starts on a Wednesday gives 7 headers, 2 blanks and 31 dates, 40
        // entries in all, so the 1st sits at position 9: second row, third column.
        for (i in 1..day) {
            list.add(i.toString() + "")
        }
        // The range list.size..49 is inclusive, so from 40 entries it adds ten more. The row
        // branches below place only positions 0 through 48, seven per row.
        if (list.size < 49) {
            for (i in list.size..49) {
                list.add("0")
            }
        }
        Log.e("dayNum", list.size.toString() + "")
        // The seven row containers are emptied first, so the rebuilt cells replace any existing
        // ones instead of following them.
        remoteViews.removeAllViews(R.id.ll_data)
        remoteViews.removeAllViews(R.id.ll_data1)
        remoteViews.removeAllViews(R.id.ll_data2)
        remoteViews.removeAllViews(R.id.ll_data3)
        remoteViews.removeAllViews(R.id.ll_data4)
        remoteViews.removeAllViews(R.id.ll_data5)
        remoteViews.removeAllViews(R.id.ll_data6)
        for (position in 0 until list.size) {
            val itemViews = RemoteViews(
                context.packageName,
                R.layout.widget_day_item
            )
            itemViews.setTextViewText(R.id.day, list[position])
            // Header labels are drawn grey, and dates and blanks near-black.
            if (position < 7) {
                itemViews.setTextColor(R.id.day, Color.parseColor("#C7C7C7"))
            } else {
                itemViews.setTextColor(R.id.day, Color.parseColor("#010101"))
            }

            // Blank cells use INVISIBLE, so they still take their column width and keep dates
            // aligned under the weekdays. Header labels never equal "0" or a date number, so they
            // always reach the final branch.
            if (TextUtils.equals("0", list[position])) {
                itemViews.setViewVisibility(R.id.day, View.INVISIBLE)
            } else if (TextUtils.equals(dayNum.toString(), list[position])) {
                itemViews.setTextViewText(R.id.day_check, list[position])
                itemViews.setViewVisibility(R.id.day_check, View.VISIBLE)
                itemViews.setViewVisibility(R.id.day, View.GONE)
            } else {
                itemViews.setViewVisibility(R.id.day, View.VISIBLE)
                itemViews.setViewVisibility(R.id.day_check, View.GONE)
            }
            // Rows take seven positions each: 0 to 6 is the header, 7 to 13 the first week row,
            // and so on up to 42 to 48 in ll_data6. ll_data6 is made visible as cells are added to
            // it.
            if (position in 0..6) {
                remoteViews.addView(R.id.ll_data, itemViews)
            } else if (position in 7..13) {
                remoteViews.addView(R.id.ll_data1, itemViews)
            } else if (position in 14..20) {
                remoteViews.addView(R.id.ll_data2, itemViews)
            } else if (position in 21..27) {
                remoteViews.addView(R.id.ll_data3, itemViews)
            } else if (position in 28..34) {
                remoteViews.addView(R.id.ll_data4, itemViews)
            } else if (position in 35..41) {
                remoteViews.addView(R.id.ll_data5, itemViews)
            } else if (position in 42..48) {
                remoteViews.setViewVisibility(R.id.ll_data6, View.VISIBLE)
                remoteViews.addView(R.id.ll_data6, itemViews)
            }
        }

        // The add button opens MainActivity with data ADD_DIALOG_MIDDLE.
        intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        intent.setData(Uri.parse("ADD_DIALOG_MIDDLE"))
        pi = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.add_middle, pi)

        // The refresh button broadcasts MiddleWidget.CHANGE_REFRESH to the middle provider.
        intent = Intent(context, MiddleWidget::class.java)
        intent.action = "MiddleWidget.CHANGE_REFRESH"
        pi = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.refresh_iv, pi)

        // The settings button opens the style editor with data type/middle.
        intent = Intent(context, EditWidgetStyleActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        intent.setData(Uri.parse("type/middle"))
        pi = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.set_iv, pi)
        return remoteViews
    }

    fun updateSmallWidget(context: Context) {
        val provider = ComponentName(context, SmallWidget::class.java)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(provider, buildSmallViews(context))
    }

    /**
     * Clears the small list, then refills it according to showPlanDate.
     */
    fun refreshSmallList(context: Context) {
        ListViewService.todoList.clear()
        if (TomatoPreferences.getSmallWidgetBean()!!
                .showPlanDate == 1
        ) {
            val todos = WidgetTodoLoader.getTodayTodos()
            if (!TomatoPreferences.getSmallWidgetBean()!!
                    .isShowFinished
            ) {
                ListViewService.todoList
                    .addAll(todos.filter { todo: TodoBean -> !todo.finished })
            } else {
                ListViewService.todoList.addAll(todos)
            }
        } else {
            val todos = WidgetTodoLoader.getDatelessTodos()
            if (!TomatoPreferences.getSmallWidgetBean()!!
                    .isShowFinished
            ) {
                ListViewService.todoList
                    .addAll(todos.filter { todo: TodoBean -> !todo.finished })
            } else {
                ListViewService.todoList.addAll(todos)
            }
        }

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, SmallWidget::class.java)
        // The full layout is rebuilt so that the empty-state text chosen in buildSmallViews
        // matches the mode the list was loaded in.
        val remoteViews = buildSmallViews(context)
        // not_plan_text is shown only when nothing remains after filtering.
        if (ListViewService.todoList.size > 0) {
            remoteViews.setViewVisibility(R.id.not_plan_text, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.not_plan_text, View.VISIBLE)
        }
        remoteViews.setRemoteAdapter(R.id.list, Intent(context, ListViewService::class.java))
        // The data-changed notice and the layout push go to every placed small widget.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(provider)
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list)
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
    }

    // 构建小尺寸小组件视图
    fun buildSmallViews(context: Context?): RemoteViews {
        val remoteViews = RemoteViews(context?.packageName, R.layout.widget_app_small)
        val bean = TomatoPreferences.getSmallWidgetBean()
        // The same non-null precondition applies to the small bean and the context.
        bean!!
        context!!
        // The small widget uses a square 148 x 148 dp background, converted to pixels.
        drawBackground(remoteViews, bean, context, 148.dp, 148.dp)
        // Both styles set the same drawable; any other bgStyle leaves iv_img as the layout defines
        // it.
        when (bean.bgStyle) {
            1 -> {
                remoteViews.setImageViewResource(R.id.iv_img, R.drawable.bg_white_black_corner13)
            }

            2 -> {
                remoteViews.setImageViewResource(R.id.iv_img, R.drawable.bg_white_black_corner13)
            }
        }

        remoteViews.setTextViewText(
            R.id.not_plan_text,
            if (bean.showPlanDate == 1) "今日暂无计划" else "暂无计划"
        )

        val intent = Intent(context, ListViewService::class.java)
        remoteViews.setRemoteAdapter(R.id.list, intent)
        // Item clicks broadcast to SmallWidget with this CHANGE_IMAGE action. Because the action
        // differs from the refresh action below, the two request-code-0 broadcasts remain separate
        // PendingIntents.
        val intent2 =
            Intent(context, SmallWidget::class.java)
        intent2.action = "todo.plan.tomatotime.activity.desktop.CHANGE_IMAGE"
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))
        remoteViews.setPendingIntentTemplate(
            R.id.list, PendingIntent.getBroadcast(
                context,
                0,
                intent2,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        )
        // Tapping small_view_all opens MainActivity with data WIDGET_ALL_VIEW_SMALL.
        var intent3 = Intent(context, MainActivity::class.java)
        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        intent3.setData(Uri.parse("WIDGET_ALL_VIEW_SMALL"))
        var pi = PendingIntent.getActivity(
            context,
            0,
            intent3,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.small_view_all, pi)

        // add_iv opens MainActivity with data ADD_DIALOG_SMALL, a separate PendingIntent from the
        // one above because the data differs.
        intent3 = Intent(context, MainActivity::class.java)
        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        intent3.setData(Uri.parse("ADD_DIALOG_SMALL"))
        pi = PendingIntent.getActivity(
            context,
            0,
            intent3,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.add_iv, pi)

        // The refresh button broadcasts the CHANGE_REFRESH action to the small provider.
        intent3 = Intent(context, SmallWidget::class.java)
        intent3.action = "todo.plan.tomatotime.activity.desktop.CHANGE_REFRESH"
        pi = PendingIntent.getBroadcast(
            context,
            0,
            intent3,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.refresh_iv, pi)

        // The settings button opens the style editor with data type/small.
        intent3 = Intent(context, EditWidgetStyleActivity::class.java)
        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        intent3.setData(Uri.parse("type/small"))
        pi = PendingIntent.getActivity(
            context,
            0,
            intent3,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.set_iv, pi)
        return remoteViews
    }
}
