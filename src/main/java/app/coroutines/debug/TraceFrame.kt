/*
 * Presents a fixed StackTraceElement and its caller link as one CoroutineStackFrame in a frame
 * chain.
 */
package app.coroutines.debug

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class TraceFrame(
    override val callerFrame: CoroutineStackFrame?,
    private val stackTraceElement: StackTraceElement
) : CoroutineStackFrame {
    override fun getStackTraceElement(): StackTraceElement = stackTraceElement
}
