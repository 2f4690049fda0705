package todo.plan.tomatotime.activity.widget.statistics.extend

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.util.Log

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

import zc.b_2

@SuppressLint("LogNotTimber")
fun logi(s: String?, tag: String = "todolist-debug") {
    // A null message is dropped without logging anything.
    if (s == null) return
    b_2.H(tag).k(s)
    // Logcat always gets the fixed tag and error level, whatever tag is passed in.
    Log.e("todolist-debug", s)
}

fun getDrawable(id: Int): Drawable? = Utils.getApp().getDrawable(id)
fun getString(id: Int): String = Utils.getApp().getString(id)


fun log(s: String?) {
    // Unlike the other helpers, null is logged as the text "null" instead of being dropped.
    b_2.H("todolist-debug").a(s ?: "null")
}

@SuppressLint("LogNotTimber")
fun loge(msg: String?) {
    msg ?: return
    b_2.H("todolist-debug").d(msg)
    Log.e("todolist-debug", msg)
}

fun Int?.toastLong() {
    // A null resource id shows no toast.
    this ?: return
    ToastUtils.P(this)
}

fun toastLong(msg: String?) {
    msg ?: return
    ToastUtils.S(msg)
}

fun toast(msg: String?, length: Int) {
    msg ?: return
    ToastUtils.W(msg)
}

fun Int?.toast() {
    this ?: return
    ToastUtils.T(this)
}

fun toast(msg: String?) {
    msg ?: return
    ToastUtils.W(msg)
}

@SuppressLint("LogNotTimber")
fun logi(msg: String?) {
    msg ?: return
    b_2.H("todolist-debug").k(msg)
    Log.i("todolist-debug", msg)
}

fun toast2(msg: String?) {
    msg ?: return
    ToastUtils.S(msg)
}

fun Throwable.log(tag: String) {
    b_2.H(tag).e(this)
}
