/*
 * Gives a tapped view the system's virtual-key haptic pulse; the view's own haptic setting decides
 * whether it is felt.
 */
package todo.plan.tomatotime

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * The touch feedback of a tapped view: a short key vibration, as the system gives its own keys.
 */
object ViewFeedback {

    fun perform(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
