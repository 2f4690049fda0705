/*
 * A single no-argument callback: implementers learn that data changed, but not what changed.
 */
package app.sync

/**
 * Notified when the to-do data has changed through a sync.
 */
interface SyncListener {
    fun onTaskChanged()
}
