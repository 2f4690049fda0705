/*
 * Gson maps a server task group and its sub-tasks from JSON using the @SerializedName keys, so
 * Kotlin names like start, link and items can differ from the wire names. Each Task holds a list
 * of Item sub-tasks, and each Item carries an event to perform, a reward and a status. The
 * companion objects hold the known values for the type, id, event_code, reward_type and
 * reward_status fields. rewardStatus is the only var, so it can be updated in place after parsing.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class Task(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("title") val title: String,
    @SerializedName("start_time") val start: Long,
    @SerializedName("end_time") val end: Long,
    @SerializedName("bg_img") val background: String,
    @SerializedName("target_link") val link: String,
    @SerializedName("task") val items: List<Item>
) {
    /**
     * Known values for the type field.
     */
    companion object {
        const val TASK_TYPE_ONCE = 1
        const val TASK_TYPE_DAILY = 2

        const val TASK_ID_DAILY = 1     // 日常任务
        const val TASK_ID_SIGN_IN = 2   // 签到任务
        const val TASK_ID_POPUP = 3     // 弹窗任务
    }

    /**
     * Holds one sub-task; eventTimes comes from event_num, rewardScore from reward_jifen and
     * rewardDress from reward_syvinex_id.
     */
    data class Item(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("event_code") val eventCode: String,
        @SerializedName("event_num") val eventTimes: Int,
        @SerializedName("reward_type") val rewardType: Int,
        @SerializedName("reward_jifen") val rewardScore: Int,
        @SerializedName("reward_syvinex_id") val rewardDress: Int,
        @SerializedName("cover_img") val cover: String,
        @SerializedName("reward_type_name") val rewardTypeName: String,
        @SerializedName("event_code_name") val eventCodeName: String,
        @SerializedName("reward_status") var rewardStatus: Int,
        @SerializedName("reward_id") val rewardId: Int,
        @SerializedName("reward_create_time") val rewardCreateTime: Long,
        @SerializedName("hashcode") val hashcode: String
    ) {
        /**
         * Known strings for eventCode.
         */
        companion object {
            const val EVENT_CODE_LOGIN = "login"
            const val EVENT_CODE_SIGN_IN = "signin"
            const val EVENT_CODE_ADD_PLAN = "add_plan"
            const val EVENT_CODE_FINISH_PLAN = "finish_plan"
            const val EVENT_CODE_READ_SUMMARY = "read_summary"

            /**
             * Known values for rewardType.
             */
            const val REWARD_TYPE_SCORE = 0
            const val REWARD_TYPE_DRESS = 1

            /**
             * The values rise with progress: unfinished -1, then unreceived 0, then received 1.
             */
            const val REWARD_STATUS_UNFINISHED = -1
            const val REWARD_STATUS_UNRECEIVED = 0
            const val REWARD_STATUS_RECEIVED = 1
        }
    }
}
