/*
 * Binds Task.Item entries into rows with a title, a reward score, optional progress text and one
 * action button. onBindView picks the button's label, colors and click handler from the item's
 * eventCode, its rewardStatus and the adapter-wide planProgress or finishProgress counters. Claim
 * taps go to the subclass through onEventAction, while go-to-complete taps post EverydayEvent
 * messages on RxBus. The counters and context are read at bind time, so they must be set before
 * binding, and rows show new values only after they are bound again.
 */
package everyday.ui

import android.app.Activity
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.helpers.DateUtils
import app.setup.SdkInitializer
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.DataStatisticsActivity
import todo.plan.tomatotime.activity.widget.rxbus.EverydayEvent
import todo.plan.tomatotime.activity.widget.rxbus.RxBus
import todo.plan.tomatotime.activity.widget.statistics.AppAdapter
import todo.plan.tomatotime.activity.widget.statistics.extend.setGone
import todo.plan.tomatotime.activity.widget.statistics.extend.setVisible
import todo.plan.tomatotime.network.entities.responses.Task

/**
 * Event text posted in an EverydayEvent after every go-to-complete tap; subscribers match on this
 * exact string.
 */
const val EVERYDAY_DISMISS = "everyday_dismiss"
/**
 * Event text posted just before EVERYDAY_DISMISS when an add_plan row's go-to-complete button is
 * tapped.
 */
const val ON_CLICK_ADD_TODO = "onclik_add_todo"

/**
 * The base adapter receives SdkInitializer.application through !!, so constructing a subclass
 * before that property is set throws a NullPointerException. Subclasses supply only onEventAction.
 */
abstract class EverydayAdapter : AppAdapter<Task.Item>(SdkInitializer.application!!) {

    var position: Int? = null
    var enabled: Boolean = false
    /**
     * Read only by the read_summary go-to-complete click, which casts it to Activity, so it must
     * hold an Activity or stay null.
     */
    var context: Context? = null
    /**
     * Count shown on add_plan rows; the displayed number is capped at the target, e.g. 4 with
     * target 3 shows (3/3).
     */
    var planProgress: Int = 0
    /**
     * Count shown on finish_plan rows and compared with eventTimes to choose between
     * go-to-complete and claim.
     */
    var finishProgress: Int = 0

    /**
     * Called with item.eventCode and the item itself when a row's claim button is tapped.
     */
    abstract fun onEventAction(
        event: String,
        item: Task.Item,
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): EverydayViewHolder {

        // parent and viewType are ignored, so every row uses the same holder and layout.
        return EverydayViewHolder()
    }

