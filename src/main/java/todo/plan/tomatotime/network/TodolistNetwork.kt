package todo.plan.tomatotime.network

import android.content.Context
import todo.plan.tomatotime.network.entities.TodolistNetworkConfig

/** Debug switch of the network layer's logging. */
const val LOG_ENABLED = false

/**
 * The app's API: every call of [TodolistServiceProtocol] through [TodolistService], the server settings and the
 * login token's storage.
 */
object TodolistNetwork : TodolistServiceProtocol by TodolistService() {

    /** Server address, app id and the key/IV of the `data` field; the interceptor reads it on every call. */
    var config = TodolistNetworkConfig()

    /** Opens the preferences that keep the login token ([TokenSP]); the Application calls it first. */
    fun init(context: Context) {
        // Private mode keeps the file to this app. Until this runs, TokenSP.mPref stays unset.
        TokenSP.mPref = context.getSharedPreferences("todolist_token", Context.MODE_PRIVATE)
    }

    /** Forgets the login token. */
    fun logout() {
        // Only the token is cleared; config stays as it is.
        TokenSP.token = ""
    }
}
