/*
 * Single-choice list of date labels. The selected row gets white text on the add_plan_date_bg
 * drawable, and the others get dark text on white. A tap redraws the old and new rows and then
 * reports the tapped position to the optional listener.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import todo.plan.tomatotime.R

class RepeatDialogAdapter(private val context: Context?,
                          private val inflater: LayoutInflater = LayoutInflater.from(context)) :
  RecyclerView.Adapter<RepeatDialogAdapter.RepeatDialogViewHolder>() {

  /**
   * Starts at 0, so the first date is highlighted before any tap.
   */
  var selectedPosition = 0
  var listener: OnDateSelectListener? = null
  var dates: List<String> = ArrayList()

  override fun getItemCount(): Int {
    return dates.size
  }

  override fun onBindViewHolder(holder: RepeatDialogAdapter.RepeatDialogViewHolder, position: Int) {
    holder.tvDate.text = dates[position]

    // The divider is hidden on the first row, so lines appear only between rows.
    if (position == 0) {
      holder.line.visibility = View.GONE
    } else {
      holder.line.visibility = View.VISIBLE
    }

    if (selectedPosition == position) {
      //设置选中颜色
      holder.tvDate.setTextColor(Color.parseColor("#FFFFFF"))
      holder.tvDate.setBackgroundResource(R.drawable.add_plan_date_bg)
    } else {
      holder.tvDate.setTextColor(Color.parseColor("#010101"))
      holder.tvDate.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    //设置点击事件
    holder.tvDate.setOnClickListener {
      //刷新上一个item
      notifyItemChanged(selectedPosition)
      // The old index is notified before it is overwritten. Selection 2 tapping row 5 redraws row
      // 2 and then row 5, and both rebind against the new value.
      selectedPosition = position
      //刷新当前item
      notifyItemChanged(position)
      // The position is the one captured at bind time. With no listener set, the selection changes
      // without any callback.
      listener?.onDateSelected(position)

    }


  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatDialogViewHolder {
    return RepeatDialogViewHolder(inflater.inflate(R.layout.add_plan_date_item, parent, false))
  }

  /**
   * Callback that receives the index of the tapped date.
   */
  interface OnDateSelectListener {
    fun onDateSelected(position: Int)
  }

  class RepeatDialogViewHolder(view: View,
     val line: ImageView = view.findViewById(R.id.line),
     val tvDate: TextView = view.findViewById(R.id.tv_date)
  ) : RecyclerView.ViewHolder(view)

}
