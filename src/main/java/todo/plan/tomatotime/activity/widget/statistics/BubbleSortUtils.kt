/*
 * Sorts categories in place by count, highest first, using a bubble sort, and returns the same
 * list instance.
 */
package todo.plan.tomatotime.activity.widget.statistics

import todo.plan.tomatotime.database.generators.graph.bean.StatAtDate

class BubbleSortUtils {

    companion object {
        fun bubbleSort(categories: MutableList<StatAtDate.Category>): MutableList<StatAtDate.Category> {
            var i = 0
            while (i < categories.size) {
                var j = 0
                // After pass i, the i smallest counts sit at the end, so each pass stops one
                // element earlier; a strict < leaves equal counts in their original order.
                while (j < categories.size - i - 1) {
                    if (categories[j].count < categories[j + 1].count) {
                        val temp = categories[j + 1]
                        categories[j + 1] = categories[j]
                        categories[j] = temp
                    }
                    j++
                }
                i++
            }
            return categories
        }
    }
}
