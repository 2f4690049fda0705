/*
 * Collects select clauses as deferred lambdas instead of registering them at once. runSelect then
 * shuffles them and registers each against one SelectBuilderBase, so declaration order gives no
 * clause priority. Builder calls must come before runSelect. Any exception thrown while
 * registering goes to the base's handleBuilderException before the result is read.
 */
package select

import kotlin.PublishedApi
import kotlin.coroutines.Continuation

/**
 * Select builder that registers its clauses in random order.
 */
@PublishedApi
internal class SelectBuilderImpl<R>(
    uCont: Continuation<R>
) : AbstractFlightListener<R> {

    val continuation = SelectBuilderBase<R>(uCont)

    /**
     * Each entry registers one clause when invoked; runSelect shuffles this list in place.
     */
    val clauses = ArrayList<() -> Unit>()

    override fun NoValueClause.onClause(block: (suspend () -> R)) {
        clauses += { this@onClause.registerSelectClause(continuation, block) }
    }

    override fun onTimeout(timeMillis: Long, block: (suspend () -> R)) {
        clauses += { continuation.onTimeout(timeMillis, block) }
    }

    override fun <Q> ValueClause<Q>.onFlow(block: (suspend (Q) -> R)) {
        clauses += { this@onFlow.registerSelectClause(continuation, block) }
    }

    @PublishedApi
    internal fun onException(e: Throwable) {
        continuation.handleBuilderException(e)
    }

    override fun <P, Q> ParamClause<P, Q>.onParam(param: P, block: (suspend (Q) -> R)) {
        clauses += { this@onParam.registerSelectClause(continuation, param, block) }
    }

    @PublishedApi
    internal fun runSelect(): Any? {
        // Already selected: return the result directly
        if (continuation.isSelected()) return continuation.getResult()
        // Register the clauses in random order
        try {
            clauses.shuffle()
            val all = clauses
            for (i in 0 until all.size) {
                all[i].invoke()
            }
        } catch (e: Throwable) {
            continuation.handleBuilderException(e)
        }

        return continuation.getResult()
    }
}
