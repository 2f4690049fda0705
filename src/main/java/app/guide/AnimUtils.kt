/*
 * Builds a dimmed overlay bitmap with a rounded cutout around a target view, sets it as another
 * view's background and fades it in; also wraps loading and starting a view animation, and holds
 * the overlay color and two delays shared with the guides.
 */
package app.guide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import app.ui.view.dp
import todo.plan.tomatotime.R

object AnimUtils {

fun playAnimation(view: View, @AnimRes animRes: Int) {
  view.startAnimation(AnimationUtils.loadAnimation(view.context, animRes))
}

val overlayColor = Color.parseColor("#B2000000")

const val shortDelay = 250L
const val longDelay = 500L

fun drawHoleOverlay(
  context: Context,
  view: View,
  hole: View,
  hor: Int = 8.dp,
  ver: Int = 2.dp
): Rect {
  // The bitmap takes the view's current size, so this must run after layout; Bitmap.createBitmap
  // throws when either side is zero.
  val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
  val canvas = Canvas(bitmap)
  val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  paint.style = Paint.Style.FILL

  val holeBound = Rect()
  // The hole rect is in window coordinates, but the bitmap is drawn from the view's own top-left,
  // so the cutout lines up only when view starts at the window origin.
  hole.getGlobalVisibleRect(holeBound)

  val holeBoundF = RectF(holeBound)
  // Pads by hor on the left and right and by ver on the top and bottom; with hor=16 and ver=4 a
  // 100×40 rect becomes 132×48.
  holeBoundF.left -= hor
  holeBoundF.top -= ver
  holeBoundF.right += hor
  holeBoundF.bottom += ver

  val outerBound = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
  // The layer isolates the overlay so that DST_OUT erases only the overlay pixels, and
  // restoreToCount then composites the result into the bitmap.
  val saveCount = canvas.saveLayer(outerBound, paint)
  // 绘制屏幕透明蒙板
  paint.color = overlayColor
  canvas.drawRect(outerBound, paint)
  // 在蒙板上按 hole 的区域挖一个洞
  paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
  paint.color = Color.BLACK
  canvas.drawRoundRect(holeBoundF, 32f.dp, 32f.dp, paint)
  canvas.restoreToCount(saveCount)
  // 显示挖好洞的蒙板
  view.background = BitmapDrawable(context.resources, bitmap)
  playAnimation(view, R.anim.guide_alpha_in)
  // Returns the unpadded global bounds, not the padded cutout.
  return holeBound
}
}
