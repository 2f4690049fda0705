package app.time

import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime

/**
 * Converts a [kotlin.time.Duration] to [java.time.Duration].
 * Throws [java.lang.ArithmeticException] in case that the [kotlin.time.Duration] value exceeds the range of [java.time.Duration].
 */
@SinceKotlin("1.3")
@ExperimentalTime
private inline fun kotlin.time.Duration.toJavaDuration(): java.time.Duration = toComponents { seconds, nanoseconds ->
    java.time.Duration.ofSeconds(seconds, nanoseconds.toLong())
}

/**
 * Converts a [java.time.Duration] to Kotlin [kotlin.time.Duration].
 */
@SinceKotlin("1.3")
@ExperimentalTime
private inline fun java.time.Duration.toKotlinDurationValue(): kotlin.time.Duration =
    seconds.seconds + nano.nanoseconds
