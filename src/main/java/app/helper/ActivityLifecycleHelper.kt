package app.helper

import android.os.Bundle
import lifecycle.AbstractFlightListener
import lifecycle.LifecycleListeners
import lifecycle.PauseListener
import todo.plan.tomatotime.activity.todolist.MainActivity
import ui.binding.GuideBinding

/**
 * Forwards both resume and pause to refresh(), which currently does nothing.
 */
class ActivityLifecycleHelper(private val activity: MainActivity, private val binding: GuideBinding) :
    AbstractFlightListener, PauseListener {

    override fun onResume() {
        refresh()
    }

    override fun onPause() {
        refresh()
    }

    /**
     * savedInstanceState is unused; calling twice may register this listener twice.
     */
    fun register(savedInstanceState: Bundle?) {
        val manager = LifecycleListeners
        manager.addResumeListener(this)
        manager.addPauseListener(this)
    }

    /**
     * Should be paired with register so the global LifecycleListeners stops holding this activity.
     */
    fun unregister() {
        val manager = LifecycleListeners
        manager.removeResumeListener(this)
        manager.removePauseListener(this)
    }

    fun refresh() {

    }
}
