/*
 * Stand-in for MPAndroidChart's XAxis (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components;

/** The horizontal axis: where it stands, and whether it draws a tick at each label. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean drawScale;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public boolean isDrawScaleEnabled() {
        return drawScale;
    }

    /** Draws a short tick on the axis line at each label. */
    public void setDrawScale(boolean enabled) {
        drawScale = enabled;
    }
}
