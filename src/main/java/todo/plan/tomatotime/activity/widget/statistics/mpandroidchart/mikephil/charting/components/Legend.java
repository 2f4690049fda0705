package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components;

/** The legend of a chart: one colour box and label per entry while enabled. */
public class Legend extends ComponentBase {
}
