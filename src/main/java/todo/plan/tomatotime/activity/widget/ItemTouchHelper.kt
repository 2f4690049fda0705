package todo.plan.tomatotime.activity.widget

import androidx.recyclerview.widget.ItemTouchHelper as AndroidItemTouchHelper

/**
 * The list's drag and swipe helper, run by an ItemTouchHelperCallback; attachToRecyclerView
 * hooks it to a list.
 */
class ItemTouchHelper(callback: ItemTouchHelperCallback) : AndroidItemTouchHelper(callback)
