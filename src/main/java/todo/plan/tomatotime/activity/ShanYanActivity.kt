package todo.plan.tomatotime.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import cn.nt.lib.analytics.NTAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tracking.LoginTracker
import r5.ShanYanSdk
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.dialog.LoadingDialog
import ui.binding.ActivityShanyanBinding
import todo.plan.tomatotime.network.TodolistNetwork
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ShanYanActivity : BaseActivity<ActivityShanyanBinding>(ActivityShanyanBinding::inflate) {

    private var protocolUrl: String? = null
    private var protocolName: String? = null

    /**
     * Agreement state; it starts unchecked, the checkbox click flips it and swaps the drawable to
     * match, and the login button refuses to proceed while it is false.
     */
    private var isCheck: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = intent.getStringExtra("result")
        val jsonObject = JSONObject(result)
        // optString returns an empty string for an absent key, so missing fields show blank text
        // instead of throwing.
        val number = jsonObject.optString( "number")
        protocolName = jsonObject.optString( "protocolName")
        protocolUrl = jsonObject.optString( "protocolUrl")
        binding.shanyanDmeoTvPerCode.text = number
        binding.shanyanDmeoPrivacyText.text = protocolName

        binding.back.setOnClickListener {
            SoundEffectPlayer.playClick()
            finish()
        }

        binding.shanyanDmeoPrivacyText.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("URL", protocolUrl)
                WebViewActivity.start(this@ShanYanActivity, bundle, false)
        }

        binding.shanyanDmeoPrivacyCheckbox.setOnClickListener {
            isCheck = !isCheck

            if (isCheck) {
                binding.shanyanDmeoPrivacyCheckbox.setBackgroundResource( R.drawable.login_checked)
            } else {
                binding.shanyanDmeoPrivacyCheckbox.setBackgroundResource( R.drawable.login_uncheck)
            }
        }

        binding.shanyanDmeoBtOneKeyLogin.setOnClickListener {

            // A new dialog is built on every click but only shown when the agreement is ticked;
            // the same instance is captured by the listener so it can be dismissed later.
            val loadingView = LoadingDialog()

            if (isCheck) {
                loadingView.show(supportFragmentManager, null)
                ShanYanSdk.getInstance().setLoginListener { code, result ->
                    when (code) {
                        // Only code 1000 counts as success; its result string is parsed as JSON to
                        // read the token, and an absent token becomes an empty string.
                        1000 -> {
                            val jsonObject2 = JSONObject(result)
                            val token = jsonObject2.optString( "token")
                            // The activity itself is the coroutine scope
                            launch {
                                // withContext runs the network login on the IO dispatcher and
                                // suspends until it returns, so the UI work below runs after the
                                // result is known.
                                val login = withContext(Dispatchers.IO) {
                                    // Logs in with type "mobile" and the token, sending the IMEI
                                    // from NTAnalytics; the other arguments are passed empty or
                                    // zero.
                                    TodolistNetwork.login(
                                        "mobile", token, "", 0, "", "", NTAnalytics.getIMEI(), "", "", ""
                                    )
                                }

                                // Login success is judged by the stored user info, not by the
                                // call's result; a null result dismisses the dialog and keeps
                                // the screen open.
                                TomatoPreferences.userInfo = login

                                if (TomatoPreferences.userInfo != null) {
                                    // The local broadcast lets other components in this process
                                    // react to the new login before this screen finishes.
                                    LocalBroadcastManager.getInstance(this@ShanYanActivity).sendBroadcast(Intent("todo.plan.tomatotime.Login"))
                                    LoginTracker.recordLogin("mobile")
                                    Toast.makeText(this@ShanYanActivity, "登录成功", Toast.LENGTH_SHORT)
                                        .show()
                                    loadingView.dismiss()
                                    finish()
                                } else {
                                    loadingView.dismiss()
                                    Toast.makeText(this@ShanYanActivity, "登录失败", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                        else -> {
                            // Any non-success code dismisses the dialog, shows the raw result
                            // string as the message and replaces this screen with
                            // LoginCodeActivity.
                            loadingView.dismiss()
                            Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
                            // falls back to the SMS login
                            startActivity(Intent(this, LoginCodeActivity::class.java))
                            finish()
                        }
                    }
                }
            } else {
                Toast.makeText(this, "请勾选协议", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

}
