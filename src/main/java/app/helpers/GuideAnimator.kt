/*
 * Shows a guide overlay: a stub view is inflated once per context and kept through a weak
 * reference, faded in, and after a delay an animation loaded from an asset file plays until the
 * user taps it. showGongGuide and showMuGuide differ only in the asset, and both run bindView,
 * showAnimation, startAnimation, then onGuideClick and resetAnimation on a tap. The cached view is
 * the only shared state.
 */
package app.helpers

import android.view.View
import app.guide.AnimUtils
import java.lang.ref.WeakReference
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.todolist.MainActivity
import ui.binding.DuckAnimationBinding
import ui.binding.GuideBinding

/**
 * 引导动画管理器
 *
 * 负责加载和显示引导动画
 */
object GuideAnimator {
    /** 弱引用缓存的引导界面视图 */
    private var cachedView: WeakReference<View?>? = null

    private fun bindView(binding: GuideBinding): DuckAnimationBinding? {
        val duckBinding: DuckAnimationBinding
        val cachedView = cachedView
        // A cleared reference gives a null context, which also differs from the binding's context,
        // so the else branch runs only while the cached view is alive and belongs to the same
        // context.
        if (null == cachedView || cachedView.get()?.context != binding.root.context) {
            // The stub is inflated on the first call for each activity; a ViewStub cannot be
            // inflated twice, so later calls reuse the cached view.
            this.cachedView = WeakReference<View?>(binding.fuckDuck.inflate())
            duckBinding = DuckAnimationBinding.bind(this.cachedView!!.get()!!)
            return duckBinding
        } else {
            val inflated = cachedView.get() ?: return null
            duckBinding = DuckAnimationBinding.bind(inflated)
            return duckBinding
        }
    }

    private fun showAnimation(binding: DuckAnimationBinding, fileName: String) {
        binding.root.setVisibility(View.VISIBLE)
        AnimUtils.playAnimation(binding.root, R.anim.guide_alpha_in)

        // The 500 ms delay lets the fade-in run before the animation starts. The tap listener is
        // only set in startAnimation, so taps before then do nothing.
        binding.root.postDelayed(Runnable { startAnimation(binding, fileName) }, 500)
    }

    private fun startAnimation(binding: DuckAnimationBinding, fileName: String) {
        binding.animationView.setAnimation(fileName)
        binding.animationView.setVisibility(View.VISIBLE)
        binding.animationView.playAnimation()

        binding.root.setOnClickListener(View.OnClickListener { v: View? ->
            onGuideClick(
                binding,
                v
            )
        })
    }

    private fun onGuideClick(binding: DuckAnimationBinding, v: View?) {
        AnimUtils.playAnimation(binding.root, R.anim.guide_alpha_out)
        // Hiding waits 250 ms so the fade-out can finish. resetAnimation then rewinds progress to
        // 0 and hides both views, ready for the next showAnimation.
        binding.root.postDelayed(Runnable { resetAnimation(binding) }, 250)
    }

    private fun resetAnimation(binding: DuckAnimationBinding) {
        binding.animationView.setProgress(0f)
        binding.animationView.cancelAnimation()
        binding.animationView.setVisibility(View.GONE)
        binding.root.setVisibility(View.GONE)
    }

    fun showGongGuide(activity: MainActivity, binding: GuideBinding) {
        val duckBinding: DuckAnimationBinding = bindView(binding) ?: return
        showAnimation(duckBinding, "anim/duck_gong.json")
    }

    fun showMuGuide(activity: MainActivity, binding: GuideBinding) {
        val duckBinding: DuckAnimationBinding = bindView(binding) ?: return
        showAnimation(duckBinding, "anim/duck_mu.json")
    }
}
