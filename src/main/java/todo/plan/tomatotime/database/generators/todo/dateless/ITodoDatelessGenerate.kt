package todo.plan.tomatotime.database.generators.todo.dateless

import todo.plan.tomatotime.database.bean.TodoBean

interface ITodoDatelessGenerate {
	suspend fun getDatelessFourTodos(type: Int): Array<TodoBean>?

	suspend fun getDatelessOneTodos(): Array<TodoBean>?
}
