/*
 * Attaches one click listener to many views, given directly or looked up by id through
 * findViewById; setClickViews and setClickIds register the implementer itself, whose default
 * onClick is empty.
 */
package app.click

import android.view.View
import androidx.annotation.IdRes

interface ClickBinder : View.OnClickListener {

    fun <V : View> findViewById(@IdRes id: Int): V?

    fun setClickListenerViews(listener: View.OnClickListener?, vararg views: View?) {
        for (view in views) {
            if (view == null) continue
            view.setOnClickListener(listener)
        }
    }

    fun setClickListenerIds(listener: View.OnClickListener?, @IdRes vararg ids: Int) {
        for (id in ids) {
            val view: View? = findViewById(id)
            // Ids with no matching view are skipped silently.
            if (view == null) continue
            view.setOnClickListener(listener)
        }
    }

    fun setClickViews(vararg views: View) {
        setClickListenerViews(this, *views)
    }

    fun setClickIds(@IdRes vararg ids: Int) {
        setClickListenerIds(this, *ids)
    }

    override fun onClick(view: View) {
    }
}
