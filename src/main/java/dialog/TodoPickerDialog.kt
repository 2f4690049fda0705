package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.DateUtils
import kotlinx.coroutines.launch
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import ui.binding.AbsorbedTaskBinding
import ui.binding.ItemAbsorbedTaskBinding

/**
 * Picks the to-do a focus session belongs to: the undated to-dos (待办) or today's plans (今日),
 * one row each; a tap hands the to-do to onTodoSelected and closes the dialog.
 */
class TodoPickerDialog : BaseBindingDialog<AbsorbedTaskBinding>(AbsorbedTaskBinding::inflate) {

    interface OnTodoSelectedListener {
        fun onSelected(item: TodoBean)
    }

    /** The row shown as selected; -1 for none. */
    var selectedPosition = -1
    /**
     * May stay null; a tap then only records the position and dismisses.
     */
    var onTodoSelected: OnTodoSelectedListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.agencyText.setOnClickListener { showTodos(false) }
        binding.dateText.setOnClickListener { showTodos(true) }
        // The undated tab is the starting tab.
        showTodos(false)
    }

    /**
     * When planed is true, today's plans are queried from the start of today in seconds; otherwise
     * undated to-dos are queried. Both tab labels and icons are toggled first. INVISIBLE keeps the
     * hidden icon's space, so the tabs do not shift.
     */
    private fun showTodos(planed: Boolean) {
        binding.agencyText.isSelected = !planed
        binding.agencyIcon.visibility = if (planed) View.INVISIBLE else View.VISIBLE
        binding.dateText.isSelected = planed
        binding.dateIcon.visibility = if (planed) View.VISIBLE else View.INVISIBLE
        lifecycleScope.launch {
            val todos = if (planed) {
                TodolistDatabase.getPlanedOneTodos(DateUtils.todayStartSeconds())
            } else {
                TodolistDatabase.getDatelessOneTodos()
            }
            // A new adapter replaces the rows of the other tab, and a null query result shows an
            // empty list. selectedPosition is kept across tab switches, so it marks that index in
            // whichever list is shown.
            binding.recyclerView.adapter = TodoAdapter(todos?.toList() ?: emptyList())
        }
    }

    private inner class TodoAdapter(val todos: List<TodoBean>) : RecyclerView.Adapter<TodoHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TodoHolder(ItemAbsorbedTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = todos.size

        override fun onBindViewHolder(holder: TodoHolder, position: Int) {
            holder.binding.title.text = todos[position].title
            // Only the row whose index equals selectedPosition is highlighted; -1 matches none.
            holder.binding.title.isSelected = position == selectedPosition
            holder.binding.root.setOnClickListener {
                SoundEffectPlayer.playClick()
                selectedPosition = position
                onTodoSelected?.onSelected(todos[position])
                dismiss()
            }
        }
    }

    private class TodoHolder(val binding: ItemAbsorbedTaskBinding) : RecyclerView.ViewHolder(binding.root)
}
