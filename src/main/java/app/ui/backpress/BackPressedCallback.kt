package app.ui.backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/**
 * Add a callback to this [OnBackPressedDispatcher] that runs [onBackPressed] when back is
 * pressed. When an [owner] is given, the callback is registered together with it.
 *
 * @param owner The LifecycleOwner the callback is registered with, if any
 * @param onBackPressed called when the back button is pressed
 */
public inline fun OnBackPressedDispatcher.addCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    crossinline onBackPressed: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback = object : OnBackPressedCallback(enabled) {
    // Runs the lambda with the callback as receiver, so it can disable or remove itself.
    public override fun handleOnBackPressed() = onBackPressed()
}.also { callback ->
    if (owner != null) {
        addCallback(owner, callback)
    } else {
        addCallback(callback)
    }
}
