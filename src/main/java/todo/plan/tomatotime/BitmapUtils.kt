/*
 * Stores a bitmap as an image entry through MediaStore and returns the new entry's uri.
 */
package todo.plan.tomatotime

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

/** Saves share images to the gallery. */
object BitmapUtils {

    /** Writes bitmap as a JPEG into the gallery's Pictures; returns its content uri, or null. */
    fun saveBitmap(context: Context, bitmap: Bitmap): android.net.Uri? {
        val values = ContentValues().apply {
            // The millisecond timestamp keeps display names distinct between saves.
            put(MediaStore.Images.Media.DISPLAY_NAME, "share" + System.currentTimeMillis() + ".jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        // Quality 100 is the highest JPEG setting. The uri is returned whether or not
        // openOutputStream gave a stream.
        context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return uri
    }
}
