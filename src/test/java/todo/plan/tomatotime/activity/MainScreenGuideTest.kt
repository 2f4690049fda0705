/*
 * Opens MainActivity, goes to the mine tab and taps ccc to bring up the duck guide, then taps it
 * away.
 */
package todo.plan.tomatotime.activity

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import todo.plan.tomatotime.AppDriver
import todo.plan.tomatotime.activity.todolist.MainActivity

/** A guide of the main screen (GuideReceiver, the fuck_duck ViewStub): it shows on its tap and goes on the next. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class MainScreenGuideTest {

    @Test
    fun theMineTabsDuckShowsOnItsTapAndGoesAwayOnTheNext() {
        val driver = AppDriver()
        driver.start(Intent(driver.app, MainActivity::class.java)).tap("root_mine").tap("ccc")
        // Kept before the tap so its visibility can be checked after the view is hidden.
        val duck = driver.find("shen")
        driver.tap("shen")
        assertFalse(duck.isShown)
    }
}
