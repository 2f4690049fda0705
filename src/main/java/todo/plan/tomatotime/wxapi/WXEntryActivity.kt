/*
 * Receives WeChat's callbacks. Each launch or new intent goes through handleWxIntent, the SDK then
 * calls onReq or onResp, and each of these closes the screen.
 */
package todo.plan.tomatotime.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import todo.plan.tomatotime.activity.LoginActivity

/**
 * WeChat opens this screen (found by its package and name) with the answer to an auth request;
 * the answer is read through LoginActivity.wxApi and handed to the callback set before the request.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    fun interface WXCodeCall {
        fun onCode(resp: SendAuth.Resp?)
    }

    companion object {
        /**
         * Static, so it outlives any one instance of the screen; the latest call to setWxCodeCall
         * wins.
         */
        private var wxCodeCall: WXCodeCall? = null

        @JvmStatic
        fun setWxCodeCall(call: WXCodeCall) {
            wxCodeCall = call
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleWxIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the intent just handled.
        setIntent(intent)
        handleWxIntent(intent)
    }

    // Without an api (no request was sent from this process) or an answer it can read, nothing is delivered.
    private fun handleWxIntent(intent: Intent) {
        // A true result means the SDK read the intent and dispatched it to onReq or onResp of this
        // handler.
        if (LoginActivity.wxApi?.handleIntent(intent, this) != true) {
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        // Requests started from WeChat are not acted on.
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // An answer that is not an auth answer reaches the callback as null.
        wxCodeCall?.onCode(resp as? SendAuth.Resp)
        finish()
    }
}
