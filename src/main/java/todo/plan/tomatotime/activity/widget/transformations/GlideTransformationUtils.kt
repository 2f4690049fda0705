/*
 * Produces BitmapPool bitmaps cropped either to a circle or to a rectangle with separate corner
 * radii, each finished with a stroked border. Both paths first bring the input to an alpha-capable
 * config and take a result bitmap of that config from the pool. They then draw under
 * BITMAP_DRAWABLE_LOCK, detach the canvas, and put any converted copy back into the pool.
 * roundedCorners supplies two callbacks, which roundedBorderCorners runs in order: first the
 * filled image shape, then the border.
 */
package todo.plan.tomatotime.activity.widget.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build


import androidx.annotation.ColorInt

import java.util.Arrays
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

object GlideTransformationUtils {
    private const val CIRCLE_CROP_PAINT_FLAGS = 7
    const val PAINT_FLAGS = 6
    private val CIRCLE_CROP_SHAPE_PAINT = Paint(CIRCLE_CROP_PAINT_FLAGS)
    private val CIRCLE_CROP_BITMAP_PAINT: Paint

    init {
        // SRC_IN keeps source pixels only where the destination already has alpha, so the bitmap
        // drawn after the filled circle shows only inside that circle.
        CIRCLE_CROP_BITMAP_PAINT = Paint(CIRCLE_CROP_PAINT_FLAGS)
        CIRCLE_CROP_BITMAP_PAINT.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
    }

    /**
     * Matched against Build.MODEL by exact, case-sensitive string equality.
     */
    private val MODELS_REQUIRING_BITMAP_LOCK: Set<String> =
        HashSet<String>(
            Arrays.asList(
                "XT1085",
                "XT1092",
                "XT1093",
                "XT1094",
                "XT1095",
                "XT1096",
                "XT1097",
                "XT1098",
                "XT1031",
                "XT1028",
                "XT937C",
                "XT1032",
                "XT1008",
                "XT1033",
                "XT1035",
                "XT1034",
                "XT939G",
                "XT1039",
                "XT1040",
                "XT1042",
                "XT1045",
                "XT1063",
                "XT1064",
                "XT1068",
                "XT1069",
                "XT1072",
                "XT1077",
                "XT1078",
                "XT1079"
            )
        )


    /**
     * Chosen once at object initialisation and shared by every circleCrop and roundedCorners call;
     * outside the listed models, NoLock makes locking a no-op.
     */
    private val BITMAP_DRAWABLE_LOCK =
        if (MODELS_REQUIRING_BITMAP_LOCK.contains(Build.MODEL)) ReentrantLock() else NoLock()


    /**
     * Satisfies Lock without blocking: lock and unlock do nothing, and both tryLock forms report
     * success. newCondition throws, and this code only ever calls lock and unlock.
     */
    class NoLock : Lock {
        override fun lock() {}

        @Throws(InterruptedException::class)
        override fun lockInterruptibly() {
        }

        override fun tryLock(): Boolean {
            return true
        }

        @Throws(InterruptedException::class)
        override fun tryLock(time: Long, unit: TimeUnit): Boolean {
            return true
        }

        override fun unlock() {}
        override fun newCondition(): Condition {
            throw UnsupportedOperationException("Should not be called")
        }
    }

    /**
     * Detaches the result bitmap from the canvas; it is called inside the lock after the last
     * draw.
     */
    private fun clear(canvas: Canvas) {
        canvas.setBitmap(null)
    }


