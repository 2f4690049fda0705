/*
 * Stand-in for MPAndroidChart's Legend (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components;

/** The legend of a chart: one colour box and label per entry while enabled. */
public class Legend extends ComponentBase {
}
