package app.notice

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.binding.DialogNoticeInfoBinding
import app.setup.SdkInitializer
import app.data.Analytics
import app.helper.TodolistHelper
import app.ui.view.isNotNullOrEmpty
import date.DateUtils
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.LoginActivity
import todo.plan.tomatotime.activity.WebViewActivity
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.activity.widget.rxbus.MsgEvent
import todo.plan.tomatotime.activity.widget.rxbus.RxBus
import todo.plan.tomatotime.activity.widget.statistics.AppAdapter
import todo.plan.tomatotime.activity.widget.statistics.extend.setGone
import todo.plan.tomatotime.activity.widget.statistics.extend.setVisible
import todo.plan.tomatotime.network.entities.responses.Notice

class NoticeDialog : BaseBindingDialog<DialogNoticeInfoBinding>(DialogNoticeInfoBinding::inflate, style = R.style.Dialog2) {

    var notices: List<Notice>? = null
    var mainActivity: MainActivity? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.trackEvent("todo_notice_show")
        super.onViewCreated(view, savedInstanceState)
        binding.closeIcon.setOnClickListener {
            onCloseClick(this, it)
        }

        val noticeAdapter = object : NoticeAdapter() {
            override fun onLinkClick(linkUrl: String, type: String?, externId: String?, activityId: String?) {
                if (linkUrl.contains("dailysignin") && activityId.isNotNullOrEmpty()) {
                    GlobalScope.launch(Dispatchers.Main) {
                        activityId!!.toIntOrNull()?.let { TodolistHelper(mainActivity!!).checkLoginAndOpen(activityId = it) }
                    }
                }
                if (linkUrl.contains("activity") && type.isNotNullOrEmpty() && externId.isNotNullOrEmpty()) {
                    // type has already passed the not-empty check; a non-numeric type is ignored.
                    // Values other than 1 and 3 do nothing.
                    when (type?.toIntOrNull()) {
                        1 -> {
                            mainActivity!!.launch {
                            }
                        }

                        3 -> {
                            openTarget(
                                mainActivity!!,
                                TomatoPreferences.popupActivityId,
                                externId
                            )
                        }
                    }
                }
                // This runs for every link, matched or not, so any link click closes the dialog.
                dismissDialog()
            }
        }