    /**
     * Crops a bitmap into a circle and draws a border around it.
     */
    fun circleCrop(
        pool: BitmapPool,
        inBitmap: Bitmap,
        destWidth: Int,
        destHeight: Int,
        borderWidth: Float,
        @ColorInt borderColor: Int
    ): Bitmap {
        // Worked example: dest 200x100 and a 400x200 source give diameter 100, r 50, scales 0.25
        // and 0.5, and maxScale 0.5. That yields a scaled size of 200x100 and a destination of
        // (-50, 0, 150, 100).
        val diameter = Math.min(destWidth, destHeight)
        val r = diameter / 2f
        val srcWidth = inBitmap.width.toFloat()
        val srcHeight = inBitmap.height.toFloat()
        val scaleX = diameter / srcWidth
        val scaleY = diameter / srcHeight
        // The larger scale makes the image cover the whole square, and whatever extends past the
        // edges is cut off.
        val maxScale = Math.max(scaleX, scaleY)
        val scaledWidth = srcWidth * maxScale
        val scaledHeight = srcHeight * maxScale
        val left = (diameter - scaledWidth) / 2
        val top = (diameter - scaledHeight) / 2
        val destination = RectF(left, top, left + scaledWidth, top + scaledHeight)
        val toTransform: Bitmap = inBitmap
        val safeToTransform: Bitmap = getAlphaSafeBitmap(pool, toTransform)
        // Always a diameter-by-diameter square, in the same config getAlphaSafeBitmap used for any
        // copy.
        val result = pool.get(diameter, diameter, getAlphaSafeConfig(inBitmap))
        result.setHasAlpha(true)

        val paint01 = Paint(Paint.ANTI_ALIAS_FLAG)
        paint01.isAntiAlias = true
        paint01.isFilterBitmap = true
        paint01.color = borderColor
        paint01.style = Paint.Style.STROKE
        // The stroke is centred on its path, so the border circle uses radius r - borderWidth/2.
        // With r 50 and width 4 it spans 46 to 50 and stays inside the bitmap; its centre,
        // destination's centre, always works out to (r, r).
        paint01.strokeWidth = borderWidth

        BITMAP_DRAWABLE_LOCK.lock()
        try {
            // Order matters: the opaque circle must come before the SRC_IN bitmap so it acts as
            // the mask, and the border comes last so it lies over the image.
            val canvas = Canvas(result)
            // Draw a circle
            canvas.drawCircle(r, r, r, CIRCLE_CROP_SHAPE_PAINT)
            // Draw the image into the circle
            canvas.drawBitmap(safeToTransform, null, destination, CIRCLE_CROP_BITMAP_PAINT)
            //画边框
            canvas.drawCircle(
                destination.centerX(),
                destination.centerY(),
                r - borderWidth / 2,
                paint01
            )
            clear(canvas)
        } finally {
            BITMAP_DRAWABLE_LOCK.unlock()
        }

        // getAlphaSafeBitmap returns the input itself when no conversion was needed, so only a
        // converted copy goes back to the pool and the caller's bitmap is never put back.
        if (safeToTransform != toTransform) {
            pool.put(safeToTransform)
        }

        return result
    }


    /**
     * Returns the input when its config already matches; otherwise it draws the input at (0, 0)
     * into a same-size pool bitmap of the safe config, which the caller then owns and should
     * return to the pool.
     */
    fun getAlphaSafeBitmap(pool: BitmapPool, maybeAlphaSafe: Bitmap): Bitmap {
        val safeConfig = getAlphaSafeConfig(maybeAlphaSafe)
        if (safeConfig == maybeAlphaSafe.config) {
            return maybeAlphaSafe
        }
        val argbBitmap =
            pool.get(maybeAlphaSafe.width, maybeAlphaSafe.height, safeConfig)
        Canvas(argbBitmap).drawBitmap(maybeAlphaSafe, 0f, 0f, null)
        return argbBitmap
    }

