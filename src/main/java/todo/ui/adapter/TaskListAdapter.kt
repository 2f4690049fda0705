package todo.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import date.DateUtils
import todo.adapter.QuadrantUiEntity
import com.bumptech.glide.Glide
import of.CompoundDrawableTarget
import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import app.ui.view.dp

class TaskListAdapter(
    private val context: Context,
    private val uiEntity: QuadrantUiEntity,
    private val editPlan: (task: Int) -> Unit,
    private val checkStatus: (task: TodoBean) -> Unit,
    private val inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerView.Adapter<TaskListAdapter.TaskViewHolder>() {
    /**
     * Callers fill this list and must call the adapter's notify methods themselves; getItemCount
     * reads its size directly.
     */
    val tasks: MutableList<TodoBean> = mutableListOf()
    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        this.onTaskChanged(position, holder)

        // Tasks without a category make no icon request. A category missing from the database, or
        // one without a url, skips loading too.
        if (tasks[position].cid != null) {
            TodolistDatabase.getCategoryById(tasks[position].cid!!)?.url?.let {
                // The icon is requested at 16 dp, converted to pixels through the dp extension.
                val size = 16
                Glide.with(context)
                    .load(it)
                    .override(size.dp)
                    .into(CompoundDrawableTarget(holder.title, 0))
            }
        }

        holder.title.text = tasks[position].title
        // TextUtils.isEmpty treats null and an empty string alike, and either one hides the
        // subtitle view entirely.
        if (TextUtils.isEmpty(tasks[position].description)) {
            holder.subtitleTask.visibility = View.GONE
        } else {
            holder.subtitleTask.visibility = View.VISIBLE
            holder.subtitleTask.text = tasks[position].description
        }

        // Each bind replaces the previous listeners, so a recycled holder reports the position it
        // was last bound to.
        holder.itemView.setOnClickListener { this.onEditClicked(position, it) }
        holder.checkbox.setOnClickListener { this.onCheckClicked(position, it) }

        // clock is multiplied by 1000 before formatting, so 90 becomes 90000. Zero or a negative
        // value hides the clock row.
        if (tasks[position].clock > 0) {
            holder.llClock.visibility = View.VISIBLE
            holder.alarmClock.text = DateUtils.formatHourMinute(tasks[position].clock * 1000)
        } else {
            holder.llClock.visibility = View.GONE
        }

        // Any non-empty rule shows the repeat marker, whatever its content.
        if (!TextUtils.isEmpty(tasks[position].rule)) {
            holder.repeat.visibility = View.VISIBLE
        } else {
            holder.repeat.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return tasks.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        return TaskViewHolder(inflater.inflate(R.layout.task_item, parent, false))
    }

    /**
     * Both branches set the checkbox icon, colour, weight and strikethrough, so a recycled holder
     * never keeps the previous task's look.
     */
    private fun onTaskChanged(position: Int, holder: TaskViewHolder) {
        val title = holder.title
        val task = tasks[position]
        title.text = task.title

        if (task.finished) {
            holder.checkbox.setButtonDrawable(uiEntity.iconDrawableChecked)
            // Finished tasks are grey, regular weight and struck through; open tasks are black and
            // bold.
            title.setTextColor(Color.parseColor("#6D6E72"))
            title.setTypeface(title.typeface, Typeface.NORMAL)
            title.paintFlags =  title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG// 添加中划线
        } else {
            holder.checkbox.setButtonDrawable(uiEntity.iconDrawableUncheck)
            title.setTextColor(Color.parseColor("#010101"))
            title.setTypeface(title.typeface, Typeface.BOLD)
            // ANDing with the inverted flag clears only the strikethrough bit and leaves every
            // other paint flag unchanged.
            title.paintFlags = title.paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG.inv()) // 移除中划线
        }
    }

    private fun onEditClicked(position: Int, view: View) {
        // Only the position is passed, so the callback must look up the task in this adapter's
        // tasks list.
        this.editPlan(position)
    }

    private fun onCheckClicked(position: Int, view: View) {
        // The flag is flipped in place before checkStatus runs, so the callback receives the
        // updated task. notifyItemChanged then rebinds the row to restyle it.
        tasks[position].finished = !tasks[position].finished
        this.checkStatus(tasks[position])
        notifyItemChanged(position)
    }


    /**
     * All child views are looked up once, at creation; the defaults expect task_item to contain
     * every one of these ids.
     */
    class TaskViewHolder(
        view: View,
        val checkbox: CheckBox = view.findViewById(R.id.checkbox),
        val title: TextView = view.findViewById(R.id.title_task),
        val subtitleTask: TextView = view.findViewById(R.id.subtitle_task),
        val alarmClock: TextView = view.findViewById(R.id.alarm_clock),
        val repeat: TextView = view.findViewById(R.id.repeat),
        val tvDelete: TextView = view.findViewById(R.id.tv_delete),
        val cons: ConstraintLayout = view.findViewById(R.id.cons),
        val llClock: LinearLayoutCompat = view.findViewById(R.id.ll_clock)
    ) : RecyclerView.ViewHolder(view)
}
