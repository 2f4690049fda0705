package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * todo列表
 */
data class TodolistPullRequest(
        @SerializedName(value = "time")
        val timestamp: Long = System.currentTimeMillis())
    : Request()
