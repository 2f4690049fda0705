/*
 * Base RecyclerView adapter whose rows are inner view holders, so each holder reaches the
 * adapter's context and its attached list. A holder can inflate its own layout from a layout id
 * and binds itself when the adapter forwards onBindViewHolder to onBindView. The adapter keeps the
 * data list and records the RecyclerView between attach and detach. Subclasses still create the
 * holders in onCreateViewHolder.
 */
package todo.plan.tomatotime.activity.widget.statistics

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of T; each row is an AppViewHolder that inflates its own
 * layout and binds itself in onBindView.
 */
abstract class AppAdapter<T>(private val context: Context) : RecyclerView.Adapter<AppAdapter<T>.AppViewHolder>() {

    /**
     * The rows; setting it redraws the whole list.
     */
    var data: List<T> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, even when the new list has the same contents.
            notifyDataSetChanged()
        }

    /** The list this adapter is attached to; rows are inflated against it for their layout params. */
    private var recyclerView: RecyclerView? = null

    /**
     * Takes a null list as an empty one.
     */
    @JvmName("setDataOrEmpty")
    fun setData(list: List<T>?) {
        data = list ?: emptyList()
    }

    fun getItem(position: Int): T = data[position]

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.onBindView(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Set here and cleared on detach, so holders built while attached get the list as their
        // inflation parent.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    abstract inner class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * attachToRoot is false, so the row takes the list's layout params without being added to
         * it; before attaching, the parent is null and the row's root layout params are dropped.
         */
        constructor(@LayoutRes layoutId: Int) :
            this(LayoutInflater.from(context).inflate(layoutId, recyclerView, false))

        abstract fun onBindView(position: Int)

        /**
         * The type parameter lets the caller choose the view type where it calls; the result is
         * null when the id is not in this row.
         */
        fun <V : View> findViewById(@IdRes id: Int): V? = itemView.findViewById(id)

        fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    }
}
