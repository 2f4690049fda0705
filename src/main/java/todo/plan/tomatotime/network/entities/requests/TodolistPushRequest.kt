/*
 * Holds the body of a request that pushes to-do data: a timestamp, arrays of categories and to-do
 * items, and a list of focus records, each mapped to its JSON key through Gson's SerializedName.
 * The nested classes are plain data carriers. Equality and hashing are written out by hand because
 * a data class compares array properties by reference; these overrides compare array contents
 * instead.
 */
package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName
import java.util.Arrays

/**
 * Because the timestamp defaults to the time of construction, two requests built in different
 * milliseconds from the same arrays are not equal.
 */
data class TodolistPushRequest(

    @SerializedName("time")
    val timestamp: Long = System.currentTimeMillis(),

    @SerializedName("todo_cate")
    val categories: Array<Category>,

    @SerializedName("todo_list")
    val todolist: Array<Todo>,

    @SerializedName("absorbed_list")
    val absorbed_list:Array<AbsorbedRecordingBean>

) : Request()

{

    // absorbed_list is not part of equality or the hash
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodolistPushRequest) return false
        if (timestamp != other.timestamp) return false
        if (!Arrays.equals(categories, other.categories)) return false
        if (!Arrays.equals(todolist, other.todolist)) return false
        return true
    }

    override fun hashCode(): Int {
        // Built from the same three fields that equals checks, so equal requests always give equal
        // hashes.
        return (timestamp.hashCode() * 31 + Arrays.hashCode(categories)) * 31 + Arrays.hashCode(todolist)
    }

    data class Category(

        @SerializedName("uuid")
        val id: String,

        @SerializedName("url")
        val url: String?,

        @SerializedName("title")
        val title: String,

        @SerializedName("sort")
        val sort: Int,

        @SerializedName("create_time")
        val create: Long

    )

    data class Todo(

        @SerializedName("uuid")
        val id: String,

        @SerializedName("todo_uuid")
        val pid: String?,

        @SerializedName("cate_uuid")
        val cid: String?,

        @SerializedName("type")
        val kid: Int,

        @SerializedName("level")
        val type: Int,

        @SerializedName("title")
        val title: String,

        @SerializedName("content")
        val content: String?,

        @SerializedName("todo_date")
        val begin: Long,

        @SerializedName("tips_time")
        val clock: Long,

        @SerializedName("end_time")
        val end: Long,

        @SerializedName("repeat_rule")
        val rule: String?,

        @SerializedName("sort")
        val sort: Int,

        @SerializedName("lsort")
        val lsort: Int,

        @SerializedName("status")
        val finished: Int,

        @SerializedName("create_time")
        val timeCreate: Long,

        @SerializedName("update_time")
        val timeUpdate: Long,

        @SerializedName("finish_time")
        val timeFinish: Long,

        @SerializedName("absorbed_total")
        val absorbedTotal: Int = 0,

        @SerializedName("absorbed_duration")
        val absorbedDuration: Int = 0

    )

    /**
     * Every time field except createTime is held as a String, while createTime is a Long.
     */
    data class AbsorbedRecordingBean(
        @SerializedName("id")
        val id: String,

        @SerializedName("task_name")
        val taskName: String,

        //计时类型
        @SerializedName("type")
        val type: String? = "正计时",

        //专注时间
        @SerializedName("absorbed_time")
        val absorbedTime: String,

        //暂停时间
        @SerializedName("pause_time")
        val pauseTime: String,

        //开始时间
        @SerializedName("start_time")
        val startTime: String,

        //结束时间
        @SerializedName("end_time")
        val endTime: String,

        //创建时间
        @SerializedName("create_time")
        val createTime: Long,

    )

}
