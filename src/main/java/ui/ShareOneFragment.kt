/*
 * Fills a share card with the user's avatar, the user's name, the count of finished days, one
 * to-do item's date, description, quadrant and title, and a QR code from the device config. It
 * then renders that card into a bitmap for sharing. onViewCreated first loads a default avatar,
 * then setUserInfo replaces it when user info exists and loads the day count off the main thread.
 * createShareBitmap captures the card container with captureView and layers it over a grey fill
 * and a grid background.
 */
package ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import date.DateUtils
import ui.binding.SharePlanBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.view.isNotNullOrEmpty
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.fragment.BindingFragment
import todo.plan.tomatotime.activity.widget.transformations.RoundedBorderCorners
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import app.ui.view.dp

class ShareOneFragment(val todoBean: TodoBean? = null) :
    BindingFragment<SharePlanBinding>(SharePlanBinding::inflate) {
    /**
     * Four equal corner radii for the avatar border transform, in px after dp conversion.
     */
    val borderRadii = intArrayOf(
        120.dp, 120.dp, 120.dp,
        120.dp
    )
    val borderWidth = 1.dp.toFloat()
    /**
     * This is a getter, so resources is read only when the colour is needed, while the fragment is
     * attached.
     */
    val borderColor get() = resources.getColor(R.color.black_round)
    private fun setUserInfo() {
        val userInfo = TomatoPreferences.userInfo
        if (userInfo != null) {
            Glide.with(requireContext())
                .load(userInfo.photo)
                .centerCrop()
                .circleCrop()
                .dontAnimate()
                .placeholder(R.drawable.ic_hsq_ka)
                .override(64.dp)
                .apply(
                    RequestOptions()
                        .transform(RoundedBorderCorners(borderRadii, borderWidth, borderColor))
                )
                .into(binding.userHeadImage)
            binding.userNameText.text = userInfo.nickname
        }
        // The finished-day count is queried on Dispatchers.IO, and the label is set after the
        // result returns.
        launch {
            val count = withContext(Dispatchers.IO) {
                TodolistDatabase.getFinishedDays()
            }
            val text = "已坚持打卡${count}天"
            binding.userPlanDayText.text = text
        }
        // Without user info the name is hidden, and the avatar keeps the default loaded in
        // onViewCreated.
        if (userInfo == null) {
            binding.userNameText.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the default avatar with the same border, so the card is complete even when
        // setUserInfo finds no user.
        Glide.with(requireContext())
            .load(R.drawable.ic_hsq_ka)
            .centerCrop()
            .circleCrop()
            .dontAnimate()
            .placeholder(R.drawable.ic_hsq_ka)
            .override(64.dp)
            .apply(
                RequestOptions()
                    .transform(RoundedBorderCorners(borderRadii, borderWidth, borderColor))
            )
            .into(binding.userHeadImage)
        setUserInfo()
        todoBean?.apply {
            // begin is scaled by 1000 before formatting, and a value of 0 hides the date row.
            if (begin != 0L) {
                val dateString = DateUtils.formatIsoDate(begin * 1000)
                binding.dateText.text = dateString
                binding.dateText.visibility = View.VISIBLE
            } else {
                binding.dateText.visibility = View.GONE
            }
            if (description.isNotNullOrEmpty()) {
                binding.planContentText.text = description
                binding.planContentText.visibility = View.VISIBLE
            } else {
                binding.planContentText.visibility = View.GONE
            }
            // type picks one of four quadrant labels; any other value leaves the label as the
            // layout set it.
            when (type) {
                0 -> binding.planTypeText.setText(R.string.urgent_not_important)
                1 -> binding.planTypeText.setText(R.string.urgent_important)
                2 -> binding.planTypeText.setText(R.string.not_urgent_not_important)
                3 -> binding.planTypeText.setText(R.string.not_urgent_important)
            }
            // The listener is added before the title is set, so it runs on the next draw, once
            // line wrapping is known. It removes itself so it fires only once. Returning false
            // skips that frame, so the new gravity shows on the following frame.
            binding.planTitleText.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.planTitleText.viewTreeObserver.removeOnPreDrawListener(this)
                    if (binding.planTitleText.lineCount > 1) {
                        binding.planTitleText.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                    } else {
                        binding.planTitleText.gravity = Gravity.CENTER
                    }
                    return false
                }
            })
            binding.planTitleText.text = title
        }

        // The QR code is loaded only when the whole config chain is non-null; otherwise the view
        // keeps its layout content.
        TomatoPreferences.deviceConfig?.config?.shareQrcodeImg?.let {
            Glide.with(this).load(it).placeholder(R.drawable.logo).into(binding.qrCode)

        }

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap sized to its current bounds and set to the screen
     * density. It returns null for a null view.
     */
    fun captureView(view: View?): Bitmap? {
        view ?: return null
        val width = view.right - view.left
        val height = view.bottom - view.top
        // This is true when the view has a cache background colour or is opaque, and in that case
        // the bitmap is marked as having no alpha.
        val supportAlpha = !(view.drawingCacheBackgroundColor == 0 && !view.isOpaque)
        val bitmap = Bitmap.createBitmap(
            resources.displayMetrics, width, height,
            Bitmap.Config.ARGB_8888
        )
        bitmap.density = resources.displayMetrics.densityDpi
        if (supportAlpha) {
            bitmap.setHasAlpha(false)
        }
        val containBackgroundColor = !(view.drawingCacheBackgroundColor == 0)
        val canvas = Canvas(bitmap)
        if (containBackgroundColor) {
            // The bitmap is filled with the background colour first, so transparent parts of the
            // view show that colour.
            bitmap.eraseColor(view.drawingCacheBackgroundColor)
        }
        view.computeScroll()
        val restoreCount = canvas.save()
        // The canvas is shifted by the view's scroll offsets only for this draw. The restore and
        // setBitmap(null) then detach the canvas from the returned bitmap.
        canvas.translate(view.scrollX.toFloat(), view.scrollY.toFloat())
        view.draw(canvas)
        canvas.restoreToCount(restoreCount)
        canvas.setBitmap(null)
        return bitmap
    }

    /**
     * Returns null when the capture fails. Otherwise it makes a bitmap 40 dp narrower and 10 dp
     * taller than the capture and draws the card scaled into it. For a 400 by 600 px capture at 3
     * px per dp, the result is 280 by 630 px and the card lands in (-30, 30, 310, 600),
     * overhanging both sides by 30 px.
     */
    fun createShareBitmap(): Bitmap? {
        val bitmap = captureView(binding.imageContainer)
        val offset = 10.dp
        val transPadding = (-40).dp
        return bitmap?.run {
            // 创建实际要绘制背景的位图
            val destBitmap = Bitmap.createBitmap(
                width + transPadding, height + offset, config
            ) // 从调用bitmap.Config方法处获取property图像的色彩质量
            //canvas相当于一张空白画布
            val canvas = Canvas(destBitmap)
            val grayPaint = Paint()
            grayPaint.isAntiAlias = true // 去锯齿
            grayPaint.color = Color.parseColor("#F0F0F0")
            grayPaint.alpha = 255
            // Radii of 0 make this a plain rectangle covering the whole bitmap under the grid
            // background.
            canvas.drawRoundRect(
                RectF(
                    0f, 0f, (width + transPadding
                        ).toFloat(), ((height + offset).toFloat())
                ), 0f, 0f, grayPaint
            )
            val backgroundBmp =
                BitmapFactory.decodeResource(resources, R.drawable.grid_background)
            canvas.drawBitmap(
                backgroundBmp, null, Rect(0, 0, width + transPadding, height + offset
                ), null
            )
            canvas.drawBitmap(
                this, null, Rect(
                    (-10).dp, 10.dp,
                    width + transPadding + 10.dp, height
                ), null
            )
            destBitmap
        }
    }


}
