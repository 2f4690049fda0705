/*
 * Decodes resId with sampleSize, default 2, on the calling thread and shows it.
 */
package app.ui.view

import android.widget.ImageView
import bitmap.BitmapDrawableFactory

fun ImageView.setSampledBitmap(resId: Int, sampleSize: Int = 2) {
    setImageBitmap(BitmapDrawableFactory.decodeSampledBitmap(resources, resId, sampleSize))
}
