/*
 * Shows daily, weekly and monthly report fragments in a ViewPager with a tab list, keeping the two
 * in step. Swiping the pager calls onPageSelected, which moves the tab highlight. Tapping a tab
 * calls onTabSelected, which moves the pager and so fires onPageSelected as well. Both adapters
 * are filled in the same order, so a given position names the same report in each. onDestroy
 * detaches the pager adapter and both listeners.
 */
package todo.plan.tomatotime.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.data.Analytics
import app.dayreport.DayReportFragment
import app.dayreport.MonthReportFragment
import app.dayreport.WeekReportFragment
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.fragment.BindingFragment
import todo.plan.tomatotime.activity.widget.statistics.FragmentPagerAdapter
import todo.plan.tomatotime.activity.widget.statistics.TabAdapter
import ui.binding.ActivityDataStatisticsBinding

class DataStatisticsActivity : BaseActivity<ActivityDataStatisticsBinding>(ActivityDataStatisticsBinding::inflate),
    ViewPager.OnPageChangeListener, TabAdapter.OnTabListener {

    companion object {
        /**
         * Does nothing when activity is null. Otherwise it logs the tap, copies any bundle into
         * the intent extras and starts the screen, finishing the caller afterwards if asked.
         */
        fun start(activity: Activity?, bundle: Bundle?, finishCaller: Boolean = false) {
            activity?.run {
                Analytics.trackEvent("my_census_touch")
                val intent = Intent(this, DataStatisticsActivity::class.java)
                bundle?.let { intent.putExtras(it) }
                startActivity(intent)
                if (finishCaller) {
                    finish()
                }
            }
        }
    }

    private val tabAdapter by lazy { TabAdapter(this) }
    private var fragmentAdapter: FragmentPagerAdapter<BindingFragment<*>>? = null

    private fun onBackClick(view: View) {
        SoundEffectPlayer.playClick()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras
        val adapter = FragmentPagerAdapter<BindingFragment<*>>(this).apply {
            addFragment(DayReportFragment(), "日报")
            addFragment(WeekReportFragment(), "周报")
            addFragment(MonthReportFragment(), "月报")
        }
        fragmentAdapter = adapter
        binding.pager?.adapter = fragmentAdapter
        binding.pager?.addOnPageChangeListener(this)
        binding.dataTabList?.adapter = tabAdapter.apply {
            addItem("日报")
            addItem("周报")
            addItem("月报")
        }
        tabAdapter.onTabListener = this
        binding.back.setOnClickListener(this::onBackClick)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.pager?.run {
            adapter = null
            removeOnPageChangeListener(this@DataStatisticsActivity)
        }
        // Clears the tab adapter's reference back to this activity.
        tabAdapter.onTabListener = null
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * For example, tapping tab 2 sets currentItem to 2, which lands here with position 2, plays
     * the click and highlights tab 2; a swipe to the same page takes the same path.
     */
    override fun onPageSelected(position: Int) {
        SoundEffectPlayer.playClick()
        tabAdapter.selectedPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        binding.pager?.currentItem = position
        return true
    }

}
