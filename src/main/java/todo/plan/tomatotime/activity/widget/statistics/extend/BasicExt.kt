/*
 * General view, text and number extensions: click throttling, visibility and unit conversion,
 * inset and layout callbacks, money formatting and identifier case conversion. singleClick and
 * doubleClick share one per-view timestamp kept as a view tag through lastClickTime. Money
 * formatting, and doOnIdle off the main thread below API 23, read from Global, whose handler must
 * be set by its init first.
 */
package todo.plan.tomatotime.activity.widget.statistics.extend

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.Window
import android.view.WindowManager
import android.widget.Checkable
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ConvertUtils

inline fun EditText.afterTextChanged(crossinline afterTextChanged: (String?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    })
}

/**
 * Only the exact string "1" gives true; null, "true" and "0" all give false.
 */
fun String?.toBoolean() = "1" == this

/**
 * Kept in the view's tag under a fixed key, so it persists between clicks; an unset or non-Long
 * tag reads as 0.
 */
var <T : View> T.lastClickTime: Long
    get() = (getTag(1994021402) as? Long) ?: 0
    set(value) {
        setTag(1994021402, value)
    }

inline fun <T : View> T.singleClick(time: Long = 1000, crossinline block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // The first click always passes because lastClickTime starts at 0; with the default
            // 1000 ms, clicks at 5000 and 5600 run the block once. Checkable views skip the
            // throttle.
            if (currentTimeMillis - lastClickTime > time || this@singleClick is Checkable) {
                lastClickTime = currentTimeMillis
                block(this@singleClick)
            }
        }
    })
}

inline fun <T : View> T.doubleClick(time: Long = 500, crossinline block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks at 1000 and 1300 ms are 300 ms apart, under the 500 ms default, so the block
            // runs; resetting to 0 makes a third click start a new pair.
            if ((currentTimeMillis - lastClickTime < time) || this@doubleClick is Checkable) {
                block(this@doubleClick)
                lastClickTime = 0
            } else {
                lastClickTime = currentTimeMillis
            }
        }
    })
}

val Number.dp: Int
    get() = (this.toInt() * Resources.getSystem().displayMetrics.density).toInt()

inline fun View.setVisible() {
    visibility = View.VISIBLE
}

inline fun View.setGone() {
    visibility = View.GONE
}

inline fun View.setInVisible() {
    visibility = View.INVISIBLE
}

/**
 * 在dp to px
 */
fun Float.dp2px() = ConvertUtils.dp2px(this)

/**
 * px to dp
 */
fun Float.px2dp() = ConvertUtils.px2dp(this)

/**
 * sp to px
 */
fun Float.sp2px() = ConvertUtils.sp2px(this)

/**
 * 在px to sp
 */
fun Float.px2sp() = ConvertUtils.px2sp(this)

fun detectEdge(
    view: View,
    onTop: ((Int) -> Unit)? = null,
    onBottom: ((Int) -> Unit)? = null,
    onLeft: ((Int) -> Unit)? = null,
    onRight: ((Int) -> Unit)? = null
) {
    // Callbacks receive the system bar insets in pixels on every inset dispatch, and the insets
    // are returned unchanged so child views still get them.
    view.let { v ->
        ViewCompat.setOnApplyWindowInsetsListener(v) { _, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            if (onTop != null) {
                onTop(inset.top)
            }
            if (onBottom != null) {
                onBottom(inset.bottom)
            }
            if (onLeft != null) {
                onLeft(inset.left)
            }
            if (onRight != null) {
                onRight(inset.right)
            }
            insets
        }
    }
}

/**
 * 监听窗口边缘，当窗口边缘发生变化时，读取top、bottom、left、right的边缘高度
 */
fun detectEdge(
    window: Window,
    onTop: ((Int) -> Unit)? = null,
    onBottom: ((Int) -> Unit)? = null,
    onLeft: ((Int) -> Unit)? = null,
    onRight: ((Int) -> Unit)? = null
) {
    detectEdge(window.decorView, onTop, onBottom, onLeft, onRight)
}

/**
 * A null amount formats as 0; with the pattern ,##0.## the value 1234567.891 becomes 1,234,567.89
 * and 1234.5 becomes 1,234.5.
 */
fun Int?.toMoney(): String = Global.moneyFormat.format(this ?: 0)
fun Long?.toMoney(): String = Global.moneyFormat.format(this ?: 0)
fun Double?.toMoney(): String = Global.moneyFormat.format(this ?: 0)
/**
 * The Int is a color resource id, resolved against the application context.
 */
inline val Int.intColor get() = ContextCompat.getColor(Utils.getApp(), this)

fun screenWidth(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.widthPixels
}


fun View.doOnLayout(action: (view: View) -> Unit) {
    // Runs at once only when the view has been laid out and no new layout is pending; otherwise it
    // waits for the next layout pass.
    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener before acting makes the action run once per call.
                v.removeOnLayoutChangeListener(this)
                action(v)
            }
        })
    } else {
        action(this)
    }
}

/**
 * Calls `action` with this view the next time it is laid out.
 */
inline fun View.doOnNextLayout(crossinline action: (view: View) -> Unit) {
    addOnLayoutChangeListener(object : OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            v.removeOnLayoutChangeListener(this)
            action(v)
        }
    })
}

inline fun doOnIdle(crossinline action: () -> Unit) {
    if (ThreadUtils.isMainThread()) {
        //idle事件会在当前所有ui绘制完成后执行
        Looper.myQueue().addIdleHandler {
            action()
            //返回false，任务只会被执行一次，返回true，任务会被执行多次
            return@addIdleHandler false
        }
    } else {
        // Off the main thread, API 23 and up can add the idle handler to the main looper's queue
        // directly; below that, registration is posted through Global.handler so Looper.myQueue()
        // is the main queue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Looper.getMainLooper().queue.addIdleHandler {
                action()
                return@addIdleHandler false
            }
        } else {
            Global.handler.post {
                Looper.myQueue().addIdleHandler {
                    action()
                    return@addIdleHandler false
                }
            }
        }
    }
}

/**
 * 小驼峰转下划线
 */
fun String.camelToUnderLine(): String {
    var string = this
    val builder = StringBuilder()
    string.toCharArray().forEach {
        if (it.isUpperCase()) {
            // Each uppercase letter becomes an underscore plus its lowercase form: userName gives
            // user_name, and a leading capital gives a leading underscore, as Name gives _name.
            builder.append("_").append(it.lowercaseChar())
        } else {
            builder.append(it)
        }
    }
    return builder.toString()
}

/**
 * 下划线转小驼峰
 */
fun String.underlineToCamel(): String {
    var string = this
    val builder = StringBuilder()

    // 将标志设置为false，表示当前字符不是下划线之后的字母。
    var isUnderscore = false
    string.toCharArray().forEach {
        when {
            // Underscores are dropped and only flag the next character for uppercasing: user_name
            // gives userName, a__b gives aB, and a trailing underscore disappears.
            it == '_' -> isUnderscore = true
            isUnderscore -> {
                builder.append(it.uppercaseChar())
                isUnderscore = false
            }
            else -> {
                builder.append(it)
            }
        }
    }
    return builder.toString()
}
