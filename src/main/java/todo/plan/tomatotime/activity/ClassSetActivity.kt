package todo.plan.tomatotime.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.Analytics
import app.data.Repository
import app.dialog.DeleteCategoryDialog
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.dialog.ClassEditDialog
import todo.plan.tomatotime.activity.widget.IMoveAndSwipeCallback
import todo.plan.tomatotime.activity.widget.ItemTouchHelper
import todo.plan.tomatotime.activity.widget.ItemTouchHelperCallback
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoCatBean
import ui.binding.ClassSetBinding
import java.util.Collections
import java.util.Date

/**
 * Implements IMoveAndSwipeCallback so that the ItemTouchHelperCallback created in onCreate can
 * pass drag and swipe events back to this activity.
 */
class ClassSetActivity : BaseActivity<ClassSetBinding>(ClassSetBinding::inflate),
    IMoveAndSwipeCallback {

    private lateinit var classAdapter: ClassAdapter

    /**
     * Built and attached to classList at the end of onCreate; it wraps a callback that points back
     * at this activity.
     */
    lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Opens a confirmation dialog. Only when the user confirms does the callback remove the
     * category and reload the list.
     */
    private fun confirmDeleteCategory(categoryBean: TodoCatBean) {
        val dialog = DeleteCategoryDialog(categoryBean) {
            launch {
                //将当前分组事项清空
                val todos = withContext(Dispatchers.IO) {
                    TodolistDatabase.getTodoBeansByCid(categoryBean.id)
                }
                if (todos != null) {
                    for (todo in todos) {
                        todo.cid = null
                    }
                    withContext(Dispatchers.IO) {
                        TodolistDatabase.updateTodoBean(*todos)
                    }
                }
                // Preferences that still hold this category's id are cleared before the row is
                // deleted, so neither preference is left pointing at a removed category.
                withContext(Dispatchers.IO) {
                    if (TomatoPreferences.categoryIdDate == categoryBean.id) {
                        TomatoPreferences.categoryIdDate = null
                    }
                    if (TomatoPreferences.categoryIdPlan == categoryBean.id) {
                        TomatoPreferences.categoryIdPlan = null
                    }
                    TodolistDatabase.deleteCategory(categoryBean)
                }
                ListenerHub.notifyRefresh()
                ListenerHub.notifyUpdate()
                Analytics.trackEvent("my_group_finishdelete")
                // Reloads from Repository rather than removing the row locally, so the list
                // matches the stored state.
                refreshData()
            }

        }
        dialog.show(supportFragmentManager, null)
        // Runs right after the dialog is shown, before the user confirms or cancels.
        classAdapter.notifyDataSetChanged()
    }

    /**
     * Opens ClassEditDialog filled with the given category. When the callback's isUpdate is true
     * the category is inserted; when it is false the category is updated. Either way, listeners
     * are notified and the list is reloaded.
     */
    private fun edit(categoryBean: TodoCatBean) {
        val dialog = ClassEditDialog(categoryBean) { isUpdate, category ->
            launch {
                if (!isUpdate) {
                    //更新分组
                    TodolistDatabase.updateCategory(category)
                } else {
                    //新建分组
                    TodolistDatabase.insertCategory(category)
                }
                ListenerHub.notifyRefresh()
                ListenerHub.notifyUpdate()
                refreshData()
            }
        }
        dialog.show(supportFragmentManager, null)
    }

    private fun onBackClick(v: View) {
        SoundEffectPlayer.playClick()
        finish()
    }

    /**
     * Bound to addButton. It opens an empty ClassEditDialog, and only the insert branch records
     * the analytics event.
     */
    private fun onAddClassClick(v: View) {
        val dialog = ClassEditDialog { isUpdate, category ->
            launch {
                if (!isUpdate) {
                    //更新分组
                    TodolistDatabase.updateCategory(category)
                } else {
                    //新建分组
                    Analytics.trackEvent("my_group_finishnew")
                    TodolistDatabase.insertCategory(category)
                }
                ListenerHub.notifyRefresh()
                ListenerHub.notifyUpdate()
                refreshData()
            }
        }
        dialog.show(supportFragmentManager, null)
    }

    //点击事件
    private fun onCreateGroupClick(v: View) {
        val dialog = ClassEditDialog { isUpdate, category ->
            launch {
                if (!isUpdate) {
                    //更新分组
                    TodolistDatabase.updateCategory(category)
                } else {
                    //新建分组
                    Analytics.trackEvent("my_group_finishnew")
                    TodolistDatabase.insertCategory(category)
                }
                ListenerHub.notifyRefresh()
                ListenerHub.notifyUpdate()
                refreshData()
            }
        }
        dialog.show(supportFragmentManager, null)
    }

    /**
     * If Repository returns null, the current items are kept as they are. Example: with three
     * categories loaded, notClassLayout is hidden and addButton is shown; with zero, the reverse.
     */
    private fun refreshData() {
        launch {
            val categories = withContext(Dispatchers.IO) {
                Repository.getAllCategories()
            }
            if (categories != null) {
                classAdapter.items.clear()
                classAdapter.items.addAll(categories)
            }
            if (classAdapter.items.size > 0) {
                binding.apply {
                    notClassLayout.visibility = View.GONE
                    addButton.visibility = View.VISIBLE
                }

            } else {
                binding.apply {
                    notClassLayout.visibility = View.VISIBLE
                    addButton.visibility = View.GONE
                }
            }
            // The adapter is notified only after items has been replaced, so the RecyclerView
            // never sees a count that differs from the list it reads.
            withContext(Dispatchers.Main) {
                classAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Gives the touch helper the rl_all layer, the same view that onChildDraw moves. Returns null
     * when there is no holder.
     */
    override fun getItemFrontView(viewHolder: RecyclerView.ViewHolder?): View? {
        return viewHolder?.itemView?.findViewById(R.id.rl_all)
    }

    /**
     * The cast assumes every holder in classList is a ClassHolder, which holds because
     * ClassAdapter is the list's only adapter.
     */
    override fun onChildDraw(viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float) {
        Log.e("delete", "delete" + dX)
        val holder = viewHolder as ClassAdapter.ClassHolder
        //左滑距离不超过删除按钮的宽度
        var finalDx = dX
        // Leftward dX is negative. Example: with a 120px delete button, dX of -200 is clamped to
        // -120, while dX of -50 is used as is.
        if (dX < -holder.delete.width) {
            finalDx = -holder.delete.width.toFloat()
        }
        holder.rlAll.translationX = finalDx
    }

    /**
     * The adapter is filled on the IO dispatcher and set on classList only after loading. Until
     * then, the list shows nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化view
        binding.apply {
            back.setOnClickListener(this@ClassSetActivity::onBackClick)
            addButton.setOnClickListener(this@ClassSetActivity::onAddClassClick)
            addNot.setOnClickListener(this@ClassSetActivity::onCreateGroupClick)
            val layoutManager = LinearLayoutManager(
                this@ClassSetActivity,
                RecyclerView.VERTICAL,
                false
            )
            classList.layoutManager = layoutManager
            val adapter = ClassAdapter(
                this@ClassSetActivity,
                this@ClassSetActivity::edit,
                this@ClassSetActivity::confirmDeleteCategory
            )
            // classAdapter is set only after the first load finishes, so code reading it (onMove,
            // confirmDeleteCategory, refreshData) assumes that has happened.
            launch {
                val categories = withContext(Dispatchers.IO) {
                    Repository.getAllCategories()
                }
                if (categories != null) {
                    adapter.items.addAll(categories)
                }
                if (adapter.items.size > 0) {
                    binding.notClassLayout.visibility = View.GONE
                    binding.addButton.visibility = View.VISIBLE
                } else {
                    binding.notClassLayout.visibility = View.VISIBLE
                    binding.addButton.visibility = View.GONE
                }
                withContext(Dispatchers.Main) {
                    classAdapter = adapter
                    binding.classList.adapter = classAdapter
                }
            }

        }
        // The touch helper is attached right away, before the adapter exists, so it must tolerate
        // a RecyclerView that has no adapter yet.
        val itemTouchHelperCallback = ItemTouchHelperCallback()
        itemTouchHelperCallback.setiMoveAndSwipeCallback(this@ClassSetActivity)
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding.classList)
    }

    /**
     * Swaps both the sort values and the list positions. Example: moving from 1 (sort 5) to 2
     * (sort 6) leaves the moved category at index 2 with sort 6, and the other at index 1 with
     * sort 5.
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {
        val beanA = classAdapter.items[toPosition]
        val sortA = beanA.sort
        beanA.sort = classAdapter.items[fromPosition].sort
        classAdapter.items[fromPosition].sort = sortA
        Collections.swap(classAdapter.items, fromPosition, toPosition)
        classAdapter.notifyItemMoved(fromPosition, toPosition)
        // Every category is written back, not only the two that changed, and the writes run on the
        // calling thread.
        for (category in classAdapter.items) {
            TodolistDatabase.updateCategory(category)
        }
        ListenerHub.notifyRefresh()
        ListenerHub.notifyUpdate()
    }

    /**
     * A swipe only uncovers the delete button; the deletion itself happens only when that button
     * is clicked.
     */
    override fun onSwiped(position: Int) {}

    /**
     * Does not manage the data itself. The activity fills and changes items and then notifies the
     * adapter, while edit and delete pass clicks back to the activity.
     */
    class ClassAdapter(
        val context: Context,
        val edit: (TodoCatBean) -> Unit,
        val delete: (TodoCatBean) -> Unit,
        private val inflater: LayoutInflater = LayoutInflater.from(context)
    ) : RecyclerView.Adapter<ClassAdapter.ClassHolder>() {

        /**
         * Shared with the activity, which clears, refills and reorders it. Positions in this list
         * are the adapter positions.
         */
        val items: MutableList<TodoCatBean> = ArrayList()

        var lastClickTime: Long = 0

        var count: Int = 1

        override fun getItemCount(): Int {
            return items.size
        }

        //一秒内的连续点击计数，满5次后重置
        fun registerClick() {
            val clickTime = Date().time
            if (clickTime - lastClickTime < 1000) {
                count++
            } else {
                count = 1
            }
            lastClickTime = clickTime
            if (count >= 5) {
                count = 1
            }
        }

        /**
         * The icon is shown and loaded through Glide with a circle crop only when url is not
         * empty; otherwise it is hidden, so a reused holder never keeps an old image.
         */
        override fun onBindViewHolder(holder: ClassHolder, position: Int) {
            holder.className.text = items[position].name
            if (!(TextUtils.isEmpty(items[position].url))) {
                holder.icon.visibility = View.VISIBLE
                Glide.with(context)
                    .load(items[position].url).centerCrop().circleCrop().into(holder.icon)
            } else {
                holder.icon.visibility = View.GONE
            }
            // The row listener uses the position captured at bind time; the edit and delete
            // listeners read adapterPosition when clicked.
            holder.edit.setOnClickListener {
                val currentPosition = holder.adapterPosition
                // Skips clicks that arrive while the holder is detached or being rebound, when
                // there is no valid adapter position.
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                notifyItemChanged(currentPosition)
                // Resetting translationX closes a row that was swiped open before the category is
                // handed to edit.
                holder.rlAll.translationX = 0f
                edit(items[currentPosition])
            }
            holder.delete.setOnClickListener {
                Log.e("delete", "delete")
                holder.rlAll.translationX = 0f
                // Reads adapterPosition without the NO_POSITION guard used by the edit listener.
                delete(items[holder.adapterPosition])
            }
            // Clicking the row closes its swiped-open state.
            holder.itemView.setOnClickListener {
                notifyItemChanged(position)
                holder.rlAll.translationX = 0f
                if (TextUtils.equals("啊哦清除数据嗯咦", items[position].name)) {
                    registerClick()
                }
            }
            // Closes the row through notifyItemChanged and shows a short toast.
            holder.deleteToast.setOnClickListener {
                notifyItemChanged(position)
                Toast.makeText(
                    context,
                    "长按拖动改变顺序",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Returning true consumes the long press, so no other long-click handling runs on the
            // row.
            holder.itemView.setOnLongClickListener {
                true
            }
        }

        /**
         * Inflates item_class without attaching it, because RecyclerView adds the view to parent
         * itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassHolder {
            return ClassHolder(inflater.inflate(R.layout.item_class, parent, false))
        }

        /**
         * Looks up each child view once when the holder is created. rlAll is the front layer that
         * slides over the delete button.
         */
        class ClassHolder(
            view: View,
            val delete: ImageView = view.findViewById(R.id.delete),
            val rlAll: RelativeLayout = view.findViewById(R.id.rl_all),
            val className: TextView = view.findViewById(R.id.class_name),
            val edit: ImageView = view.findViewById(R.id.edit),
            val deleteToast: TextView = view.findViewById(R.id.delete_toast),
            val icon: ImageView = view.findViewById(R.id.icon)
        ) : RecyclerView.ViewHolder(view)

    }

}
