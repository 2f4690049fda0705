/*
 * Drives the main screen's onboarding from lifecycle events. Once register() adds this helper to
 * LifecycleListeners, every resume and pause calls refresh(). refresh() shows the index guide
 * until it is over. After that, it loads yesterday's unfinished one-day to-dos off the main thread
 * and passes them to MigrateGuide. unregister() removes both listeners again.
 */
package app.helper

import android.os.Bundle
import android.view.View
import app.guide.GuidePrefs
import app.guide.IndexGuideHelper
import app.helpers.DateUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.ResumeListener
import lifecycle.LifecycleListeners
import lifecycle.PauseListener
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.obscuration.guidance.MigrateGuide
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase
import ui.binding.GuideBinding

/**
 * Forwards both resume and pause to refresh(): the first-run guide until it is over, then the offer to move
 * yesterday's unfinished one-day to-dos to today, once a day.
 */
class ActivityLifecycleHelper(private val activity: MainActivity, private val binding: GuideBinding) :
    ResumeListener, PauseListener {

    override fun onResume() {
        refresh()
    }

    override fun onPause() {
        refresh()
    }

    /**
     * savedInstanceState is not read.
     */
    fun register(savedInstanceState: Bundle?) {
        val manager = LifecycleListeners
        manager.addResumeListener(this)
        manager.addPauseListener(this)
    }

    fun unregister() {
        val manager = LifecycleListeners
        manager.removeResumeListener(this)
        manager.removePauseListener(this)
    }

    fun refresh() {
        if (!GuidePrefs.isIndexOver) {
            // The guide points at the quadrants: the plan tab shows them.
            TomatoPreferences.planedStyle = 4
            binding.rootPlan.callOnClick()
            IndexGuideHelper.showGuide(activity, binding)
            return
        }
        // Skips the query when today's migration is already recorded, or while the migrate guide
        // is visible, so repeated resume and pause calls do not show it twice.
        if (GuidePrefs.isTodayMigrated(DateUtils.todayStartSeconds()) || binding.guideMigrate.root.visibility == View.VISIBLE) return
        activity.launch {
            // Example: at any time on the 15th, this holds the same time on the 14th, which
            // DateUtils.toSeconds converts for the query.
            val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
            val todos = withContext(Dispatchers.IO) {
                TodolistDatabase.getUnfinishedPlanedOneDayTodosByDate(DateUtils.toSeconds(yesterday))
            }
            // A null result shows nothing.
            if (todos != null) MigrateGuide.show(activity, binding, todos)
        }
    }
}
