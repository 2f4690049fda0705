/*
 * Stand-in for MPAndroidChart's ViewPortHandler (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * The area the data is drawn in (content rect) and the touch matrix that zooms and pans it in x.
 * The x scale never goes below the minimum, and panning stays within the scaled content.
 */
public class ViewPortHandler {

    private final RectF contentRect = new RectF();
    private final Matrix matrixTouch = new Matrix();
    private final float[] values = new float[9];
    private float minScaleX = 1f;
    private float minScaleY = 1f;

    public RectF getContentRect() {
        return contentRect;
    }

    public void setContentRect(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
        limit(matrixTouch);
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public void setMinimumScaleX(float scale) {
        minScaleX = Math.max(1f, scale);
        limit(matrixTouch);
    }

    public void setMinimumScaleY(float scale) {
        minScaleY = Math.max(1f, scale);
        limit(matrixTouch);
    }

    /** Takes newMatrix (kept within limits) as the touch matrix and, with invalidate, redraws view. */
    public Matrix refresh(Matrix newMatrix, View view, boolean invalidate) {
        matrixTouch.set(newMatrix);
        limit(matrixTouch);
        if (invalidate) {
            view.invalidate();
        }
        newMatrix.set(matrixTouch);
        return newMatrix;
    }

    public float getScaleX() {
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getTransX() {
        matrixTouch.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    private void limit(Matrix matrix) {
        matrix.getValues(values);
        float scaleX = Math.max(values[Matrix.MSCALE_X], minScaleX);
        float scaleY = Math.max(values[Matrix.MSCALE_Y], minScaleY);
        float maxTrans = contentRect.width() * (scaleX - 1f);
        float transX = Math.min(0f, Math.max(values[Matrix.MTRANS_X], -maxTrans));
        values[Matrix.MSCALE_X] = scaleX;
        values[Matrix.MSCALE_Y] = scaleY;
        values[Matrix.MTRANS_X] = transX;
        // Vertical panning is always reset to 0 and neither scale has an upper bound, while
        // MPAndroidChart keeps the y translation within range and caps both scales at a maximum.
        values[Matrix.MTRANS_Y] = 0f;
        matrix.setValues(values);
    }
}
