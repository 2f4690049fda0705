/*
 * Decodes a resource bitmap that is already downscaled during decoding, so the full-size image is
 * never allocated.
 */
package bitmap

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapDrawableFactory {

    /**
     * Decodes a drawable resource at 1/sampleSize of its width and height; null if it can't be
     * decoded.
     */
    fun decodeSampledBitmap(resources: Resources, resId: Int, sampleSize: Int): Bitmap? =
        BitmapFactory.decodeResource(resources, resId, BitmapFactory.Options().apply {
            // BitmapFactory rounds this down to a power of two. For example, 4 turns an 800×600
            // image into 200×150.
            inSampleSize = sampleSize
        })
}
