/*
 * Pairs a boolean flag with an optional payload that defaults to null.
 */
package app.data

data class BooleanWrapper<T>(
    val boolean: Boolean,
    val t: T? = null
)
