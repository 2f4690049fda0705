package todo.plan.tomatotime.activity.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import app.data.Analytics
import app.guide.GuidePrefs
import app.dialog.VideoDialog
import app.ui.overlay.GuideReceiver
import app.widget.bean.WidgetEditBean
import app.widget.bean.WidgetEditTimeBean
import date.DateUtils
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import theme.ThemeColorListener
import todo.edit.TodoRecurrence
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.ViewFeedback
import todo.plan.tomatotime.activity.EditWidgetStyleActivity
import todo.plan.tomatotime.activity.EditWidgetToastActivity
import todo.plan.tomatotime.database.TodolistDatabase
import ui.binding.FragmentWidgetBinding

/**
 * Also listens for theme colour changes, which repaint the root background independently of the
 * widget styles applied in onResume.
 */
class WidgetFragment : BindingFragment<FragmentWidgetBinding>(FragmentWidgetBinding::inflate), ThemeColorListener {
    /**
     * Set before the pin request is posted, so a later onViewCreated on the same instance does not
     * send it again.
     */
    private var widgetRequested = false

    private fun dayNum() {
        // A missing timeTodoBean is restored from the timeTodoBeanNull backup, and the backup is
        // cleared so the restore happens only once.
        if (TomatoPreferences.timeTodoBean == null) {
            TomatoPreferences.timeTodoBean = TomatoPreferences.timeTodoBeanNull
            TomatoPreferences.timeTodoBeanNull = null
        }
        if (TomatoPreferences.timeStyleTodoBean == null) {
            // Placeholder state: prompt title, "today" as the count, and today's full date with
            // weekday; the before/after label and day unit are hidden.
            binding.tvPlanTitle.text = "创建一个倒数日计划"
            binding.dayNum.text = "就是今天"
            binding.beforeAfter.visibility = View.GONE
            binding.tian.visibility = View.GONE
            binding.time.text = DateUtils.formatFullDateWithWeekday()
            return
        }
        if (TomatoPreferences.timeTodoBean == null) {
            binding.tvPlanTitle.text = "创建一个倒数日计划"
            binding.dayNum.text = "就是今天"
            binding.beforeAfter.visibility = View.GONE
            binding.tian.visibility = View.GONE
            binding.time.text = DateUtils.formatFullDateWithWeekday()
            return
        }
        TomatoPreferences.timeTodoBean ?: return


        // runBlocking holds the calling thread until the database lookups finish, so every view
        // below is set before dayNum() returns to onResume().
        runBlocking {
            val todoBean = TomatoPreferences.timeTodoBean?.let { timeTodoBean ->
                if (timeTodoBean.pid == null) TodolistDatabase.getTodoById(
                    TomatoPreferences.timeTodoBean!!.id
                )
                else TodolistDatabase.getTodoById(timeTodoBean.pid!!)
            }

            if (todoBean == null) {
                binding.tvPlanTitle.text = "创建一个倒数日计划"
                binding.dayNum.text = "就是今天"
                binding.beforeAfter.visibility = View.GONE
                binding.tian.visibility = View.GONE
                binding.time.text = DateUtils.formatFullDateWithWeekday()
                return@runBlocking
            }
            binding.tvPlanTitle.text = todoBean.title
            binding.tvPlanTitle.visibility = View.VISIBLE
            binding.content.visibility = View.VISIBLE
            binding.time.visibility = View.VISIBLE
            binding.notData.visibility = View.GONE
            // A non-repeating countdown is expired once its date reaches the plan's end
            val isExpired = TomatoPreferences.timeStyleTodoBean!!.let { styleBean ->
                !styleBean.isLoop && styleBean.appointTime >= (if (todoBean.end == 0L) Long.MAX_VALUE else todoBean.end)
            }

            val dayNum = if (isExpired) {
                // Show the empty state instead of the countdown
                binding.tvPlanTitle.visibility = View.GONE
                binding.content.visibility = View.GONE
                binding.time.visibility = View.GONE
                binding.notData.visibility = View.VISIBLE
                // An expired plan returns 0 so the "today" branch below still sets texts, though
                // the content views are hidden.
                0
            } else if (TomatoPreferences.timeStyleTodoBean!!.isLoop) {
                if (todoBean.pid == null) {
                    TodoRecurrence.daysUntilNext(todoBean)
                } else {
                    val parentBean = TodolistDatabase.getTodoById(todoBean.pid!!)
                    if (parentBean != null) {
                        TodoRecurrence.daysUntilNext(parentBean)
                    } else {
                        0
                    }
                }
            } else {
                // A one-off plan counts days from today to its appointTime.
                TodoRecurrence.daysFromToday(TomatoPreferences.timeStyleTodoBean!!.appointTime)
            }
            when {
                dayNum == 0 -> {
                    binding.dayNum.text = "就是今天"
                    binding.beforeAfter.visibility = View.GONE
                    binding.tian.visibility = View.GONE
                    binding.time.text = DateUtils.formatFullDateWithWeekday()
                }
                // Example: dayNum -3 shows "3" with the passed label, and the date line is today
                // moved back three days.
                dayNum < 0 -> {
                    binding.dayNum.text = abs(dayNum).toString()
                    binding.beforeAfter.visibility = View.VISIBLE
                    binding.tian.visibility = View.VISIBLE
                    binding.beforeAfter.text = "已过去"
                    val c = Calendar.getInstance()
                    // Adding a negative dayNum moves the calendar backwards.
                    c.add(Calendar.DAY_OF_MONTH, dayNum)
                    binding.time.text = DateUtils.formatFullDateWithWeekday(c.time.time)
                }
                else -> {
                    binding.dayNum.text = abs(dayNum).toString()
                    binding.beforeAfter.visibility = View.VISIBLE
                    binding.tian.visibility = View.VISIBLE
                    binding.beforeAfter.text = "还有"
                    val c = Calendar.getInstance()
                    // Here abs(dayNum) equals dayNum, so +5 gives the date five days ahead.
                    c.add(Calendar.DAY_OF_MONTH, abs(dayNum))
                    binding.time.text = DateUtils.formatFullDateWithWeekday(c.time.time)
                }
            }
        }
    }

