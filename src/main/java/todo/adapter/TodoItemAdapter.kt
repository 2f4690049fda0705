package todo.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import observer.MapObserver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.bean.TodoBean
import app.ui.view.dp

class TodoItemAdapter(context: Context, scope: CoroutineScope, private val itemClickListener: (View, TodoBean) -> Unit) :
    AbstractTodoAdapter(context, scope, TodoContentsComparator), MapObserver {


    companion object{
        /**
         * Formats the alarm as 24-hour HH:mm in the device's default time zone; Locale.US keeps
         * the digits ASCII whatever the device language.
         */
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
    }



    class HeadViewHolder(view: View) : SimpleViewHolder(view)
    class ItemViewHolder(
        view: View,
        val description: TextView = view.findViewById(R.id.description),
        val rule: TextView = view.findViewById(R.id.rule),
        val clock: LinearLayout = view.findViewById(R.id.clock),
        val alarm: TextView = view.findViewById(R.id.alarm)
    ) : TodoItemViewHolder(view)



    /**
     * The map itself is ignored; every row is rebound so that it picks up the new colors.
     */
    override fun onColorsChanged(map: MutableMap<Int, String>?) {
        notifyDataSetChanged()
    }

    /** 显示样式与数据实体 **/
    override fun getItemViewType(position: Int): Int {
        // This value reaches onCreateViewHolder as its type argument, so an item's type decides
        // which holder its row gets.
        return getItem(position).type
    }

    /** 绑定视图 **/
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Header rows and the fallback View carry no bean data, so binding stops here for them.
        if (holder !is ItemViewHolder) return
        val bean: TodoBean = getItem(position).bean?:return
        val type: ListUiEntity = ListUiEntity.factory.ofType(bean.type)
        bindItemState(holder, type, bean.finished)
        bindCategoryIcon(holder, bean.cid, 20.dp)
        holder.title.text = bean.title

        // 拖动排序
        holder.itemView.setOnLongClickListener(OnLongClickDragListener(holder,type))

        // 查看目标详情
        holder.itemView.setOnClickListener {
            itemClickListener(holder.title, bean)
        }

        // 每项右侧单击切换 todo 完成状态
        holder.toggle.setOnClickListener(OnToggleClickListener(holder, type))

        holder.category.background = context.getDrawable(type.itemBackground)
        holder.description.run {
            // A null description hides the line, while an empty string still shows it, just blank.
            if(bean.description == null) {
                visibility = View.GONE
            }else {
                visibility = View.VISIBLE
                text = bean.description
            }
        }
        holder.rule.apply {
            // Only the visibility depends on rule; its text is not set here.
            visibility = if (bean.rule == null) View.GONE else View.VISIBLE
        }

        holder.clock.run {
            // A clock of 0 means no alarm is set, and the whole clock row is hidden.
            if(bean.clock == 0L){
                visibility = View.GONE
            }else{
                visibility = View.VISIBLE
                // clock is in seconds, so it is scaled to milliseconds. For example, clock = 3600
                // gives 3,600,000 ms, which shows as 01:00 in UTC or shifted by the device's zone
                // offset.
                val date = Date(bean.clock * 1000)
                holder.alarm.text = timeFormat.format(date)
            }
        }

    }


    /** 创建视图 **/
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseViewHolder {
        return when(type){
            // Any view type other than 0 or 1 gets a bare View with no inflated layout, which
            // binding then skips.
            1 -> HeadViewHolder(inflater.inflate(R.layout.type_view_head, parent, false))
            0 -> ItemViewHolder(inflater.inflate(R.layout.type_view_item, parent, false))
            else -> HeadViewHolder(View(context))
        }
    }

    /** 数据实体比较器 : 每个元素或属性都须列出来比较 (不能分别比较他们的引用 hashCode) **/
    object TodoContentsComparator: (TodoBeanItem, TodoBeanItem) -> Boolean {
        /**
         * Besides the bean fields, this also compares the row type and the url. A row switching
         * between header and item, or a changed url, therefore counts as changed contents.
         */
        override fun invoke(oi: TodoBeanItem, ni: TodoBeanItem): Boolean {
            (oi.type == ni.type
                    && oi.url == ni.url
                    && oi.bean?.title == ni.bean?.title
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