    /**
     * Each view is looked up once, on first use, through lazy and may be null, in which case the
     * safe calls skip that update.
     */
    inner class EverydayViewHolder : AppViewHolder(R.layout.item_everday) {

        private val titleView: TextView? by lazy { findViewById(R.id.title) }
        private val saveButton: TextView? by lazy { findViewById(R.id.save) }
        private val numberView: TextView? by lazy { findViewById(R.id.tv_munber) }
        private val completionRateView: TextView? by lazy { findViewById(R.id.tv_completion_rate) }
        private val itemLayout: RelativeLayout? by lazy { findViewById(R.id.rl_item) }

        /**
         * Holders are recycled, so each handled branch sets the progress visibility, button text,
         * color, background and listener again; otherwise a previous row's claim handler could
         * stay attached.
         */
        @SuppressLint("SetTextI18n")
        override fun onBindView(position: Int) {
            val item: Task.Item = getItem(position)
            titleView?.text = item.title
            numberView?.text = item.rewardScore.toString()
            // The login and signin rows hide the progress text and show their own claim state.
            if (item.eventCode == "login" || item.eventCode == "signin") {
                completionRateView?.setGone()
                // rewardStatus -1 shows the claim button; every other value is shown as claimed.
                if (item.rewardStatus == -1) {
                    saveButton?.apply {
                        text = "领取"
                        setTextColor(resources.getColor(R.color.white))
                        background = resources.getDrawable(R.drawable.privacy_ok)
                        bindClaimClick(item)
                    }
                } else {
                    saveButton?.apply {
                        text = "已领取"
                        setTextColor(resources.getColor(R.color.white))
                        background = resources.getDrawable(R.drawable.dialog_everyday_btn_bg_ylq)
                        // This do-nothing listener replaces whatever handler the recycled button
                        // had, so tapping a claimed row never reaches onEventAction.
                        setOnClickListener(::onNoOpClick)
                    }
                }
            } else if (item.eventCode == "finish_plan") { //完成番茄
                completionRateView?.setVisible()
                // Only eventTimes 3 and 5 configure the row here.
                when (item.eventTimes) {
                    3 -> {
                        // The two checks cover every value, so exactly one sets the text:
                        // finishProgress 2 shows (2/3), 3 shows (3/3) and 7 is capped to (3/3).
                        if (finishProgress < 4) {
                            completionRateView?.text = "($finishProgress/${item.eventTimes})"
                        }
                        if (finishProgress > 3) {
                            completionRateView?.text = "(3/${item.eventTimes})"
                        }
                        if (item.rewardStatus == -1) {
                            // Claim becomes available once finishProgress reaches the target: 2
                            // keeps go-to-complete, while 3 or more shows claim.
                            if (finishProgress < 3) {
                                saveButton?.apply {
                                    text = "去完成"
                                    setTextColor(resources.getColor(R.color.color_28292f))
                                    background = resources.getDrawable(R.drawable.ic_everday_dailogi_no)
                                    setOnClickListener {
                                        // This tap only posts the dismiss event.
                                        RxBus.getInstance().post(EverydayEvent(EVERYDAY_DISMISS))
                                    }
                                }
                            } else {
                                saveButton?.apply {
                                    text = "领取"
                                    setTextColor(resources.getColor(R.color.white))
                                    background = resources.getDrawable(R.drawable.privacy_ok)
                                    bindClaimClick(item)
                                }
                            }
                        } else {
                            saveButton?.apply {
                                text = "已领取"
                                // A claimed row always shows the full target, whatever
                                // finishProgress holds.
                                completionRateView?.text = "(3/${item.eventTimes})"
                                setTextColor(resources.getColor(R.color.white))
                                background = resources.getDrawable(R.drawable.dialog_everyday_btn_bg_ylq)
                                setOnClickListener(::onNoOpClick)
                            }
                        }
                    }

                    5 -> {
                        // The same capping with target 5: finishProgress 4 shows (4/5), and 6
                        // shows (5/5).
                        if (finishProgress < 6) {
                            completionRateView?.text = "($finishProgress/${item.eventTimes})"
                        }
                        if (finishProgress > 5) {
                            completionRateView?.text = "(5/${item.eventTimes})"
                        }
                        if (item.rewardStatus == -1) {
                            // Claim needs a finishProgress of at least 5.
                            if (finishProgress < 5) {
                                saveButton?.apply {
                                    text = "去完成"
                                    setTextColor(resources.getColor(R.color.color_28292f))
                                    background = resources.getDrawable(R.drawable.ic_everday_dailogi_no)
                                    setOnClickListener {
                                        RxBus.getInstance().post(EverydayEvent(EVERYDAY_DISMISS))
                                    }
                                }
                            } else {
                                saveButton?.apply {
                                    text = "领取"
                                    setTextColor(resources.getColor(R.color.white))
                                    background = resources.getDrawable(R.drawable.privacy_ok)
                                    bindClaimClick(item)
                                }
                            }
                        } else {
                            saveButton?.apply {
                                text = "已领取"
                                completionRateView?.text = "(5/${item.eventTimes})"
                                setTextColor(resources.getColor(R.color.white))
                                background = resources.getDrawable(R.drawable.dialog_everyday_btn_bg_ylq)
                                setOnClickListener(::onNoOpClick)
                            }
                        }
                    }
                }
            } else if (item.eventCode == "read_summary") { //数据统计查看
                completionRateView?.setGone()
                if (item.rewardStatus == -1) {
                    // The claim button appears only once TomatoPreferences reports the statistics
                    // as checked for today's start time; until then, the button opens the
                    // statistics screen.
                    if (TomatoPreferences.isStatisticsChecked(DateUtils.todayStartSeconds())) {
                        saveButton?.apply {
                            text = "领取"
                            setTextColor(resources.getColor(R.color.white))
                            background = resources.getDrawable(R.drawable.privacy_ok)
                            bindClaimClick(item)
                        }
                    } else {
                        saveButton?.apply {
                            text = "去完成"
                            setTextColor(resources.getColor(R.color.color_28292f))
                            background = resources.getDrawable(R.drawable.ic_everday_dailogi_no)
                            setOnClickListener {
                                // The cast throws ClassCastException if context holds a Context
                                // that is not an Activity; a null context passes through as null.
                                // The dismiss event is posted after the start call.
                                DataStatisticsActivity.start(this@EverydayAdapter.context as Activity?, null)
                                RxBus.getInstance().post(EverydayEvent(EVERYDAY_DISMISS))
                            }
                        }
                    }
                } else {
                    saveButton?.apply {
                        text = "已领取"
                        setTextColor(resources.getColor(R.color.white))
                        background = resources.getDrawable(R.drawable.dialog_everyday_btn_bg_ylq)
                        setOnClickListener(::onNoOpClick)
                    }
                }
            } else if (item.eventCode == "add_plan") { //创建番茄
                completionRateView?.setVisible()
                when (item.eventTimes) {
                    // With target 1, planProgress 0 shows (0/1), 1 shows (1/1), and 5 is capped to
                    // (1/1).
                    1 -> {
                        if (planProgress < 2) {
                            completionRateView?.text = "($planProgress/${item.eventTimes})"
                        }
                        if (planProgress > 1) {
                            completionRateView?.text = "(1/${item.eventTimes})"
                        }
                        if (item.rewardStatus == -1) {
                            // Only exactly 0 keeps go-to-complete; any other planProgress value
                            // shows claim.
                            if (planProgress == 0) {
                                saveButton?.apply {
                                    text = "去完成"
                                    setTextColor(resources.getColor(R.color.color_28292f))
                                    background = resources.getDrawable(R.drawable.ic_everday_dailogi_no)
                                    // A tap goes to onAddTodoClick, which posts ON_CLICK_ADD_TODO
                                    // and then EVERYDAY_DISMISS.
                                    bindAddTodoClick()
                                }
                            } else {
                                saveButton?.apply {
                                    text = "领取"
                                    setTextColor(resources.getColor(R.color.white))
                                    background = resources.getDrawable(R.drawable.privacy_ok)
                                    bindClaimClick(item)
                                }
                            }
                        } else {
                            saveButton?.apply {
                                text = "已领取"
                                completionRateView?.text = "(1/${item.eventTimes})"
                                setTextColor(resources.getColor(R.color.white))
                                background = resources.getDrawable(R.drawable.dialog_everyday_btn_bg_ylq)
                                setOnClickListener(::onNoOpClick)
                            }
                        }
                    }

                    3 -> {
                        // Target 3 follows the finish_plan rule: a planProgress of 3 or more caps
                        // the text at (3/3) and enables claim.
                        if (planProgress < 4) {
                            completionRateView?.text = "($planProgress/${item.eventTimes})"
                        }
                        if (planProgress > 3) {
                            completionRateView?.text = "(3/${item.eventTimes})"
                        }
                        if (item.rewardStatus == -1) {
                            if (planProgress < 3) {
                                saveButton?.apply {
                                    text = "去完成"
                                    setTextColor(resources.getColor(R.color.color_28292f))
                                    background = resources.getDrawable(R.drawable.ic_everday_dailogi_no)

                                    bindAddTodoClick()
                                }
                            } else {
                                saveButton?.apply {
                                    text = "领取"
                                    setTextColor(resources.getColor(R.color.white))
                                    background = resources.getDrawable(R.drawable.privacy_ok)
                                    bindClaimClick(item)
                                }
                            }
                        } else {
                            saveButton?.apply {
                                text = "已领取"
                                completionRateView?.text = "(3/${item.eventTimes})"
                                setTextColor(resources.getColor(R.color.white))
                                background = resources.getDrawable(R.drawable.dialog_everyday_btn_bg_ylq)
                                setOnClickListener(::onNoOpClick)
                            }
                        }
                    }
                }
            }

            // Each bind installs a fresh DebouncedClickListener, which replaces the previous one;
            // it only records click times on the layout itself, so a row tap triggers nothing else
            // from here.
            itemLayout?.let { layout ->
                layout.setOnClickListener(DebouncedClickListener(layout, 1000))
            }
        }

        /**
         * Unlike the other helpers this is public, so code outside the holder can attach the
         * add-task handler to the button.
         */
        fun bindAddTodoClick() {
            saveButton?.setOnClickListener(::onAddTodoClick)
        }

        private fun bindClaimClick(item: Task.Item) {
            // The lambda captures this bind's item, so binding the holder to another item installs
            // a new lambda carrying that item.
            saveButton?.setOnClickListener { onEventAction(item.eventCode, item) }
        }

        private fun onAddTodoClick(view: View) {

            // ON_CLICK_ADD_TODO is posted first, then EVERYDAY_DISMISS.
            RxBus.getInstance().post(EverydayEvent(ON_CLICK_ADD_TODO))
            RxBus.getInstance().post(EverydayEvent(EVERYDAY_DISMISS))
        }

        /**
         * Does nothing; it replaces any earlier handler on a recycled button.
         */
        private fun onNoOpClick(view: View) {

        }
    }
}
