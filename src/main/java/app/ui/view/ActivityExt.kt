/*
 * Starts the Activity of the given Kotlin class with an explicit Intent.
 */
package app.ui.view

import android.app.Activity
import android.content.Intent
import kotlin.reflect.KClass

fun <T : Activity> Activity.launchActivity(clazz: KClass<T>) {
    startActivity(Intent(this, clazz.java))
}
