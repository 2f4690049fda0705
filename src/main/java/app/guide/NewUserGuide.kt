/*
 * Runs a multi-page onboarding overlay inflated from a view stub. start plays page one, and after
 * 1100 ms a tap advances through showStepTwo, showHoleHighlight, hideStepTwo, showStepFour and
 * bindFinishButton. Each hop is chained with postDelayed, so exit animations play before their
 * views are set GONE. The activity's back navigation is off from a successful inflate until
 * dismissGuide, reached by skip or done, restores it. The binding, base view and activity travel
 * down the chain as arguments rather than being stored.
 */
package app.guide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.data.Analytics
import app.ui.view.dp
import app.guide.AnimUtils.longDelay
import app.guide.AnimUtils.overlayColor
import app.guide.AnimUtils.shortDelay
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.todolist.MainActivity
import ui.binding.GuideBinding
import ui.binding.GuideDatelessViewBinding

object NewUserGuide {
  /**
   * Marks the add-date guide finished, a flag that GuidePrefs reads as false until set, and hides
   * the base view rather than removing it.
   */
  private fun dismissGuide(mainActivity: MainActivity, baseView: View) {
    mainActivity.backEnabled = true
    GuidePrefs.isAddDateOver = true
    baseView.visibility = View.GONE
  }

  private fun bindListeners(
    baseView: View,
    bd: GuideDatelessViewBinding,
    appContext: Context,
    mainActivity: MainActivity
  ) {
    baseView.setOnClickListener {
      Analytics.trackEvent("board_newuser_2_show")

      // 屏蔽点击事件
      baseView.setOnClickListener { }
      // 隐藏第一页
      AnimUtils.playAnimation(bd.duck1, R.anim.guide_duck_out)
      AnimUtils.playAnimation(bd.pop1, R.anim.guide_pop_out)
      AnimUtils.playAnimation(bd.head1, R.anim.guide_dateless_head_out)
      // Waits shortDelay (250 ms) so the page-one exit animations run before showStepTwo sets
      // those views GONE.
      baseView.postDelayed({ showStepTwo(bd, baseView, appContext, mainActivity) }, shortDelay)
    }
    // Skip only responds once this runs after the initial delay, and showStepFour later hides it.
    bd.skip.setOnClickListener { dismissGuide(mainActivity, baseView) }
  }

  private fun showStepTwo(
    bd: GuideDatelessViewBinding,
    baseView: View,
    appContext: Context,
    mainActivity: MainActivity
  ) {
    // 隐藏第一页
    bd.duck1.visibility = View.GONE
    bd.pop1.visibility = View.GONE
    bd.head1.visibility = View.GONE

    // 显示第二页
    bd.dialog2.visibility = View.VISIBLE
    AnimUtils.playAnimation(bd.dialog2, R.anim.guide_adddialog_in)
    // The delay lets dialog2 lay out and play its entry before its bounds are measured for the
    // cutout.
    bd.dialog2.postDelayed({ showHoleHighlight(baseView, bd, appContext, mainActivity) }, shortDelay)
  }

  private fun showHoleHighlight(
    baseView: View,
    bd: GuideDatelessViewBinding,
    appContext: Context,
    mainActivity: MainActivity
  ) {
    val bitmap = Bitmap.createBitmap(baseView.width, baseView.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.style = Paint.Style.FILL

    val addDate = bd.dialog2
    // The padded bounds of dialog2 from getMyRect become the cutout, 8.dp wider on each side and
    // 2.dp taller on each edge.
    val addBound = addDate.getMyRect()
    val holeBound = RectF(addBound)
    holeBound.left -= 8.dp
    holeBound.top -= 2.dp
    holeBound.right += 8.dp
    holeBound.bottom += 2.dp

    val outerBound = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
    val saveCount = canvas.saveLayer(outerBound, paint)
    // 绘制屏幕透明蒙板
    paint.color = overlayColor
    canvas.drawRect(outerBound, paint)
    // 在蒙板上挖一个对话框大小的洞
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    paint.color = Color.BLACK
    canvas.drawRoundRect(holeBound, 32f.dp, 32f.dp, paint)
    canvas.restoreToCount(saveCount)
    // 显示挖好洞的蒙板
    bd.bg2.visibility = View.VISIBLE
    bd.bg2.background = BitmapDrawable(appContext.resources, bitmap)
    bd.bg2.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.guide_alpha_in))

