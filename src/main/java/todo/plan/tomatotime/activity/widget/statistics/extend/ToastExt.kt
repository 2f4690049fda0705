/*
 * Top-level helpers that log text through Timber under a fixed tag, with logi and loge also
 * writing through android.util.Log. They also fetch strings and drawables from the app context via
 * Utils.getApp() and show short or long toasts through ToastUtils. Most String and Int variants
 * return quietly on null, but log writes the text "null" instead.
 */
package todo.plan.tomatotime.activity.widget.statistics.extend

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.util.Log

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

import timber.log.Timber

@SuppressLint("LogNotTimber")
fun logi(s: String?, tag: String = "todolist-debug") {
    if (s == null) return
    Timber.tag(tag).i(s)
    Log.e("todolist-debug", s)
}

fun getDrawable(id: Int): Drawable? = Utils.getApp().getDrawable(id)
fun getString(id: Int): String = Utils.getApp().getString(id)


fun log(s: String?) {
    Timber.tag("todolist-debug").d(s ?: "null")
}

@SuppressLint("LogNotTimber")
fun loge(msg: String?) {
    msg ?: return
    Timber.tag("todolist-debug").e(msg)
    Log.e("todolist-debug", msg)
}

fun Int?.toastLong() {
    this ?: return
    ToastUtils.showLong(this)
}

fun toastLong(msg: String?) {
    msg ?: return
    ToastUtils.showLong(msg)
}

fun toast(msg: String?, length: Int) {
    msg ?: return
    ToastUtils.showShort(msg)
}

fun Int?.toast() {
    this ?: return
    ToastUtils.showShort(this)
}

fun toast(msg: String?) {
    msg ?: return
    ToastUtils.showShort(msg)
}

/**
 * A one-argument call such as logi(x) resolves to this overload, since Kotlin prefers a candidate
 * that needs no default argument over the tag-taking version.
 */
@SuppressLint("LogNotTimber")
fun logi(msg: String?) {
    msg ?: return
    Timber.tag("todolist-debug").i(msg)
    Log.i("todolist-debug", msg)
}

fun toast2(msg: String?) {
    msg ?: return
    ToastUtils.showLong(msg)
}

fun Throwable.log(tag: String) {
    Timber.tag(tag).e(this)
}
