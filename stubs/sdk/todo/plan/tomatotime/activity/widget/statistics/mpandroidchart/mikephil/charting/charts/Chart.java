/*
 * Stand-in for MPAndroidChart's Chart (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.animation.ChartAnimator;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components.Description;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components.Legend;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.utils.ViewPortHandler;

/**
 * What every chart has: its data, description and legend switches, the animator that grows the
 * data in, and the view port (content rect and touch matrix) it draws in.
 */
public abstract class Chart<T> extends View {

    protected T mData;
    /**
     * The description and legend are only kept here and never drawn, while the library draws both
     * by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidateOnAnimation());
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private boolean touchEnabled = true;
    protected final float density;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    public T getData() {
        return mData;
    }

    /** Shows this data (null clears the chart). */
    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public RectF getContentRect() {
        return mViewPortHandler.getContentRect();
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimator.animateXY(durationMillisX, durationMillisY);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateOffsets();
    }

    /** Sets the content rect for the current size. */
    protected void calculateOffsets() {
        mViewPortHandler.setContentRect(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }
}
