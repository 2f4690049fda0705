/*
 * Stand-in for MPAndroidChart's ValueFormatter (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.formatter;

import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.Entry;

import java.util.Locale;

/** Turns an axis value or a point into the text drawn for it. */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        // Gives "3" for 3f and one decimal otherwise; MPAndroidChart's default returns
        // String.valueOf(value), which is "3.0".
        if (value == (int) value) {
            return String.valueOf((int) value);
        }
        return String.format(Locale.US, "%.1f", value);
    }

    public String getPointLabel(Entry entry) {
        return entry == null ? "" : getFormattedValue(entry.getY());
    }
}
