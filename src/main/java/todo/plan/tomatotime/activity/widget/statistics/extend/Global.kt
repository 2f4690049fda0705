/*
 * Holds shared objects: a main-thread Handler that stays uninitialized until init runs, and two
 * lazily built decimal formats for money text.
 */
package todo.plan.tomatotime.activity.widget.statistics.extend

import android.os.Handler
import android.os.Looper
import startup.Init
import java.text.DecimalFormat

object Global {

    @Init
    fun init() {
        handler = Handler(Looper.getMainLooper())
    }

    lateinit var handler: Handler
    val moneyFormat by lazy {
        DecimalFormat(",##0.##")
    }
    val moneyFormat2 by lazy {
        DecimalFormat(",###.00")
    }

}
