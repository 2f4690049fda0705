/*
 * Concatenates the given files, in argument order, onto the end of output by reading each through
 * a 10240-byte buffer and appending each chunk.
 */
package app.files

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object FileMerger {

    @JvmStatic
    @Throws(IOException::class)
    fun mergeFiles(output: File, vararg paths: String) {
        val buffer = ByteArray(10240)
        val files: List<File> = paths.map(::File)
        for (file in files) {
            val bis = BufferedInputStream(FileInputStream(file))
            bis.use {
                var count = 0
                while (bis.read(buffer).also { count = it } > 0) {
                    // Only the first count bytes are valid; output keeps any earlier contents.
                    output.appendBytes(buffer.copyOfRange(0, count))
                }
            }
        }
    }
}
