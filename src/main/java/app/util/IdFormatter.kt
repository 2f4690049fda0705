/*
 * Removes every dash, so a standard 36-character UUID string becomes 32 characters.
 */
package app.util

/**
 * Record ids: a random UUID string without its dashes.
 */
object IdFormatter {
    fun format(uuid: String): String = uuid.replace("-", "")
}
