/*
 * Stand-in for MPAndroidChart's BarChart (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components.AxisBase;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components.XAxis;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components.YAxis;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.data.BarData;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.renderer.BarChartRenderer;

/**
 * Vertical bars over an x axis and a left (and right) y axis with grid lines and labels. The x
 * range runs from the x axis minimum to the last bar's right edge, the y range from the left axis
 * minimum to a tenth above the highest bar. With setScaleMinima the content is wider than the
 * view and, with drag enabled, a horizontal drag pans it. The zoom switches are only kept: no
 * zoom gesture is handled (every caller turns zooming off).
 */
public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private BarChartRenderer renderer;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean drawBarShadow;

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastTouchX;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        renderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(10 * density);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public BarChartRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    /** Draws a grey shadow the full height of the chart behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** The content is drawn at least scaleX times the view's width (and scaleY its height). */
    public void setScaleMinima(float scaleX, float scaleY) {
        mViewPortHandler.setMinimumScaleX(scaleX);
        mViewPortHandler.setMinimumScaleY(scaleY);
        invalidate();
    }

    public float getXChartMin() {
        return xAxis.getAxisMinimum();
    }

    public float getXChartMax() {
        float max = mData == null ? 1f : mData.getXMax() + mData.getBarWidth() / 2f;
        return Math.max(max, getXChartMin() + 1f);
    }

    public float getYChartMin() {
        return axisLeft.getAxisMinimum();
    }

    public float getYChartMax() {
        float max = mData == null ? 0f : mData.getYMax() * 1.1f;
        return Math.max(max, getYChartMin() + 1f);
    }

    /** The pixel x of value x, with the current zoom and pan. */
    public float getPixelForX(float x) {
        RectF content = getContentRect();
        float fraction = (x - getXChartMin()) / (getXChartMax() - getXChartMin());
        return content.left + fraction * content.width() * mViewPortHandler.getScaleX()
                + mViewPortHandler.getTransX();
    }

    /** The pixel y of value y. */
    public float getPixelForY(float y) {
        RectF content = getContentRect();
        float fraction = (y - getYChartMin()) / (getYChartMax() - getYChartMin());
        return content.bottom - fraction * content.height();
    }

    @Override
    protected void calculateOffsets() {
        // The axis gutters are the fixed width of four digits here, whereas the library measures
        // the widest label it will draw.
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? labelPaint.measureText("0000") : 0f);
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? labelPaint.measureText("0000") : 4 * density);
        float top = getPaddingTop() + labelPaint.getTextSize() / 2f;
        float bottom = getHeight() - getPaddingBottom() - labelPaint.getTextSize() * 1.8f;
        mViewPortHandler.setContentRect(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data this stub draws nothing; the library shows its no-data text instead.
        if (mData == null) {
            return;
        }
        calculateOffsets();
        RectF content = getContentRect();
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }
        drawYAxis(canvas, axisLeft, true);
        // The right axis reuses the left axis range here; the library gives each y axis its own
        // range from the data sets that depend on it.
        drawYAxis(canvas, axisRight, false);
        int save = canvas.save();
        canvas.clipRect(content);
        renderer.drawData(canvas);
        canvas.restoreToCount(save);
        drawXAxis(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = getContentRect();
        float min = getYChartMin();
        float max = getYChartMax();
        int count = axis.getLabelCount() - 1;
        for (int i = 0; i <= count; i++) {
            // Labels split the range into exactly labelCount minus one equal steps, rounded to one
            // decimal; the library picks rounded intervals unless label forcing is on.
            float value = min + (max - min) * i / count;
            float y = getPixelForY(value);
            if (axis.isDrawGridLinesEnabled() && i > 0) {
                setLinePaint(axis.getGridColor(), axis.getGridLineWidth());
                axisPaint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(content.left, y, content.right, y, axisPaint);
                axisPaint.setPathEffect(null);
            }
            String label = axis.getValueFormatter().getFormattedValue(Math.round(value * 10f) / 10f);
            labelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? content.left - 2 * density : content.right + 2 * density;
            canvas.drawText(label, x, y + labelPaint.getTextSize() / 3f, labelPaint);
        }
        setLinePaint(axis.getAxisLineColor(), axis.getAxisLineWidth());
        float x = left ? content.left : content.right;
        canvas.drawLine(x, content.top, x, content.bottom, axisPaint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        RectF content = getContentRect();
        boolean bottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP
                && xAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float lineY = bottom ? content.bottom : content.top;
        setLinePaint(xAxis.getAxisLineColor(), xAxis.getAxisLineWidth());
        canvas.drawLine(content.left, lineY, content.right, lineY, axisPaint);
        float interval = labelInterval(xAxis, getXChartMin(), getXChartMax());
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float first = (float) Math.ceil(getXChartMin() / interval) * interval;
        for (float value = first; value <= getXChartMax(); value += interval) {
            float x = getPixelForX(value);
            if (x < content.left - 1f || x > content.right + 1f) {
                continue;
            }
            if (xAxis.isDrawGridLinesEnabled()) {
                setLinePaint(xAxis.getGridColor(), xAxis.getGridLineWidth());
                axisPaint.setPathEffect(xAxis.getGridDashPathEffect());
                canvas.drawLine(x, content.top, x, content.bottom, axisPaint);
                axisPaint.setPathEffect(null);
            }
            if (xAxis.isDrawScaleEnabled()) {
                setLinePaint(xAxis.getAxisLineColor(), xAxis.getAxisLineWidth());
                float tick = 3 * density;
                canvas.drawLine(x, lineY, x, bottom ? lineY + tick : lineY - tick, axisPaint);
            }
            String label = xAxis.getValueFormatter().getFormattedValue(value);
            if (label != null && !label.isEmpty()) {
                float y = bottom ? lineY + labelPaint.getTextSize() * 1.4f : lineY - labelPaint.getTextSize() / 2f;
                canvas.drawText(label, x, y, labelPaint);
            }
        }
    }

    /** About labelCount labels over the range, at a step of one significant digit (at least 1e-3). */
    static float labelInterval(AxisBase axis, float min, float max) {
        float raw = (max - min) / axis.getLabelCount();
        if (axis.isForceLabelsEnabled() || raw <= 0f) {
            return Math.max(raw, 1e-3f);
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double interval = Math.round(raw / magnitude) * magnitude;
        if (interval / magnitude > 5) {
            interval = 10 * magnitude;
        }
        return (float) Math.max(interval, 1e-3);
    }

    private void setLinePaint(int color, float widthDp) {
        axisPaint.setColor(color);
        axisPaint.setStrokeWidth(widthDp * density);
        axisPaint.setStyle(Paint.Style.STROKE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || !dragEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                Matrix matrix = new Matrix(mViewPortHandler.getMatrixTouch());
                matrix.postTranslate(event.getX() - lastTouchX, 0f);
                lastTouchX = event.getX();
                mViewPortHandler.refresh(matrix, this, true);
                return true;
            case MotionEvent.ACTION_UP:
            // Release only hands touches back to the parent; the library also highlights the
            // tapped bar by default.
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
