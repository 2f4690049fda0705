@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package closeables

import kotlin.internal.InlineOnly

/** Runs [block] on this resource and closes it afterwards, also when [block] throws. */
@SinceKotlin("1.2")
@InlineOnly
public inline fun <T : AutoCloseable?, R> T.useAndClose(block: (T) -> R): R {
    // Remembered so the finally block adds any close failure to this exception instead of
    // replacing it.
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        this.closeSafely(exception)
    }
}

/** Closes this resource; a failure while closing is added to [cause] as suppressed when [cause] is set. */
@SinceKotlin("1.2")
@PublishedApi
internal fun AutoCloseable?.closeSafely(cause: Throwable?) {
    if (this == null) return
    // With no earlier failure, an exception from close reaches the caller unchanged.
    if (cause == null)
        close()
    else {
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}