        // This must be set before any row binds, because onBindView and onItemClick use context
        // with !!.
        noticeAdapter.context = mainActivity
        binding.recyclerView.adapter = noticeAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, 1)
        noticeAdapter.setData(notices)
    }

    private fun onCloseClick(noticeDialog: NoticeDialog, view: View) {
        SoundEffectPlayer.playCancelKey()
        dismissDialog()
    }

    // Intentionally does nothing.
    private fun openTarget(mainActivity: MainActivity, popupActivityId: Int, externId: String?) {
    }

    /**
     * getApplication must be non-null when the adapter is created, or the !! throws. The single
     * MMKV instance stores the per-notice dot flags.
     */
    abstract class NoticeAdapter : AppAdapter<Notice>(SdkInitializer.application!!) {
        var index = 0
        var context: Context? = null
        val kv = MMKV.defaultMMKV()

        abstract fun onLinkClick(
            linkUrl: String,
            type: String?,
            externId: String?,
            activityId: String?
        )

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            return NoticeViewHolder()
        }

        inner class NoticeViewHolder : AppAdapter<Notice>.AppViewHolder(R.layout.item_notice) {
            private val tvTime: TextView? by lazy { findViewById(R.id.tv_time) }
            private val ivNotice: ImageView? by lazy { findViewById(R.id.iv_notice) }
            private val rlSee: RelativeLayout? by lazy { findViewById(R.id.rl_see) }
            private val rlItem: ConstraintLayout? by lazy { findViewById(R.id.rl_item) }
            private val tvText: TextView? by lazy { findViewById(R.id.tv_text) }
            private val ivRight: ImageView? by lazy { findViewById(R.id.iv_right) }
            private val viewHd: View? by lazy { findViewById(R.id.view_hd) }

            @SuppressLint("ResourceAsColor")
            override fun onBindView(position: Int) {
                val data = getItem(position)
                // timeCreate is in seconds and formatDate takes milliseconds. For example, 1000 s
                // becomes 1000000 ms.
                tvTime?.text = DateUtils.formatDatePattern(data.timeCreate * 1000L)
                // The corner radius is in pixels. The logo drawable stands in while the cover
                // loads and when it fails.
                val options = RequestOptions.bitmapTransform(RoundedCorners(10))
                Glide.with(context!!)
                    .asBitmap()
                    .load(data.cover)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .apply(options)
                    .into(ivNotice!!)
                // isValid 0 means not started, 1 means active and 2 means ended. Only state 1
                // shows the dot and sets click listeners; the other states style the button as a
                // disabled grey bar.
                when (data.isValid) {
                    0 -> {
                        viewHd?.setGone()
                        rlSee?.background = getDrawable(R.drawable.bar_color3)
                        tvText?.text = "活动未开始"
                        tvText?.setTextColor(Color.parseColor("#ffffff"))
                        ivRight?.setGone()
                    }

                    1 -> {
                        // The dot flag defaults to true, so a notice whose id has never been
                        // tapped shows its red dot until onItemClick stores false under the same
                        // key.
                        if (kv.decodeBool("mali_red${data.id}", true)) {
                            viewHd?.setVisible()
                        } else {
                            viewHd?.setGone()
                        }
                        rlSee?.background = getDrawable(R.drawable.bg_notice)
                        tvText?.text = "立即查看"
                        tvText?.setTextColor(Color.parseColor("#010101"))
                        ivRight?.setVisible()
                        rlSee?.setOnClickListener {
                            onItemClick(this@NoticeAdapter, this@NoticeViewHolder, data, it)
                        }
                        // A tap anywhere on the row runs the same logic as the view button.
                        rlItem?.setOnClickListener { onRootClick(this@NoticeViewHolder, it) }
                    }

                    2 -> {
                        viewHd?.setGone()
                        rlSee?.background = getDrawable(R.drawable.bar_color3)
                        tvText?.text = "活动已结束"
                        tvText?.setTextColor(Color.parseColor("#ffffff"))
                        ivRight?.setGone()
                    }
                }
            }

            private fun onItemClick(adapter: NoticeAdapter, holder: NoticeViewHolder, notice: Notice, view: View) {
                SoundEffectPlayer.playClick()
                // When no user is logged in, only the login screen opens. The dot, the stored flag
                // and the link stay untouched, so the notice is handled again on the next tap.
                if (TomatoPreferences.userInfo == null) {
                    context!!.startActivity(Intent(context!!, LoginActivity::class.java))
                } else {
                    holder.viewHd?.setGone()
                    adapter.kv.encode("mali_red${notice.id}", false)
                    // Listeners of "mali_notice_red" can refresh any unread indicator outside this
                    // dialog.
                    RxBus.getInstance().post(MsgEvent("mali_notice_red"))
                    // The dot is cleared and the event posted before this check, so a notice with
                    // an empty link still loses its dot but opens nothing.
                    if (notice.link.isEmpty()) return
                    // An http link opens the web view and then also falls through to the parsing
                    // below, so onLinkClick runs and the dialog is dismissed as well.
                    if (notice.link.contains("http")) {
                        val intent = Intent(context!!, WebViewActivity::class.java)
                        intent.putExtra("URL", notice.link)
                        context!!.startActivity(intent)
                    }
                    if (notice.link.isNotEmpty()) {
                        val targetLink = Uri.parse(notice.link)
                        println("targetLink=${targetLink.path}")
                        // The query parameters map as type to type, activity_id to activityId and
                        // id to externId. A link without them passes nulls, which onLinkClick
                        // checks before acting.
                        val type = targetLink.getQueryParameter("type")
                        val activityId = targetLink.getQueryParameter("activity_id")
                        val externId = targetLink.getQueryParameter("id")
                        adapter.onLinkClick(notice.link, type, externId, activityId)
                    }
                }
            }

            private fun onRootClick(holder: NoticeViewHolder, view: View) {
                holder.rlSee?.callOnClick()
            }
        }
    }

}
