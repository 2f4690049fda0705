/*
 * Stand-in for MPAndroidChart's PieDataSet (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data;

import java.util.List;

/** The slices of a pie, with a gap (sliceSpace, dp) between them. */
public class PieDataSet extends DataSet<PieEntry> {

    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float sliceSpace) {
        // Stored as given; MPAndroidChart clamps it to 0 to 20 dp and converts it to pixels.
        this.sliceSpace = sliceSpace;
    }
}
