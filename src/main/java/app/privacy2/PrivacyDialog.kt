/*
 * Shows a privacy consent dialog whose message has two tappable red titles and two buttons.
 * onViewCreated builds the spanned message and registers this dialog as the click listener for
 * both buttons. onClick plays a sound, runs whichever callback the caller assigned to onAgreed or
 * onCancelled, and then dismisses the dialog.
 */
package app.privacy2

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.PrivacyDialog2Binding
import app.data.FeedbackLauncher

class PrivacyDialog : BaseBindingDialog<PrivacyDialog2Binding>(PrivacyDialog2Binding::inflate, false), View.OnClickListener  {
    companion object {
        private const val agreementTitle = "《用户协议》"
        private const val privacyTitle = "《隐私政策》"
        private const val agreementMessage = " 若您不同意${agreementTitle}及${privacyTitle}我们将无法为您提供APP的完整功能，您可以选择使用“基础功能模式”或直接退出应用。\n"
    }

    /**
     * Set these before a button can be tapped; a callback still null at click time is skipped.
     */
    var onAgreed: (() -> Unit)? = null
    var onCancelled: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LinkMovementMethod lets the TextView pass taps on to the ClickableSpan objects; without
        // it the titles would not respond.
        binding.privacyContentText.movementMethod = LinkMovementMethod.getInstance()

        // Set agreement text with clickable links
        binding.privacyContentText.text = SpannableString(agreementMessage).apply {
            // Privacy Policy
            setSpan(object : ClickableSpan() {
                // This span covers privacyTitle at characters 13 to 19 of the message, and a tap
                // opens the help document.
                override fun onClick(widget: View) {
                    FeedbackLauncher.openHelpDoc(requireActivity())
                }
                // Replaces the default link look with red, non-underlined text.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#FF4444")
                    ds.isUnderlineText = false
                }
            }, agreementMessage.indexOf(privacyTitle), agreementMessage.indexOf(privacyTitle) + privacyTitle.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            // User Agreement
            setSpan(object : ClickableSpan() {
                // This span covers agreementTitle at characters 6 to 12: a space and five
                // characters come first, and the title is six characters long. A tap opens the
                // contact document.
                override fun onClick(widget: View) {
                    FeedbackLauncher.openContactDoc(requireActivity())
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#FF4444")
                    ds.isUnderlineText = false
                }
            }, agreementMessage.indexOf(agreementTitle), agreementMessage.indexOf(agreementTitle) + agreementTitle.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        binding.agreedButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A null view maps to 0, which matches neither id, so no sound or callback runs, but the
        // dialog still dismisses.
        val id = view?.id ?: 0
        if (id == R.id.btnAgreed) {
            SoundEffectPlayer.playSaveKey()
            onAgreed?.invoke()
        } else if (id == R.id.btnCancel) {
            SoundEffectPlayer.playCancelKey()
            onCancelled?.invoke()
        }
        dismiss()
    }
}
