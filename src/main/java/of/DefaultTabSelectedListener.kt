/*
 * Base tab listener with empty reselect, select and unselect callbacks, so a subclass overrides
 * just the ones it uses.
 */
package of

import com.google.android.material.tabs.TabLayout

abstract class DefaultTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
}
