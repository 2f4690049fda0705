/*
 * Mutable record with a default for every field, so saved JSON that lacks a field still reads back
 * with that field at its default.
 */
package tomato

/**
 * The saved state of the tomato (count-down) timer, kept in TomatoPreferences as JSON.
 */
class TomatoBean {
    var isRunning: Boolean = false
    var mode: Int = 0
    /** Milliseconds left when the state was saved. */
    var tomatoSeconds: Long = 0L
    var pauseMinutes: Long = 0L
    /** When the state was saved, in epoch milliseconds. */
    var endTime: Long = 0L
    /** The id of the to-do being focused on, or "". */
    var id: String = ""
}
