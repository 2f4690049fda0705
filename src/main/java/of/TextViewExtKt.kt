/*
 * Loads an image from a path with Glide into one compound drawable slot of a TextView. The four
 * functions differ only in the side they fill, and each returns the target so the caller can clear
 * the request.
 */
package of

import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * The loaded image keeps its intrinsic size and replaces only the left drawable.
 */
fun TextView.loadLeftDrawable(path: String?): CompoundDrawableTarget {
    return Glide.with(this).load(path).into(CompoundDrawableTarget(this, CompoundDrawableTarget.LEFT))
}

fun TextView.loadTopDrawable(path: String?): CompoundDrawableTarget {
    return Glide.with(this).load(path).into(CompoundDrawableTarget(this, CompoundDrawableTarget.TOP))
}

fun TextView.loadRightDrawable(path: String?): CompoundDrawableTarget {
    return Glide.with(this).load(path).into(CompoundDrawableTarget(this, CompoundDrawableTarget.RIGHT))
}

fun TextView.loadBottomDrawable(path: String?): CompoundDrawableTarget {
    return Glide.with(this).load(path).into(CompoundDrawableTarget(this, CompoundDrawableTarget.BOTTOM))
}
