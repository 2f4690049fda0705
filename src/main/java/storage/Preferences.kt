/*
 * Resets the stored last-sync time to zero on logout.
 */
package storage

import todo.plan.tomatotime.TomatoPreferences

/**
 * Account-bound settings that logout resets; the last sync time belongs to the account that
 * synced.
 */
object Preferences {
    fun reset() {
        TomatoPreferences.synTime = 0L
    }
}
