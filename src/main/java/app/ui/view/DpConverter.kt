/*
 * Converts dp and sp values to pixels with TypedValue.applyDimension, either from the system
 * display metrics or from a given Resources; View, Context and Dialog variants route through their
 * Resources.
 */
package app.ui.view

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

val Float.dp: Float
    get() {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Example: at density 2.0, 16f.dp gives 32f.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)
    }

val Float.sp: Float
    get() {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Unlike dp, sp also scales by the user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, displayMetrics)
    }

fun Resources.dpToPx(dp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    displayMetrics
)

fun Resources.spToPx(dp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    dp,
    displayMetrics
)

fun View.dpToPx(dp: Float): Float = resources.dpToPx(dp)
fun Context.dpToPx(dp: Float): Float = resources.dpToPx(dp)

fun View.spToPx(dp: Float): Float = resources.spToPx(dp)
fun Context.spToPx(dp: Float): Float = resources.spToPx(dp)

fun Dialog.dpToPx(value: Float): Float = context.dpToPx(value)
fun Dialog.spToPx(value: Float): Float = context.spToPx(value)

/**
 * Truncates toward zero: at density 1.5, 3.dp is 4.5f, returned as 4.
 */
val Int.dp: Int get() = toFloat().dp.toInt()
val Int.sp: Int get() = toFloat().sp.toInt()

val Long.dp: Long get() = toFloat().dp.toLong()
val Long.sp: Long get() = toFloat().sp.toLong()

val Double.dp: Double get() = toFloat().dp.toDouble()
val Double.sp: Double get() = toFloat().sp.toDouble()
