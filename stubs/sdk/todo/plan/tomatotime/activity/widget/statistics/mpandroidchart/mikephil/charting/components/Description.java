/*
 * Stand-in for MPAndroidChart's Description (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components;

/** The description text of a chart (drawn in the bottom right corner while enabled). */
public class Description extends ComponentBase {

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Null becomes an empty string and the default is empty; MPAndroidChart keeps null and
        // defaults to "Description Label".
        this.text = text == null ? "" : text;
    }
}
