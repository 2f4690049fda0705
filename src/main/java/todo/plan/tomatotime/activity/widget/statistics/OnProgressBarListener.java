/*
 * Callback that reports a progress bar's current value together with its maximum.
 */
package todo.plan.tomatotime.activity.widget.statistics;

public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
