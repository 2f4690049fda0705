/*
 * Shows one AbsorbedFragment over the whole content area and, on first creation only, posts the
 * to-do from the launch intent onto RxBus for the fragment's page. start puts the to-do into the
 * intent, and onPostCreate reads it back.
 */
package app.absorbed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import todo.plan.tomatotime.activity.widget.rxbus.RxBus
import todo.plan.tomatotime.activity.widget.rxbus.TodoBusEvent
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * Holds the focus page; a to-do passed to start becomes its task through the TodoBusEvent the page
 * subscribes to.
 */
class AbsorbedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation. After a recreation the FragmentManager restores the
        // fragment itself, so adding it again would stack a second copy. commitNow attaches the
        // fragment before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, AbsorbedFragment()).commitNow()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The page's view, which subscribes to the bus, exists from onStart on.
        if (savedInstanceState == null) {
            intent.getParcelableExtra<TodoBean>(EXTRA_TODO)?.let { RxBus.getInstance().post(TodoBusEvent("", it)) }
        }
    }

    companion object {
        private const val EXTRA_TODO = "todo"

        fun start(context: Context, todo: TodoBean?) {
            context.startActivity(Intent(context, AbsorbedActivity::class.java).putExtra(EXTRA_TODO, todo))
        }
    }
}
