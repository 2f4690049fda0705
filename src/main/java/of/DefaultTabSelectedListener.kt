package of

import com.google.android.material.tabs.TabLayout

/**
 * Each override is empty, so subclasses override only what they need.
 */
abstract class DefaultTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun a(tab: TabLayout.Tab) = Unit

    override fun b(tab: TabLayout.Tab) = Unit

    override fun c(tab: TabLayout.Tab) = Unit
}
