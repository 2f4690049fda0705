package app.guide

import android.content.Context
import android.content.SharedPreferences

object GuidePrefs {
  /**
   * init must run before any property access; otherwise the lateinit throws.
   */
  private lateinit var pref: SharedPreferences

  fun init(context: Context) {
    pref = context.getSharedPreferences("guide", Context.MODE_PRIVATE)
  }

  /**
   * Every "over" flag but the first-run guide's and the dateless guide's defaults to true, so with
   * no stored value a guide counts as already shown and only an explicit false enables it; those
   * two show to a new user until they set their flag.
   */
  var isAddPlanOver: Boolean
    get() = pref.getBoolean(addPlanOverKey, true)
    set(value) = pref.edit().putBoolean(addPlanOverKey, value).apply()

  var isAddDateOver: Boolean
    get() = pref.getBoolean(addDateOverKey, false)
    set(value) = pref.edit().putBoolean(addDateOverKey, value).apply()

  var isWidgetOver: Boolean
    get() = pref.getBoolean(widgetOverKey, true)
    set(value) = pref.edit().putBoolean(widgetOverKey, value).apply()

  var isTodoListOver: Boolean
    get() = pref.getBoolean(todoListOverKey, true)
    set(value) = pref.edit().putBoolean(todoListOverKey, value).apply()

  var isScrollOver: Boolean
    get() = pref.getBoolean(scrollOverKey, true)
    set(value) = pref.edit().putBoolean(scrollOverKey, value).apply()

  var isCategoryIconOver: Boolean
    get() = pref.getBoolean(categoryIconOverKey, true)
    set(value) = pref.edit().putBoolean(categoryIconOverKey, value).apply()

  /**
   * One key per date value, e.g. "is_today_migrate" plus 20 gives "is_today_migrate20". Unlike the
   * other flags, it defaults to false.
   */
  fun isTodayMigrated(date: Long): Boolean =
    pref.getBoolean(todayMigrateKey + date, false)

  /**
   * apply writes asynchronously; a read right after still sees the new value in memory.
   */
  fun setTodayMigrated(date: Long, migrated: Boolean) =
    pref.edit()
      .putBoolean(todayMigrateKey + date, migrated)
      .apply()

  var isIndexOver: Boolean
    get() = pref.getBoolean(indexOverKey, false)
    set(value) = pref.edit().putBoolean(indexOverKey, value).apply()

  private const val indexOverKey = "is_index_over"
  private const val todoListOverKey = "is_todo_list_over"
  private const val scrollOverKey = "is_scroll_over"
  private const val addPlanOverKey = "is_add_plan_over"
  private const val addDateOverKey = "is_add_date_over"
  private const val widgetOverKey = "is_widget_over"
  private const val todayMigrateKey = "is_today_migrate"
  private const val categoryIconOverKey = "is_category_icon_over"
}
