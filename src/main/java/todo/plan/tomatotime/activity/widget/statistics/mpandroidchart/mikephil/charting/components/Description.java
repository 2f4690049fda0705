package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components;

/** The description text of a chart (drawn in the bottom right corner while enabled). */
public class Description extends ComponentBase {

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }
}
