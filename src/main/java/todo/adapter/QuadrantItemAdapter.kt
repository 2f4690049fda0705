package todo.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.bean.TodoBean
import app.ui.view.dp

class QuadrantItemAdapter(
    context: Context,
    scope: CoroutineScope,
    private val itemClickListener: (View, TodoBean) -> Unit
) : AbstractTodoAdapter(context, scope, QuadrantContentsComparator) {

    class QuadrantViewHolder(itemViewQuadrant: View) : TodoItemViewHolder(itemViewQuadrant)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = inflater.inflate(R.layout.quadrant_item, parent, false)
        return QuadrantViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Items whose bean is null are skipped, so no state, title or listeners are bound for
        // them.
        val bean = getItem(position).bean?:return
        val type = QuadrantUiEntity.factory.ofType(bean.type)
        // The cast holds because onCreateViewHolder only ever returns a QuadrantViewHolder.
        holder as QuadrantViewHolder
        bindItemState(holder, type, bean.finished)
        bindCategoryIcon(holder, bean.cid, 16.dp)

        holder.title.text = bean.title
        // 拖动排序
        holder.itemView.setOnLongClickListener(OnLongClickDragListener(holder,type))

        // 查看目标详情
        holder.itemView.setOnClickListener {
            // The callback receives the title view, not the whole row, together with the bean.
            itemClickListener(holder.title, bean)
        }

        // 每项右侧单击切换 todo 完成状态
        holder.toggle.setOnClickListener(OnToggleClickListener(holder, type))
    }


    /** 数据实体比较器 : 每个元素或属性都须列出来比较 (不能分别比较他们的引用 hashCode) **/
    object QuadrantContentsComparator: (TodoBeanItem, TodoBeanItem) -> Boolean {
        /**
         * Returns true only when every listed bean field matches. If both beans are null, each
         * comparison is null == null, so they count as equal. A change in a field that is not
         * listed here is not seen as a content change.
         */
        override fun invoke(oi: TodoBeanItem, ni: TodoBeanItem): Boolean {
            (oi.bean?.title == ni.bean?.title
                    && oi.bean?.begin == ni.bean?.begin
                    && oi.bean?.type == ni.bean?.type
                    && oi.bean?.cid == ni.bean?.cid
                    && oi.bean?.description == ni.bean?.description
                    && oi.bean?.clock == ni.bean?.clock
                    && oi.bean?.rule == ni.bean?.rule
                    && oi.bean?.end == ni.bean?.end
                    && oi.bean?.timeUpdate == ni.bean?.timeUpdate
                    && oi.bean?.timeFinish == ni.bean?.timeFinish
                    && oi.bean?.finished == ni.bean?.finished
                    ).let {
                return it
            }
        }
    }


}
