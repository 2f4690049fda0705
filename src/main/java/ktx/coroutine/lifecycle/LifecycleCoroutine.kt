/*
 * Extensions that let a LifecycleOwner hand a suspend block to an observer built from its
 * lifecycleScope, the given context and start mode. Each function registers that observer on the
 * owner's lifecycle and returns Unit. When the block runs is decided by the observer, not here.
 */
package ktx.coroutine.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import me.simple.ktx.coroutine.OnCoroutineDestroyObserver
import me.simple.ktx.coroutine.OnCoroutinePauseObserver
import me.simple.ktx.coroutine.OnCoroutineStopObserver

/**
 * The default EmptyCoroutineContext adds nothing to lifecycleScope's own context. Register from
 * the main thread, because the androidx lifecycle registry requires addObserver to be called
 * there.
 */
fun LifecycleOwner.launchOnDestroy(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Unit = OnCoroutineDestroyObserver(lifecycleScope, context, start, block)
    .let { coroutineDestroyObserver ->
        lifecycle.addObserver(coroutineDestroyObserver)
    }

fun LifecycleOwner.launchOnPause(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Unit = OnCoroutinePauseObserver(lifecycleScope, context, start, block)
    .let { coroutinePauseObserver ->
        lifecycle.addObserver(coroutinePauseObserver)
    }

fun LifecycleOwner.launchOnStop(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Unit = OnCoroutineStopObserver(lifecycleScope, context, start, block)
    .let { coroutineStopObserver ->
        lifecycle.addObserver(coroutineStopObserver)
    }
