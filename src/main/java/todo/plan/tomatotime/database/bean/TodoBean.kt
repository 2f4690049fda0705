/*
 * Defines the Room entity for a to-do item, which is also Parcelable so it can be passed between
 * Android components. If `kid` is not passed, it is derived from `begin` and `rule`: a `begin` of
 * 0 gives KIND_DATELESS, otherwise a non-null `rule` gives KIND_REPEATED, and anything else gives
 * KIND_DATED. The secondary constructor builds a child item that copies the parent's content,
 * takes a new `begin` date and sort values, and points `pid` at the parent's id. It also gets a
 * fresh random id and timestamps. Timestamps are in seconds, since they are
 * `currentTimeMillis()/1000`.
 */
package todo.plan.tomatotime.database.bean

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import app.util.IdFormatter
import java.util.UUID

//待办事件

@Parcelize @Entity(tableName = "todo_bean", indices = [Index(value = ["begin", "type", "sort"], orders = [Index.Order.DESC, Index.Order.ASC, Index.Order.DESC])])
data class TodoBean(
        @ColumnInfo(name = "title") var title :String ,
        @ColumnInfo(name = "begin") var begin :Long ,
        @ColumnInfo(name = "type") var type :Int,
        @ColumnInfo(name = "cid") var cid :String?,
        @ColumnInfo(name = "description") var description :String? ,
        @ColumnInfo(name = "clock")var clock :Long,
        @ColumnInfo(name = "rule")var rule :String? , //重复规则
        @ColumnInfo(name = "kid")var kid :Int = if (begin==0L) KIND_DATELESS else ( if (rule!=null) KIND_REPEATED else KIND_DATED ),
        @ColumnInfo(name = "end")var end :Long = 0 ,
        @PrimaryKey @ColumnInfo(name = "id")var id :String = IdFormatter.format(UUID.randomUUID().toString()) ,
        @ColumnInfo(name = "create_time")var timeCreate :Long = System.currentTimeMillis()/1000 ,
        @ColumnInfo(name = "update_time")var timeUpdate :Long = System.currentTimeMillis()/1000 ,
        @ColumnInfo(name = "finish_time")var timeFinish :Long = 0L, //完成时
        @ColumnInfo(name = "finished")var finished :Boolean = false ,
        @ColumnInfo(name = "sort") var sort :Int = 0,
        @ColumnInfo(name = "lsort") var lsort :Int = 0,
        @ColumnInfo(name = "pid")var pid :String? = null, //父级 id
        @ColumnInfo(name = "calendar")var calendar :Long = 0 ,
        @ColumnInfo(name = "absorbed_total")var absorbedTotal :Int = 0 ,
        @ColumnInfo(name = "absorbed_duration")var absorbedDuration :Int = 0 ,
):Parcelable{
    //子待办事件: 沿用父级内容, 日期为 date
    constructor(parent: TodoBean , date :Long , sort: Int, lsort: Int):this(
            title = parent.title
            , begin = date
            , type = parent.type
            , cid = parent.cid
            , description = parent.description
            , clock = parent.clock
            , rule = parent.rule
            , sort = sort
            , lsort = lsort
            , pid = parent.id
            , absorbedTotal = parent.absorbedTotal
            , absorbedDuration = parent.absorbedDuration
    ){

    }

    // Identity rests on `id` alone, so a `copy()` with a changed title still equals the original.
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is TodoBean) return false

        if (id != other.id) return false

        return true
    }

    // The hash follows `id` to stay consistent with equals, so `id` must not change while the bean
    // is a key in a hash-based collection.
    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * These codes do not follow quadrant order: urgent-not-important is 0 and urgent-important
         * is 1.
         */
        const val TYPE_URGENT_IMPORTANT :Int = 1
        const val TYPE_URGENT_NOT_IMPORTANT :Int = 0
        const val TYPE_NOT_URGENT_NOT_IMPORTANT :Int = 2
        const val TYPE_NOT_URGENT_IMPORTANT :Int = 3

        /**
         * Kinds are plain values to compare whole, because DATELESS (3) equals DATED|REPEATED
         * bitwise.
         */
        const val KIND_DATED = 0b0001 //依据时间(范围)
        const val KIND_REPEATED = 0b0010 //依据周期性
        const val KIND_DATELESS = 0b0011 //单纯罗列 待办事项

        const val RULE_DAILY = "RRULE:FREQ=DAILY;INTERVAL=%"
        /**
         * For example, `String.format(RULE_MONTHLY, 15)` gives
         * "RRULE:FREQ=MONTHLY;INTERVAL=1;BYMONTHDAY=15", and RULE_YEARLY takes the month and then
         * the day.
         */
        const val RULE_WEEKLY = "RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=%s"
        const val RULE_MONTHLY = "RRULE:FREQ=MONTHLY;INTERVAL=1;BYMONTHDAY=%d"
        const val RULE_YEARLY = "RRULE:FREQ=YEARLY;INTERVAL=1;BYMONTH=%d;BYMONTHDAY=%d"

        /**
         * A stored rule's frequency can be checked with `startsWith` on these prefixes, whatever
         * its INTERVAL or BY parts are.
         */
        const val RULE_PREFIX_DAILY = "RRULE:FREQ=DAILY"
        const val RULE_PREFIX_WEEKLY = "RRULE:FREQ=WEEKLY"
        const val RULE_PREFIX_MONTHLY = "RRULE:FREQ=MONTHLY"
        const val RULE_PREFIX_YEARLY = "RRULE:FREQ=YEARLY"

    }


}
