/*
 * Shows the signed-in user's profile and runs every account action reachable from it: copying the
 * ID, deleting the account, signing out, manual sync and binding or unbinding login methods. Each
 * network step runs in a coroutine on Dispatchers.IO, and its result is handled back on the UI. A
 * 200 or 401 reply from account deletion, or a 401 from sync, wipes local data and user
 * preferences in the same order before leaving the screen. Binding flows start in toggleBinding
 * and come back later through authListener, the callback handed to WXEntryActivity, or
 * bindPhoneReceiver. All of these end in bindAccount or refreshBindings.
 */
package todo.plan.tomatotime.activity

import app.dialog.LogOutDialog
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xgr.easypay.EasyPay
import com.xgr.easypay.callback.IPayCallback
import com.xgr.wechatpay.wxpay.WXPay
import com.xgr.wechatpay.wxpay.WXPayInfoImpli
import app.data.FeedbackLauncher
import app.data.Repository
import app.data.AppUtils
import ui.binding.ActivityUserInfoBinding
import date.DateUtils
import app.dialog.ConfirmDialog
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import storage.Preferences
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.SyncTool
import todo.plan.tomatotime.TodoNetHelper
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.dialog.LoadingDialog
import todo.plan.tomatotime.activity.mineuser.BindPhoneActivity
import todo.plan.tomatotime.activity.widget.statistics.extend.toast
import todo.plan.tomatotime.network.TodolistNetwork
import todo.plan.tomatotime.network.TokenSP
import todo.plan.tomatotime.network.entities.responses.LoginMethod
import todo.plan.tomatotime.views.other.action.ActionHandler
import todo.plan.tomatotime.wxapi.WXEntryActivity
import todo.plan.wxpay.APi
import todo.plan.wxpay.WxPayInfo
import app.ui.view.dp

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>(ActivityUserInfoBinding::inflate), ActionHandler {

    /** 登录方式列表 */
    var loginMethods: Array<LoginMethod>? = null
    /** 当前用户ID前缀，如 ID:12345 */
    var idPrefix = "ID:"
    /**
     * Handed to getPlatformInfo for QQ in toggleBinding. On completion it binds "qq" with the
     * "uid" entry of the returned map, or with an empty string when the map or that entry is
     * missing. Start, cancel and error do not bind.
     */
    val authListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA?) {

        }

        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
            bindAccount("qq", data?.get("uid") ?: "")
        }

        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {

        }

        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
            println("$platform")
        }

    }

    /**
     * The QQ authorization opened from toggleBinding returns through this activity's result. It
     * must be forwarded to UMShareAPI, or authListener is never called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Registered in onCreate for ACTION_BIND_PHONE and unregistered in onDestroy. It reloads the
     * binding state after a phone number is bound on another screen.
     */
    private val bindPhoneReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshBindings()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //用户信息
        TomatoPreferences.userInfo?.let { info ->
            binding.userName.text = info.nickname
            // Shows the logo while the photo loads. It crops the image to a circle and decodes it
            // at 64dp, so a large photo is not held at full size.
            Glide.with(this).load(info.photo).centerCrop().circleCrop().dontAnimate().placeholder(R.mipmap.logo).override(64.dp)
                .into(binding.userHeadImage)
            // Appends the numeric ID, so an id of 12345 gives "ID:12345". onCreate runs once per
            // activity instance, so the prefix is extended only once.
            idPrefix += info.id
            binding.userWx.text = info.id.toString()
            // The copy button exists only when userInfo is present. With no stored user, the name,
            // photo and ID views keep their layout defaults.
            binding.fqIdIcon.setOnClickListener {
                //获取剪贴版
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                //创建ClipData对象
                val clip = ClipData.newPlainText(null, info.id.toString())
                //传递clipdata对象.
                clipboard.setPrimaryClip(clip)
                toast("复制成功:${info.id}")
            }
        }
        binding.back.setOnClickListener {
            SoundEffectPlayer.playClick()
            finish()
        }
        binding.beiAnText.setOnClickListener {
            SoundEffectPlayer.playClick()
            FeedbackLauncher.openBeianSite(this)
        }
        /** 注销账号 */
        binding.logOff.setOnClickListener {
            SoundEffectPlayer.playClick()
            val builder = AlertDialog.Builder(this)
            builder.setMessage("您目前正在执行账号注销操作，注销本账号后所有清单数据将被删除并清空且无法找回，请确认是否执行注销？")
            builder.setPositiveButton("确定", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // The deletion request runs off the main thread. A null result means no usable
                    // reply and only shows a failure toast, leaving all local data in place.
                    launch {
                        val result = withContext(Dispatchers.IO) {
                            TodolistNetwork.logoff()
                        }
                        if (result == null) {
                            Toast.makeText(this@UserInfoActivity, "注销失败", Toast.LENGTH_SHORT)
                                .show()
                            return@launch
                        }
                        when (result.code) {
                            // 200 and 401 both clear the session, the local database and the
                            // stored user and category IDs before closing. A 401 shows the
                            // server's own message instead of the success text.
                            200 -> {
                                TodolistNetwork.logout()
                                Repository.dropAllData()
                                TomatoPreferences.userInfo = null
                                TomatoPreferences.categoryIdPlan = null
                                TomatoPreferences.categoryIdDate = null
                                Toast.makeText(this@UserInfoActivity, "注销成功", Toast.LENGTH_SHORT)
                                    .show()
                                finish()
                            }
                            401 -> {
                                TodolistNetwork.logout()
                                Repository.dropAllData()
                                TomatoPreferences.userInfo = null
                                TomatoPreferences.categoryIdPlan = null
                                TomatoPreferences.categoryIdDate = null
                                Toast.makeText(
                                    this@UserInfoActivity,
                                    result.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                                finish()
                            }
                            else -> {
                                Toast.makeText(this@UserInfoActivity, "注销失败", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                }
            })
            builder.setNegativeButton("取消", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {

                }
            })
            builder.show()
        }

        // A stored time of 0 means no sync has ever succeeded, and the text shows "从未".
        binding.syncTime.text = buildLastSyncText(TomatoPreferences.synTime)

        /** 退出登录 */
        binding.loginOut.setOnClickListener {
            SoundEffectPlayer.playClick()
            LogOutDialog().apply {
                // Local changes are pushed before anything is wiped, and the loading dialog covers
                // the push. The push result is not checked, so sign-out goes ahead even if the
                // push fails.
                confirmAction = {
                    val dialog = LoadingDialog()
                    this@UserInfoActivity.launch {
                        dialog.show(supportFragmentManager, null)
                        withContext(Dispatchers.IO) {
                            SyncTool.push()
                        }
                        TodolistNetwork.logout()
                        Repository.dropAllData()
                        TomatoPreferences.userInfo = null
                        // Only this path also clears the VIP flag and calls Preferences.reset. The
                        // deletion and 401 paths keep both.
                        TomatoPreferences.isVip = false
                        TomatoPreferences.categoryIdPlan = null
                        TomatoPreferences.categoryIdDate = null
                        Preferences.reset()
                        Toast.makeText(this@UserInfoActivity, "退出成功", Toast.LENGTH_LONG).show()
                        dialog.dismissAllowingStateLoss()
                        // left only once signed out: finishing earlier cancels this scope mid-push
                        this@UserInfoActivity.startActivity(Intent(this@UserInfoActivity, LoginActivity::class.java))
                        finish()
                    }
                }
            }.show(supportFragmentManager, null)
        }
        //同步数据
        binding.syncImage.setImageResource(R.drawable.data_synch)
        binding.syncText.text = "立即同步"
        binding.syncText.alpha = 1f
        binding.syncText.isEnabled = true
        binding.syncText.setOnClickListener {
            SoundEffectPlayer.playClick()
            // Sync is for VIP users only. Others are sent to the VIP page, and no request is made.
            if (!TomatoPreferences.isVip) {
                VipDetailActivity.launch(this)
            } else {
                // Disabling the button during the push stops a second tap from starting another
                // sync. Every branch below turns it back on, except 401, which leaves the screen.
                binding.syncText.text = "正在同步"
                binding.syncText.alpha = 0.5f
                binding.syncText.isEnabled = false
                // One full turn per second, repeating until cancelled. The push time plus the 2000
                // ms delay means the spinner shows for at least two seconds, even when the push
                // returns at once.
                val doRotateAnim = ObjectAnimator.ofFloat(binding.syncImage, "rotation", 0f, 360f)
                doRotateAnim.repeatCount = ObjectAnimator.INFINITE
                doRotateAnim.duration = 1000
                launch {
                    doRotateAnim.start()
                    val result = withContext(Dispatchers.IO) {
                        SyncTool.push()
                    }
                    delay(2000)
                    doRotateAnim.cancel()
                    if (result == null) {
                        Toast.makeText(this@UserInfoActivity, "同步失败请稍后再试", Toast.LENGTH_LONG)
                            .show()
                        binding.syncText.text = "立即同步"
                        binding.syncText.alpha = 1f
                        binding.syncText.isEnabled = true
                        return@launch
                    }
                    when (result.code) {
                        // A 401 means the session is no longer accepted. It wipes the same local
                        // state as account deletion, then opens the login screen.
                        401 -> {
                            TodolistNetwork.logout()
                            Repository.dropAllData()
                            TomatoPreferences.userInfo = null
                            TomatoPreferences.categoryIdPlan = null
                            TomatoPreferences.categoryIdDate = null
                            startActivity(Intent(this@UserInfoActivity, LoginActivity::class.java))
                            Toast.makeText(this@UserInfoActivity, result.message, Toast.LENGTH_LONG)
                                .show()
                            finish()
                        }
                        200 -> {
                            // The sync time is saved before the label is rebuilt from it, so the
                            // label shows this sync.
                            TomatoPreferences.synTime = System.currentTimeMillis()
                            binding.syncImage.setImageResource(R.drawable.date_sync_ok)
                            // Cancelling an ObjectAnimator leaves the view at whatever angle it
                            // had reached. This puts the icon back upright.
                            binding.syncImage.rotation = 0f
                            binding.syncTime.text = buildLastSyncText(TomatoPreferences.synTime)
                            binding.syncText.text = "同步完成"
                            binding.syncText.alpha = 1f
                            binding.syncText.isEnabled = true
                        }
                        else -> {
                            Toast.makeText(this@UserInfoActivity, "同步失败请稍后再试", Toast.LENGTH_LONG)
                                .show()
                            binding.syncText.text = "立即同步"
                            binding.syncText.alpha = 1f
                            binding.syncText.isEnabled = true
                        }
                    }
                }
            }
        }

        /** 第三方绑定 */
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(bindPhoneReceiver, IntentFilter(ACTION_BIND_PHONE))
        refreshBindings()
        binding.userPhone.setOnClickListener { toggleBinding("mobile") }

        // Any "type" extra containing "DATA_SYNC" starts a sync 500 ms after creation. callOnClick
        // runs the same handler as a tap, so a non-VIP user is sent to the VIP page instead.
        val type = intent.getStringExtra("type")
        if (!type.isNullOrEmpty() && type.contains("DATA_SYNC")) {
            postDelayed({
                binding.syncText.callOnClick()
            }, 500)
        }
    }

    override fun onDestroy() {
        // Unregistered here, since a LocalBroadcastManager registration is not removed when the
        // activity ends.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bindPhoneReceiver)
        super.onDestroy()
    }

    fun refreshBindings() {

    }

    /**
     * A type counts as bound only if the first entry in loginMethods with that type has isBound
     * set. If loginMethods is null, every type is treated as unbound and goes straight to binding.
     * Unbinding is offered only while more than one method is bound. For example, with mobile and
     * wechat both bound, tapping mobile asks for confirmation; with only mobile bound, it shows a
     * notice instead.
     */
    fun toggleBinding(type: String) {
        val items =
            loginMethods?.filter {
                it.type == type
            }
        val selectedOne = items?.getOrNull(0)
        val isBound = selectedOne != null && selectedOne.isBound
        if (isBound) {
            // 处于绑定状态，要是解绑
            val allBound = loginMethods?.filter { it.isBound } ?: return
            if (allBound.size > 1) {
                // 多个绑定，可以解除
                if (type == "mobile" || type == "wechat" || type == "qq") {
                    // The QQ text is the default, and the when below replaces it for mobile or
                    // wechat.
                    var tip = "确定要解除绑定QQ的登录方式吗？"
                    when (type) {
                        "mobile" -> {
                            tip = "确定要解除绑定手机号吗？"
                        }
                        "wechat" -> {
                            tip = "确定要解除绑定微信的登录方式吗？"
                        }
                    }
                    ConfirmDialog().apply {
                        message = tip
                        onCancel = {
                            unbindAccount(type)
                        }
                    }.show(supportFragmentManager, null)
                }
            } else {
                // 只有一个，不支持解绑
                var tip = "QQ为当前账号唯一登录方式，无法解除绑定"
                // Same default-then-replace pattern as above, for the message that the last login
                // method cannot be removed.
                when (type) {
                    "mobile" -> {
                        tip = "手机号为当前账号唯一登录方式，无法解除绑定"
                    }
                    "wechat" -> {
                        tip = "微信为当前账号唯一登录方式，无法解除绑定"
                    }
                }
                ConfirmDialog().apply {
                    message = tip
                }.show(supportFragmentManager, null)
            }
        } else {
            // 非绑定状态，马上绑定
            when (type) {
                "mobile" -> {
                    startActivity(Intent(this, BindPhoneActivity::class.java))
                }
                "wechat" -> {
                    // The toast is only a warning. The authorization request is still sent below
                    // whether or not WeChat is installed.
                    if (!AppUtils.isWeChatInstalled(this)) {
                        Toast.makeText(this, "您还没有安装微信哦~，如已安装请忽略。" , Toast.LENGTH_SHORT).show()
                    }
                    // The callback is set before sendReq, so the code WXEntryActivity receives can
                    // reach bindAccount. Only errCode 0 binds; null and every other code are
                    // dropped without a message.
                    WXEntryActivity.setWxCodeCall {
                        when {
                            it == null -> {

                            }
                            it.errCode == 0 -> {
                                bindAccount(type, it.code)
                            }
                            it.errCode == -4 -> {
                                // 微信登录失败
                            }
                            else -> {
                                // 微信登录失败
                            }
                        }
                    }
                    val wxReq = SendAuth.Req()
                    wxReq.scope = "snsapi_userinfo" //应用授权作用域，获取用户个人信息
                    wxReq.state = "wechat_sdk_demo_test" //用于保持请求和回调的状态，授权请求后原样带回给第三方
                    // The API instance is stored in LoginActivity.wxApi, so it is shared with the
                    // login screen rather than owned by this activity.
                    LoginActivity.wxApi = WXAPIFactory.createWXAPI(
                        this,
                        "YOUR_WECHAT_APP_ID"
                    )
                    LoginActivity.wxApi?.registerApp("YOUR_WECHAT_APP_ID")
                    LoginActivity.wxApi?.sendReq(wxReq)
                }
                "qq" -> {
                    // The QQ result arrives in authListener through the onActivityResult
                    // forwarding above.
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener)
                }
            }
        }
    }

    /**
     * The request runs on Dispatchers.IO. Only a true result shows the success toast and refreshes
     * the bindings; false gives no message. id defaults to empty for types that send none.
     */
    fun bindAccount(type: String, id: String = "") {
        launch {
            val ok = withContext(Dispatchers.IO) {
                TodoNetHelper.bindLoginMethod(this@UserInfoActivity, type, id = id)
            }
            if (ok) {
                Toast.makeText(this@UserInfoActivity, "绑定成功", Toast.LENGTH_SHORT).show()
                refreshBindings()
            }
        }
    }

    /**
     * Same flow as bindAccount without a toast: the view refreshes only when the server call
     * reports success.
     */
    fun unbindAccount(type: String) {
        launch {
            val ok = withContext(Dispatchers.IO) {
                TodoNetHelper.unbindLoginMethod(this@UserInfoActivity, type)
            }
            if (ok) {
                refreshBindings()
            }
        }
    }

    /**
     * Example: 0 gives "最后同步时间：从未". Any other millisecond value is formatted with the pattern
     * "yyyy-MM-dd HH:mm".
     */
    private fun buildLastSyncText(time: Long): String {
        return "最后同步时间：${
            if (time == 0L) "从未"
            else DateUtils.formatPattern(time, "yyyy-MM-dd HH:mm")
        }"
    }

    /**
     * Copies the server's prepay fields one by one into the SDK's WXPayInfoImpli. The package
     * value is the fixed "Sign=WXPay" string that the WeChat app-pay request uses. The result is
     * reported through PayCallback.
     */
    private fun wxPay(wxPayInfo: WxPayInfo) {
        val data = wxPayInfo.data
        val weChatPay = WXPay.getInstance()
        val weChatPayInfo = WXPayInfoImpli()
        weChatPayInfo.setTimestamp(data.timestamp);
        weChatPayInfo.setSign(data.sign);
        weChatPayInfo.setPrepayId(data.prepayid);
        weChatPayInfo.setPartnerid(data.partnerid);
        weChatPayInfo.setAppid(data.appId);
        weChatPayInfo.setNonceStr(data.noncestr);
        weChatPayInfo.setPackageValue("Sign=WXPay");
        EasyPay.pay(weChatPay, this, weChatPayInfo, PayCallback())
    }


    /**
     * A nested class, not an inner one, so it holds no reference to the activity. Its toasts go
     * through ToastUtils instead of an activity context.
     */
    private class PayCallback : IPayCallback {

        override fun success() {
            ToastUtils.showShort("支付成功")
        }

        override fun failed(code: Int, message: String?) {
            ToastUtils.showShort("支付失败$code  $message")
        }

        override fun cancel() {
            ToastUtils.showShort("支付取消")

        }

    }


    private fun requestWxPay() {
        val map = hashMapOf(
            "amount" to "0.1",
            "dataStatus" to "1",
            "gsId" to "1",
            "gsName" to "ceshi",
            "mbId" to "1",
            "mbTitle" to "ceshihuiy",
            "orderType" to "MEMBER",
            "payChannel" to "WECHAT",
            "transStatus" to "1",
            "appid" to "YOUR_WECHAT_APP_ID"
        )
        val retrofit = Retrofit.Builder().baseUrl(APi.BASE_URL).build()
        val api = retrofit.create(APi::class.java)
        val call = api
            .payWx(
                TokenSP.token, (Gson().toJson(map)).toRequestBody(
                    "application/json;charset=utf-8".toMediaType()
                )
            )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("JWWSDK", t.toString())
            }
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    val result1 = response.body()!!.string()
                    val wxPayInfo = Gson().fromJson(result1, WxPayInfo::class.java)
                    wxPay(wxPayInfo)
                    Log.e("JWWSDK", "上报成功$result1")
                } catch (e: IOException) {
                    Log.e("JWWSDK", e.toString())
                    e.printStackTrace()
                }
            }
        })
    }

    companion object {
        /**
         * bindPhoneReceiver matches only this exact action, so the sender must broadcast it
         * through LocalBroadcastManager with the same string.
         */
        const val ACTION_BIND_PHONE = "com.nineton.browser.action.BIND_PHONE"
    }
}
