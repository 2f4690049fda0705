/*
 * Shows plans in a popup list whose last row is an entry for creating a new plan rather than a
 * plan. updatePlans adds plans and sets the id that rows are checked against. The adapter marks
 * every row whose id or pid matches that id. Tapping the last row calls onAddNew; tapping any
 * other row records its group id, calls onPlanSelected and redraws. Either tap closes the popup.
 */
package todo.plan.tomatotime.activity.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.view.dp

import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.bean.TodoBean

class TodoPlanPopup(context: Context, width: Int, bg:Int = R.drawable.plan_open_list_background) : PopupWindow(context) {
    private var mPlans = mutableListOf<TodoBean>()
    /**
     * One value can check several rows, because a row matches on its own id or on its pid. This
     * lets it check a parent plan and every plan that shares its pid.
     */
    private var currentPid = ""
    var listener: PlanSelectListener? = null

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        override fun getItemCount(): Int {
            return mPlans.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = TextView(context)
            val lp = RecyclerView.LayoutParams (
                ViewGroup.LayoutParams.MATCH_PARENT,
                29.dp
            )
            lp.setMargins(12.dp, 0 ,10.dp, 0)
            item.layoutParams = lp
            item.maxLines = 1
            item.gravity = Gravity.CENTER_VERTICAL
            item.compoundDrawablePadding = 4.dp

            return PlanViewHolder(item)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = holder.itemView as TextView
            // The last row is the entry for creating a new plan
            if (holder.adapterPosition == mPlans.size - 1) {
                item.text = "+新建计划"
                item.setTextColor(Color.parseColor("#59AFFF"))
            }  else {
                item.text = mPlans[position].title
                System.out.println("mBeans==$currentPid")
                // For example, with currentPid "a", a plan with id "a" and a plan with pid "a" are
                // both drawn dark with the check icon. A plan with id "b" and no pid stays grey.
                if (mPlans[position].id == currentPid || mPlans[position].pid == currentPid) {
                    item.setTextColor(Color.parseColor("#010101"))
                    item.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.category_checked,0)
                } else {
                    item.setTextColor(Color.parseColor("#A2A2A2"))
                    item.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                }
            }

            holder.itemView.setOnClickListener {
                System.out.println("mBeans=" + mPlans[holder.adapterPosition])
                if (holder.adapterPosition == mPlans.size - 1) {
                    listener?.onAddNew()
                } else {
                    // A plan's pid is stored in preference to its own id. Tapping a plan with id
                    // "c" and pid "a" sets currentPid to "a", which then checks the parent "a" and
                    // all of its children.
                    if (mPlans[holder.adapterPosition].pid != null) {
                        currentPid = mPlans[holder.adapterPosition].pid!!
                    } else {
                        currentPid = mPlans[holder.adapterPosition].id
                    }
                    listener?.onPlanSelected(mPlans[holder.adapterPosition])
                    notifyDataSetChanged()
                }
                dismiss()
            }
        }

    }

    init {
        val recyclerView = RecyclerView(context)
        recyclerView.setBackgroundResource(bg)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        contentView = recyclerView
        this.width = width
        height = 127.dp
        setBackgroundDrawable(ColorDrawable(Color.BLUE))
        isOutsideTouchable = true
    }

    class PlanViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView)

    fun updatePlans(plans: List<TodoBean>, checkId: String) {
        currentPid = checkId
        /**
         * Plans are added after the ones already held instead of replacing them, so each call adds
         * rows after those from earlier calls.
         */
        mPlans.addAll(plans)
        adapter.notifyDataSetChanged()
    }

    interface PlanSelectListener {
        fun onPlanSelected(bean: TodoBean)
        fun onAddNew()
        fun onDismiss()
    }
}
