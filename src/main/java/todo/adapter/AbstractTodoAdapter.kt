package todo.adapter

import android.animation.Animator
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.data.Analytics
import com.bumptech.glide.request.target.DrawableImageViewTarget
import app.helpers.DateUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import of.DefaultAnimatorListener
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * 所有TodoAdapter的基类
 */
abstract class AbstractTodoAdapter(
  val context: Context,
  val scope: CoroutineScope,
  compare: Function2<TodoBeanItem, TodoBeanItem, Boolean>
) : ListAdapter<TodoBeanItem, BaseViewHolder>(object : DiffUtil.ItemCallback<TodoBeanItem>() {
  /**
   * Identity comes from the caller's compare function; contents use equals, so any changed field
   * rebinds the row.
   */
  override fun areItemsTheSame(oi: TodoBeanItem, ni: TodoBeanItem): Boolean = compare(oi, ni)

  override fun areContentsTheSame(oi: TodoBeanItem, ni: TodoBeanItem): Boolean = oi == ni
}) {

  val inflater: LayoutInflater = LayoutInflater.from(context)

  // The view type is read straight from the item's type field.
  override fun getItemViewType(position: Int): Int = getItem(position).type

  // Hidden first so a recycled holder keeps no old icon; it stays hidden for a null cid, an
  // unknown category or a blank url.
  fun bindCategoryIcon(holder: TodoItemViewHolder, cid: String?, size: Int) {
    holder.category.visibility = View.GONE
    cid ?: return
    val icon = TodolistDatabase
        .getCategoryById(cid)
        ?.url
        ?.takeUnless { it.isBlank() }
        ?: return
    holder.category.visibility = View.VISIBLE
    // override(size) loads the image at size pixels in width and height.
    Glide.with(holder.category).load(icon).override(size).into(DrawableImageViewTarget(holder.category))
  }

  // Finished rows are half transparent, normal weight and struck through; unfinished rows are
  // opaque and bold.
  fun bindItemState(holder: TodoItemViewHolder, uiEntity: UiEntity, finished: Boolean) {
    holder.container.alpha = if (finished) .5f else 1f
    holder.toggle.setImageResource(if (finished) uiEntity.finishedIcon else uiEntity.unfinishedIcon)
    if (finished) {
      holder.title.setTextColor(uiEntity.finishedTextColor)
      holder.title.setTypeface(holder.title.typeface, Typeface.NORMAL)
      // Only the strike-through bit is set or cleared, so the other paint flags are kept.
      holder.title.paintFlags = holder.title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
      holder.title.setTextColor(uiEntity.unfinishedTextColor)
      holder.title.setTypeface(holder.title.typeface, Typeface.BOLD)
      holder.title.paintFlags = holder.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
  }

  protected inner class OnToggleClickListener(
    private val holder: TodoItemViewHolder,
    private val uiEntity: UiEntity
  ) : View.OnClickListener {

    /**
     * Drops the running animation and any listener left by an earlier click.
     */
    override fun onClick(v: View?) {
      holder.fireworks.cancelAnimation()
      holder.fireworks.removeAllAnimatorListeners()
      // -1 means the holder is not bound to a row, so the click is ignored.
      if (holder.adapterPosition == -1) return
      val bean = getItem(holder.adapterPosition).bean ?: return
      val finished = !bean.finished // 当前点击后的完成状态
      // 先更新UI状态
      bindItemState(holder, uiEntity, finished)
      // Finishing writes only after the animation ends; unfinishing writes at once.
      if (finished) {
        // 埋点记录一下
        trackFinishClick(bean)
        // 播放按钮音效
        SoundEffectPlayer.playFinish()
        // 待办置为完成之后再更新数据层
        // 播放动画 (动画播放完成触发更新动作)
        holder.fireworks.addAnimatorListener(object : DefaultAnimatorListener() {
          override fun onAnimationEnd(animation: Animator?) {
            // Position and item are read again at animation end, because the holder may have moved
            // or been unbound in the meantime.
            if (holder.adapterPosition == -1) return
            val itemBean = getItem(holder.adapterPosition).bean ?: return
            scope.launch {
              updateTodoFinish(itemBean, finished)
              // Sends the clear notice only for a finished item dated today, for example when
              // begin equals todayStartSeconds(); undated items, with begin 0, are skipped.
              if (itemBean.begin != 0L && finished && DateUtils.todayStartSeconds() == itemBean.begin) {
                ListenerHub.notifyClear()
              }
            }
          }
        })
        holder.fireworks.playAnimation()
      } else {
        scope.launch {
          updateTodoFinish(bean, finished)
        }
      }
    }

    private fun trackFinishClick(bean: TodoBean) {
      // Checks run in order: today, tomorrow, no date (0), then any other date.
      val date = when (bean.begin) {
        DateUtils.todayStartSeconds() -> "今天"
        DateUtils.tomorrowStartSeconds() -> "明天"
        0L -> "无日期"
        else -> "其它日期"
      }
      val type = if (bean.pid != null) "重复计划" else "单条计划"
      // Quadrant is sent one-based: type 0 is sent as "1".
      Analytics.trackEvent(
        "finish_touch",
        "计划_完成_点击",
        mapOf("date" to date, "type" to type, "quadrant" to (bean.type + 1).toString())
      )
    }

    /**
     * Writes a copy of the bean on the IO dispatcher, and sends the update notice only after the
     * write returns.
     */
    private suspend fun updateTodoFinish(bean: TodoBean, finished: Boolean) {
      // 正式更新待办的完成状态
      withContext(Dispatchers.IO) {
        TodolistDatabase.updateTodoFinishStatus(bean.copy(), finished)
      }
      // 只负责通知更新
      ListenerHub.notifyUpdate()
    }

  }

  protected inner class OnLongClickDragListener(
    private val holder: TodoItemViewHolder,
    private val uiEntity: UiEntity
  ) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
      // For an unbound holder the long click is not consumed; a row with no bean is consumed, but
      // no drag starts.
      if (holder.adapterPosition == -1) return false
      val bean = getItem(holder.adapterPosition).bean ?: return true
      // 播放拖拽音效
      SoundEffectPlayer.playDrag()
      // 开始拖拽
      v.startDrag(null, TodoDragShadowBuilder(inflater, bean, uiEntity), LocalState(v, bean), 0)
      // 先在本地列表中移除
      val oldList = currentList.toMutableList().apply {
        removeAt(holder.adapterPosition)
      }
      submitList(oldList)
      return true
    }

  }

}
