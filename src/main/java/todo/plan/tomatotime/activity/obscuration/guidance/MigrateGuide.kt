package todo.plan.tomatotime.activity.obscuration.guidance

import android.annotation.SuppressLint
import android.view.View
import app.guide.AnimUtils
import app.guide.GuidePrefs
import app.helpers.DateUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.bean.TodoBean
import ui.binding.GuideBinding
import ui.binding.GuideMigrateBinding

object MigrateGuide {
    @SuppressLint("SetTextI18n")
    fun show(activity: MainActivity, binding: GuideBinding, todos: Array<TodoBean>) {
        val bd = binding.guideMigrate
        bd.root.visibility = View.VISIBLE
        // Swallow clicks so they do not reach the views behind the guide.
        bd.root.setOnClickListener { }
        bd.text.text = "昨天有" + todos.size + "条计划还没有完成哦～\n要我帮你移到今天吗？"
        AnimUtils.playAnimation(bd.duck, R.anim.guide_duck_in)
        AnimUtils.playAnimation(bd.text, R.anim.guide_poptext)
        AnimUtils.playAnimation(bd.function, R.anim.guide_ensure_in)
        AnimUtils.playAnimation(bd.background, R.anim.guide_alpha_in)
        bd.okText.setOnClickListener { v: View? ->
            activity.launch {
                withContext(Dispatchers.IO) {
                    todoMigrate(todos)
                }
                ListenerHub.notifyUpdate()
                animateOut(bd)
            }
        }
        bd.onText.setOnClickListener { v: View? -> animateOut(bd) }
    }

    private fun animateOut(bd: GuideMigrateBinding) {
        // This overwrites the shared selected calendar with the current time, so anything reading
        // CalendarManager.selectedCalendar afterwards sees today.
        val calendar = CalendarManager.selectedCalendar
        calendar.timeInMillis = Calendar.getInstance().timeInMillis
        val ymd: Long = DateUtils.toSeconds(calendar)
        // The flag is keyed by today's date value, so it is set whether the user accepted or
        // declined.
        GuidePrefs.setTodayMigrated(ymd, true)
        AnimUtils.playAnimation(bd.duck, R.anim.guide_duck_out)
        AnimUtils.playAnimation(bd.text, R.anim.guide_alpha_out)
        AnimUtils.playAnimation(bd.function, R.anim.guide_ensure_out)
        AnimUtils.playAnimation(bd.background, R.anim.guide_alpha_out)
        bd.root.postDelayed({ bd.root.visibility = View.GONE }, 250L)
    }
}
