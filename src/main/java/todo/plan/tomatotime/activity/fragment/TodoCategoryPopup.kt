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

import com.bumptech.glide.Glide
import of.CompoundDrawableTarget
import app.ui.view.dp

import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.bean.TodoCatBean

class TodoCategoryPopup(context: Context, width: Int, bg:Int = R.drawable.category_open_list_background) : PopupWindow(context) {

    /**
     * This is null until updateData runs, and the adapter then reports zero rows, so the popup
     * opens empty.
     */
    private var beans: Array<TodoCatBean>? = null
    private var selected: TodoCatBean? = null
    var listener: CategorySelectListener? = null

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        override fun getItemCount(): Int {
            return if (beans != null) beans!!.size else 0
        }

        // Rows are built in code as single-line TextViews 29dp tall, with the icon and check mark
        // placed as compound drawables beside the text.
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

            return CategoryViewHolder(item)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = holder.itemView as TextView
            item.text = beans!![position].name
            // Rows are matched to the choice by id, not by object identity. The chosen row gets
            // dark text and the check icon on the right; every other row gets grey text and no
            // drawables.
            if (beans!![position].id == selected?.id) {
                item.setTextColor(Color.parseColor("#010101"))
                item.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.category_checked,0)
            } else {
                item.setTextColor(Color.parseColor("#A2A2A2"))
                item.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }
            val url = beans!![position].url
            if (url != null) {
                // Glide fetches the icon, sizes it to 16dp and passes it to CompoundDrawableTarget
                // with index 0. Rows without a url skip the load.
                Glide.with(item)
                    .load(url)
                    .override(16.dp)
                    .into(CompoundDrawableTarget(item,0))
            }

            holder.itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, not captured at bind time, so it
                // still points at the right bean if rows shift.
                selected = beans!![holder.adapterPosition]
                listener?.onCategorySelected(beans!![holder.adapterPosition])
                // The choice is stored before the redraw, so the check mark has moved to the new
                // row the next time the popup opens.
                notifyDataSetChanged()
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

    class CategoryViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView)

    fun updateData(data: Array<TodoCatBean>, currentSelect: TodoCatBean) {
        beans = data
        selected = currentSelect
        adapter.notifyDataSetChanged()
    }

    interface CategorySelectListener {
        fun onCategorySelected(bean: TodoCatBean)
    }
}