    // 显示手指
    bd.hand2.visibility = View.VISIBLE
    val lp = bd.hand2.layoutParams as ViewGroup.MarginLayoutParams
    // The hand sits 8.dp above the cutout's bottom and 48.dp before its left edge; at 1 px per dp,
    // a cutout left of 200 and bottom of 500 gives topMargin 492 and marginStart 152.
    lp.topMargin = (holeBound.bottom - 8.dp).toInt()
    lp.marginStart = (holeBound.left - 48.dp).toInt()
    bd.hand2.layoutParams = lp

    AnimUtils.playAnimation(bd.hand2, R.anim.guide_hand_right_loop)

    // 显示第二个对话框
    bd.pop2.visibility = View.VISIBLE
    AnimUtils.playAnimation(bd.pop2, R.anim.guide_pop_in)
    bd.popText2.visibility = View.VISIBLE
    AnimUtils.playAnimation(bd.popText2, R.anim.guide_poptext)

    // 点击任意位置，进入第三步
    bd.bg2.setOnClickListener { hideStepTwo(bd, baseView, mainActivity) }
  }

  private fun hideStepTwo(
    bd: GuideDatelessViewBinding,
    baseView: View,
    mainActivity: MainActivity
  ) {
    // Only starts exit animations; the views are hidden later in showStepFour.
    Analytics.trackEvent("board_newuser_3_show")
    // 隐藏第二页
    AnimUtils.playAnimation(bd.pop2, R.anim.guide_pop_out)
    AnimUtils.playAnimation(bd.skip, R.anim.guide_skip_out)
    AnimUtils.playAnimation(bd.bg2, R.anim.guide_alpha_out)
    AnimUtils.playAnimation(bd.hand2, R.anim.guide_alpha_out)
    AnimUtils.playAnimation(bd.dialog2, R.anim.guide_adddialog_out)
    // 延迟后进入第四步
    bd.bg2.postDelayed({ showStepFour(bd, baseView, mainActivity) }, shortDelay)
  }

  private fun showStepFour(
    bd: GuideDatelessViewBinding,
    baseView: View,
    mainActivity: MainActivity
  ) {
    bd.pop2.visibility = View.GONE
    bd.skip.visibility = View.GONE
    bd.bg2.visibility = View.GONE
    bd.hand2.visibility = View.GONE
    bd.dialog2.visibility = View.GONE

    bd.dialog3.visibility = View.VISIBLE
    AnimUtils.playAnimation(bd.dialog3, R.anim.guide_subdialog_in)

    // The done button gets no listener for longDelay (500 ms), so taps during dialog3's entry do
    // nothing.
    bd.dialog3.postDelayed({ bindFinishButton(bd, baseView, mainActivity) }, longDelay)
  }

  private fun bindFinishButton(
    bd: GuideDatelessViewBinding,
    baseView: View,
    mainActivity: MainActivity
  ) {
    bd.done.setOnClickListener {
      Analytics.trackEvent("board_newuser_finish")
      // 点击完成的效果：你就完成了！
      AnimUtils.playAnimation(bd.dialog3, R.anim.guide_subdialog_out)
      // Fades the whole overlay, then dismissGuide hides it once shortDelay has passed.
      AnimUtils.playAnimation(baseView, R.anim.guide_alpha_out)
      bd.done.postDelayed({ dismissGuide(mainActivity, baseView) }, shortDelay)
    }
  }

  fun start(activity: MainActivity, binding: GuideBinding) {
    Analytics.trackEvent("board_newuser_1_show")
    val appContext = activity.applicationContext
    // If the stub was already inflated or inflation fails, the guide is abandoned, and back stays
    // as it was.
    val baseView = try {
      binding.guideAddDate.inflate()
    } catch (x: Throwable) {
      return
    }
    // Back is disabled only after inflation succeeds, so an abandoned guide never traps the user.
    activity.backEnabled = false
    // 屏蔽baseView以下的所有点击事件
    baseView.setOnClickListener { }

    val bd = GuideDatelessViewBinding.bind(baseView)
    // 显示第一页
    AnimUtils.playAnimation(bd.duck1, R.anim.guide_duck_in)
    AnimUtils.playAnimation(bd.pop1, R.anim.guide_pop_in)
    AnimUtils.playAnimation(bd.popText1, R.anim.guide_poptext)
    AnimUtils.playAnimation(bd.head1, R.anim.guide_dateless_head_in)
    AnimUtils.playAnimation(bd.skip, R.anim.guide_skip_in)

    // Taps and skip on page one stay inert for 1100 ms while its entry animations play.
    baseView.postDelayed({ bindListeners(baseView, bd, appContext, activity) }, 1100L)
  }
}
