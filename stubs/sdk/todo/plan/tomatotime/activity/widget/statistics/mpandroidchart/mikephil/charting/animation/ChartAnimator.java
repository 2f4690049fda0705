/*
 * Stand-in for MPAndroidChart's ChartAnimator (the chart library, vendored by the app under this package; no registry
 * here serves it): draws what the statistics reports hand it, with only the members they call.
 */
package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.animation;

import android.animation.ValueAnimator;

/** Runs the phases (0..1) by which a chart draws its data growing in; calls back on each step. */
public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator x = ValueAnimator.ofFloat(0f, 1f);
        x.setDuration(durationMillisX);
        x.addUpdateListener(animation -> phaseX = (float) animation.getAnimatedValue());
        phaseX = 0f;
        x.start();
        // Only the y run calls the listener here; the library attaches it to whichever of the two
        // runs lasts longer.
        animateY(durationMillisY);
    }

    public void animateY(int durationMillis) {
        ValueAnimator y = ValueAnimator.ofFloat(0f, 1f);
        y.setDuration(durationMillis);
        y.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            listener.onAnimationUpdate(animation);
        });
        phaseY = 0f;
        y.start();
    }
}
