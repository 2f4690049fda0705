/*
 * Runs the membership purchase screen: the user picks one of three plans, accepts the agreement
 * and pays through WeChat. A pay tap must pass a 1.5 s throttle, a login check and the agreement
 * check before payWx posts an order built from selectedPlan. The server's reply becomes WeChat pay
 * parameters that are handed to EasyPay. After a reported success, fetchUserInfo reloads the user
 * from the server, stores the membership flag in TomatoPreferences, posts an event on RxBus and
 * closes the screen. The checkbox state lives only in its view tag, and the unchecked path goes
 * through a confirmation dialog that ticks the box and starts payment itself.
 */
package todo.plan.tomatotime.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import app.data.AppUtils
import app.data.FeedbackLauncher
import app.dialog.FeedbackDialog
import app.setup.SdkInitializer
import com.google.gson.Gson
import com.xgr.easypay.EasyPay
import com.xgr.easypay.callback.IPayCallback
import com.xgr.wechatpay.wxpay.WXPay
import com.xgr.wechatpay.wxpay.WXPayInfoImpli
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.widget.rxbus.MsgEvent
import todo.plan.tomatotime.activity.widget.rxbus.RxBus
import todo.plan.tomatotime.activity.widget.statistics.extend.toast
import ui.binding.ActivityVipNewBinding
import todo.plan.tomatotime.network.TokenSP
import todo.plan.tomatotime.network.entities.responses.UserResponse
import todo.plan.wxpay.APi
import todo.plan.wxpay.WxPayInfo
import ui.dialog.SurePaymentDialog
import java.io.IOException
import java.util.HashMap

/**
 * VIP 开通页面
 *
 * 功能：
 * 1. 产品方案选择（永久/年/季度）
 * 2. 协议勾选与跳转
 * 3. 微信支付
 */
class VipDetailActivity : BaseActivity<ActivityVipNewBinding>(ActivityVipNewBinding::inflate) {

