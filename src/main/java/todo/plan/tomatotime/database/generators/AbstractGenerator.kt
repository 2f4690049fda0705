/*
 * Base for generators that read a shared database: it gives the next sort slot after the stored
 * maximum, and swaps type codes in pairs.
 */
package todo.plan.tomatotime.database.generators

import java.text.SimpleDateFormat
import java.util.Locale

import todo.plan.tomatotime.database.AbstractTodolistDatabase

abstract class AbstractGenerator(val database: AbstractTodolistDatabase) {

    /**
     * With no stored maximum (null), -1 is used, so the first item gets 0; a maximum of 4 gives 5.
     */
    suspend fun getSort4List(date: Long) = (database.daoTodo().findMaxSort(date) ?: -1) + 1

    suspend fun getSort4Quadrant(date: Long, type: Int) =
        (database.daoTodo().findMaxSort(date, type) ?: -1) + 1

    companion object {

        const val TAG = "_TL_DB_GR_"

        val SDF = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        @JvmStatic
        fun resetTypeValue(type: Int): Int {
            // Swaps 0 with 1 and 2 with 3; any other value becomes 3.
            return when (type) {
                0 -> 1
                1 -> 0
                2 -> 3
                3 -> 2
                else -> 3
            }
        }
    }
}
