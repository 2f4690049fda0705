package app.ui.overlay

import android.view.View
import app.guide.AnimUtils
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.todolist.MainActivity
import ui.binding.GuideBinding

/**
 * Same timing as the done guide: 500 ms fade-in, 1750 ms animation, 500 ms fade-out.
 */
object HalfGuide {

  fun showGuide(activity: MainActivity, binding: GuideBinding) {
    binding.half.setOnClickListener { v: android.view.View? -> onHalfClick(v) }
    binding.half.visibility = View.VISIBLE
    AnimUtils.playAnimation(binding.half, R.anim.guide_alpha_in)
    // Starts the animation view once the 500 ms fade-in has run.
    binding.half.postDelayed({ showHalfGuide(binding) }, 500)
  }

  private fun showHalfGuide(binding: GuideBinding) {
    binding.halfDuck.visibility = View.VISIBLE
    binding.halfDuck.playAnimation()
    binding.halfDuck.postDelayed({ fadeOutHalf(binding) }, 1750)
  }

  private fun fadeOutHalf(binding: GuideBinding) {
    AnimUtils.playAnimation(binding.half, R.anim.guide_alpha_out_slow)
    // Visibility turns GONE only after the fade-out, or the fade would not be seen.
    binding.half.postDelayed({ hideHalf(binding) }, 500)
  }

  private fun hideHalf(binding: GuideBinding) {
    // the fade-out keeps its last frame (fillAfter), and a view holding an animation is still drawn and
    // still takes touches when GONE: cleared, so the overlay no longer swallows taps on the board
    binding.half.clearAnimation()
    binding.half.visibility = View.GONE
    binding.halfDuck.visibility = View.GONE
  }

  // Swallows clicks on the overlay.
  private fun onHalfClick(v: android.view.View?) {
  }
}
