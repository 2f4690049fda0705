/*
 * Stand-in for MPAndroidChart's DataSet (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** Entries with their colours; the i-th entry takes colour i modulo the colour count. */
public class DataSet<T extends Entry> {

    private final List<T> entries = new ArrayList<>();
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private boolean highlightEnabled = true;

    public DataSet(List<T> entries, String label) {
        // Copies the list without nulls, so later changes to the caller's list go unseen;
        // MPAndroidChart uses the given list itself.
        if (entries != null) {
            for (T entry : entries) {
                if (entry != null) {
                    this.entries.add(entry);
                }
            }
        }
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        // Null or empty keeps the old colours; MPAndroidChart stores the list as given.
        this.colors = colors == null || colors.isEmpty() ? this.colors : new ArrayList<>(colors);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }
}
