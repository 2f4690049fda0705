package todo.plan.tomatotime.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.nt.lib.analytics.NTAnalytics

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import app.data.FeedbackLauncher
import app.data.AppUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tracking.LoginTracker

import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.widget.statistics.extend.toast
import ui.binding.LoginActivityBinding
import todo.plan.tomatotime.network.TodolistNetwork
import todo.plan.tomatotime.wxapi.WXEntryActivity

class LoginActivity : BaseActivity<LoginActivityBinding>(BindingInflater) {
    /**
     * Login type sent to the backend. The click handlers set it to "wechat" or "qq" before
     * starting the matching flow, and both callbacks read it when the result arrives, so it must
     * be set before the request goes out.
     */
    private var loginType: String = "qq"
    /**
     * Receives the QQ authorization result. Only onComplete acts; start, error and cancel are just
     * logged, so the screen stays open on failure or cancel.
     */
    val authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA?) {
            Log.e("UMAuthListener", "onStart")
        }

        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
            Log.e("UMAuthListener", "onComplete")
            // The login call runs on Dispatchers.IO through withContext, and the lines after it
            // run back in the launching context, where they touch the UI and finish the activity.
            launch {

                val user_info = withContext(Dispatchers.IO) {
                    // Missing uid, name or iconurl entries become empty strings, so the call is
                    // still made even when the data map is null.
                    TodolistNetwork.login(
                        loginType,
                        data?.get("uid") ?: "",
                        "",
                        0,
                        data?.get("name") ?: "",
                        data?.get("iconurl") ?: "",
                        NTAnalytics.getIMEI(),
                        "",
                        "",
                        ""
                    )
                }
                TomatoPreferences.userInfo = user_info
                // userInfo is read back after assignment, so a null login result skips the
                // broadcast, tracking, toast and finish, and the user stays on this screen.
                TomatoPreferences.userInfo?.let {
                    // Receivers registered locally for this action learn that a user has just
                    // logged in.
                    LocalBroadcastManager.getInstance(this@LoginActivity).sendBroadcast(Intent("todo.plan.tomatotime.Login"))
                    LoginTracker.recordLogin(loginType)
                    Toast.makeText(this@LoginActivity, "登录成功", Toast.LENGTH_SHORT).show()
                    finish()

                }

            }
        }

        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
            Log.e("UMAuthListener", "onError$t")
        }

        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            Log.e("UMAuthListener", "onCancel")

        }
    }
    companion object {
        private const val LINK_TEXT_ONE = "《用户协议》"
        private const val LINK_TEXT_TWO  = "《隐私政策》"
        private const val AGREEMENT_SENTENCE = "我已阅读并同意番茄清单的《用户协议》《隐私政策》"
        private const val UNCHECK_TAG = "uncheck"
        private const val CHECKED_TAG = "checked"
        /**
         * Kept in the companion so the IWXAPI created on a WeChat click outlives the click
         * handler; each click replaces it.
         */
        var wxApi: IWXAPI? =null
    }
    /**
     * Time in milliseconds of the last accepted WeChat click; starting at 0 lets the first click
     * pass.
     */
    private var lastClickTime: Long = 0

    /**
     * Returns true within 1500 ms of the last accepted click and leaves the timestamp unchanged
     * then. Clicks at 10000, 11200 and 11600 ms give false, true and false, because the third is
     * still measured from 10000.
     */
    private fun isRapidClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 1500) {
            return true
        }
        lastClickTime = currentTime
        return false
    }

    private var loginSource: String? = null

    /**
     * The checkbox click listener toggles the tag between the two tag constants. An "uncheck" tag
     * shows a long toast and returns false. Any other tag except "checked", including null,
     * returns false without a toast.
     */
    private fun isAgreementChecked(): Boolean {
        if (binding.agreeCheckbox.tag == "uncheck") {
            Toast.makeText(this, "请阅读《用户协议》", Toast.LENGTH_LONG).show()
        }
        return binding.agreeCheckbox.tag == "checked"
    }

    /**
     * UMShareAPI needs this result from the QQ authorization screen in order to call authListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(this).setShareConfig(config)
        binding.backButton.setOnClickListener {
            SoundEffectPlayer.playClick()
            finish()
        }
        // Tapping the phone row runs the WeChat click handler, including its rapid-click and
        // agreement checks.
        binding.phoneLayout.setOnClickListener {
            binding.wxButton.callOnClick()
        }
        binding.agreeCheckbox.setOnClickListener {
            if (binding.agreeCheckbox.tag == UNCHECK_TAG) {
                binding.agreeCheckbox.setImageResource(R.drawable.login_checked)
                binding.agreeCheckbox.tag = "checked"
            } else {
                binding.agreeCheckbox.setImageResource(R.drawable.login_uncheck)
                binding.agreeCheckbox.tag = "uncheck"
            }
        }
        // Builds the agreement sentence with two clickable spans, colored and not underlined. Each
        // span's range starts at indexOf of its link text in the sentence and spans that text's
        // length.
        binding.agreeText.setText(
            SpannableString(AGREEMENT_SENTENCE).apply {
                val linkOnePosiForm = AGREEMENT_SENTENCE.indexOf(LINK_TEXT_ONE)
                val linkOneColorSpan = object : ClickableSpan(){
                    override fun onClick(widget: View) {
                        FeedbackLauncher.openContactDoc(activity = this@LoginActivity)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#59AFFF")
                        ds.isUnderlineText = false
                    }
                }
                setSpan(linkOneColorSpan,  linkOnePosiForm, linkOnePosiForm + LINK_TEXT_ONE.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                val linkTwoPosiForm = AGREEMENT_SENTENCE.indexOf(LINK_TEXT_TWO)
                val linkTwoColorSpan = object : ClickableSpan(){
                    override fun onClick(widget: View) {
                        FeedbackLauncher.openHelpDoc(activity = this@LoginActivity)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#59AFFF")
                        ds.isUnderlineText = false
                    }
                }
                setSpan(linkTwoColorSpan,  linkTwoPosiForm, linkTwoPosiForm + LINK_TEXT_TWO.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        )
        // LinkMovementMethod routes taps on the text to the ClickableSpans; the transparent
        // highlight hides the selection color when a link is pressed.
        binding.agreeText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreeText.highlightColor = Color.TRANSPARENT
        /**
         * wx login
         */
        binding.wxButton.setOnClickListener {
            // A second click within 1500 ms shows a toast and starts no new request.
            if (isRapidClick()) {
                toast("正在登录中...")
                return@setOnClickListener
            }
            SoundEffectPlayer.playClick()
            if (!isAgreementChecked()) { return@setOnClickListener }
            loginType = "wechat"

            // The callback is registered before sendReq, so WXEntryActivity already has a receiver
            // when the response comes back. Only errCode 0 leads to a login; every other code does
            // nothing.
            WXEntryActivity.setWxCodeCall(object : WXEntryActivity.WXCodeCall {
                override fun onCode(resp: SendAuth.Resp?) {
                    when (resp?.errCode) {
                        0 -> {
                            // resp cannot be null here, because a null resp makes errCode null and
                            // falls into the else branch.
                            val wx_code = resp!!.code
                            Log.e("wxcode", "received")
                            launch(Dispatchers.Main) {
                                val user_info = withContext(Dispatchers.IO) {
                                    TodolistNetwork.login(
                                        loginType,
                                        wx_code,
                                        "",
                                        0,
                                        "",
                                        "",
                                        "imei",
                                        "jp_token",
                                        "",
                                        ""
                                    )
                                }
                                TomatoPreferences.userInfo = user_info
                                TomatoPreferences.userInfo?.let {
                                    LocalBroadcastManager.getInstance(this@LoginActivity).sendBroadcast(Intent("todo.plan.tomatotime.Login"))
                                    LoginTracker.recordLogin(loginType)
                                    // The VIP flag is copied from the fresh user info. The !!
                                    // holds because this block runs only when userInfo is
                                    // non-null.
                                    TomatoPreferences.isVip = TomatoPreferences.userInfo!!.isVip
                                    finish()
                                }
                            }
                        }
                        -4 -> {
                        }
                        else -> {
                        }
                    }
                }
            })

            // A new IWXAPI is created and registered on each click before the request is sent.
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            wxApi?.registerApp("YOUR_WECHAT_APP_ID")
            wxApi?.sendReq(req)
        }
        /**
         * qq login
         */
        binding.qqButton.setOnClickListener {
            // The QQ button checks the agreement and whether QQ is installed, but it has no
            // rapid-click guard.
            if (!isAgreementChecked()) { return@setOnClickListener }
            if (!AppUtils.isQqInstalled(this)) {
                Toast.makeText(this, "您还没有安装QQ哦~", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            loginType = "qq"
            // Starts the QQ authorization. The result reaches authListener through
            // onActivityResult.
            UMShareAPI.get(this@LoginActivity).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener)
        }
        binding.smsButton.setOnClickListener {
            if (!isAgreementChecked()) { return@setOnClickListener }
            // SMS login continues in LoginCodeActivity. This screen finishes, so pressing back
            // does not return to it.
            startActivity(Intent(this, LoginCodeActivity::class.java))
            finish()
        }
    }
    /**
     * Hands BaseActivity's constructor the function that inflates LoginActivityBinding from a
     * LayoutInflater.
     */
    private object BindingInflater : (LayoutInflater) -> LoginActivityBinding {
        override fun invoke(p1: LayoutInflater) = LoginActivityBinding.inflate(p1)
    }
}