    /**
     * Pairs the tapped preview with the transition name "test" so the editor can animate from it.
     * The only thing passed to the editor is the type path, set as intent data.
     */
    private fun launchStyleEditor(view: View, typePath: String) {
        val option = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), Pair(view, "test"))
        val intent = Intent(context, EditWidgetStyleActivity::class.java)
        intent.data = Uri.parse(typePath)
        startActivity(intent, option.toBundle())
    }

    private fun onSmallClick(view: View) {
        SoundEffectPlayer.playClick()
        ViewFeedback.perform(view)
        // The event name is the analytics key for this widget size and layout, so changing it
        // splits the reported data.
        Analytics.trackEvent("widgets_2x2_list_touch")
        launchStyleEditor(binding.smallImg, "type/small")
    }

    private fun onSmallTwoClick(view: View) {
        SoundEffectPlayer.playClick()
        ViewFeedback.perform(view)
        Analytics.trackEvent("widgets_2x2_listdate_touch ")
        launchStyleEditor(binding.smallImgTwo, "type/smallTwo")
    }

    private fun onMiddleClick(view: View) {
        SoundEffectPlayer.playClick()
        ViewFeedback.perform(view)
        launchStyleEditor(binding.middImg, "type/middle")
        // Here the event is logged after the editor is started rather than before.
        Analytics.trackEvent("widgets_4x2_listdate_touch")
    }

    private fun onMiddleWeekClick(view: View) {
        SoundEffectPlayer.playClick()
        ViewFeedback.perform(view)
        Analytics.trackEvent("widgets_4x2_week_touch")
        launchStyleEditor(binding.middViewWeek, "type/middleTwo")
    }

    private fun onBigClick(view: View) {
        SoundEffectPlayer.playClick()
        ViewFeedback.perform(view)
        Analytics.trackEvent("widgets_4x4_quadrants1_touch")
        launchStyleEditor(binding.bigImg, "type/big")
    }

    private fun onBigTwoClick(view: View) {
        SoundEffectPlayer.playClick()
        ViewFeedback.perform(view)
        Analytics.trackEvent("widgets_4x4_quadrants2_touch")
        launchStyleEditor(binding.bigImgTwo, "type/bigTwo")
    }

    /**
     * The countdown widget has its own editor, which is started without intent data.
     */
    private fun onCountdownClick(view: View) {
        SoundEffectPlayer.playClick()
        ViewFeedback.perform(view)
        Analytics.trackEvent("widgets_2x2_countdown_touch")
        val option = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), Pair(binding.timeWidgetView, "test"))
        startActivity(Intent(context, EditWidgetToastActivity::class.java), option.toBundle())
    }

    private fun onHelpClick(view: View) {
        SoundEffectPlayer.playClick()
        ViewFeedback.perform(view)
        // Shown as a child dialog with no tag, so repeated taps can stack several instances.
        VideoDialog().show(childFragmentManager, null)
    }

    /**
     * Sends the "ACTION_WIDGET" action through GuideReceiver using the fragment's context, so it
     * needs the fragment to be attached.
     */
    private fun requestWidgetPin() {
        GuideReceiver.sendAction(requireContext(), "ACTION_WIDGET")
    }

    /**
     * Maps the saved editActivityBg to a preview background. The corner13 drawable becomes the
     * transparent widget background, the seven colour backgrounds are used as they are, and any
     * other value falls back to white.
     */
    private fun applyStyle(bean: WidgetEditBean, view: View) {
        when (val editBg = bean.editActivityBg) {
            R.drawable.bg_white_black_corner13 -> view.setBackgroundResource(R.drawable.widget_transparent)
            R.drawable.widget_blue_bg, R.drawable.widget_pink_bg, R.drawable.widget_white_bg,
            R.drawable.widget_yellow_bg, R.drawable.widget_green_bg, R.drawable.widget_orange_bg,
            R.drawable.widget_purple_bg -> view.setBackgroundResource(editBg)
            else -> view.setBackgroundResource(R.drawable.widget_white_bg)
        }
        // transparent is a 0–100 percentage turned into alpha: 30 gives 0.7, 0 gives fully opaque
        // and 100 gives invisible.
        view.alpha = 1 - bean.transparent / 100F
    }

    /**
     * Same mapping as applyStyle, repeated for the countdown bean type, which is a separate class.
     */
    private fun applyCountdownStyle(bean: WidgetEditTimeBean, view: View) {
        when (val editBg = bean.editActivityBg) {
            R.drawable.bg_white_black_corner13 -> view.setBackgroundResource(R.drawable.widget_transparent)
            R.drawable.widget_blue_bg, R.drawable.widget_pink_bg, R.drawable.widget_white_bg,
            R.drawable.widget_yellow_bg, R.drawable.widget_green_bg, R.drawable.widget_orange_bg,
            R.drawable.widget_purple_bg -> view.setBackgroundResource(editBg)
            else -> view.setBackgroundResource(R.drawable.widget_white_bg)
        }
        view.alpha = 1 - bean.transparent / 100F
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.smallView.setOnClickListener { onSmallClick(it) }
        binding.smallViewTwo.setOnClickListener { onSmallTwoClick(it) }
        binding.middView.setOnClickListener { onMiddleClick(it) }
        binding.middViewWeek.setOnClickListener { onMiddleWeekClick(it) }
        binding.bigView.setOnClickListener { onBigClick(it) }
        binding.bigViewTwo.setOnClickListener { onBigTwoClick(it) }
        binding.timeWidgetView.setOnClickListener { onCountdownClick(it) }
        binding.addWidgetExp.setOnClickListener { onHelpClick(it) }

        // Posting defers the request until the current UI message finishes, after the listeners
        // above are in place.
        if (!GuidePrefs.isWidgetOver && !widgetRequested) {
            widgetRequested = true
            binding.addWidgetExp.post { requestWidgetPin() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Null or blank colours are ignored. Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse.
     */
    override fun onThemeColorChanged(color: String?) {
        if (color.isNullOrBlank()) return
        binding.root.background = ColorDrawable(Color.parseColor(color))
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Runs again on every return from an editor activity, so saved style changes show up without
     * rebuilding the view.
     */
    override fun onResume() {
        super.onResume()
        dayNum()

        // The countdown preview is styled only when a style bean exists; the six widget getters
        // below are forced with !!, so a null from any of them throws NullPointerException.
        TomatoPreferences.timeStyleTodoBean?.let { applyCountdownStyle(it, binding.styleTypeBg) }

        // bgStyle 1 or 2 sets the preview image; any other value leaves the image the layout
        // already had.
        TomatoPreferences.getSmallWidgetBean()!!.apply {
            applyStyle(this, binding.smallView)
            when (bgStyle) {
                1 -> binding.smallImg.setImageResource(R.drawable.bg_white_black_corner13)
                2 -> binding.smallImg.setImageResource(R.drawable.bg_white_black_corner13)
            }
        }

        TomatoPreferences.getSmallWidgetTwoBean()!!.apply {
            applyStyle(this, binding.smallViewTwo)
            when (bgStyle) {
                1 -> binding.smallImgTwo.setImageResource(R.drawable.bg_white_black_corner13)
                2 -> binding.smallImgTwo.setImageResource(R.drawable.bg_white_black_corner13)
            }
        }

        TomatoPreferences.getMidWidgetBean()!!.apply {
            applyStyle(this, binding.middView)
            when (bgStyle) {
                1 -> binding.middImg.setImageResource(R.drawable.bg_white_black_corner13)
                2 -> binding.middImg.setImageResource(R.drawable.bg_white_black_corner13)
            }
        }

        TomatoPreferences.getMidWeekWidgetBean()!!.apply {
            applyStyle(this, binding.middViewWeek)
            when (bgStyle) {
                1 -> binding.middImgWeek.setImageResource(R.drawable.bg_white_black_corner13)
                2 -> binding.middImgWeek.setImageResource(R.drawable.bg_white_black_corner13)
            }
        }

        TomatoPreferences.getBigWidgetBean()!!.apply {
            applyStyle(this, binding.bigView)
            when (bgStyle) {
                1 -> binding.bigImg.setImageResource(R.drawable.bg_white_black_corner13)
                2 -> binding.bigImg.setImageResource(R.drawable.bg_white_black_corner13)
            }
        }

        // The last preview; the order of these blocks has no effect because each one touches only
        // its own views.
        TomatoPreferences.getBigTwoWidgetBean()!!.apply {
            applyStyle(this, binding.bigViewTwo)
            when (bgStyle) {
                1 -> binding.bigImgTwo.setImageResource(R.drawable.bg_white_black_corner13)
                2 -> binding.bigImgTwo.setImageResource(R.drawable.bg_white_black_corner13)
            }
        }
    }
}
