/*
 * Builds the profile screen: a header with the user's name, avatar and VIP state, a two-way toggle
 * that stores which home page opens, a count of finished days, and a four-column grid of entries
 * whose taps are routed by a type string. onViewCreated wires the views, fills the grid, registers
 * with ListenerHub and subscribes to RxBus, and onDestroyView undoes the registration and the
 * subscription. User info and VIP state are re-read from TomatoPreferences on every onResume and
 * whenever the fragment is shown again. Gated entries check TokenSP.token for emptiness and then
 * TomatoPreferences.isVip before opening their target screen.
 */
package todo.plan.tomatotime.activity.fragment

import app.adapter.MineAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import app.data.Analytics
import app.data.FeedbackLauncher
import app.dialog.FeedbackDialog
import com.bumptech.glide.Glide
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.state.listener.TitleListener
import login.LoginStateListener
import app.ui.overlay.GuideReceiver
import ui.dialog.FavourableCommentDialog
import theme.ColorListener
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.AboutUsActivity
import todo.plan.tomatotime.activity.ClassSetActivity
import todo.plan.tomatotime.activity.DataStatisticsActivity
import todo.plan.tomatotime.activity.LoginActivity
import todo.plan.tomatotime.activity.SyncCalendarRemindersActivity
import todo.plan.tomatotime.activity.UserInfoActivity
import todo.plan.tomatotime.activity.VipDetailActivity
import todo.plan.tomatotime.activity.mineuser.VoiceSetActivity
import todo.plan.tomatotime.activity.widget.rxbus.MsgEvent
import todo.plan.tomatotime.activity.widget.rxbus.RxBus
import todo.plan.tomatotime.activity.widget.statistics.extend.toast
import todo.plan.tomatotime.database.TodolistDatabase
import ui.binding.MineFragmentBinding
import todo.plan.tomatotime.network.TokenSP
import todo.plan.tomatotime.views.other.action.ActionHandler
import app.ui.view.dp

/**
 * Theme callbacks repaint the root and bottom backgrounds, and ListenerHub updates refresh the
 * finished-day count.
 */
