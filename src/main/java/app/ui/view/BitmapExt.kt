/*
 * Compresses a Bitmap either into a Base64 string or into a file; the two functions take quality
 * and format in opposite parameter order.
 */
package app.ui.view

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun Bitmap.encodeToBase64(
    quality: Int = 100,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
): String {
    val byteArrayOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()
    compress(format, quality, byteArrayOutputStream)
    // DEFAULT flags wrap the output with line breaks; PNG ignores quality since it is lossless.
    val byteArray = Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
    return String(byteArray)
}

@Throws(IOException::class)
fun Bitmap.saveToFile(
    path: String,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
) {
    val file = File(path)
    val fos = FileOutputStream(file)
    compress(format, quality, fos)
    fos.flush()
    fos.close()
}
