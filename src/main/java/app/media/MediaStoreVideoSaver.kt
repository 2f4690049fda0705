/*
 * Registers an existing video file with the device media store; the two short entry points supply
 * a title or default values and delegate to saveVideoTyped. On Android Q and later the file's
 * bytes are copied into a new pending Movies entry that is then published, while older versions
 * point a media store row at the file's own path and request a media scan.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object MediaStoreVideoSaver {

    @JvmStatic
    @Throws(IOException::class)
    fun saveVideo(context: Context, video: File): Any? {
        return saveVideoTyped(context, video)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun saveVideoTitled(context: Context, video: File, title: String): Any? {
        return saveVideoTyped(context, video, title)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun saveVideoTyped(
        context: Context,
        video: File,
        title: String = video.nameWithoutExtension,
        mimeType: String = "video/mp4"
    ): Any? {
        val contentResolver = context.contentResolver

        // Create a video media item.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val videoContentValues = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, title)
                put(MediaStore.Video.Media.MIME_TYPE, mimeType)
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                // IS_PENDING 1 keeps the item hidden from other apps while it is written; it is
                // reset to 0 afterwards.
                put(MediaStore.Video.Media.IS_PENDING, 1)
            }

            val videoUri = contentResolver.insert(
                MediaStore.Video.Media.getContentUri("external_primary"),
                videoContentValues
            )

            if (videoUri != null) {
                // Opening in w mode gives a writable descriptor for the whole file copy; if the
                // provider returns no descriptor the copy is skipped but the pending flag is still
                // cleared.
                contentResolver.openFileDescriptor(videoUri, "w")?.use { descriptor ->
                    descriptor.fileDescriptor?.let {
                        val from = FileInputStream(video)
                        val to = FileOutputStream(it)
                        from.copyTo(to)
                        from.close()
                        to.close()
                    }
                }
                videoContentValues.clear()
                videoContentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                contentResolver.update(videoUri, videoContentValues, null, null)
            } else {
                videoUri
            }
        } else {
            val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val details = ContentValues().apply {
                put(MediaStore.Video.Media.TITLE, title)
                put(MediaStore.Video.Media.MIME_TYPE, mimeType)
                // DATA holds the absolute path, so the row refers to the file in place rather than
                // to a copy.
                put(MediaStore.Video.Media.DATA, video.absolutePath)
            }
            val m = contentResolver.insert(uri, details)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, m))
        }
    }

}
