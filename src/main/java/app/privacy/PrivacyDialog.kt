/*
 * Shows a consent dialog whose body text has two tappable title ranges, each opening a document
 * through FeedbackLauncher. onViewCreated builds the spanned text and wires both buttons to
 * onClick. onClick plays a sound, runs the matching callback, then dismisses. Callers set
 * agreeCallback and refuseCallback before the user taps, since onClick reads them only at tap
 * time.
 */
package app.privacy

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import ui.binding.PrivacyDialogBinding
import app.data.FeedbackLauncher
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog

class PrivacyDialog :
    BaseBindingDialog<PrivacyDialogBinding>(
        viewBindingInflater = PrivacyDialogBinding::inflate,
        dismissByTouchOutside = false
    ), View.OnClickListener {

    /**
     * Both callbacks are optional; when one is null, its button still plays its sound and
     * dismisses the dialog.
     */
    var agreeCallback: (() -> Unit)? = null
    var refuseCallback: (() -> Unit)? = null

    companion object {
        private const val userAgreementTitle = "\u300a\u7528\u6237\u534f\u8bae\u300b"

        private const val privacyPolicyTitle = "\u300a\u9690\u79c1\u653f\u7b56\u300b"

        /**
         * Both titles must occur in this text, since onViewCreated locates them with indexOf; a
         * missing title gives -1, which is not a valid span start.
         */
        private const val agreementText =
            "\u611f\u8c22\u60a8\u4fe1\u4efb\u5e76\u4f7f\u7528\u756a\u8304\u6e05\u5355\u3002\n" +
                    "    \u6211\u4eec\u6df1\u77e5\u4e2a\u4eba\u4fe1\u606f\u5bf9\u60a8\u7684\u91cd\u8981\u6027\uff0c\u6211\u4eec\u4f1a\u6839\u636e\u60a8\u4f7f\u7528\u5177\u4f53\u529f\u80fd\u7684\u9700\u6c42\uff0c\u6536\u96c6\u5fc5\u8981\u7684\u7528\u6237\u4fe1\u606f\u3002\n" +
                    "    \u4e3a\u4e86\u5e2e\u60a8\u540c\u6b65\u6e05\u5355\u65e5\u7a0b\uff0c\u4ee5\u8fbe\u5230\u66f4\u9ad8\u6548\u7684\u63d0\u9192\uff0c\u6211\u4eec\u4f1a\u7533\u8bf7\u7cfb\u7edf\u65e5\u5386\u6743\u9650\u3002\n" +
                    "    \u6211\u4eec\u53ef\u80fd\u4f1a\u7533\u8bf7\u60a8\u7684\u624b\u673a\u4fe1\u606f\u6743\u9650\uff0c\u7528\u4e8e\u8bc6\u522b\u624b\u673a\u8bbe\u5907\uff0c\u4fdd\u8bc1\u60a8\u7684\u8d26\u53f7\u5b89\u5168\u3002\n" +
                    "    \u5728\u60a8\u4f7f\u7528\u756a\u8304\u6e05\u5355\u63d0\u4f9b\u7684\u670d\u52a1\u524d\uff0c\u8bf7\u4ed4\u7ec6\u9605\u8bfb\u756a\u8304\u6e05\u5355\u7684\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\u6765\u5e2e\u52a9\u60a8\u4e86\u89e3\u3002\n"
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {

        // Without LinkMovementMethod the spans would be drawn but taps on them would not reach
        // ClickableSpan.onClick.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        binding.content.text = SpannableString(agreementText).apply {
            // indexOf returns only the first occurrence, so a title that appears more than once is
            // linked only once.
            val startIndex = agreementText.indexOf(privacyPolicyTitle)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The privacyPolicyTitle range opens the help document, using the hosting
                    // activity as context.
                    FeedbackLauncher.openHelpDoc(requireActivity())
                }

                // Replaces the default link look with fixed red text and no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#FF4444")
                    ds.isUnderlineText = false
                }
            }, startIndex, startIndex + privacyPolicyTitle.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            val userStartIndex = agreementText.indexOf(userAgreementTitle)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The userAgreementTitle range opens the contact document instead.
                    FeedbackLauncher.openContactDoc(requireActivity())
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#FF4444")
                    ds.isUnderlineText = false
                }
            }, userStartIndex, userStartIndex + userAgreementTitle.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        binding.ok.setOnClickListener(this)
        binding.no.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // Any other view skips the sound and callbacks but is still dismissed below.
        when (v?.id) {
            R.id.ok -> {
                SoundEffectPlayer.playSaveKey()
                agreeCallback?.invoke()
            }

            R.id.no -> {
                SoundEffectPlayer.playCancelKey()
                refuseCallback?.invoke()
            }
        }
        // Dismissal comes after the callback, so the callback runs while the dialog is still
        // showing.
        dismiss()
    }
}
