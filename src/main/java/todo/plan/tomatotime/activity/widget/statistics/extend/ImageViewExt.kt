/*
 * Loads images into ImageViews through Glide. The circle and plain variants build RequestOptions
 * and pass them to the shared loadImage function, which ties the request to the view's lifecycle
 * and loads a Drawable. The rounded-corner variant builds its own request the same way, without a
 * size override.
 */
package todo.plan.tomatotime.activity.widget.statistics.extend

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

const val DEFAULT_IMAGE_SIZE = 320


/**
 * @param holderId 占位图片
 */
fun ImageView.loadCircleImage(
    url: Any?,
    holderId: Int = 0,
    imageSize: Int = DEFAULT_IMAGE_SIZE
) {
    // Center-cropping first fills a square before the circle mask. The override call asks Glide
    // for an imageSize by imageSize result, 320 by 320 by default. holderId serves as both the
    // placeholder and the error image.
    loadImage(
        this, url, RequestOptions.bitmapTransform(
            //centerCrop()和centerInside对于图片资源宽高不一致时裁剪方式不一样
            MultiTransformation(
                CenterCrop(),
                CircleCrop()
            )
        )
            .override(imageSize)
            .placeholder(holderId)
            .error(holderId)
    )
}

/**
 * @param imageSize 获取图片的大小
 */
fun ImageView.loadImage(url: Any?, imageSize: Int = DEFAULT_IMAGE_SIZE) {
    loadImage(
        this,
        url, RequestOptions.centerCropTransform()
            .override(imageSize)
    )

}

/**
 * @param holderId 占位图片
 */
fun ImageView.loadRoundCornerImage(
    url: Any?,
    roundingRadius: Int,
    holderId: Int = 0
) {
    Glide.with(this)
        .asDrawable()
        .load(url)
        .apply(
            RequestOptions.bitmapTransform(
                MultiTransformation(RoundedCorners(roundingRadius))
            )
                .placeholder(holderId)
                .error(holderId)
        )
        .into(this)
}

fun loadImage(imageView: ImageView, url: Any?, requestOptions: RequestOptions) {
    Glide.with(imageView)
        .asDrawable()
        .load(url)
        .apply(requestOptions)
        .into(imageView)
}
