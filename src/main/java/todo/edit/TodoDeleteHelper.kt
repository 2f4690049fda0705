package todo.edit

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.dialog.ConfirmDialog
import app.dialog.RepeatChoiceDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.bean.TodoTempBean

/**
 * Helper for deleting [TodoBean].
 */
object TodoDeleteHelper {
    private suspend fun doDeleteSuccess(
        context: Context,
        deleteSuccess: (() -> Unit)? = null
    ) {
        // The listener update, callback and toast touch the UI, so they run on Main after the IO
        // work that calls this method.
        withContext(Dispatchers.Main) {
            ListenerHub.notifyUpdate()
            deleteSuccess?.invoke()
            Toast.makeText(
                context,
                R.string.success_delete_todo,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun delete(
        context: Context,
        fm: FragmentManager,
        scope: CoroutineScope,
        todo: TodoBean,
        temp: TodoTempBean,
        onSuccess: (() -> Unit)? = null
    ) {
        if (todo.rule != null) {
            val chooseDialog = RepeatChoiceDialog()
            chooseDialog.deleteMode = true
            chooseDialog.onAllSelected = {
                Log.w("_TL_ED_", "Delete all repeated todo: $todo!")
                scope.launch(Dispatchers.IO) {
                    TodolistDatabase.getChildrenTodoBeansByParentId(todo.id)
                        ?.let {
                            TodolistDatabase.deleteTodoBean(*it)
                        }
                    TodolistDatabase.deleteTodoBean(todo)
                    doDeleteSuccess(context, onSuccess)
                }
            }
            chooseDialog.onSingleSelected = { _ ->
                Log.w("_TL_ED_", "Delete part of repeated todo: $todo!")
                scope.launch(Dispatchers.IO) {
                    // The parent is ended at the selected occurrence's beginForChild, and its
                    // children from that time up to Long.MAX_VALUE are then deleted. Together
                    // these steps keep earlier occurrences and drop the rest.
                    todo.end = temp.beginForChild
                    TodolistDatabase.updateTodoBean(todo)
                    TodolistDatabase.getTodoBeansByPidInDateRange(
                        todo.id,
                        temp.beginForChild,
                        Long.MAX_VALUE
                    )?.let {
                        TodolistDatabase.deleteTodoBean(*it)
                    }
                    doDeleteSuccess(context, onSuccess)
                }
            }
            chooseDialog.show(fm, null)
        } else {
            Log.w("_TL_ED_", "Delete unrepeated todo: $todo!")
            val confirmDialog = ConfirmDialog()
            // The deletion is wired to the dialog's onCancel callback.
            confirmDialog.onCancel = {
                scope.launch(Dispatchers.IO) {
                    TodolistDatabase.deleteTodoBean(todo)
                    doDeleteSuccess(context, onSuccess)
                }
            }
            confirmDialog.show(fm, null)
        }
    }
}
