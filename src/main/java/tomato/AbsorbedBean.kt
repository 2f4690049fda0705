/*
 * Plain mutable holder with a default for every field and a no-argument constructor, so saved JSON
 * can be read back into it by field name.
 */
package tomato

/**
 * The saved state of the count-up focus timer, kept in TomatoPreferences as JSON.
 */
class AbsorbedBean {
    var isRunning: Boolean = false
    var isLooping: Boolean = false
    var mode: Int = 0
    var state: Int = 0
    /** Seconds counted when the state was saved. */
    var minute: Int = 0
    /** When the state was saved, in epoch milliseconds. */
    var endTime: Long = 0L
    /** The id of the to-do being focused on, or "". */
    var id: String = ""
}
