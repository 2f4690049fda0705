/*
 * Routes clicks on the main screen's tab bar and add button. A tab click stores which list is
 * current in TomatoPreferences.rootType and calls showTab. In one transaction, showTab replaces a
 * fragment whose class no longer matches the tab's style, hides every other tab, adds or shows the
 * wanted one, and marks only the clicked tab view as selected. The add click reads rootType back
 * to choose the add dialog's arguments.
 */
package todo.plan.tomatotime.activity.todolist

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.guide.GuidePrefs
import app.guide.NewUserGuide
import app.helpers.TodoAddDialogHelper
import app.planed.PlanedFourFragment
import planedlist.PlanedListFragment
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.fragment.MineFragment
import todo.plan.tomatotime.activity.fragment.WidgetFragment
import ui.binding.GuideBinding

/**
 * The bottom tabs of the main screen. Each tab's fragment sits in binding.fragments under its tag
 * ("0" plan, "1" dateless, "2" widget, "3" mine); switching hides the others. The plan and dateless
 * tabs follow planedStyle / datelessStyle (1 one list, 4 four quadrants): a click after a style
 * change replaces the fragment. The dateless tab shows its guide until it is over. The add tab
 * opens the add dialog for the shown list.
 */
class TodoClickListener(
    private val activity: MainActivity,
    private val binding: GuideBinding,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (v.id) {
            R.id.root_plan -> {
                // rootType 2 marks the plan list and 1 the dateless list. The widget and mine tabs
                // leave it as it was, so add keeps using the last list shown.
                TomatoPreferences.rootType = 2
                showTab(v, TAG_PLAN, if (TomatoPreferences.planedStyle == 4) PlanedFourFragment::class.java else PlanedListFragment::class.java)
            }
            R.id.root_date -> {
                TomatoPreferences.rootType = 1
                // Two different DatelessFragment classes, picked by the stored style.
                showTab(v, TAG_DATELESS, if (TomatoPreferences.datelessStyle == 4) wd.DatelessFragment::class.java else app.ui.dateless.DatelessFragment::class.java)
                if (!GuidePrefs.isAddDateOver) NewUserGuide.start(activity, binding)
            }
            R.id.root_widget -> showTab(v, TAG_WIDGET, WidgetFragment::class.java)
            R.id.root_mine -> showTab(v, TAG_MINE, MineFragment::class.java)
            R.id.add -> {
                SoundEffectPlayer.playAdd()
                if (TomatoPreferences.rootType == 2) {
                    // The plan list passes 0 and the day selected in CalendarManager; any other
                    // rootType passes 1 and 0L.
                    TodoAddDialogHelper.show(activity, binding.root, 0, CalendarManager.selectedTimestamp, 2, permissionLauncher)
                } else {
                    TodoAddDialogHelper.show(activity, binding.root, 1, 0L, 2, permissionLauncher)
                }
            }
        }
    }

    private fun showTab(tab: View, tag: String, type: Class<out Fragment>) {
        val fm = activity.supportFragmentManager
        val transaction = fm.beginTransaction()
        var fragment = fm.findFragmentByTag(tag)
        // Comparing the exact class catches a style change: the old fragment is removed and a new
        // one is added under the same tag in this transaction.
        if (fragment != null && fragment.javaClass != type) {
            transaction.remove(fragment)
            fragment = null
        }
        for (tabTag in TAGS) {
            if (tabTag != tag) fm.findFragmentByTag(tabTag)?.let { transaction.hide(it) }
        }
        if (fragment == null) {
            // newInstance calls the public no-argument constructor by reflection and throws if the
            // class has none.
            transaction.add(R.id.fragments, type.newInstance(), tag)
        } else {
            transaction.show(fragment)
        }
        // Committed now, so the fragments are already swapped when onClick returns. State loss is
        // allowed so that a click after the state is saved does not throw.
        transaction.commitNowAllowingStateLoss()
        for (root in arrayOf(binding.rootPlan, binding.rootDate, binding.rootWidget, binding.rootMine)) {
            root.isSelected = root === tab
        }
    }

    companion object {
        const val TAG_PLAN = "0"
        const val TAG_DATELESS = "1"
        const val TAG_WIDGET = "2"
        const val TAG_MINE = "3"
        private val TAGS = arrayOf(TAG_PLAN, TAG_DATELESS, TAG_WIDGET, TAG_MINE)
    }
}
