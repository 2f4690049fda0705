/*
 * Shows day labels as chips the user can toggle on and off. selectedDays records positions in
 * days, not the label text. A tap adds or removes that position and redraws only that row, which
 * turns its background and text colour between the selected and unselected styles.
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

class WeekAdapter(
  private val context: Context,
  private val inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerView.Adapter<WeekAdapter.WeekViewHolder>() {

  var days: List<String> = ArrayList()

  /**
   * Holds indexes into days. Toggling adds an index only when it is absent, so taps never create
   * duplicates.
   */
  val selectedDays: MutableList<Int> = ArrayList()

  override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
    holder.label.text = days[position]
    if (selectedDays.contains(position)) {
      holder.label.setBackgroundResource(R.drawable.week_bg_yes)
      holder.label.setTextColor(Color.parseColor("#ffffff"))
    } else {
      holder.label.setBackgroundResource(R.drawable.week_bg_not)
      holder.label.setTextColor(Color.parseColor("#010101"))
    }
    holder.label.setOnClickListener { v: android.view.View? -> toggleDay(position, v) }
  }

  override fun getItemCount(): Int {
    return days.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder {
    val root: View =
      inflater.inflate(R.layout.week_item, parent, false)
    return WeekViewHolder(root)
  }

  private fun toggleDay(position: Int, v: android.view.View?) {
    if (selectedDays.contains(position)) {
      // With a MutableList<Int>, remove(Int) removes the value, not the element at that index. For
      // example, [5, 2] becomes [5] when position 2 is tapped.
      selectedDays.remove(position)
    } else {
      selectedDays.add(position)
    }
    // Only the tapped row changes, so a single-item refresh is enough.
    notifyItemChanged(position)
  }

  class WeekViewHolder(v: View, week: TextView = v.findViewById(R.id.week)) : RecyclerView.ViewHolder(v) {

    val label: TextView = week
  }
}
