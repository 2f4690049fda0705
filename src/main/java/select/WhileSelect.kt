package select

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a select built by [builder] again and again while it yields `true`.
 */
@ExperimentalCoroutinesApi
suspend inline fun whileSelect(crossinline builder: AbstractFlightListener<Boolean>.() -> Unit) {
    // A fresh SelectBuilderBase is built on every pass. The loop ends on the first select that
    // yields false.
    do {
        // create new instance of select for each iteration
        val result = suspendCoroutineUninterceptedOrReturn<Boolean> { uCont ->
            val select = SelectBuilderBase<Boolean>(uCont)
            // call the builder with extension given from user
            try {
                select.builder()
            } catch (e: Throwable) {
                // Builder failures are handed to the select instead of being thrown, so getResult
                // reports them.
                select.handleBuilderException(e)
            }
            select.getResult()
        }
    } while (result)
}
