package todo.plan.tomatotime

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A new user's walk from the start by touch, on a phone of 360 by 740 dp, drawn with native graphics: on each screen no
 * control is 0 px, off the screen, covered or without its word, and each tap reaches its view (AppDriver.tap).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkTest {

    @Test
    fun everyScreenWithinReachOfTheStartCanBeUsed() {
        val driver = AppDriver(guides = true, strict = true)
        driver.start(driver.app.packageManager.getLaunchIntentForPackage(driver.app.packageName)!!)
        fun walk(vararg steps: String) = steps.forEach {
            driver.step(it)
            assertEquals("after $it", emptyList<String>(), driver.faults())
        }
        assertEquals(emptyList<String>(), driver.faults())
        walk("ok", "skip", "add", "edittext=写周报", "add", "title", "back")
        walk("root_date", "skip", "root_widget", "small_view", "back")
        walk("root_mine", "touxiang", "back", "~提醒修复", "back", "~联系客服")
    }
}