    /**
     * A null config also falls through to ARGB_8888.
     */
    fun getAlphaSafeConfig(inBitmap: Bitmap): Bitmap.Config {
        // RGBA_F16 bitmaps keep their config, everything else is drawn as ARGB_8888
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && Bitmap.Config.RGBA_F16 == inBitmap.config
        ) {
            Bitmap.Config.RGBA_F16
        } else Bitmap.Config.ARGB_8888
    }


    /**
     * Border callback; roundedBorderCorners calls it second, passing the stroke paint and the
     * inset rectangle.
     */
    interface DrawRoundedBorderCornerFn {
        fun drawRoundedCorners(canvas: Canvas?, paint: Paint?, bounds: RectF?)
    }

    private fun roundedBorderCorners(
        pool: BitmapPool,
        inBitmap: Bitmap,
        borderWidth: Float,
        @ColorInt borderColor: Int,
        drawRoundedCornerFn: DrawRoundedCornerFn,
        roundedBorderCornerFn: DrawRoundedBorderCornerFn
    ): Bitmap {
        // Insets the border rectangle by half the stroke so the centred stroke stays inside the
        // bitmap; a 100x80 input with width 6 gives rectFDraw (3, 3, 97, 77).
        val offset = borderWidth / 2
        val toTransform: Bitmap = inBitmap
        val safeConfig = getAlphaSafeConfig(inBitmap)
        val safeToTransform: Bitmap = getAlphaSafeBitmap(pool, toTransform)
        // Unlike circleCrop there is no scaling, so the result has the input's exact size.
        val result = pool.get(safeToTransform.width, safeToTransform.height, safeConfig)
        result.setHasAlpha(true)
        val bitmapShader =
            BitmapShader(safeToTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val paint = Paint()
        paint.isAntiAlias = true
        // The CLAMP shader maps image pixels at their own coordinates, so filling any shape over
        // rectF paints the image clipped to that shape.
        paint.shader = bitmapShader

        // 图片的实际显示区域
        val rectF = RectF(0f, 0f, result.width.toFloat(), result.height.toFloat())

        val paint01 = Paint(Paint.ANTI_ALIAS_FLAG)
        paint01.color = borderColor
        paint01.style = Paint.Style.STROKE
        paint01.strokeWidth = borderWidth
        paint01.isAntiAlias = true


        // Bitmap 区域显示的边框
        val rectFDraw = RectF(
            offset,
            offset,
            result.width - offset,
            result.height - offset
        )

        BITMAP_DRAWABLE_LOCK.lock()
        try {
            val canvas = Canvas(result)
            // Wipes whatever the pooled bitmap may hold, so everything outside the rounded shape
            // ends up transparent.
            canvas.drawColor(Color.TRANSPARENT,PorterDuff.Mode.CLEAR)
            //Draw Rounded Corners
            drawRoundedCornerFn.drawRoundedCorners(canvas, paint, rectF)
            // Draw Rounded Border Corners
            roundedBorderCornerFn.drawRoundedCorners(canvas, paint01, rectFDraw)
            clear(canvas)
        } finally {
            BITMAP_DRAWABLE_LOCK.unlock()
        }

        if (safeToTransform != toTransform) {
            pool.put(safeToTransform)
        }

        return result
    }

    /**
     * Fill callback; roundedBorderCorners calls it first, passing the shader paint and the
     * full-bitmap rectangle.
     */
    interface DrawRoundedCornerFn {
        fun drawRoundedCorners(canvas: Canvas?, paint: Paint?, bounds: RectF?)
    }

    /**
     * Each corner takes its own radius in pixels. The image fill adds 4 to each radius while the
     * border uses it as given, so topLeft 10 gives an image corner of 14 and a border corner of
     * 10.
     */
    fun roundedCorners(
        pool: BitmapPool,
        inBitmap: Bitmap,
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float,
        borderWidth: Float,
        borderColor: Int
    ): Bitmap {
        return roundedBorderCorners(
            pool,
            inBitmap,
            borderWidth,
            borderColor,
            object : DrawRoundedCornerFn {
                override fun drawRoundedCorners(canvas: Canvas?, paint: Paint?, bounds: RectF?) {
                    val path = Path()
                    // 设置路径 --- 顺时针
                    val px = 4f
                    // Path.addRoundRect reads eight values, an x and a y radius for each corner
                    // clockwise from top-left; equal pairs give circular corners.
                    val radii = floatArrayOf(
                        // 左上角, 左上角
                        topLeft + px, topLeft + px,
                        // 右上角, 右上角
                        topRight + px, topRight + px,
                        // 右下角, 右下角
                        bottomRight + px, bottomRight + px,
                        // 左下角, 左下角
                        bottomLeft + px, bottomLeft + px,
                    )
                    //画带圆角的矩形区域
                    path.addRoundRect(bounds!!, radii, Path.Direction.CW)

                    // roundedBorderCorners always passes a non-null canvas, paint and bounds, so
                    // the !! checks here hold for that caller.
                    canvas?.drawPath(path, paint!!)
                }
            },
            object : DrawRoundedBorderCornerFn {
                override fun drawRoundedCorners(canvas: Canvas?, paint: Paint?, bounds: RectF?) {
                    val path = Path()
                    // 设置路径 --- 顺时针
                    val radii = floatArrayOf(
                        // 左上角, 左上角
                        topLeft, topLeft,
                        // 右上角, 右上角
                        topRight, topRight,
                        // 右下角, 右下角
                        bottomRight, bottomRight,
                        // 左下角, 左下角
                        bottomLeft, bottomLeft,
                    )
                    //画带圆角的矩形区域
                    path.addRoundRect(bounds!!, radii, Path.Direction.CW)

                    canvas?.drawPath(path, paint!!)
                }
            }
        )

    }
}
