/*
 * Holds one material entry read by Gson; some property names differ from their JSON keys, so
 * description comes from subtitle and cover from cover_img.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class UserAvailableMaterial(

    @SerializedName("id")
    val id: Int,

    @SerializedName("type")
    val type: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val description: String,

    @SerializedName("cover_img")
    val cover: String,

    @SerializedName("type_name")
    val typeName: String

)
