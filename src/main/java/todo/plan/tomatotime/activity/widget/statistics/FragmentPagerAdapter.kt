/*
 * Keeps the fragments and their titles in two parallel lists that addFragment grows together, so
 * one position indexes both. The pager reads pages and titles from them, and
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT holds the off-screen pages below RESUMED.
 */
package todo.plan.tomatotime.activity.widget.statistics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Pages of the activity's fragments in the order they are added; only the page on screen is
 * resumed.
 */
class FragmentPagerAdapter<T : Fragment>(activity: FragmentActivity) :
    androidx.fragment.app.FragmentPagerAdapter(
        activity.supportFragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

    private val fragments = ArrayList<T>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: T, title: String) {
        fragments.add(fragment)
        titles.add(title)
        // Tells the pager the count changed, so the new page appears.
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
