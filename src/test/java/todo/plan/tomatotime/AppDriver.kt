package todo.plan.tomatotime

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import app.guide.GuidePrefs
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the app under Robolectric as a user would: starts an activity, follows the activities the app starts (and
 * finishes), finds the window on top (an activity, or a dialog or popup over it) and taps or types into views by their
 * id names. AppStart and the tests that start the app use it. Unless [guides], it starts past the first-run and dateless
 * guides as the app records them once they are over. When [strict], a tap also fails on a view that is partly off the
 * screen or whose press another view takes (a guide's overlay that goes on at any tap is one).
 */
class AppDriver(guides: Boolean = false, private val strict: Boolean = false) {
    val app = RuntimeEnvironment.getApplication()

    init {
        if (!guides) {
            GuidePrefs.isIndexOver = true
            GuidePrefs.isAddDateOver = true
        }
    }
    private val stack = mutableListOf<Pair<ActivityController<out Activity>, Int>>()

    /** The activity on top of the back stack. */
    val activity: Activity get() = stack.last().first.get()

    fun start(intent: Intent): AppDriver {
        launch(intent, -1)
        settle()
        return this
    }

    /**
     * Lets the app run [seconds] of its main looper's clock at a time, and follows what it started or finished, until
     * it has been quiet for about two seconds of real time too (work on background threads posts back to the main looper).
     */
    fun settle(seconds: Long = 2) {
        var quiet = 0
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            // a frame, as the screen draws it: view animations (startAnimation) advance and end only when drawn
            windows().forEach { (root, _) -> Picture().apply { frame(root, beginRecording(root.width, root.height)) }.endRecording() }
            // busy: an activity to follow, or a coroutine worker still running (its result posts back to the looper)
            val busy = follow() || Thread.getAllStackTraces().keys.any {
                it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE
            }
            if (busy) quiet = 0 else if (++quiet == 8) return else Thread.sleep(300)
        }
    }

    /** Follows one activity the app started or finished; false when there is none. */
    private fun follow(): Boolean {
        // Robolectric keeps every started activity in two lists (with and without its request code): take one from each
        val next = shadowOf(activity).nextStartedActivityForResult
        if (next != null) {
            shadowOf(app).nextStartedActivity
            val cls = next.intent.component?.className
                ?: app.packageManager.resolveActivity(next.intent, 0)?.activityInfo?.name
            if (cls == null || runCatching { Class.forName(cls) }.isFailure) {
                println("not followed (no activity here handles it): ${next.intent}")
                return true
            }
            stack.last().first.pause().stop()
            launch(Intent(next.intent).setClassName(app, cls), next.requestCode)
            return true
        }
        val at = stack.indexOfLast { it.first.get().isFinishing }
        if (at < 0) return false
        val (controller, requestCode) = stack.removeAt(at)
        val child = controller.get()
        controller.pause().stop().destroy()
        if (at == stack.size) stack.lastOrNull()?.let { (parent, _) ->
            if (requestCode >= 0) shadowOf(parent.get()).receiveResult(
                child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
            parent.restart().resume()
        }
        return true
    }

    private fun launch(intent: Intent, requestCode: Int) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        println("starting ${cls.name} $intent")
        stack += Robolectric.buildActivity(cls, intent).setup() to requestCode
    }

    /** The shown windows, bottom to top (an activity's own window under its dialogs and popups), with their params. */
    fun windows(): List<Pair<View, WindowManager.LayoutParams>> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        fun field(name: String) = global.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(global) as List<*>
        val views = field("mViews")
        val params = field("mParams")
        return views.indices.map { views[it] as View to params[it] as WindowManager.LayoutParams }.filter { (v, _) ->
            val owner = ownerOf(v)
            v.visibility == View.VISIBLE && v.isAttachedToWindow && v.width > 0 && v.height > 0 &&
                (owner == null || (!owner.isFinishing && !owner.isDestroyed && stack.any { it.first.get() === owner }))
        }.sortedWith(compareBy({ (v, _) -> stack.indexOfFirst { it.first.get() === ownerOf(v) }.let { if (it < 0) stack.size else it } },
            { (_, p) -> if (p.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) 0 else 1 }))
    }

    private fun ownerOf(root: View): Activity? =
        stack.map { it.first.get() }.firstOrNull { it.window.decorView === root } ?: activityOf(root.context)

    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    /**
     * The view with this id name, looked for from the top window down and, in a window, from the views drawn last (on
     * top); fails with the name if no window holds it.
     */
    fun find(name: String): View {
        // "~text": the shown text view with that text (a list row with no id of its own)
        if (name.startsWith("~")) return windows().asReversed().firstNotNullOfOrNull { (root, _) -> findText(root, name.substring(1)) }
            ?: throw AssertionError("no window holds a shown text '${name.substring(1)}'")
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        // one that some part of shows on screen first (not one folded away inside a shown parent), else any shown one
        return listOf(true, false).firstNotNullOfOrNull { seen ->
            windows().asReversed().firstNotNullOfOrNull { (root, _) -> if (id == 0) null else findShown(root, id, seen) }
        } ?: throw AssertionError("no window holds a shown view named '$name'")
    }

    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text && v.getGlobalVisibleRect(Rect())) return v
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun findShown(v: View, id: Int, seen: Boolean): View? {
        if (v.id == id && v.isShown && (!seen || v.getGlobalVisibleRect(Rect()))) return v
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) findShown(v.getChildAt(i), id, seen)?.let { return it }
        return null
    }

    /**
     * The view named [name] if a touch can reach its window: the windows from the top down to the first that takes every
     * touch (an activity's, a dialog's; a popup that can't take focus lets them through) cover the ones under them.
     */
    private fun reachable(name: String): View {
        val view = find(name)
        for ((root, params) in windows().asReversed()) {
            if (root === view.rootView) return view
            val flags = params.flags
            if (flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 &&
                flags and (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0
            ) throw AssertionError("'$name' is under a window that takes every touch: ${params.title}")
        }
        return view
    }

    /** Taps the view named [name] with a touch at the centre of its shown part, sent through its window, then lets the app settle. */
    fun tap(name: String): AppDriver {
        val view = reachable(name)
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // the centre of the part that shows (a card half scrolled out of a row is tapped on its shown half)
        val seen = Rect()
        check(view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(seen)) {
            "'$name' can't be tapped: ${view.width}x${view.height} at ${at[0]},${at[1]} in a ${root.width}x${root.height} window"
        }
        val x = seen.exactCenterX()
        val y = seen.exactCenterY()
        check(!strict || seen.width() == view.width && seen.height() == view.height || inScroller(view)) {
            "'$name' is partly off the screen or clipped: ${view.width}x${view.height}, shown $seen"
        }
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            // the view that took the press: it must be this one, one inside it, or (when this one takes no clicks) its parent
            val took = if (strict && action == MotionEvent.ACTION_DOWN) touched(root) else null
            check(took == null || !view.isClickable || took === view || isInside(took, view)) {
                "'$name' is not reached by a touch: ${took?.let { describe(it) }} takes it"
            }
        }
        settle()
        return this
    }

    /** The view that took the last press in this window: the end of the touch targets' chain from [root]. */
    private fun touched(root: View): View {
        var v = root
        val targetField = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
        while (v is ViewGroup) {
            val target = targetField.get(v) ?: break
            v = target.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(target) as View
        }
        return v
    }

    private fun isInside(v: View, parent: View): Boolean =
        generateSequence(v.parent) { it.parent }.any { it === parent }

    private fun inScroller(v: View): Boolean = generateSequence(v.parent) { it.parent }.any {
        it is android.widget.ScrollView || it is android.widget.HorizontalScrollView || it is androidx.core.widget.NestedScrollView ||
            it is android.widget.AbsListView || it is androidx.recyclerview.widget.RecyclerView || it is androidx.viewpager.widget.ViewPager
    }

    private fun describe(v: View): String =
        v.javaClass.simpleName + (if (v.id == View.NO_ID) "" else runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault(""))

    /**
     * What keeps a user from the controls of the window on top: a shown control (one that takes clicks, or shows a text
     * or picture of the app's) that is 0 px, lies partly off the screen or clipped (outside a list or scroller), is
     * covered by another view that takes the touch, or takes clicks but shows nothing; and texts that lie on each other.
     * Views folded away inside a 0 px parent, and those behind a view that fills the window (an overlay the app shows),
     * are not on the screen a user sees.
     */
    fun faults(): List<String> {
        val root = windows().last().first
        val all = mutableListOf<View>()
        fun collect(v: View) {
            if (!v.isShown || v.width == 0 && v.height == 0 && v !== root && v.isClickable.not() && v !is TextView && v !is android.widget.ImageView) return
            all += v
            if (v is ViewGroup && v.width > 0 && v.height > 0) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        fun ours(v: View) = v.id != View.NO_ID && runCatching { v.resources.getResourcePackageName(v.id) == app.packageName }.getOrDefault(false)
        fun text(v: View) = v is TextView && !v.text.isNullOrBlank()
        fun picture(v: View) = v is android.widget.ImageView && v.drawable != null
        fun shows(v: View): Boolean = text(v) || picture(v) || v.background != null ||
            (v is ViewGroup && (0 until v.childCount).any { v.getChildAt(it).isShown && shows(v.getChildAt(it)) }) ||
            (v !is ViewGroup && v !is TextView && v !is android.widget.ImageView)
        fun rect(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val window = rect(root)
        val overlays = all.filter { it !== root && rect(it) == window && (it.background != null || it.isClickable) }
        fun behind(v: View) = overlays.any { o -> o !== v && !isInside(v, o) && !isInside(o, v) && all.indexOf(o) > all.indexOf(v) }
        val faults = mutableListOf<String>()
        for (v in all) {
            if (v === root || !(v.isClickable && ours(v) || (ours(v) && (text(v) || picture(v)))) || behind(v)) continue
            val name = describe(v) + ((v as? TextView)?.text?.let { " \"$it\"" } ?: "")
            if (v.width == 0 || v.height == 0) { faults += "$name is ${v.width}x${v.height}"; continue }
            val seen = Rect()
            val shown = v.getGlobalVisibleRect(seen)
            if (!inScroller(v) && (!shown || seen.width() < v.width || seen.height() < v.height))
                faults += "$name is partly off the screen or clipped: ${v.width}x${v.height}, shown $seen"
            // (a blank area of a quarter of the window or more is a scrim that closes what lies over it)
            if (v.isClickable && !shows(v) && v.width * v.height * 4 < window.width() * window.height())
                faults += "$name takes clicks but shows nothing"
            if (v.isClickable && shown) {
                val at = rect(v)
                val over = listOf(1, 3, 5).flatMap { i -> listOf(1, 3, 5).map { j -> at.left + at.width() * i / 6 to at.top + at.height() * j / 6 } }
                    .map { (x, y) -> hit(root, x, y) }
                if (over.none { it == null || it === v || isInside(it, v) || isInside(v, it) })
                    faults += "$name is covered by ${describe(over.first()!!)}"
            }
        }
        val texts = all.filter { text(it) && ours(it) && it.getGlobalVisibleRect(Rect()) && !behind(it) }
        for (i in texts.indices) for (j in i + 1 until texts.size) {
            val a = Rect().also { texts[i].getGlobalVisibleRect(it) }
            val b = Rect().also { texts[j].getGlobalVisibleRect(it) }
            if (Rect.intersects(a, b) && !isInside(texts[i], texts[j]) && !isInside(texts[j], texts[i]))
                faults += "${describe(texts[i])} \"${(texts[i] as TextView).text}\" lies on ${describe(texts[j])} \"${(texts[j] as TextView).text}\""
        }
        return faults
    }

    /** The view that a press at [x],[y] (in the window) would go to: the last drawn shown view there that takes clicks. */
    private fun hit(v: View, x: Int, y: Int): View? {
        if (v.visibility != View.VISIBLE) return null
        val r = IntArray(2).also { v.getLocationInWindow(it) }
        if (x < r[0] || y < r[1] || x >= r[0] + v.width || y >= r[1] + v.height) return null
        // drawn last on top, raised (elevation) views above the rest
        if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) }.sortedBy { it.z }.asReversed().forEach { child ->
            hit(child, x, y)?.let { return it }
        }
        return if (v.isClickable || v.isLongClickable) v else null
    }

    /** Types [text] into the field named [name], as the keyboard would, then lets the app settle. */
    fun type(name: String, text: String): AppDriver {
        val field = reachable(name) as TextView
        field.requestFocus()
        field.text = text
        settle()
        return this
    }

    /** Runs one `-Dshot.taps` item: `name` taps it, `name=text` types into it. */
    fun step(item: String): AppDriver =
        if ('=' in item) type(item.substringBefore('='), item.substringAfter('=')) else tap(item)

    /** Draws the shown windows, bottom to top, as the screen shows them (a dimmed activity under a dialog). */
    fun screenshot(): Bitmap {
        val metrics = app.resources.displayMetrics
        val bmp = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.BLACK)
        windows().forEachIndexed { i, (root, params) ->
            if (i > 0 && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            // Robolectric doesn't place floating windows: put them where the window's gravity does (a dialog's 0 centres it)
            if (at[0] == 0 && at[1] == 0 && params.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                val r = Rect().also { Gravity.apply(if (params.gravity == 0) Gravity.CENTER else params.gravity, root.width, root.height,
                    Rect(0, 0, bmp.width, bmp.height), params.x, params.y, it) }
                at[0] = r.left; at[1] = r.top
            }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            frame(root, canvas)
            canvas.restore()
        }
        return bmp
    }

    /** Draws [root] as a frame drawn now: a view animation (one that stays after it ends, too) takes the frame's time. */
    private fun frame(root: View, canvas: Canvas) {
        View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)?.let {
            it.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }.setLong(it, SystemClock.uptimeMillis())
        }
        root.draw(canvas)
    }

    /** The view tree of the window on top: class, id name, text, visibility and bounds on screen. */
    fun tree(v: View = windows().last().first, depth: Int = 0): String = buildString {
        val id = if (v.id == View.NO_ID) "" else
            runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrElse { "#0x" + Integer.toHexString(v.id) }
        val vis = when (v.visibility) { View.VISIBLE -> ""; View.INVISIBLE -> " INVISIBLE"; else -> " GONE" }
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        append("  ".repeat(depth)).append(v.javaClass.name).append(id).append(text).append(vis)
            .append(" [${at[0]},${at[1]} ${v.width}x${v.height}]").append('\n')
        if (v is ViewGroup && v.visibility != View.GONE) for (i in 0 until v.childCount) append(tree(v.getChildAt(i), depth + 1))
    }
}

/** Runs the main looper until [done] holds (work on background threads posts back to it); fails after 10 s. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    var met = done()
    while (!met && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
        met = done()
    }
    check(met) { "not reached within 10 s" }
}
