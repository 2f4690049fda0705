/*
 * Shows the about screen. It has a back button, a version label, two buttons that open the app's
 * market page or share the app, and a vertical list of two contact rows. Each row carries an
 * action string from the companion object. Tapping a row hands that string to the adapter
 * callback, which either opens a QQ contact or shows the feedback dialog.
 */
package todo.plan.tomatotime.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MineAdapter
import app.data.AppUtils
import app.data.FeedbackLauncher
import app.dialog.FeedbackDialog
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import todo.plan.tomatotime.activity.fragment.MineFragment
import ui.binding.ActivityAboutUsBinding
import ui.binding.DialogQiafanBinding

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>(ActivityAboutUsBinding::inflate) {

    companion object {

        /**
         * These action keys are stored in each list row and matched by the adapter callback in
         * onCreate; a row whose key matches neither does nothing.
         */
        const val ACTION_ADD_QQ_GROUP = "ADD_QQ_GROUP"
        const val ACTION_FEEDBACK = "FEEDBACK"
    }

    private fun onBackClick(view: View) {
        SoundEffectPlayer.playClick()
        finish()
    }

    private fun onRateClick(view: View) {
        FeedbackLauncher.openMarketForApp(this)
    }

    private fun onShareClick(view: View) {
        FeedbackLauncher.shareApp(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backButton.setOnClickListener(this::onBackClick)
        // Name and code are joined with no separator, so a name of 1.2.0 and a code of 12 give
        // 版本号1.2.012.
        val version = "版本号" + AppUtils.getVersionName(this) + AppUtils.getVersionCode(this)
        binding.appCode.setText(version)
        binding.privacy.setOnClickListener(this::onRateClick)
        binding.agreement.setOnClickListener(this::onShareClick)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter = MineAdapter(this, { value ->
            when (value) {
                ACTION_ADD_QQ_GROUP -> FeedbackLauncher.openQqContact(this)
                ACTION_FEEDBACK -> {
                    // The dialog is typed as BaseBindingDialog<DialogQiafanBinding>, so show() is
                    // called through that base; the null tag means it cannot later be looked up by
                    // tag in the fragment manager.
                    val fragment: BaseBindingDialog<DialogQiafanBinding> = FeedbackDialog()
                    fragment.show(supportFragmentManager, null)
                }
            }
        }, layout = R.layout.item_about).apply {
            items.add(MineFragment.MineItem(R.drawable.icon_login_qq, "加入官方QQ群", ACTION_ADD_QQ_GROUP))
            items.add(MineFragment.MineItem(R.drawable.icon_login_qq, "联系我们", ACTION_FEEDBACK))
        }
        binding.recyclerView.adapter = adapter
    }

}
