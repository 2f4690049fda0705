/*
 * Stand-in for MPAndroidChart's AxisBase (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.formatter.ValueFormatter;

/** What an axis draws: its line, grid lines and labels, and the lowest value it shows. */
public abstract class AxisBase extends ComponentBase {

    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private boolean drawGridLines = true;
    private DashPathEffect gridDashPathEffect;
    private float axisMinimum;
    private int labelCount = 6;
    private boolean forceLabels;
    private ValueFormatter valueFormatter;

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Draws the grid lines dashed: lineLength on, spaceLength off, starting at phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /**
     * Only stores the value, which stays 0 until set; MPAndroidChart's setAxisMinimum also marks
     * the minimum as custom, so the axis stops deriving it from the data.
     */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    /** About count labels; with force the count is kept exactly. */
    public void setLabelCount(int count, boolean force) {
        // Raises the count to at least 2 but sets no upper bound, while MPAndroidChart also caps
        // it at 25.
        labelCount = Math.max(2, count);
        forceLabels = force;
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
