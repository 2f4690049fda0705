/*
 * Stand-in for MPAndroidChart's YAxis (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components;

/** A vertical axis of a bar chart. */
public class YAxis extends AxisBase {
}
