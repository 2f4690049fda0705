/*
 * Builds a CancellationException whose message is the given text or the cause's toString, then
 * attaches the cause through initCause.
 */
package app.coroutines

import java.util.concurrent.CancellationException

@SinceKotlin(version = "1.4")
private inline fun CancellationException(message: String, cause: Throwable): CancellationException =
    CancellationException(message).also { it.initCause(cause) }

@SinceKotlin(version = "1.4")
private inline fun CancellationException(cause: Throwable?): CancellationException =
    CancellationException(cause?.toString()).also { it.initCause(cause) }
