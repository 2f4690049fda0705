/*
 * Subclasses the bundled chart library's BarChartRenderer and overrides only its drawBar hook, so
 * every bar the base renderer lays out is drawn as a rounded rectangle with the same rect and
 * paint.
 */
package todo.plan.tomatotime.activity.widget.statistics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.animation.ChartAnimator;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.charts.BarChart;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.renderer.BarChartRenderer;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the report bars with rounded ends (radius half the bar's width).
 */
public class RoundBarChartRenderer extends BarChartRenderer {

    public RoundBarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawBar(Canvas canvas, RectF rect, Paint paint) {
        // Taking the smaller half keeps the corners within short bars: a bar 20 wide and 6 high
        // gets radius 3, not 10.
        float radius = Math.min(rect.width() / 2f, rect.height() / 2f);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
