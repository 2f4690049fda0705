/*
 * Routes local broadcasts to guide overlays drawn on MainActivity's GuideBinding. register
 * subscribes this receiver to each action name through the app's LocalBroadcastManager. sendAction
 * lets any code holding a context post one of those names, and onReceive maps each name to one
 * show or hide call. register and unregister should be paired, because the manager keeps this
 * receiver, and with it the activity, until unregistered.
 */
package app.ui.overlay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.guide.GuideDialog
import app.guide.PopGuide
import app.helpers.GuideAnimator
import todo.plan.tomatotime.activity.obscuration.guidance.GuideOverlay
import todo.plan.tomatotime.activity.todolist.MainActivity
import ui.binding.GuideBinding

class GuideReceiver(
  private val activity: MainActivity,
  private val binding: GuideBinding
) :
  BroadcastReceiver() {

  fun register() {
    val manager = LocalBroadcastManager.getInstance(activity.applicationContext)
    // Adds one filter per action. unregister drops all of them in a single call.
    for (s in ACTIONS) {
      manager.registerReceiver(this, IntentFilter(s))
    }
  }

  fun unregister() {
    LocalBroadcastManager.getInstance(activity.applicationContext).unregisterReceiver(this)
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    // Nothing is shown without both a context and an action to dispatch on.
    if (context == null || intent == null) return
    when (intent.action) {
      ACTION_CALENDAR_CLICKED -> GuideOverlay.showGuide(activity, binding)
      ACTION_DONE_WELL -> DoneGuide.showGuide(activity, binding)
      ACTION_DONE_HALF -> HalfGuide.showGuide(activity, binding)
      ACTION_FUCK_DUCK_GONG -> GuideAnimator.showGongGuide(activity, binding)
      ACTION_FUCK_DUCK_MU -> GuideAnimator.showMuGuide(activity, binding)
      ACTION_CALENDAR_ALT -> GuideOverlay.hideGuide(activity, binding)
      ACTION_ADD_PLAN -> GuideDialog.show(activity, binding)
      ACTION_WIDGET -> PopGuide.show(activity, binding)
    }
  }

  companion object {
    const val ACTION_CALENDAR_CLICKED = "ACTION_CALENDAR_CLICKED"

    const val ACTION_CALENDAR_ALT = "ACTION_CALENDAR_FUCKING"

    const val ACTION_ADD_PLAN = "ACTION_ADD_PLAN"

    const val ACTION_WIDGET = "ACTION_WIDGET"

    const val ACTION_FUCK_DUCK_GONG = "ACTION_FUCK_DUCK_GONG"

    const val ACTION_FUCK_DUCK_MU = "ACTION_FUCK_DUCK_MU"

    const val ACTION_DONE_WELL = "ACTION_DONE_WELL"

    const val ACTION_DONE_HALF = "ACTION_DONE_HALF"

    /**
     * A new action must be added both here and to the when in onReceive, or it is never received.
     */
    private val ACTIONS = arrayOf<String?>(
      ACTION_CALENDAR_CLICKED,
      ACTION_CALENDAR_ALT,
      ACTION_ADD_PLAN,
      ACTION_WIDGET,
      ACTION_FUCK_DUCK_GONG,
      ACTION_FUCK_DUCK_MU,
      ACTION_DONE_WELL,
      ACTION_DONE_HALF
    )

    /**
     * Returns false when no receiver is registered for the action. Delivery is queued, so
     * onReceive runs later on the main thread, not inside this call.
     */
    fun sendAction(context: Context, action: String): Boolean {
      return LocalBroadcastManager.getInstance(context)
        .sendBroadcast(Intent(action))
    }
  }
}
