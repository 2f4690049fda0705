/*
 * Turns each ViewPager2 page change into a calendar move by the number of pages jumped.
 */
package planed.holder

import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.fragment.todo.planed.PlanedBaseFragment

class PlanedPageListener<VB : ViewBinding>(private val fragment: PlanedBaseFragment<VB>) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        SoundEffectPlayer.playPage()
        // Moving from page 5 to page 7 gives a dx of 2, and currentPage is updated afterwards so
        // the next difference starts from here.
        val dx = position - fragment.currentPage
        CalendarManager.addDays(dx, true)
        fragment.currentPage = position
    }
}
