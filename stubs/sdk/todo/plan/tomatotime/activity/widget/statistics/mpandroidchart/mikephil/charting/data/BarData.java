/*
 * Stand-in for MPAndroidChart's BarData (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data;

/** The data of a bar chart: one set of bars, each barWidth wide in x units. */
public class BarData {

    private final BarDataSet dataSet;
    private float barWidth = 0.85f;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * Starts at 0, so no entries or only negative ones give 0, where MPAndroidChart gives the true
     * maximum; getYMax works the same way.
     */
    public float getXMax() {
        float max = 0f;
        for (BarEntry entry : dataSet.getEntries()) {
            max = Math.max(max, entry.getX());
        }
        return max;
    }

    public float getYMax() {
        float max = 0f;
        for (BarEntry entry : dataSet.getEntries()) {
            max = Math.max(max, entry.getY());
        }
        return max;
    }
}
