/*
 * Base AnimatorListener whose callbacks do nothing, so a subclass overrides only the events it
 * needs.
 */
package of

import android.animation.Animator

abstract class DefaultAnimatorListener : Animator.AnimatorListener {
    /**
     * The isReverse variants defer to the interface defaults, which forward to the one-argument
     * versions, so overriding onAnimationEnd(animation) alone also catches reversed runs.
     */
    override fun onAnimationEnd(animation: Animator?, isReverse: Boolean) {
        super.onAnimationEnd(animation, isReverse)
    }

    override fun onAnimationStart(animation: Animator?, isReverse: Boolean) {
        super.onAnimationStart(animation, isReverse)
    }

    override fun onAnimationCancel(animation: Animator?) = Unit

    override fun onAnimationEnd(animation: Animator?) = Unit

    override fun onAnimationRepeat(animation: Animator?) = Unit

    override fun onAnimationStart(animation: Animator?) = Unit
}
