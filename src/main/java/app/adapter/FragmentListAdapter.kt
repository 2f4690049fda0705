/*
 * Serves a fixed list of prebuilt fragments to a ViewPager2. Each page position maps to the stored
 * fragment at the same index, and the page count is the list size.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(fragmentManager: FragmentManager,
                          lifecycle: Lifecycle,
                          private val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
