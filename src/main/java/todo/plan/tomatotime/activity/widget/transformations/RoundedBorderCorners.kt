/*
 * A Glide bitmap transformation: transform hands the four radii, as floats, and the border to
 * GlideTransformationUtils.roundedCorners, and updateDiskCacheKey writes the same parameters into
 * the cache key.
 */
package todo.plan.tomatotime.activity.widget.transformations

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the corners (radii: top left, top right, bottom right, bottom left) and draws a border
 * of borderWidth, through GlideTransformationUtils.roundedCorners.
 */
class RoundedBorderCorners(
    private val radii: IntArray,
    private val borderWidth: Float,
    private val borderColor: Int
) : BitmapTransformation() {

    /**
     * radii must hold at least four entries; a shorter array throws here.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        GlideTransformationUtils.roundedCorners(
            pool, toTransform, radii[0].toFloat(), radii[1].toFloat(), radii[2].toFloat(), radii[3].toFloat(),
            borderWidth, borderColor
        )

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Different radii, border width or color give a different key, so cached results are not
        // shared between settings.
        messageDigest.update("RoundedBorderCorners${radii.contentToString()}$borderWidth$borderColor".toByteArray())
    }
}
