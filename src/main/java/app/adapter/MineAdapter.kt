/*
 * Renders MineFragment.MineItem entries as rows with an icon and a title. Tapping a row passes
 * that item's type string to the itemOnClick callback. Replacing or editing items does not refresh
 * the list by itself, so changes show only after a notify call.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.fragment.MineFragment

class MineAdapter(
    private val context: Context,
    private val itemOnClick: (String) -> Unit,
    private val layout: Int = R.layout.item_mine,
    private val inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerView.Adapter<MineAdapter.MineHolder>() {
    var items: MutableList<MineFragment.MineItem> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineHolder {
        return MineHolder(inflater.inflate(layout, parent, false))
    }
    override fun onBindViewHolder(holder: MineHolder, position: Int) {
        holder.img.setImageResource(items[position].img)
        holder.title.text = items[position].title
        // The listener reads items at the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            itemOnClick(items[position].type)
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }
    class MineHolder(view: View,
        val img: ImageView = view.findViewById(R.id.tag_img),
        val title: TextView = view.findViewById(R.id.title)
    ) : RecyclerView.ViewHolder(view)
}
