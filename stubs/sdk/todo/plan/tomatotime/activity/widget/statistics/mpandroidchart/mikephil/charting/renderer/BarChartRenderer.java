/*
 * Stand-in for MPAndroidChart's BarChartRenderer (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.animation.ChartAnimator;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.charts.BarChart;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.BarData;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.BarDataSet;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.BarEntry;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.utils.ViewPortHandler;

/** Draws the bars of a bar chart, grown by the animator's y phase; drawBar draws one bar. */
public class BarChartRenderer {

    protected final BarChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        // The shadow colour is fixed here; MPAndroidChart takes it from the data set's bar shadow
        // colour.
        mShadowPaint.setColor(Color.rgb(215, 215, 215));
    }

    public void drawData(Canvas canvas) {
        BarData data = mChart.getData();
        if (data == null) {
            return;
        }
        BarDataSet set = data.getDataSet();
        List<BarEntry> entries = set.getEntries();
        float half = data.getBarWidth() / 2f;
        float base = mChart.getPixelForY(Math.max(0f, mChart.getYChartMin()));
        RectF content = mViewPortHandler.getContentRect();
        // Draws every entry, even bars outside the content rect, while MPAndroidChart skips bars
        // that lie off screen to the left or right.
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float left = mChart.getPixelForX(entry.getX() - half);
            float right = mChart.getPixelForX(entry.getX() + half);
            if (mChart.isDrawBarShadowEnabled()) {
                barRect.set(left, content.top, right, content.bottom);
                canvas.drawRect(barRect, mShadowPaint);
            }
            float top = mChart.getPixelForY(entry.getY() * mAnimator.getPhaseY());
            barRect.set(left, Math.min(top, base), right, Math.max(top, base));
            if (barRect.height() <= 0f) {
                continue;
            }
            mBarPaint.setColor(set.getColor(i));
            drawBar(canvas, barRect, mBarPaint);
        }
    }

    protected void drawBar(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRect(rect, paint);
    }
}
