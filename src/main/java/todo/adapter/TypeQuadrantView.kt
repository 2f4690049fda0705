/*
 * Drives one quadrant panel inside an included layout: a title bar, a list backed by
 * QuadrantItemAdapter, and a placeholder shown when there is no list. The init block wires the
 * panel and title clicks to callbacks that receive this panel's QuadrantUiEntity. showItems swaps
 * between the placeholder and the list and submits the beans, and applyColors picks the panel
 * background. registerObserver and unregisterObserver attach and detach the scroll observer, so
 * callers must pair them.
 */
package todo.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import of.loadDrawableFromFile
import color.ColorMapReceiver
import kotlinx.coroutines.CoroutineScope
import todo.plan.tomatotime.R
import todo.plan.tomatotime.ViewFeedback
import todo.plan.tomatotime.activity.fragment.todo.planed.CompactLinearLayoutManager
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

class TypeQuadrantView(
    val include: View,
    private val context: Context,
    scope: CoroutineScope,
    private val uiEntity: QuadrantUiEntity,
    private val titleBarClickListener: (QuadrantUiEntity) -> Unit,
    private val includeViewClickListener: (QuadrantUiEntity) -> Unit,
    itemClickListener: (View, TodoBean) -> Unit
) : ColorMapReceiver{

    /** 标题栏 **/
    private val titleBar: TextView = include.findViewById(R.id.bar)

    /** 项列表 **/
    private val recyclerView = include.findViewById<RecyclerView>(R.id.recyclerview).also {
        it.layoutManager = CompactLinearLayoutManager(it.context)
        it.addItemDecoration(DashedDividerDecoration())
    }

    /** 占位字样 **/
    private val placeholder: TextView = include.findViewById(R.id.placeholder)

    /** 适配器 **/
    private val adapter = QuadrantItemAdapter(context, scope, itemClickListener)


    init {
        include.setOnClickListener {
            // Feedback is performed before the callback is invoked.
            ViewFeedback.perform(it)
            includeViewClickListener(uiEntity)
        }
        titleBar.setOnClickListener {
            titleBarClickListener(uiEntity)
        }
        // The title bar and the placeholder both show the same placeholderText.
        titleBar.text = uiEntity.placeholderText
        placeholder.text = uiEntity.placeholderText
        // The drawable goes in the top slot, so it appears above the placeholder text.
        placeholder.setCompoundDrawablesWithIntrinsicBounds(0,uiEntity.placeholderDrawable,0,0)
        recyclerView.adapter = adapter

    }

    /** 添加列表项后向上方跳转 **/
    private val observer = object : RecyclerView.AdapterDataObserver(){
        // Pins the first inserted row to the top edge with zero offset, so a new item at position
        // 0 comes into view.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            Log.d("_TL_VW_", "TypeQuadrantView onItemRangeInserted")
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(positionStart, 0)
        }

        override fun onItemRangeMoved(position1: Int, position2: Int, itemCount: Int) {
            // Only a move out of position 0 scrolls the list back to the top; other moves leave
            // the scroll position alone.
            if(position1 == 0){
                Log.d("_TL_VW_", "TypeQuadrantView onItemRangeMoved")
                recyclerView.scrollToPosition(0)
            }

        }
    }

    override fun applyColors(map: MutableMap<Int, String>?) {
        (map ?: emptyMap()).let {
            // Falls back to the entity's own background unless the map is present, has exactly
            // four entries and none of its values is blank.
            if(map== null || it.size != 4 || it.values.any { item -> item.isBlank() }){
                include.setBackgroundResource(uiEntity.background)
                return
            }
            // The string stored under this quadrant's type key is loaded as the panel's background
            // drawable.
            include.background = map[uiEntity.type]!!.loadDrawableFromFile(context.resources)
        }
    }

    fun registerObserver(){
        adapter.registerAdapterDataObserver(observer)
    }

    fun unregisterObserver(){
        adapter.unregisterAdapterDataObserver(observer)
    }

    fun showItems(list: List<TodoBean>?, alpha: Float){
        // A null list shows the placeholder and hides the list. An empty list does the opposite,
        // leaving a visible list with no rows.
        placeholder.visibility = if(list== null) View.VISIBLE else View.GONE
        // The alpha only affects the placeholder, not the list.
        placeholder.alpha = alpha

        recyclerView.visibility = if(list== null) View.GONE else View.VISIBLE
        adapter.submitList(list?.map {
            TodoBeanItem(0, it,
                if(it.cid == null) null else TodolistDatabase.getCategoryById(it.cid!!)?.url)
        })
    }




}
