/*
 * Shows the white-noise choices as rows with an icon and a title, and restyles each row from
 * TomatoPreferences every time it is bound. A row whose type equals selectedWhiteNoise gets the
 * selected background. Rows that are not free carry a badge unless the user is VIP. A tap passes
 * the item's type to onItemClick when the item is free or the user is VIP, and otherwise opens
 * VipDetailActivity. In both cases the whole list is rebound, so the highlight and badges pick up
 * any preference change made by the callback.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.VipDetailActivity
import todo.plan.tomatotime.activity.fragment.absorbed.whitenoise.WhiteNoiseActivity
import todo.plan.tomatotime.activity.widget.statistics.extend.getDrawable

class NoiseAdapter(
  private val context: Context,
  private val onItemClick: (String) -> Unit,
  @LayoutRes private val layoutRes: Int = R.layout.item_wthie_noise,
  private val inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerView.Adapter<NoiseAdapter.NoiseViewHolder>() {

  /**
   * Callers replace or fill this list directly; nothing here notifies on assignment, so they must
   * refresh the adapter themselves.
   */
  var items: MutableList<WhiteNoiseActivity.WhiteNoiseItem> = ArrayList()
  /**
   * Returns the same list object as items, not a copy.
   */
  val dataList get() = items

  override fun onBindViewHolder(holder: NoiseViewHolder, position: Int) {
    val bean = items[position]
    holder.icon.setImageResource(items[position].img)
    holder.title.text = items[position].title
    // The listener is reset on every bind and captures this bind's item and position.
    holder.itemView.setOnClickListener { v: android.view.View? -> onNoiseClicked(bean, position) }
    val prefs = TomatoPreferences
    // Selection is matched by type, not by position. For example, a stored selection equal to the
    // third item's type highlights only that row.
    if (prefs.selectedWhiteNoise.equals(items[position].type)) {
      holder.container.background =
        getDrawable(R.drawable.bg_item_white_noise_selected)
    } else {
      holder.container.background =
        getDrawable(R.drawable.bg_item_white_noise_unselected)
    }
    // The badge is hidden for free items, or for every item once isVip is true. A paid item seen
    // by a non-VIP shows it.
    if (bean.isFree || prefs.isVip) {
      holder.freeBadge.visibility = View.GONE
    } else {
      holder.freeBadge.visibility = View.VISIBLE
    }
  }


  override fun getItemCount(): Int {
    return items.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoiseViewHolder {
    val itemView: View =
      inflater.inflate(layoutRes, parent, false)
    return NoiseViewHolder(itemView)
  }

  private fun onNoiseClicked(bean: WhiteNoiseActivity.WhiteNoiseItem, position: Int) {
    if (bean.isFree) {
      onItemClick.invoke(items[position].type)
    } else {
      if (TomatoPreferences.isVip) {
        onItemClick.invoke(items[position].type)
      } else {
        context.startActivity(Intent(context, VipDetailActivity::class.java))
      }
    }
    // Rebinds every row rather than one, because the highlight may move from the old selection to
    // the new one.
    notifyDataSetChanged()
  }

  /**
   * Views are looked up once through the default parameters, so binding never calls findViewById.
   */
  class NoiseViewHolder(
    itemView: View,
    img: ImageView = itemView.findViewById(R.id.tag_img),
    title: TextView = itemView.findViewById(R.id.title),
    ivFree: ImageView = itemView.findViewById(R.id.iv_free),
    clItem: ConstraintLayout = itemView.findViewById(R.id.cl_item)
  ) : RecyclerView.ViewHolder(itemView) {

    val icon: ImageView = img

    val title: TextView = title

    val freeBadge: ImageView = ivFree

    val container: ConstraintLayout = clItem
  }
}
