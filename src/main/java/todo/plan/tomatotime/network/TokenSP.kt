/*
 * Persists the login token and an activation timestamp in SharedPreferences. mPref must be
 * assigned before any access, and unset values read as an empty string and 0.
 */
package todo.plan.tomatotime.network

import android.content.SharedPreferences

object TokenSP {
    internal lateinit var mPref: SharedPreferences
    private const val KEY_TOKEN = "TOKEN"
    var token: String
        get() = mPref.getString(KEY_TOKEN, "")!!
        set(value) = mPref.edit().putString(KEY_TOKEN, value).apply()
    private const val KEY_ACTIVATE = "ACTIVATE"
    var activate: Long
        get() = mPref.getLong(KEY_ACTIVATE, 0L)
        set(value) = mPref.edit().putLong(KEY_ACTIVATE, value).apply()
}
