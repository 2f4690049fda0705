/*
 * Weak reference that keeps its referent's hash (0 for null) after the referent is collected.
 */
package app.coroutines.debug

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class WeakHashKey<T>(ref: T, q: ReferenceQueue<T>?) : WeakReference<T>(ref, q) {
    @JvmField
    val hash: Int = ref?.hashCode() ?: 0
}
