package todo.plan.tomatotime.database

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.provider.CalendarContract

import androidx.annotation.IntRange
import androidx.annotation.RequiresPermission

import androidx.annotation.WorkerThread

import java.util.TimeZone

import todo.plan.tomatotime.database.bean.SystemCalendarBean

/**
 * 日历添加
 */
object SystemCalendarHelper {

    /**
     * 日历名称
     */
    private const val NAME = "Todolist"

    /**
     * getId queries by this account type and name pair and createAccount writes it, so changing
     * either makes getId miss the existing calendar and create a second one.
     */
    private const val ACCOUNT_TYPE = "todo.plan.tomatotime"
    private const val ACCOUNT_NAME = "番茄清单"
    private const val DISPLAY_NAME = "默认日历"

    /**
     * 创建日历
     */
    @RequiresPermission(allOf = [android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR])
    @IntRange(from = -1)
    @WorkerThread
    private fun createAccount(context: Context): Long {
        val resolver = context.contentResolver
        // The provider accepts new calendars only from sync adapters, so the URI carries
        // CALLER_IS_SYNCADAPTER together with the account name and type.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
            .build()
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, DISPLAY_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)  //是否可见
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)  //是否可以同步
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        }

        val result = resolver.insert(uri, values)
        // The new row id is the last path segment of the returned URI. A null URI means the insert
        // failed, and the method then returns -1.
        return if (result == null) -1 else ContentUris.parseId(result)
    }

    /**
     * 获取既定的日历账户id
     */
    @RequiresPermission(allOf = [android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR])
    @IntRange(from = -1)
    @WorkerThread
    private fun getId(context: Context): Long {
        val resolver = context.contentResolver
        // Only the calendar of this app's account is used. A new calendar is created when the
        // query gives no cursor or no rows.
        val cursor = resolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            null,
            "${CalendarContract.Calendars.ACCOUNT_NAME}=? AND ${CalendarContract.Calendars.ACCOUNT_TYPE}=?",
            arrayOf(ACCOUNT_NAME, ACCOUNT_TYPE),
            null
        )
        if (cursor == null) {
            return createAccount(context)
        } else {
            var id = -1L
            val count = cursor.count
            if (count > 0) {
                cursor.moveToFirst()
                // Stops at the first row whose _ID column index is found. If no row has one, id
                // stays -1 and that value is returned.
                do {
                    val columnValue = cursor.getColumnIndex(CalendarContract.Calendars._ID)
                    if (columnValue >= 0) {
                        id = cursor.getLong(columnValue)
                    }
                } while (id == -1L && cursor.moveToNext())
                cursor.close()
            } else {
                cursor.close()
                id = createAccount(context)
            }
            return id
        }
    }

    /**
     * 检测权限
     */
    fun checkPermissions(context: Context): Boolean {
        // Below API 23 permissions are granted at install time, so there is nothing to check at
        // runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        if (context.checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        return true
    }

    /**
     * 在指定账户中添加事件
     */
    @RequiresPermission(allOf = [android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR])
    @WorkerThread
    fun insert(
        context: Context,
        title: String,
        time: Long,
        description: String? = null,
        rule: String? = null
    ): Long {
        // Without calendar permissions nothing is written and 0 is returned, which differs from
        // the -1 returned for a failed insert.
        if (checkPermissions(context).not()) {
            return 0
        }
        context.contentResolver.insert(
            CalendarContract.Events.CONTENT_URI,
            ContentValues().apply {
                // This call may create the app calendar on first use.
                put(CalendarContract.Events.CALENDAR_ID, getId(context))
                put(CalendarContract.Events.TITLE, title)
                if (description != null) {
                    put(CalendarContract.Events.DESCRIPTION, description)
                }
                put(CalendarContract.Events.DTSTART, time)
                // Each event lasts one minute; for example, time 1_000_000 ms gives DTEND
                // 1_060_000.
                put(CalendarContract.Events.DTEND, time + 1000 * 60)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(CalendarContract.Events.HAS_ALARM, 1)  //设置有闹钟提醒
                if (rule != null) {
                    // The RRULE column takes only the rule body, so "RRULE:FREQ=DAILY" is stored
                    // as "FREQ=DAILY".
                    put(CalendarContract.Events.RRULE, rule.replace("RRULE:", ""))
                }
            })?.let {
            val eventId: Long = ContentUris.parseId(it)
            // A reminder with 0 minutes and METHOD_ALERT raises an alert at the event's start
            // time.
            context.contentResolver.insert(
                CalendarContract.Reminders.CONTENT_URI,
                ContentValues().apply {
                    put(CalendarContract.Reminders.EVENT_ID, eventId)
                    //设置提前几分钟有提醒
                    put(CalendarContract.Reminders.MINUTES, 0)
                    //提醒的方法
                    put(
                        CalendarContract.Reminders.METHOD,
                        CalendarContract.Reminders.METHOD_ALERT
                    )
                }
            ) ?: run {
                // When the reminder row cannot be inserted, the event is removed so it is not left
                // without its alert, and -1 is returned.
                delete(context, eventId)
                return -1
            }
            return eventId
        }
        // Reached when the event insert itself returned null.
        return -1
    }

    /**
     * 搜索
     */
    @RequiresPermission(allOf = [android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR])
    @WorkerThread
    fun search(context: Context): MutableList<SystemCalendarBean>? {
        // The projection order fixes the indexes read below: 0 id, 1 title, 2 description, 3
        // dtstart, 4 rrule.
        val cursor = context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            arrayOf("_id", "title", "description", "dtstart", "rrule"),
            "${CalendarContract.Events.CALENDAR_ID}=?",
            arrayOf(getId(context).toString()),
            null
        )
        // Stays null when the cursor is null or has no rows, so callers get null rather than an
        // empty list when nothing is found.
        var json: MutableList<SystemCalendarBean>? = null
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                json = mutableListOf()
                do {
                    val id = cursor.getLong(0)
                    val title = cursor.getString(1)
                    val description = cursor.getString(2)
                    val time = cursor.getLong(3)
                    val rule = cursor.getString(4)
                    json.add(SystemCalendarBean(id, title, description, time, rule))
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        return json
    }

    /**
     * 删除事件
     */
    @RequiresPermission(allOf = [android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR])
    @WorkerThread
    fun delete(context: Context, id: Long): Int {
        // Returns -1 without permission; otherwise it returns the provider's count of deleted
        // rows, which is 0 when no event has that id.
        if (checkPermissions(context).not()) return -1
        return context.contentResolver.delete(
            ContentUris.withAppendedId(
                CalendarContract.Events.CONTENT_URI,
                id
            ), null, null
        )
    }

    /**
     * 更新事件
     */
    @RequiresPermission(allOf = [android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR])
    @WorkerThread
    fun update(
        context: Context,
        id: Long,
        title: String,
        time: Long,
        description: String? = null,
        rule: String? = null
    ): Int {
        if (checkPermissions(context).not()) {
            return -1
        }
        // Unlike insert, description and rule are always put, so passing null clears them on the
        // event. The calendar id and the reminder are left as they were.
        val contentValues = ContentValues().apply {
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.DTSTART, time)
            put(CalendarContract.Events.DTEND, time + 1000 * 60)
            put(CalendarContract.Events.RRULE, rule?.replace("RRULE:", ""))
        }
        // The event is matched by _ID in the selection, and the result is the number of rows
        // changed.
        return context.contentResolver.update(
            CalendarContract.Events.CONTENT_URI,
            contentValues,
            "${CalendarContract.Events._ID}=?",
            Array<String>(1) { id.toString() }
        )
    }

}
