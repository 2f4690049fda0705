/*
 * Decodes an image file into a Drawable, choosing a nine-patch drawable when the decoded bitmap
 * carries a nine-patch chunk and a plain bitmap drawable otherwise.
 */
package of

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable

/**
 * The receiver is the file path; the result is null when BitmapFactory cannot decode it, such as
 * for a missing or non-image file.
 */
fun String.loadDrawableFromFile(resources: Resources): Drawable? {
    val drawable: Drawable?
    val bitmap: Bitmap? = BitmapFactory.decodeFile(this)
    if (bitmap == null) {
        drawable = null
    } else {
        drawable =
            if (bitmap.ninePatchChunk != null && bitmap.ninePatchChunk.isNotEmpty()) {
                // An empty Rect is passed as the padding.
                NinePatchDrawable(resources, bitmap, bitmap.ninePatchChunk, Rect(), null)
            } else {
                BitmapDrawable(resources, bitmap)
            }
    }
    return drawable
}
