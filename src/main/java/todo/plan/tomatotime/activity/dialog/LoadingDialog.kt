/*
 * A modal progress dialog. Touch-outside is turned off through the base constructor and the back
 * key through the base flag. The image spins for as long as the view exists.
 */
package todo.plan.tomatotime.activity.dialog

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import ui.binding.LoadingDialogBinding

/**
 * A turning image shown while work runs; neither a touch outside nor back closes it, only the
 * caller's dismiss.
 */
class LoadingDialog : BaseBindingDialog<LoadingDialogBinding>(
    LoadingDialogBinding::inflate,
    dismissByTouchOutside = false
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDismissOnBackEnabled = false
        // One full turn per second about the image's centre, at constant speed, repeated without
        // end.
        val spin = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
        binding.imageView.startAnimation(spin)
    }
}
