/*
 * Shows a list of titles as TextViews built in code, with no layout file, and keeps one selected
 * index. A tap goes to onTabListener along with the attached RecyclerView, and only a true result
 * moves the selection. The selectedPosition setter then rebinds the old and the new tab, so their
 * color and weight swap.
 */
package todo.plan.tomatotime.activity.widget.statistics

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of text tabs; the tab at selectedPosition is drawn dark and bold. A tap asks onTabListener
 * first, and the tab is selected only when the listener handles it.
 */
class TabAdapter(private val context: Context) : RecyclerView.Adapter<TabAdapter.TabHolder>() {

    interface OnTabListener {
        /** Returns true when the tap was handled. */
        fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean
    }

    private val items = ArrayList<String>()

    /**
     * Held between attach and detach only to pass to onTabListener; null before attaching.
     */
    private var recyclerView: RecyclerView? = null

    var onTabListener: OnTabListener? = null

    var selectedPosition: Int = 0
        set(value) {
            val old = field
            field = value
            // Only the two affected tabs rebind; setting the current value again rebinds just that
            // one tab.
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    fun addItem(title: String) {
        items.add(title)
        notifyItemInserted(items.size - 1)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        val view = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
            ).toInt()
            // At density 2 the 12 dp padding is 24 px on the sides and 12 px at top and bottom.
            setPadding(padding, padding / 2, padding, padding / 2)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        return TabHolder(view)
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val selected = position == selectedPosition
        holder.title.text = items[position]
        holder.title.setTextColor(if (selected) Color.parseColor("#010101") else Color.parseColor("#999999"))
        holder.title.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // The click listener is replaced on every bind and reads the holder's position at tap
        // time, so it follows rows that moved after binding.
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            // NO_POSITION means the holder no longer maps to an item, so the tap is ignored.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // With no listener the comparison is false, so taps never change the selection.
            if (onTabListener?.onTabSelected(recyclerView, pos) == true) {
                selectedPosition = pos
            }
        }
    }

    class TabHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
