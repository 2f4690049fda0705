/*
 * Fills a reused add-widget layout with the widget-help strings and hides its media views. Its
 * single button plays a click and dismisses the dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.DialogAddWidgetBinding

/**
 * The widgets tab's help: tells how to put a widget on the home screen. The layout's video and web
 * views have nothing to play in this build and stay hidden.
 */
class VideoDialog : BaseBindingDialog<DialogAddWidgetBinding>(
    viewBindingInflater = AddWidgetInflater
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These resource strings replace whatever text the layout declares for the title,
        // description and button.
        binding.title.setText(R.string.widget_help_title)
        binding.des.setText(R.string.widget_help_des)
        binding.button.setText(R.string.widget_help_ok)
        binding.surfaceView.visibility = View.GONE
        binding.webView.visibility = View.GONE
        binding.button.setOnClickListener {
            SoundEffectPlayer.playClick()
            dismiss()
        }
    }

    /**
     * A named object that implements the three-argument inflater by delegating to
     * DialogAddWidgetBinding::inflate. It is passed to BaseBindingDialog in place of the bare
     * function reference.
     */
    private object AddWidgetInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, DialogAddWidgetBinding> by DialogAddWidgetBinding::inflate
}