    companion object {
        /**
         * These values are kept in agreementCheck's view tag, and that tag is the only record of
         * whether the agreement is accepted.
         */
        private const val UNCHECK_TAG = "uncheck"
        private const val CHECKED_TAG = "checked"
        private const val AGREEMENT_TITLE = "《会员用户协议》"
        private const val PAYMENT_WX = "PAYMENT_WX"
        private const val PAYMENT_ALIPAY = "PAYMENT_ALIPAY"
        private const val PAY_TYPE_ONE = "1"

        private const val PAY_TYPE_TWO = "2"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as an
         * application context.
         */
        fun launch(context: Context) {
            val intent = Intent(context, VipDetailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Without the new-task flag this expects an Activity context; the id goes into the intent
         * extras under the key "id".
         */
        fun launchWithId(context: Context, requestId: String?) {
            val intent = Intent(context, VipDetailActivity::class.java).apply {
                putExtra("id", requestId)
            }
            context.startActivity(intent)
        }
    }

    /** 防止快速重复点击 */
    private var lastClickTime = 0L
    private val pageType = 1
    /** 方案类型 */
    enum class VipPlan(val type: String, val price: String, val displayName: String) {
        /**
         * payWx sends price unchanged as the order amount and type as vipType, so these strings
         * must match what the server expects for each plan.
         */
        PERMANENT("permanent", "39", "永久会员"),
        YEARLY("yearly", "19", "年会员"),
        QUARTERLY("quarterly", "9.9", "季度会员")
    }

    /** 当前选中的方案 */
    private var selectedPlan = VipPlan.PERMANENT

    /** 页面创建时的时间戳 */
    val sessionTag: String = System.currentTimeMillis().toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initClickListeners()
    }

    private fun initClickListeners() {
        // 关闭按钮
        binding.back.setOnClickListener {
            finish()
        }

        // 初始化方案选择
        initProductCards()

        // 支付按钮
        binding.vipTopHy.payButton.setOnClickListener {

            // The throttle runs before the login check, so repeated taps within 1.5 s only show a
            // toast and neither open login nor place an order.
            if(isRapidClick()){
                toast("发起支付中...")

                return@setOnClickListener
            }
            SoundEffectPlayer.playClick()
            // Without a token the user is sent to login and must tap again afterwards; nothing
            // here resumes the payment.
            if(TokenSP.token.isNullOrEmpty()){
                startActivity(Intent(this,LoginActivity::class.java))
                return@setOnClickListener
            }
            // When the box is unchecked this returns false, and the confirmation dialog takes over
            // starting the payment.
            if (ensureAgreementChecked(PAYMENT_WX)) {
                startPayment(PAYMENT_WX)
            }

        }


        // 协议勾选框
        binding.vipTopHy.agreementCheck.setOnClickListener {
            // Any tag other than UNCHECK_TAG, including one never set, toggles to unchecked.
            if (binding.vipTopHy.agreementCheck.tag == UNCHECK_TAG) {
                binding.vipTopHy.agreementCheck.setImageResource(R.mipmap.login_checked)
                binding.vipTopHy.agreementCheck.tag = CHECKED_TAG
            } else {
                binding.vipTopHy.agreementCheck.setImageResource(R.mipmap.login_uncheck)
                binding.vipTopHy.agreementCheck.tag = UNCHECK_TAG
            }
        }

        // 联系客服
        binding.tvKf.setOnClickListener {
            SoundEffectPlayer.playClick()
            val contactDialog = FeedbackDialog()
            contactDialog.show(supportFragmentManager, null)
        }

        // 协议链接跳转
        binding.vipTopHy.agreementLink.setOnClickListener {
            openAgreement(this)
        }
    }

    /** 初始化产品卡片点击事件 */
    private fun initProductCards() {

        // 永久会员
        binding.vipTopHy.permanentCard.setOnClickListener {
            SoundEffectPlayer.playClick()
            selectProduct(VipPlan.PERMANENT)
        }

        // 年会员
        binding.vipTopHy.yearlyCard.setOnClickListener {
            SoundEffectPlayer.playClick()
            selectProduct(VipPlan.YEARLY)
        }

        // 季度会员
        binding.vipTopHy.quarterlyCard.setOnClickListener {
            SoundEffectPlayer.playClick()
            selectProduct(VipPlan.QUARTERLY)
        }

        // 默认选中永久会员
        selectProduct(VipPlan.PERMANENT)
    }

    /**
     * 选中产品方案
     */
    private fun selectProduct(plan: VipPlan) {
        // All three cards are reset to the plain look and then only the chosen one is highlighted,
        // so exactly one card is marked whatever was selected before; payWx reads selectedPlan
        // when the order is placed.
        selectedPlan = plan

        // 重置所有选中状态
        binding.vipTopHy.permanentCard.setBackgroundResource(R.drawable.bg_vip_product_uncheck)
        binding.vipTopHy.yearlyCard.setBackgroundResource(R.drawable.bg_vip_product_uncheck)
        binding.vipTopHy.quarterlyCard.setBackgroundResource(R.drawable.bg_vip_product_uncheck)

        // 重置文字颜色（正常状态）
        binding.vipTopHy.permanentName.setTextColor(resources.getColor(R.color.color_text_common))
        binding.vipTopHy.permanentPrice.setTextColor(resources.getColor(R.color.color_text_common))
        binding.vipTopHy.yearlyName.setTextColor(resources.getColor(R.color.color_text_common))
        binding.vipTopHy.yearlyPrice.setTextColor(resources.getColor(R.color.color_text_common))
        binding.vipTopHy.quarterlyName.setTextColor(resources.getColor(R.color.color_text_common))
        binding.vipTopHy.quarterlyPrice.setTextColor(resources.getColor(R.color.color_text_common))

        // 隐藏所有角标
        binding.vipTopHy.permanentBadge.visibility = View.GONE
        binding.vipTopHy.yearlyBadge.visibility = View.GONE
        binding.vipTopHy.quarterlyBadge.visibility = View.GONE

        // 根据选择设置选中状态
        when (plan) {
            VipPlan.PERMANENT -> {
                binding.vipTopHy.permanentCard.setBackgroundResource(R.drawable.bg_vip_product_checked)
                binding.vipTopHy.permanentName.setTextColor(resources.getColor(R.color.color_yellow))
                binding.vipTopHy.permanentPrice.setTextColor(resources.getColor(R.color.color_yellow))
                binding.vipTopHy.permanentBadge.visibility = View.VISIBLE
            }
            VipPlan.YEARLY -> {
                binding.vipTopHy.yearlyCard.setBackgroundResource(R.drawable.bg_vip_product_checked)
                binding.vipTopHy.yearlyName.setTextColor(resources.getColor(R.color.color_yellow))
                binding.vipTopHy.yearlyPrice.setTextColor(resources.getColor(R.color.color_yellow))
                binding.vipTopHy.yearlyBadge.visibility = View.VISIBLE
            }
            VipPlan.QUARTERLY -> {
                binding.vipTopHy.quarterlyCard.setBackgroundResource(R.drawable.bg_vip_product_checked)
                binding.vipTopHy.quarterlyName.setTextColor(resources.getColor(R.color.color_yellow))
                binding.vipTopHy.quarterlyPrice.setTextColor(resources.getColor(R.color.color_yellow))
                binding.vipTopHy.quarterlyBadge.visibility = View.VISIBLE
            }
        }

        Log.d("VipSelection", "选择了${plan.displayName}，价格：¥${plan.price}")
    }

    /**
     * 检查点击是否过快
     */
    private fun isRapidClick(): Boolean {
        val now = System.currentTimeMillis()
        // Example: an accepted tap at 10,000 ms stamps lastClickTime. A tap at 11,000 gives 1,000
        // < 1,500 and is rejected without restamping, so a tap at 11,600 gives 1,600 and is
        // accepted. Rejected taps never extend the window.
        if (now - lastClickTime < 1500) {
            return true
        }
        lastClickTime = now
        return false
    }

    /** 协议未勾选时弹出确认框，返回协议是否已勾选 */
    private fun ensureAgreementChecked(paymentMethod: String): Boolean {
        if (binding.vipTopHy.agreementCheck.tag == UNCHECK_TAG) {

            // The dialog does not block, so the tag is still unchecked on the next line and this
            // returns false. A tag matching neither constant shows no dialog and also returns
            // false.
            showPaymentSheet(paymentMethod)
        }
        return binding.vipTopHy.agreementCheck.tag == CHECKED_TAG
    }

    private fun openAgreement(activity: Activity) {
        val bundle = Bundle().apply {
            putString("URL", "https://docs.example/doc/vip-agreement")
        }
        WebViewActivity.start(activity, bundle)
    }

    /** 向服务端下单并发起微信支付 */
    private fun payWx() {
        val version = AppUtils.getVersionName(this)
        // Retrofit is built for each order without a converter, so the reply arrives as a raw
        // ResponseBody and is parsed with Gson by hand.
        val retrofit = Retrofit.Builder()
            .baseUrl(APi.BASE_URL)
            .build()
        val api = retrofit.create(APi::class.java)

        // The map is serialized by Gson as the JSON request body. The second vipName assignment
        // replaces the first, so displayName is the value sent.
        val params = HashMap<String, String>()
        params["appid"] = "YOUR_WECHAT_APP_ID"
        params["vipName"] = "FQ_TODO_${selectedPlan.type}_"
        // This throws if TomatoPreferences.userInfo is null, because only the token is checked
        // before this point; version!! likewise throws if no version name is returned.
        params["userId"] = TomatoPreferences.userInfo!!.id  .toString()
        params["amount"] = selectedPlan.price     // ← 载入选定的方案价格
        params["vipType"] = selectedPlan.type     // ← 载入选定的方案类型
        params["vipName"] = selectedPlan.displayName
        params["appName"] = "fq_todo"
        params["appChannel"] = "android"
        params["appVersionName"] = version!!
        params["payIno"] = "fq_" + SdkInitializer.getChannel()



        api.payWx(
            TokenSP.token,
            Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        )
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        // A response with no body, such as an error status, throws here and is
                        // only printed, so no WeChat payment opens.
                        val result = response.body()!!.string()
                        val responseDataBean = Gson().fromJson(result, WxPayInfo::class.java)
                        wxPay(responseDataBean)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })
    }


    private fun startPayment(paymentMethod: String) {
        // paymentMethod is not read, so every value leads to a WeChat order.
        payWx()

    }

    /** 显示支付确认弹窗 */
    private fun showPaymentSheet(paymentMethod: String) {
        val paySheet = SurePaymentDialog()

        // Declining the dialog opens the contact document instead of paying, and the agreement
        // stays unchecked.
        paySheet.cancelAction = {
            FeedbackLauncher.openContactDoc(this)
        }
        // The isRapidClick result is ignored. The call restamps lastClickTime only when 1.5 s have
        // passed since the last accepted tap, which restarts the throttle from the confirmation.
        // Ticking the box first means the next pay tap skips this dialog.
        paySheet.confirmAction = {
            isRapidClick()

            setAgreementChecked(true)

            if(paymentMethod == PAYMENT_WX){
                startPayment(PAYMENT_WX)

            }else if(paymentMethod == PAYMENT_ALIPAY){

                startPayment(PAYMENT_ALIPAY)
            }

        }

        paySheet.show(supportFragmentManager, null)
    }

    /**
     * This mirrors the checkbox toggle but sets an explicit state, keeping the image and the tag
     * in step.
     */
    private fun setAgreementChecked(checked: Boolean) {
        if (checked) {
            binding.vipTopHy.agreementCheck.setImageResource(R.mipmap.login_checked)
            binding.vipTopHy.agreementCheck.tag = CHECKED_TAG
        } else {
            binding.vipTopHy.agreementCheck.setImageResource(R.mipmap.login_uncheck)
            binding.vipTopHy.agreementCheck.tag = UNCHECK_TAG
        }
    }

    private fun fetchUserInfo() {
        val retrofit = Retrofit.Builder()
            .baseUrl(APi.BASE_URL)
            .build()
        val api = retrofit.create(APi::class.java)
        api.getUserInfo(TokenSP.token)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        val result = response.body()!!.string()
                        val responseDataBean = Gson().fromJson(result, UserResponse::class.java)
                        Log.e("dafa",responseDataBean.toString())
                        // An isVip of "0" means not a member. Any other value marks membership and
                        // posts the open_vip event for other screens. The !! throws if isVip is
                        // null.
                        if(responseDataBean.isSuccess()) {

                            if (responseDataBean.data.userInfoVO.isVip!!.equals("0")){
                                TomatoPreferences.isVip = false
                            }else{
                                TomatoPreferences.isVip = true
                                RxBus.getInstance().post(MsgEvent("open_vip"))
                            }
                        }
                        // This runs for any parsed response, whether successful or not, so the
                        // screen closes once the status has been fetched.
                        finish()

                    } catch (e: IOException) {
                        Timber.tag("getUerInfo：").d(e.toString())
                        e.printStackTrace()
                    }
                }

                @SuppressLint("LogNotTimber")
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // On network failure the screen stays open and the stored membership flag is
                    // unchanged.
                    Timber.tag("getUerInfo：").d(t.toString())

                }
            })
    }

    private fun wxPay(responseDataBean: WxPayInfo) {
        val data = responseDataBean.data
        //构建微信支付参数
        val wxPay = WXPay.getInstance()

        // The server's signed prepay fields are copied one to one; "Sign=WXPay" is the fixed
        // package value that WeChat app payment expects.
        val wxPayInfo = WXPayInfoImpli().apply {
            setTimestamp(data.timestamp)
            setSign(data.sign)
            setPrepayId(data.prepayid)
            setPartnerid(data.partnerid)
            setAppid(data.appId)
            setNonceStr(data.noncestr)
            setPackageValue("Sign=WXPay")
        }

        EasyPay.pay(
            wxPay,
            this,
            wxPayInfo,
            object : IPayCallback {
                // The toast appears before the server confirms membership; the screen closes only
                // after fetchUserInfo gets a reply.
                override fun success() {
                    toast("支付成功")

                    // 会员状态以服务端记录为准
                    fetchUserInfo()

                }

                // Failure and cancel only show a toast. The screen stays open, so the user can
                // pick a plan and pay again.
                override fun failed(errCode: Int, errMsg: String?) {
                    toast("支付失败" + errCode + errMsg)
                }

                override fun cancel() {
                    toast("支付取消")
                }
            }
        )
    }

}
