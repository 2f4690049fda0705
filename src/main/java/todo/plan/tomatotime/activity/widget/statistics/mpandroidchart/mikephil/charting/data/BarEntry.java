package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data;

/** The height y of the bar at x. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
