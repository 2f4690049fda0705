package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.bean.TodoBean

class PlanAdapter(private val context: Context, private val inflater: LayoutInflater = LayoutInflater.from(context)) : RecyclerView.Adapter<PlanAdapter.PlanHolder>() {

    /**
     * Assigning a new list does not redraw rows here, so the owner must call notify afterwards.
     */
    var todos: List<TodoBean> = ArrayList()

    override fun onBindViewHolder(holder: PlanHolder, i: Int) {
        // Index 0 shows "1、", index 4 shows "5、".
        holder.num.text = "${i + 1}、"
        holder.textView.text = todos[i].title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanHolder {
        return PlanHolder(inflater.inflate(R.layout.item_share_plan, parent, false))
    }

    override fun getItemCount(): Int = todos.size

    class PlanHolder(view: View,
                     val textView: TextView = view.findViewById(R.id.text),
                     val num: TextView = view.findViewById(R.id.order_num)
    ) : RecyclerView.ViewHolder(view)
}
