package app.ui.overlay

import android.view.View
import app.guide.AnimUtils
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.todolist.MainActivity
import ui.binding.GuideBinding

/**
 * Shows the done overlay, plays its animation, then fades it out: about 500 + 1750 + 500 = 2750 ms
 * in total.
 */
object DoneGuide {
  fun showGuide(activity: MainActivity, binding: GuideBinding) {
    binding.done.setOnClickListener { v: android.view.View? -> onDoneClick(v) }
    binding.done.visibility = View.VISIBLE
    AnimUtils.playAnimation(binding.done, R.anim.guide_alpha_in)
    // Waits for the 500 ms fade-in before starting the animation view.
    binding.done.postDelayed({ showDoneGuide(binding) }, 500)
  }

  private fun showDoneGuide(binding: GuideBinding) {
    binding.doneDuck.visibility = View.VISIBLE
    binding.doneDuck.playAnimation()
    binding.doneDuck.postDelayed({ fadeOutDone(binding) }, 1750)
  }

  private fun fadeOutDone(binding: GuideBinding) {
    AnimUtils.playAnimation(binding.done, R.anim.guide_alpha_out_slow)
    // Hides both views only after the slow fade-out ends, so it is not cut short.
    binding.done.postDelayed({ hideDone(binding) }, 500)
  }

  private fun hideDone(binding: GuideBinding) {
    // the fade-out keeps its last frame (fillAfter), and a view holding an animation is still drawn and
    // still takes touches when GONE: cleared, so the overlay no longer swallows taps on the board
    binding.done.clearAnimation()
    binding.done.visibility = View.GONE
    binding.doneDuck.visibility = View.GONE
  }

  // Swallows clicks on the overlay.
  private fun onDoneClick(v: android.view.View?) {
  }
}
