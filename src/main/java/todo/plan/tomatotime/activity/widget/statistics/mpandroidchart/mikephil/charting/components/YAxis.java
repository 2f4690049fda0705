package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components;

/** A vertical axis of a bar chart. */
public class YAxis extends AxisBase {
}
