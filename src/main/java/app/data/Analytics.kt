/*
 * Sends analytics events through Umeng's MobclickAgent using the application held by
 * SdkInitializer, picking an onEvent overload by which optional arguments are present.
 */
package app.data

import android.text.TextUtils
import android.util.Log
import app.setup.SdkInitializer
import com.umeng.analytics.MobclickAgent

object Analytics {
    fun trackEvent(
        event: String,
        bizValue: String? = null,
        properties: Map<String, String>? = null
    ) {
        // A null or empty bizValue counts as absent; when properties are given they are sent in
        // either branch, so bizValue is not passed then.
        if (TextUtils.isEmpty(bizValue)) {
            if (properties == null) {
                Log.e("onEvent", event)
                MobclickAgent.onEvent(SdkInitializer.application, event)
            } else {
                MobclickAgent.onEvent(SdkInitializer.application, event, properties)
            }
        } else {
            if (properties == null) {
                MobclickAgent.onEvent(SdkInitializer.application, event, bizValue)
            } else {
                MobclickAgent.onEvent(SdkInitializer.application, event, properties)
            }
        }

    }
}
