/*
 * Plain data holder for one everyday task row's display values.
 */
package everyday.ui

data class EveryDayBean (
    var title: String,
    var planSum: String,
    var planCompletion: String,
    var number: String,
    var state: Int
)
