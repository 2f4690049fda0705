package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data;

/** One slice: its value and label. */
public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
