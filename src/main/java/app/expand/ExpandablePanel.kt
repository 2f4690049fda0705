/*
 * Animates a view's layout height between 0 and a fixed height over 250 ms. Expand and collapse
 * set the target state first, cancel any running animation and then start a fresh animator.
 */
package app.expand

import android.animation.ValueAnimator
import android.view.View

/**
 * 控制一个可以展开/收缩的 View，通过动画改变它的高度
 */

abstract class ExpandablePanel<T : View>(val view: T, val height: Int) {
  var expanded = false
  var animator: ValueAnimator? = null

  private fun applyAnimatedHeight(animator: ValueAnimator) {
    view.layoutParams = view.layoutParams.apply {
      this.height = animator.animatedValue as Int
    }
  }

  fun runAnimator() {
    animator!!.apply {
      duration = 250
      addUpdateListener { applyAnimatedHeight(it) }

      start()
    }
  }

  open fun collapse() {
    expanded = false
    cancelAnimator()
    animator = ValueAnimator.ofInt(height, 0)
    runAnimator()
  }

  open fun expand() {
    expanded = true
    cancelAnimator()
    animator = ValueAnimator.ofInt(0, height)
    runAnimator()
  }

  /**
   * The animator is nulled only when it was running; a finished one stays referenced until expand
   * or collapse replaces it.
   */
  fun cancelAnimator() {
    animator?.let {
      if (it.isRunning) {
        it.cancel()
        animator = null
      }
    }
  }
}
