/*
 * Back-out easing with overshoot 0.9: maps 0 to 0 and 1 to 1, rising above 1 just before the end.
 */
package app.ui.graphics

import android.view.animation.Interpolator

class BackOutInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val T = input - 1.0f
        // 调整overshoot值为0.9（关键参数）
        return T * T * ((0.9f + 1.0f) * T + 0.9f) + 1.0f
    }
}
