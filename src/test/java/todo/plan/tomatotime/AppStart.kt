package todo.plan.tomatotime

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app under Robolectric: launches the manifest's launcher activity (or -Dshot.activity), follows
 * the activities it starts, then prints the view tree of the one shown and writes target/screen.png.
 * Not named *Test, so `mvn test` skips it: `mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi")
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        var intent: Intent? = System.getProperty("shot.activity")?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) {
            println("no launcher activity in the build yet")
            return
        }
        var shown: Activity? = null
        repeat(5) {
            val next = intent ?: return@repeat
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<out Activity>
            println("starting ${cls.name}")
            val activity = Robolectric.buildActivity(cls, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            shown = activity
            intent = shadowOf(activity).nextStartedActivity
        }
        val activity = shown!!
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        var rc = -1
        PixelCopy.request(activity.window, bmp, { rc = it }, Handler(Looper.getMainLooper()))
        ShadowLooper.idleMainLooper()
        check(rc == PixelCopy.SUCCESS) { "PixelCopy result $rc" }
        val out = File("target/screen.png").absoluteFile
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("shown: ${activity.javaClass.name}, screenshot: $out")
        print(viewTree(root))
    }

    private fun viewTree(v: View, depth: Int = 0): String = buildString {
        val id = if (v.id == View.NO_ID) "" else
            runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrElse { "#0x" + Integer.toHexString(v.id) }
        val vis = when (v.visibility) { View.VISIBLE -> ""; View.INVISIBLE -> " INVISIBLE"; else -> " GONE" }
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        append("  ".repeat(depth)).append(v.javaClass.name).append(id).append(text).append(vis).append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) append(viewTree(v.getChildAt(i), depth + 1))
    }
}
