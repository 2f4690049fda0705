/*
 * Common base for the app's screens, which inflates a view binding through the factory passed in.
 * It forces light mode and portrait, draws content under a coloured status bar, and reports pause
 * and resume to Umeng analytics. It also acts as a coroutine scope on the main thread whose job is
 * cancelled in onDestroy. Subclasses must touch binding only after super.onCreate has assigned it.
 */
package todo.plan.tomatotime.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import com.umeng.analytics.MobclickAgent
import androidx.annotation.ColorInt
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob

abstract class BaseActivity<VB : ViewBinding>(
    private val bind: (LayoutInflater) -> VB,
    private val job: Job = SupervisorJob(),
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main
) : AppCompatActivity(), CoroutineScope {

    private val scope = MainScope()
    lateinit var binding: VB

    /**
     * The default transparent colour lets the layout show beneath the status bar;
     * LAYOUT_FULLSCREEN places content under it, and the fitsSystemWindows loop below pads it back
     * down.
     */
    fun setImmersiveStatusBar(@ColorInt color: Int = Color.TRANSPARENT) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = color
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // Runs after setContentView in onCreate, so the binding root gets fitsSystemWindows and is
        // padded below the status bar.
        for (index in 0 until rootView.childCount) {
            val child = rootView.getChildAt(index)
            if (child is ViewGroup) {
                child.fitsSystemWindows = true
                child.clipToPadding = true
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so the activity is created with day mode already
        // applied.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = bind(layoutInflater).also {
            setContentView(it.root)
        }
        setImmersiveStatusBar()
    }

    override fun onDestroy() {
        // Cancels every coroutine launched on this activity's context so none outlive the screen.
        if (!job.isCancelled) {
            job.cancel()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

}
