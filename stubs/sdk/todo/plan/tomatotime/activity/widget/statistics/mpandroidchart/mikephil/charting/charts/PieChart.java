/*
 * Stand-in for MPAndroidChart's PieChart (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.List;
import java.util.Locale;

import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.PieData;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.PieDataSet;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.PieEntry;

/**
 * A pie of the data set's slices, clockwise from the top, each in its colour; optionally with a
 * hole (holeRadius, percent of the radius) ringed by a translucent circle, entry labels and values.
 */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    /** Values are drawn as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    /** The hole's radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** The translucent circle's radius in percent of the pie's radius; at or below the hole none shows. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /**
     * This pie takes no touch input; the library by default rotates it on drag and highlights a
     * slice on tap.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        RectF content = getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = content.centerX();
        float cy = content.centerY();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float sum = mData.getYValueSum();
        float phase = mAnimator.getPhaseY();
        float gapAngle = (float) Math.toDegrees(set.getSliceSpace() * density / radius);
        float angle = 270f;
        if (sum > 0f) {
            for (int i = 0; i < entries.size(); i++) {
                float sweep = Math.max(0f, entries.get(i).getValue()) / sum * 360f * phase;
                if (sweep > 0f) {
                    slicePaint.setColor(set.getColor(i));
                    float drawn = sweep > gapAngle ? sweep - gapAngle : sweep;
                    canvas.drawArc(oval, angle + (sweep - drawn) / 2f, drawn, true, slicePaint);
                }
                angle += sweep;
            }
        }
        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                holePaint.setAlpha(100);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, holePaint);
            }
            holePaint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, holePaint);
        }
        if ((drawEntryLabels || set.isDrawValuesEnabled()) && sum > 0f) {
            drawTexts(canvas, entries, set, sum, cx, cy, radius);
        }
    }

    private void drawTexts(Canvas canvas, List<PieEntry> entries, PieDataSet set, float sum,
                           float cx, float cy, float radius) {
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        float textRadius = (radius + inner) / 2f;
        float angle = 270f;
        for (PieEntry entry : entries) {
            float sweep = Math.max(0f, entry.getValue()) / sum * 360f * mAnimator.getPhaseY();
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (textRadius * Math.cos(middle));
            float y = cy + (float) (textRadius * Math.sin(middle));
            if (sweep > 0f && set.isDrawValuesEnabled()) {
                float value = usePercentValues ? entry.getValue() / sum * 100f : entry.getValue();
                // Values always get one decimal in US format here; the library formats them with
                // the data's value formatter.
                String text = String.format(Locale.US, usePercentValues ? "%.1f %%" : "%.1f", value);
                canvas.drawText(text, x, y, textPaint);
                y += textPaint.getTextSize();
            }
            if (sweep > 0f && drawEntryLabels && entry.getLabel() != null) {
                canvas.drawText(entry.getLabel(), x, y, textPaint);
            }
            angle += sweep;
        }
    }
}
