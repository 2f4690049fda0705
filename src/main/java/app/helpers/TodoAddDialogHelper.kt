package app.helpers

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.ActivityResultLauncher
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.VipDetailActivity
import todo.plan.tomatotime.activity.todolist.Measurer
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.dialog.addtodo.TodoAddDialog
import app.setup.SdkInitializer
import ui.dialog.OpenVipDialog

object TodoAddDialogHelper {

    /**
     * Weak so the helper never keeps a removed dialog alive; once it is collected, tryDismiss
     * returns false and dismiss does nothing.
     */
    private var dialogRef: WeakReference<TodoAddDialog>? = null

    fun tryDismiss(activity: AppCompatActivity): Boolean {
        val dialog = dialogRef?.get() ?: return false
        // Cleared first so a second call returns false instead of reaching the same dialog again.
        dialogRef = null
        return dialog.handleResult(-1000)
    }

    fun dismiss() {
        dialogRef?.get()?.also { dialog ->
            dialog.reset()
        }
    }

    fun show(
        activity: AppCompatActivity,
        container: ViewGroup,
        initialType: Int,
        initialBubbleColor: Long,
        index: Int,
        target: ActivityResultLauncher<Array<String>>? = null,
    ) {
        if (TomatoPreferences.isVip.not()) {
            // non-VIP users may only keep a limited number of todos
            GlobalScope.launch(Dispatchers.IO) {
                // The cap is reached when the count equals the limit. With a limit of 5, a count
                // of 5 passes 5 > 4 and shows the membership offer, while a count of 4 opens the
                // dialog.
                if (TodolistDatabase.getAllTodoBeansSize() > SdkInitializer.default.limit!! - 1) {
                    withContext(Dispatchers.Main){
                        // The activity may have gone away during the database query, and showing a
                        // fragment dialog after state is saved throws IllegalStateException.
                        if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) return@withContext
                        OpenVipDialog().apply {
                            message = "非会员最多添加${SdkInitializer.default.limit}条清单,请开通会员。"
                            confirmAction = {
                                VipDetailActivity.launch(activity)
                            }
                        }.show(activity.supportFragmentManager, null)
                    }
                } else {
                    withContext(Dispatchers.Main){
                        val dialog = TodoAddDialog(
                            activity,
                            page = initialType,
                            date = initialBubbleColor,
                            calendarPermissionRequester = target,
                            type = index
                        )
                        Measurer(activity, activity.lifecycle, dialog::updateFootRest)
                        // Set only once the dialog exists, so on the non-VIP path the handle stays
                        // empty until the count check finishes.
                        dialogRef = WeakReference(dialog)
                        container.addView(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                }
            }
        } else {
            val dialog = TodoAddDialog(
                activity,
                page = initialType,
                date = initialBubbleColor,
                calendarPermissionRequester = target,
                type = index
            )
            Measurer(activity, activity.lifecycle, dialog::updateFootRest)
            dialogRef = WeakReference(dialog)
            container.addView(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
