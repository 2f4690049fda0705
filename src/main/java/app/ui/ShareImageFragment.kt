/*
 * Renders the share layout and builds a share image from its view_img part laid over a fixed
 * background. onCreateView must run first because it stores the root view that createShareImage
 * searches; before then the lookup yields null and no image is made. captureView draws any view
 * into a new bitmap sized to its layout bounds. createShareImage layers a flat fill, the
 * grid_background drawable and that capture onto one canvas.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.view.dp
import todo.plan.tomatotime.R

class ShareImageFragment : Fragment() {
    private var rootView: View? = null

    /**
     * 分享view截圖
     */
    fun captureView(view: View?): Bitmap? {
        if (view == null) {
            return null
        }
        val left = view.left
        val top = view.top
        val right = view.right
        val bottom = view.bottom
        // Size comes from the laid-out bounds, so a view that is not yet measured gives zero, and
        // Bitmap.createBitmap rejects zero dimensions.
        val width = right - left
        val height = bottom - top
        var drawingCache = view.drawingCacheBackgroundColor
        var background = true
        if (drawingCache == 0 && !view.isOpaque) background = false
        val config = Bitmap.Config.ARGB_8888
        val bitmap = Bitmap.createBitmap(resources.displayMetrics, width, height, config)
        bitmap.density = resources.displayMetrics.densityDpi
        if (background) {
            bitmap.setHasAlpha(false)
        }
        drawingCache = view.drawingCacheBackgroundColor
        // Recomputed here: the fill below depends only on a non-zero drawing cache background
        // color, not on isOpaque.
        background = drawingCache != 0
        val canvas = Canvas(bitmap)
        if (background) {
            drawingCache = view.drawingCacheBackgroundColor
            bitmap.eraseColor(drawingCache)
        }
        // computeScroll lets a scrolling view update its offsets before drawing, and save with
        // restoreToCount keeps the translation limited to this draw.
        view.computeScroll()
        val restoreCount = canvas.save()
        canvas.translate(view.scrollX.toFloat(), view.scrollY.toFloat())
        view.draw(canvas)
        canvas.restoreToCount(restoreCount)
        canvas.setBitmap(null)
        return bitmap
    }

    /**
     * 给自定义好的背景图上面添加分享控件截图
     */
    fun createShareImage(): Bitmap? {
        val capViewBitmap = captureView(rootView?.findViewById<ConstraintLayout>(R.id.view_img))
        if (capViewBitmap != null) {
            val extraHeight = 10.dp
            // Because the width offset is negative, the image is 40dp narrower and 10dp taller
            // than the capture. At 3 px per dp, a 1000x2000 capture yields 880x2030.
            val extraWidth = (-40).dp
            val resultBitmap = Bitmap.createBitmap(
                capViewBitmap.width + extraWidth,
                capViewBitmap.height + extraHeight,
                capViewBitmap.config
            )
            //画布 在画布上面画 背景图片
            val canvas = Canvas(resultBitmap)
            val paint = Paint().apply {
                isAntiAlias = true
                color = Color.parseColor("#F0F0F0")
                alpha = 255
            }
            // The corner radii are zero, so this fills the whole canvas as a plain rectangle under
            // the background drawable.
            canvas.drawRoundRect(
                RectF(
                    0f, 0f, capViewBitmap.width.toFloat() + extraWidth, capViewBitmap.height
                        .toFloat() + extraHeight
                ), 0f, 0f, paint
            )
            //画自定义背景图
            canvas.drawBitmap(
                BitmapFactory.decodeResource(resources, R.drawable.grid_background),
                null,
                Rect(
                    0,
                    0,
                    capViewBitmap.width + extraWidth,
                    capViewBitmap.height + extraHeight
                ),
                null
            )
            //画分享控件截图
            canvas.drawBitmap(
                capViewBitmap,
                null,
                Rect((-10).dp, 10.dp,
                    capViewBitmap.width + extraWidth + 10.dp, capViewBitmap.height),
                null
            )
            // The capture was scaled into a rect that runs 10dp past each side and from 10dp down
            // to the capture's height. It therefore overhangs both edges and leaves 10dp bands of
            // background above and below.
            return resultBitmap
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_share_plan, container, false)
        return rootView
    }

}
