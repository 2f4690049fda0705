package todo.plan.tomatotime.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.dialog.ClassEditDialog
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoCatBean
import java.util.Comparator

class CategoryChooseView : RecyclerView, ListenerHub.RefreshListener {
    private val adapter = CategoryAdapter()

    /**
     * The setter marks every CategoryItem whose category id equals the new value and unmarks the
     * rest, then redraws the whole list.
     */
    var checkedId: String = TodoCatBean.NONE.id
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            adapter.items.filterIsInstance<CategoryItem>().forEach {
                it.isChecked = it.cat.id == value
            }
            adapter.notifyDataSetChanged()
        }
    /**
     * Called with the chosen bean after checkedId has been updated, both for a tapped row and for
     * a newly created category.
     */
    var onTodoBeanSelected: ((TodoCatBean) -> Unit)? = null

    /**
     * The add row needs this to show its dialog; while it is null, tapping the add row does
     * nothing.
     */
    var fragmentManager: androidx.fragment.app.FragmentManager? = null

    /**
     * Both flags change only through setShowAddItem and setShowAllItem, and onRefresh reads them
     * to decide which leading rows to rebuild.
     */
    var isShowAddItem = false
        private set
    var isShowAllItem = false
        private set

    constructor(context: Context) : this(context, null)
    /**
     * The layout manager is set here because the view creates its own adapter and vertical
     * dividers rather than taking them from the caller.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context)
        setAdapter(adapter)

        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows the window lifecycle, so refresh broadcasts reach this view only
        // between attach and detach.
        ListenerHub.addRefreshListener(this)
    }

    override fun onDetachedFromWindow() {
        ListenerHub.removeRefreshListener(this)
        super.onDetachedFromWindow()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onRefresh() {
        val newList = mutableListOf<ListItem>()
        if (isShowAddItem) {
            newList.add(AddItem())
        }
        if (isShowAllItem) {
            newList.add(CategoryItem(TodoCatBean.ALL, false))
        }
        newList.add(CategoryItem(TodoCatBean.NONE, false))
        val dbList = TodolistDatabase.getAllCategories()?.sortedWith(CategorySortComparator())
        if (null != dbList)
            newList += dbList.map { CategoryItem(it, false) }
        adapter.items.clear()
        adapter.items.addAll(newList)
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setShowAddItem(show: Boolean) {
        isShowAddItem = show
        // the filtered list replaces the adapter items before any add row is inserted
        val list = adapter.items.filterNot { it.type == ListItem.TYPE_ADD }
        adapter.items.clear()
        adapter.items.addAll(list)
        if (show) adapter.items.add(0, AddItem())

        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setShowAllItem(show: Boolean) {
        isShowAllItem = show
        // the filtered list replaces the adapter items before any ALL row is inserted
        val list = adapter.items.filterNot { it is CategoryItem && it.cat == TodoCatBean.ALL }
        adapter.items.clear()
        adapter.items.addAll(list)
        // ALL is inserted right after any add row, matching onRefresh's order.
        if (show) adapter.items.add(
            adapter.items.count { it.type == ListItem.TYPE_ADD },
            CategoryItem(TodoCatBean.ALL, false)
        )

        adapter.notifyDataSetChanged()
    }

    /**
     * The type doubles as the RecyclerView view type: TYPE_ADD selects the add layout, and every
     * other value selects the category layout.
     */
    sealed class ListItem(val type: Int) {
        companion object {
            const val TYPE_CATEGORY: Int = 1
            const val TYPE_ADD: Int = 0
        }
    }

    data class CategoryItem(val cat: TodoCatBean, var isChecked: Boolean) :
        ListItem(ListItem.TYPE_CATEGORY)

    /**
     * Holds no real data; because it is a data class with a constant default, any two AddItem
     * instances are equal.
     */
    data class AddItem(private val unit: Unit? = Unit) : ListItem(ListItem.TYPE_ADD)

    /**
     * An inner class, so it can read the view's context, fragmentManager and callback and can
     * assign checkedId.
     */
    inner class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.BaseViewHolder>() {

        private val layoutInflater = LayoutInflater.from(context)

        /**
         * The initial rows never include the add or ALL rows; those appear only after a setter
         * call or onRefresh.
         */
        val items: MutableList<ListItem> = ArrayList<ListItem>().apply {
            add(CategoryItem(TodoCatBean.NONE, false))
        }

        init {
            val dbList = TodolistDatabase.getAllCategories()?.sortedWith(AdapterSortComparator())
            if (null != dbList)
                items += dbList.map { CategoryItem(it, false) }
        }

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int = items[position].type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                ListItem.TYPE_ADD -> {
                    AddViewHolder(
                        layoutInflater.inflate(
                            R.layout.item_category_add,
                            parent,
                            false
                        )
                    )
                }
                else -> {
                    CategoryViewHolder(layoutInflater.inflate(R.layout.item_category, parent, false))
                }
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            when (holder) {
                is AddViewHolder -> {
                    // The listener is reattached on every bind, so it always reads the current
                    // fragmentManager.
                    holder.itemView.setOnClickListener {
                        run {
                            if (null != fragmentManager) {
                                // The dialog callback inserts the bean, broadcasts refresh and
                                // update, then checks and reports the new category.
                                ClassEditDialog { _, bean ->
                                    TodolistDatabase.insertCategory(bean).apply {
                                        ListenerHub.notifyRefresh()
                                        ListenerHub.notifyUpdate()
                                    }
                                    checkedId = bean.id
                                    onTodoBeanSelected?.invoke(bean)
                                }.show(fragmentManager!!, null)
                            }
                        }
                    }
                }
                is CategoryViewHolder -> {
                    holder.itemView.setOnClickListener {
                        // The position is read at click time, because rows can shift after
                        // binding. A non-category row falls back to NONE and fires no callback.
                        val dataItem = items.get(holder.adapterPosition) as? CategoryItem
                        checkedId = dataItem?.cat?.id ?: TodoCatBean.NONE.id
                        if (null != dataItem) {
                            onTodoBeanSelected?.invoke(dataItem.cat)
                        }
                    }
                    val item = items[position]
                    if (item is CategoryItem) {
                        // Without an image url, the first character of the name is shown as a text
                        // icon. Otherwise Glide loads the url into the image view.
                        if (item.cat.url.isNullOrBlank()) {
                            holder.icon.visibility = View.GONE
                            holder.texticon.visibility = View.VISIBLE
                            holder.texticon.text = item.cat.name.subSequence(0, 1)
                        } else {
                            holder.texticon.visibility = View.GONE
                            holder.icon.visibility = View.VISIBLE
                            Glide.with(holder.icon).load(item.cat.url).into(holder.icon)
                        }
                        holder.text.text = item.cat.name
                        holder.check.visibility = when (item.isChecked) {
                            true -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                }
            }
        }

        abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

        /**
         * The default parameters look up each child view once, when the holder is created.
         */
        inner class CategoryViewHolder(
            view: View,
            val icon: ImageView = view.findViewById(R.id.icon),
            val texticon: TextView = view.findViewById(R.id.texticon),
            val text: TextView = view.findViewById(R.id.text),
            val check: ImageView = view.findViewById(R.id.check)
        ) : BaseViewHolder(view)

        inner class AddViewHolder(view: View) : BaseViewHolder(view)
    }

    class AdapterSortComparator : Comparator<TodoCatBean> {
        override fun compare(p0: TodoCatBean?, p1: TodoCatBean?): Int {
            // Sorts by descending sort value, because the arguments are swapped. compareValues
            // treats null as smallest, so null sorts go last: sorts 1, 3, null, 2 become 3, 2, 1,
            // null.
            return compareValues(p1?.sort, p0?.sort)
        }
    }

    class CategorySortComparator : Comparator<TodoCatBean> {
        override fun compare(p0: TodoCatBean?, p1: TodoCatBean?): Int {
            // Orders the categories the same way as AdapterSortComparator, by descending sort
            // value with nulls last; onRefresh uses it.
            return compareValues(p1?.sort, p0?.sort)
        }
    }
}
