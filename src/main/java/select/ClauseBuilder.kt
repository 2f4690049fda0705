package select

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Collects clauses, each paired with a suspending block that produces [R].
 */
public interface ClauseBuilder<in R> {

    @ExperimentalCoroutinesApi
    public fun onTimeout(timeMillis: Long, block: suspend () -> R)

    public fun <Q> ReceiveSource<out Q>.onReceive(block: suspend (Q) -> R)

    /**
     * Shorthand for onValue with a null parameter.
     */
    public fun <P, Q> ParamClause<P?, Q>.onNull(block: suspend (Q) -> R) = onValue(null, block)

    public fun <P, Q> ParamClause<P?, Q>.onValue(param: P?, block: suspend (Q) -> R)

    public fun Tick.onDefault(block: suspend () -> R)
}
