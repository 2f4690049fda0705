/*
 * Glide target that puts a loaded drawable into one of a TextView's four compound drawable slots
 * and keeps the other three. The slot is fixed at construction by the LEFT, TOP, RIGHT or BOTTOM
 * constant. These constants match the index order of compoundDrawables. Failed loads and clears
 * leave the view unchanged.
 */
package of

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * position should be one of the companion constants; with any other value, onResourceReady changes
 * nothing.
 */
class CompoundDrawableTarget(view: TextView, private val position: Int) :
    CustomViewTarget<TextView, Drawable>(view) {

    companion object {
        const val LEFT = 0
        const val TOP = 1
        const val RIGHT = 2
        const val BOTTOM = 3
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // compoundDrawables comes back in left, top, right, bottom order, so the indices line up
        // with the constants; for TOP with current drawables [a, b, c, d] the view ends up with
        // [a, resource, c, d].
        val drawables = this.view.compoundDrawables
        when (position) {
            LEFT -> {
                // With intrinsic bounds, the new drawable is sized by its own width and height.
                this.view.setCompoundDrawablesWithIntrinsicBounds(
                    resource,
                    drawables[1],
                    drawables[2],
                    drawables[3]
                )
            }
            TOP -> {
                this.view.setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0],
                    resource,
                    drawables[2],
                    drawables[3]
                )
            }
            RIGHT -> {
                this.view.setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0],
                    drawables[1],
                    resource,
                    drawables[3]
                )
            }
            BOTTOM -> {
                this.view.setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0],
                    drawables[1],
                    drawables[2],
                    resource
                )
            }
        }
    }

    /**
     * No error drawable is shown on failure, and the current drawables stay.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) = Unit

    /**
     * Clearing does not remove the loaded drawable from the view.
     */
    override fun onResourceCleared(placeholder: Drawable?) = Unit
}
