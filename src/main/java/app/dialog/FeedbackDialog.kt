/*
 * Wires three taps on a view-bound dialog, and each one plays a sound effect first. Close
 * dismisses the dialog, the QQ image passes the work to FeedbackLauncher, and the WeChat image
 * launches WeChat if the device has it. A fixed prompt text replaces the layout's own.
 */
package app.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.data.AppUtils
import app.data.FeedbackLauncher
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.DialogQiafanBinding

/**
 * Contact-us dialog: the QQ image opens the support QQ from the device config, the WeChat image
 * opens WeChat; close dismisses.
 */
class FeedbackDialog : BaseBindingDialog<DialogQiafanBinding>(DialogQiafanBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.text = "遇到问题或有建议，请通过QQ或微信联系我们"
        binding.close.setOnClickListener {
            SoundEffectPlayer.playCancelKey()
            // Allowing state loss means a tap that arrives after the host has saved its state
            // still dismisses the dialog instead of throwing.
            dismissAllowingStateLoss()
        }
        binding.qqShare.setOnClickListener {
            SoundEffectPlayer.playClick()
            FeedbackLauncher.openQqContact(requireContext())
        }
        binding.wxShare.setOnClickListener {
            SoundEffectPlayer.playClick()
            val context = requireContext()
            val intent: Intent? = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launcher entry, so both checks must pass. Otherwise a short toast says WeChat is not
            // installed.
            if (AppUtils.isWeChatInstalled(context) && intent != null) {
                startActivity(intent)
            } else {
                Toast.makeText(context, "您还没有安装微信哦~", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
