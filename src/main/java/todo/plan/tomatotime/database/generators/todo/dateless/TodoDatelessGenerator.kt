package todo.plan.tomatotime.database.generators.todo.dateless

import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.database.AbstractTodolistDatabase
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.generators.todo.AbstractPlanedGenerator

class TodoDatelessGenerator(database: AbstractTodolistDatabase) :
	AbstractPlanedGenerator(database), ITodoDatelessGenerate {

	override suspend fun getDatelessFourTodos(type: Int) =
		database.daoTodo().findDateless(type)

	override suspend fun getDatelessOneTodos(): Array<TodoBean>? {
		// 1. 从数据库查询
		var beans: Array<TodoBean>? = database.daoTodo().findDateless()

		// 2. 尝试排序
		tryToRearrangeListSort(beans)
		// This runs once, because the flag is set before the work. Beans are then numbered by
		// creation time and saved; for example, beans created at 5, 1 and 3 get lsort 2, 0 and 1.
		if (!TomatoPreferences.isSingleListDateless) {
			TomatoPreferences.isSingleListDateless = true
			beans?.sortBy { it.timeCreate }
			beans?.forEachIndexed { index, bean ->
				bean.lsort = index
			}
			TodolistDatabase.updateTodoBean(*beans!!)
		}

		// 3. 判断是否隐藏已完成的待办事项
		if (TomatoPreferences.isHideFinishedDate) {
			beans = beans?.filter { bean: TodoBean -> !bean.finished }?.toTypedArray()
		}

		// 4. 判断分类
		if ("" == TomatoPreferences.categoryIdDate) {
			beans = beans?.filter { bean: TodoBean ->
				null == bean.cid
			}?.toTypedArray()
		} else if (TomatoPreferences.categoryIdDate != null) {
			beans = beans?.filter { bean: TodoBean ->
				bean.cid == TomatoPreferences.categoryIdDate
			}?.toTypedArray()
		} else {
			return beans
		}

		return beans
	}

	companion object {

		@Deprecated("对调试有用")
		private val TAG = "_TL_DB_GR_DL_"
	}
}
