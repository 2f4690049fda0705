/*
 * Shows a list of day labels, coloring the entry at selectedPosition dark and every other entry
 * light grey. Callers move the highlight through setSelectedPosition, which redraws the whole
 * list.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import todo.plan.tomatotime.R

class DayViewAdapter(
    private val context: Context?,
    private val listDate: List<String> = ArrayList(),
    private val inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerView.Adapter<DayViewAdapter.DayViewHolder>() {

    /**
     * -1 matches no row, so no label is highlighted until a position is set.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        if (selectedPosition == position) {
            holder.textDay.setTextColor(Color.parseColor("#010101"))
        } else {
            holder.textDay.setTextColor(Color.parseColor("#C7C7C7"))
        }
        holder.textDay.text = listDate[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewAdapter.DayViewHolder {
        return DayViewHolder(inflater.inflate(R.layout.item_text_day, parent, false))
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full redraw clears the old highlight without tracking which row held it.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listDate.size
    }

    class DayViewHolder(view : View,
        val textDay: TextView = view.findViewById(R.id.day)
    ) : RecyclerView.ViewHolder(view)
}
