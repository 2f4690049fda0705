/*
 * Runs the launch screen: it asks for privacy consent once, records the answer in
 * TomatoPreferences and then opens MainActivity. onCreate makes the status bar transparent, then
 * either goes straight to openMainAfterDelay or shows a consent dialog. Refusing that dialog leads
 * to a second agreement dialog. Every path that leaves the screen goes through openMainAfterDelay,
 * which starts MainActivity and finishes this activity.
 */
package todo.plan.tomatotime.activity

import app.privacy2.PrivacyDialog as AgreementDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import ui.binding.LauncherBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.privacy.PrivacyDialog
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.todolist.MainActivity

class SplashActivity : BaseActivity<LauncherBinding>(LauncherBinding::inflate) {
    /**
     * Holds only the first consent dialog so onDestroy can dismiss it; the second dialog is not
     * kept here.
     */
    private var dialog: PrivacyDialog? = null

    private fun openMainAfterDelay() {
        val minSplashMs = 1000L
        val goMain = {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        launch(Dispatchers.Main) {
            val reminder = withContext(Dispatchers.IO) {
                // The wait is random in [0, 1000) ms and runs off the main thread.
                val wait = kotlin.random.Random.Default.nextLong(1000L)
                delay(wait)
                wait
            }
            // Integer division makes remain 0 for any wait from 1 to 999 ms (wait 400 gives 600 /
            // 1000 = 0, so the main screen opens at once); only wait 0 gives remain 1.
            val remain = (minSplashMs - reminder) / 1000
            if (remain <= 0) {
                goMain()
            } else {
                // Count down the remaining seconds, one step every 1.5 s, then open the main screen
                (remain downTo 0).asFlow()
                    .onEach { delay(1500) }
                    .launchIn(this)
                    .join()
                // Runs only after join returns. With remain 1 the flow emits 1 and 0, so the total
                // delay is two 1.5 s steps, 3 s.
                goMain()
            }
        }
    }

    fun setTransparentStatusBar(@ColorInt color: Int = -1) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // The default -1 is opaque white as an ARGB int.
        window.statusBarColor = color

        (findViewById<View>(android.R.id.content) as ViewGroup).apply {
            (0 until childCount).forEach {
                (getChildAt(it) as? ViewGroup)?.apply {
                    // LAYOUT_FULLSCREEN lets content draw under the status bar; this gives each
                    // child padding so it stays below the bar.
                    fitsSystemWindows = true
                    clipToPadding = true
                }
            }
        }
    }

    fun showAgreementDialog() {
        val dialog = AgreementDialog().apply {
            // Agreeing and cancelling send the same broadcast and both open the main screen; only
            // the stored flag differs.
            onAgreed = {
                TomatoPreferences.setAuthorized(true)
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("com.nineton.browser.action.ACTION_AUTHORIZED"))
                openMainAfterDelay()
            }

            onCancelled = {
                TomatoPreferences.setAuthorized(false)
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("com.nineton.browser.action.ACTION_AUTHORIZED"))
                openMainAfterDelay()
            }
        }
        dialog.show(supportFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()

        if (!TomatoPreferences.isAuthorized()) {
            dialog = PrivacyDialog().apply {
                agreeCallback = {
                    TomatoPreferences.setAuthorized(true)
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("com.nineton.browser.action.ACTION_AUTHORIZED"))
                    openMainAfterDelay()
                }

                // Refusing does not leave the screen; it opens the second dialog, whose cancel
                // stores false and continues.
                refuseCallback = {
                    showAgreementDialog()
                }
            }.also { it.show(supportFragmentManager, null) }
        } else {
            openMainAfterDelay()
        }
    }

    override fun onDestroy() {
        // Dismisses only while the dialog is still attached to the fragment manager.
        dialog?.run { if (isAdded) dismiss() }
        super.onDestroy()
    }

    /**
     * The body is empty and super is not called, so the back button does nothing here.
     */
    override fun onBackPressed() {
    }
}
