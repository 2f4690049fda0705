/*
 * Loads an image from a URL into an ImageView through Glide, whose request is bound to the view's
 * lifecycle.
 */
package of

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget

// 显示网络图片
fun ImageView.loadUrl(url: String?): ViewTarget<ImageView, Drawable> {
    // A null url is handed to Glide unchanged.
    return Glide.with(this).load(url).into(this)
}
