package app.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.TodoNetHelper
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoCatBean

/**
 * Access to the stored todo data: categories and removal of all data.
 */
object Repository {
    /**
     * Needs a coroutine; the cache is cleared and the database truncated on the caller's
     * dispatcher before any listener hears of it.
     */
    suspend fun dropAllData() {
        TodoNetHelper.taskCache.clear()
        TodolistDatabase.truncate();
        //通知数据更新
        withContext(Dispatchers.Main) {
            ListenerHub.notifyRefresh();
            ListenerHub.notifyUpdate()
        }
    }

    fun getAllCategories(): Array<TodoCatBean>? {
        return TodolistDatabase.getAllCategories();
    }

    fun getCategoryById(id: String): TodoCatBean?{
        return TodolistDatabase.getCategoryById(id)
    }
}
