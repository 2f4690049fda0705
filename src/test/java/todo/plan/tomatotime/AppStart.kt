package todo.plan.tomatotime

import android.Manifest
import android.graphics.Bitmap
import android.provider.CalendarContract
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app under Robolectric: launches the manifest's launcher activity (or -Dshot.activity), follows
 * the activities it starts, runs the taps of -Dshot.taps (id names, `name=text` types into a field), lets the clock run
 * -Dshot.idle seconds, then prints the
 * view tree of the window on top and writes target/screen.png.
 * Not named *Test, so `mvn test` skips it: `mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        RuntimeEnvironment.setQualifiers("w360dp-h740dp-xxhdpi")
        val driver = AppDriver(guides = true)
        val app = driver.app
        // the phone's calendar, which Robolectric lacks (stubs/server: CalendarProviderStandIn), and the user's grant
        Robolectric.setupContentProvider(standin.CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        println("application: ${app.javaClass.name}")
        val intent = System.getProperty("shot.activity")?.let { android.content.Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) {
            println("no launcher activity in the build yet")
            return
        }
        driver.start(intent)
        try {
            System.getProperty("shot.taps").orEmpty().split(',').filter { it.isNotBlank() }.forEach {
                println("tap: $it")
                driver.step(it.trim())
            }
            System.getProperty("shot.idle")?.let {
                println("idle: $it s")
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(it.toLong()))
                driver.settle()
            }
        } finally {
            val out = File("target/screen.png").absoluteFile
            out.parentFile?.mkdirs()
            FileOutputStream(out).use { driver.screenshot().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("shown: ${driver.activity.javaClass.name}, windows: ${driver.windows().size}, screenshot: $out")
            print(driver.tree())
            driver.faults().forEach { println("fault: $it") }
        }
    }
}
