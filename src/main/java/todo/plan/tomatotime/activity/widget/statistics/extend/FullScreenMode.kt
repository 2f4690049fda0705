/*
 * Declares FullScreenMode as a marker annotation with no parameters.
 */
package todo.plan.tomatotime.activity.widget.statistics.extend

annotation class FullScreenMode
