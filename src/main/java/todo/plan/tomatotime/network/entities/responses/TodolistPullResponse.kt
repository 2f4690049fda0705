/*
 * Gson parses a pull result into the server time and an optional array of file records, each
 * holding a file URL plus pwd and iv strings. Because fileBeans is an Array, equals and hashCode
 * are written out to compare array contents rather than array identity.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class TodolistPullResponse(
    @SerializedName("server_time") val timestamp: Long,
    @SerializedName("list") val fileBeans: Array<FileBean>?
) : Response() {
    data class FileBean(
        @SerializedName("id") val id: Int,
        @SerializedName("member_id") val uid: Int,
        @SerializedName("file_url") val file: String,
        @SerializedName("pwd") val pwd: String,
        @SerializedName("iv") val iv: String,
        @SerializedName("create_time") val time: Long
    )

    /**
     * Two null arrays count as equal, but null versus non-null does not; no state from Response is
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodolistPullResponse) return false

        if (timestamp != other.timestamp) return false
        if (fileBeans != null) {
            if (other.fileBeans == null) return false
            if (!fileBeans.contentEquals(other.fileBeans)) return false
        } else if (other.fileBeans != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        // A null array hashes as 0, which matches equals treating two nulls as equal.
        result = 31 * result + (fileBeans?.contentHashCode() ?: 0)
        return result
    }
}
