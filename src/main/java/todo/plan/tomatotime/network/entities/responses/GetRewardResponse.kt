package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * Dress stays null when "syvinex_info" is missing, so a reward may carry no dress.
 */
data class GetRewardResponse(

    @SerializedName("server_time")
    val timestamp: Long,

    @SerializedName("syvinex_info")
    val dress: Dress?

) : Response()