class MineFragment :
    BindingFragment<MineFragmentBinding>(MineFragmentBinding::inflate),
    ColorListener,
    LoginStateListener,
    ListenerHub.UpdateListener,
    ActionHandler,
    TitleListener {

    /**
     * Type keys that MineItem carries into the adapter and that the grid's click callback matches
     * with string equality.
     */
    companion object {
        const val KEY_DATA_STATISTICS = "key_data_statistics"
        const val KEY_FAVORABLE = "KEY_FAVORABLE"
        const val PRIVACY_TEXT = "PRIVACY_TEXT"
        const val FUNC_SETS = "FUNC_SETS"
        const val CLASS_SET = "CLASS_SET"
        const val VOICE_SET = "VOICE_SET"
        const val SYSTEM_SET = "SYSTEM_SET"
        const val ABOUT_US = "ABOUT_US"
        const val FOUR_WHAT = "FOUR_WHAT"
        const val VIP_MEMBER = "VIP_MEMBER"
        const val DATA_SYNC = "DATA_SYNC"
        const val KEY_XHS = "KEY_XHS"
    }

    /**
     * Captured in onSubscribe when initEvent subscribes, and disposed and cleared in
     * onDestroyView. It stays null before the subscription starts and after the view is destroyed.
     */
    private var eventDisposable: Disposable? = null

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 10秒后弹出好评弹窗
        if (!TomatoPreferences.isFavourable && TomatoPreferences.firstLoginState > 2) {
            // The flag is set at once, not when the dialog appears, so the prompt never repeats,
            // even if the view goes away before the delay ends. firstLoginState must exceed 2: a
            // value of 3 passes, and 2 does not.
            this.postDelayed({ showFavourableDialog() }, 10000L)
            TomatoPreferences.isFavourable = true
        }


        binding.loginInfo.setOnClickListener { openUserPage() }
        binding.touxiang.setOnClickListener { openUserPage() }
        binding.login.setOnClickListener { openUserPage() }
        // Index 0 highlights doPlan, and any other stored value highlights notDay. selectDoPlan
        // and selectNotDay apply the same styling and store 0 and 1.
        if (TomatoPreferences.getIndexOfHomePage() == 0) {
            binding.doPlan.setBackgroundResource(R.drawable.edit_widget_content_bg)
            binding.doPlan.setTextColor(Color.parseColor("#ffffff"))
            binding.notDay.setBackgroundResource(0)
            binding.notDay.setTextColor(Color.parseColor("#010101"))
        } else {
            binding.notDay.setBackgroundResource(R.drawable.edit_widget_content_bg)
            binding.notDay.setTextColor(Color.parseColor("#ffffff"))
            binding.doPlan.setBackgroundResource(0)
            binding.doPlan.setTextColor(Color.parseColor("#010101"))
        }
        binding.notDay.setOnClickListener { selectNotDay(it) }
        binding.doPlan.setOnClickListener { selectDoPlan(it) }
        // refreshUserInfo replaces this listener on each onResume and picks the handler from the
        // VIP state, so the handler set here is soon overwritten.
        binding.rlAddVip.setOnClickListener { openVipRow(it) }
        binding.bbbView.setOnClickListener { sendDuckGongAction(it) }
        binding.cccView.setOnClickListener { sendDuckMuAction(it) }
        // Runs the query on Dispatchers.IO, then sets the subtitle after withContext returns to
        // the coroutine's own context. onUpdate repeats this exact read.
        launch {
            val count = withContext(Dispatchers.IO) {
                TodolistDatabase.getFinishedDays()
            }
            binding.subtitle.text = "已坚持" + count + "天"
        }
        // The grid has 4 columns. The ten items added below fill rows of 4, 4 and 2.
        binding.rvMine.setLayoutManager(GridLayoutManager(requireActivity(), 4))
        // The adapter calls this lambda with the tapped item's type. A type that matches no branch
        // falls through the when and does nothing.
        val mineAdapter = MineAdapter(
            view.context, {
            when (it) {
                ABOUT_US -> {
                    SoundEffectPlayer.playClick()
                    Analytics.trackEvent("my_aboutus_touch")
                    startActivity(Intent(context, AboutUsActivity::class.java))
                }

                // A three-step gate. An empty or null token opens login. A token without VIP opens
                // the VIP page. Only a logged-in VIP user reaches the sync screen.
                DATA_SYNC -> {
                    SoundEffectPlayer.playClick()
                    var token = TokenSP.token
                    if (token.isNullOrEmpty()) {
                        startActivity(
                            Intent(
                                context, LoginActivity::class.java
                            )
                        )
                    } else {
                        if (!TomatoPreferences.isVip) {
                            VipDetailActivity.launch(requireActivity())
                        } else {
                            // Passes DATA_SYNC under the "type" extra, whereas openUserPage starts
                            // the same activity with no extra.
                            val intent = Intent(context, UserInfoActivity::class.java)
                            intent.putExtra("type", DATA_SYNC)
                            startActivity(intent)
                        }
                    }
                }

                KEY_FAVORABLE -> {
                    SoundEffectPlayer.playClick()
                    FeedbackLauncher.openMarketForApp(requireActivity())
                }

                // FUNC_SETS and FOUR_WHAT open the same tutorial document.
                FUNC_SETS -> {
                    SoundEffectPlayer.playClick()
                    FeedbackLauncher.openTutorialDoc(requireActivity())
                }

                CLASS_SET -> {
                    SoundEffectPlayer.playClick()
                    Analytics.trackEvent("my_group_touch")
                    startActivity(Intent(context, ClassSetActivity::class.java))
                }

                FOUR_WHAT -> {
                    SoundEffectPlayer.playClick()
                    FeedbackLauncher.openTutorialDoc(requireActivity())
                }

                VIP_MEMBER -> {
                    SoundEffectPlayer.playClick()
                    Analytics.trackEvent("my_vip_touch")
                    startActivity(Intent(context, VipDetailActivity::class.java))
                }

                KEY_XHS -> {
                    SoundEffectPlayer.playClick()
                    FeedbackLauncher.openRedBookProfile(requireActivity())
                }

                // Same login and VIP gate as DATA_SYNC, but the final step opens
                // DataStatisticsActivity.
                KEY_DATA_STATISTICS -> {
                    SoundEffectPlayer.playClick()
                    var token = TokenSP.token
                    if (token.isNullOrEmpty()) {
                        startActivity(
                            Intent(
                                context, LoginActivity::class.java
                            )
                        )
                    } else {
                        if (!TomatoPreferences.isVip) {
                            VipDetailActivity.launch(requireActivity())
                        } else {
                            DataStatisticsActivity.start(activity, null)
                        }
                    }
                }

                SYSTEM_SET -> {
                    SoundEffectPlayer.playClick()
                    Analytics.trackEvent("my_feedback_touch")
                    // Shown on childFragmentManager, so it is tied to this fragment. The rating
                    // dialog instead uses the activity's manager.
                    FeedbackDialog().show(childFragmentManager, null)
                }

                PRIVACY_TEXT -> {
                    SoundEffectPlayer.playClick()
                    FeedbackLauncher.openHelpDoc(requireActivity())
                }

                "Optimize_settings" -> {
                    // "Optimize_settings" is MineItem's default type, so any item built without a
                    // type lands here. The last grid item is one such.
                    SoundEffectPlayer.playClick()
                    startActivity(Intent(context, SyncCalendarRemindersActivity::class.java))
                }

                VOICE_SET -> {
                    SoundEffectPlayer.playClick()
                    startActivity(Intent(context, VoiceSetActivity::class.java))
                }
            }
        })

        // Eleven items are added, and the grid fills row by row in this order, giving rows of 4, 4
        // and 3.
        mineAdapter.items.add(MineItem(R.drawable.icon_mine_sync_data, "同步数据", DATA_SYNC))
        mineAdapter.items
            .add(MineItem(R.drawable.ic_mine_data, "数据统计", KEY_DATA_STATISTICS))
        mineAdapter.items.add(MineItem(R.drawable.ic_mine_ys, "隐私政策", PRIVACY_TEXT))
        mineAdapter.items
            .add(MineItem(R.drawable.icon_mine_goods_comments, "给个好评吧", KEY_FAVORABLE))
        mineAdapter.items.add(MineItem(R.drawable.ic_fenlei, "分类设置", CLASS_SET))
        mineAdapter.items
            .add(MineItem(R.drawable.icon_mine_voice_remind, "声音与提醒", VOICE_SET))
        mineAdapter.items.add(MineItem(R.drawable.icon_mine_inventory_view, "了解四象限", FUNC_SETS))
        mineAdapter.items.add(MineItem(R.drawable.icon_mine_contact_us, "联系客服", SYSTEM_SET))
        mineAdapter.items.add(MineItem(R.mipmap.ic_xhs, "关注小红书", KEY_XHS))
        mineAdapter.items.add(MineItem(R.drawable.logo, "关于我们", ABOUT_US))
        // No type is given, so the default "Optimize_settings" applies and a tap opens
        // SyncCalendarRemindersActivity.
        mineAdapter.items.add(MineItem(R.drawable.icon_mine_voice_remind, "提醒修复"))
        binding.rvMine.setAdapter(mineAdapter)
        // Paired with removeUpdateListener in onDestroyView, so each view lifetime holds one
        // registration.
        ListenerHub.addUpdateListener(this)
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        // initEvent's own subscriber receives this event, so every resume also triggers
        // refreshDressRed.
        RxBus.getInstance().post(MsgEvent("mine_dress_red"))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Show and hide transactions call onHiddenChanged without calling onResume, so the header
        // is refreshed here when the fragment becomes visible.
        if (!hidden) refreshUserInfo()
    }

    /**
     * With no stored userInfo, the name falls back to the login prompt and the avatar falls back
     * to R.mipmap.logo.
     */
    private fun refreshUserInfo() {
        val userInfo = TomatoPreferences.userInfo
        binding.name.text = userInfo?.nickname ?: "点击登录/注册"
        // Loads a URL or a resource into a circular avatar sized to 64.dp, without a fade, and
        // shows the logo while the load is pending.
        Glide.with(this)
            .load(userInfo?.photo ?: R.mipmap.logo)
            .centerCrop()
            .circleCrop()
            .dontAnimate()
            .placeholder(R.drawable.logo)
            .override(64.dp).into(binding.touxiangImage)
        // Keeps the VIP row's text and tap handler in step with isVip. A VIP user gets only a
        // toast.
        if (TomatoPreferences.isVip) {
            binding.btnOpenVip.text = "已开通会员"
            binding.rlAddVip.setOnClickListener { showPermanentToast(it) }
        } else {
            binding.btnOpenVip.text = "开通会员"
            binding.rlAddVip.setOnClickListener { openVipPage() }
        }
    }

    private fun showPermanentToast(view: View) {
        toast("您已经是尊贵的永久会员")
    }

    /**
     * The click sound plays only on the logged-in path. The login screen opens silently.
     */
    private fun openVipPage() {
        val token = TokenSP.token
        if (token.isNullOrEmpty()) {
            startActivity(Intent(context, LoginActivity::class.java))
        } else {
            SoundEffectPlayer.playClick()
            VipDetailActivity.launch(requireActivity())
        }
    }

    /**
     * Decides by userInfo rather than by the token, unlike the VIP gates.
     */
    private fun openUserPage() {
        if (TomatoPreferences.userInfo != null) {
            SoundEffectPlayer.playClick()
            startActivity(Intent(context, UserInfoActivity::class.java))
        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    private fun showFavourableDialog() {
        val dialog = FavourableCommentDialog()
        // Uses the dialog's own activity, so the market opens from whatever activity hosts the
        // dialog when it is confirmed.
        dialog.confirmAction = {
            FeedbackLauncher.openMarketForApp(dialog.requireActivity())
        }
        dialog.show(requireActivity().supportFragmentManager, null)
    }

    /**
     * Mirrors the highlight chosen in onViewCreated for any non-zero index and stores 1.
     */
    private fun selectNotDay(view: View) {
        binding.notDay.setBackgroundResource(R.drawable.edit_widget_content_bg)
        binding.notDay.setTextColor(Color.parseColor("#ffffff"))
        binding.doPlan.setBackgroundResource(0)
        binding.doPlan.setTextColor(Color.parseColor("#010101"))
        TomatoPreferences.setIndexOfHomePage(1)
    }

    /**
     * Stores 0, which onViewCreated reads back as the doPlan highlight.
     */
    private fun selectDoPlan(view: View) {
        binding.doPlan.setBackgroundResource(R.drawable.edit_widget_content_bg)
        binding.doPlan.setTextColor(Color.parseColor("#ffffff"))
        binding.notDay.setBackgroundResource(0)
        binding.notDay.setTextColor(Color.parseColor("#010101"))
        TomatoPreferences.setIndexOfHomePage(0)
    }

    /**
     * Behaves the same as openVipPage.
     */
    private fun openVipRow(view: View) {
        val token = TokenSP.token
        if (token.isNullOrEmpty()) {
            startActivity(Intent(context, LoginActivity::class.java))
        } else {
            SoundEffectPlayer.playClick()
            VipDetailActivity.launch(requireActivity())
        }
    }

    /**
     * Both handlers pass a fixed action string to GuideReceiver.sendAction. requireContext throws
     * IllegalStateException if the fragment is no longer attached.
     */
    private fun sendDuckMuAction(view: View) {
        GuideReceiver.sendAction(requireContext(), "ACTION_FUCK_DUCK_MU")
    }

    private fun sendDuckGongAction(view: View) {
        GuideReceiver.sendAction(requireContext(), "ACTION_FUCK_DUCK_GONG")
    }

    /**
     * Receives every MsgEvent on the bus and filters by its msg text.
     */
    private fun initEvent() {
        RxBus.getInstance().toObservable(MsgEvent::class.java)
            .subscribe(object : Observer<MsgEvent> {
                override fun onSubscribe(d: Disposable) { eventDisposable = d }
                override fun onNext(event: MsgEvent) {
                    // refreshDressRed runs inside a coroutine launched from this fragment.
                    if (event.msg == "mine_dress_red") launch { refreshDressRed() }
                    if (event.msg == "open_vip") {
                        // Changes btnOpenVip's text and its own listener. rlAddVip keeps its old
                        // handler until the next refreshUserInfo.
                        binding.btnOpenVip.text = "已开通会员"
                        binding.btnOpenVip.setOnClickListener { showPermanentToast(it) }
                    }
                }

                // Under the Observable contract, no more events arrive after onError, so a single
                // error ends the subscription silently.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    private fun refreshDressRed() {

    }

    override fun onBackgroundColorChanged(color: String?) {
        // A non-blank value must be in a format Color.parseColor accepts, such as "#RRGGBB";
        // otherwise it throws IllegalArgumentException.
        if (color.isNullOrBlank().not()) {
            binding.root.background = ColorDrawable(Color.parseColor(color))
        }
    }

    override fun onTextColorChanged(color: String?) {
    }

    /**
     * The title string is parsed as a color. A null or blank value removes the bottom background
     * instead.
     */
    override fun onTitleChanged(title: String?) {
        if (title.isNullOrBlank()) {
            binding.bottomBackground.background = null
        } else {
            binding.bottomBackground.background = ColorDrawable(Color.parseColor(title))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onUpdate() {
        launch {
            val count = withContext(Dispatchers.IO) {
                TodolistDatabase.getFinishedDays()
            }
            binding.subtitle.text = "已坚持" + count + "天"
        }
    }

    /**
     * One grid entry: an icon resource, a label and the routing type, which defaults to
     * "Optimize_settings".
     */
    class MineItem(
        @DrawableRes
        var img: Int,
        var title: String,
        var type: String = "Optimize_settings"
    )


    /**
     * Unregisters and disposes before super, while the fragment still holds its view, and clears
     * the handle so the next view gets a fresh subscription.
     */
    override fun onDestroyView() {
        ListenerHub.removeUpdateListener(this)
        eventDisposable?.dispose()
        eventDisposable = null
        super.onDestroyView()
    }
}
