/*
 * Counts a focus period down against an absolute end time and draws it as a shrinking arc with
 * mm:ss text. startTiming fixes endAt on the elapsedRealtime clock and starts a main-thread tick.
 * The tick reads the clock again, redraws and reschedules itself until no time is left, then calls
 * the finish listener. pause and clear freeze remainingMs, and detach and attach stop and restart
 * the tick. The getters derive time left and time focused from the same fields, so they stay
 * correct between ticks.
 */
package todo.plan.tomatotime.activity.fragment.absorbed.colok;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

import app.setup.SdkInitializer;

/**
 * The tomato countdown: a ring that empties as the time runs out, with the time left as mm:ss in
 * the middle. The listener is told once when the time is up.
 */
public class TomatoClockView extends View {

    public interface TimerFinishListener {
        void onTimerFinished();
    }

    private static final long TICK_MS = 1000L;

    private int redColor = Color.parseColor("#ea373e");
    private int grayColor = Color.parseColor("#ededed");
    private int blackColor = Color.parseColor("#010101");

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Length of the whole countdown, in ms. */
    private long totalMs;
    /** Time left, in ms; while running it is computed from endAt. */
    private long remainingMs;
    /** elapsedRealtime at which the countdown ends, while running. */
    private long endAt;
    private boolean running;
    /** Set by clear: the dial shows empty while the last run's figures stay readable. */
    private boolean cleared;
    private TimerFinishListener finishListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Read from the clock rather than subtracted each tick, so late ticks and time spent
            // detached cause no drift.
            remainingMs = Math.max(0L, endAt - SystemClock.elapsedRealtime());
            invalidate();
            if (remainingMs == 0L) {
                // running is cleared before the listener runs, so a listener that calls
                // startTiming begins a fresh chain.
                running = false;
                if (finishListener != null) {
                    finishListener.onTimerFinished();
                }
            } else {
                // The last wait is shortened to land on the end: with 2500 ms left, the waits are
                // 1000, 1000, then 500.
                handler.postDelayed(this, Math.min(TICK_MS, remainingMs));
            }
        }
    };

    public TomatoClockView(Context context) {
        this(context, null);
    }

    public TomatoClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TomatoClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        ringPaint.setColor(grayColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(redColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(blackColor);
        textPaint.setTextSize(40 * density);
    }

    public void setOnTimerFinishListener(TimerFinishListener listener) {
        finishListener = listener;
    }

    /**
     * Starts counting down totalMs; with resume the countdown goes on from remainingMs left
     * instead of from the start.
     */
    public void startTiming(long totalMs, boolean resume, long remainingMs) {
        // Removing any pending tick first keeps a single tick chain when startTiming is called
        // again while running.
        handler.removeCallbacks(tick);
        this.totalMs = totalMs;
        // With resume, the given time is clamped into 0..totalMs: 30 min left on a 25 min total
        // starts at 25 min, and 0 finishes on the first tick. Without resume, the argument is
        // ignored.
        this.remainingMs = resume ? Math.max(0L, Math.min(remainingMs, totalMs)) : totalMs;
        endAt = SystemClock.elapsedRealtime() + this.remainingMs;
        running = true;
        cleared = false;
        invalidate();
        handler.post(tick);
    }

    /** Stops counting and keeps the time left. */
    public void pause() {
        // Only a running clock has a live end time to read; a second pause keeps the value already
        // stored.
        if (running) {
            remainingMs = Math.max(0L, endAt - SystemClock.elapsedRealtime());
        }
        running = false;
        handler.removeCallbacks(tick);
        invalidate();
    }

    public void pauseTimer() {
        pause();
    }

    /**
     * Stops and empties the dial. The time focused in the last run stays readable (getTimeMillis,
     * getIsSeconds, getTotalSeconds) until the next start, so a finished tomato can still be saved.
     */
    public void clear() {
        pause();
        // Only drawing reads cleared. The getters still use remainingMs, and startTiming resets
        // the flag.
        cleared = true;
        invalidate();
    }

    /** Time left, in ms. */
    public long getTimerSeconds() {
        if (running) {
            return Math.max(0L, endAt - SystemClock.elapsedRealtime());
        }
        return remainingMs;
    }

    /** Time focused so far, in ms. */
    public Long getTimeMillis() {
        return Math.max(0L, totalMs - getTimerSeconds());
    }

    /** Whether the time focused so far reaches the shortest focus that is saved. */
    public boolean getIsSeconds() {
        // Example: if getMode returns 5, the threshold is 300000 ms, so 4 min 59 s focused gives
        // false.
        return getTimeMillis() >= SdkInitializer.INSTANCE.getMode() * 60_000L;
    }

    /** Time focused so far as whole minutes, e.g. "25m". */
    public String getTotalSeconds() {
        // Whole minutes by integer division: 24 min 59 s gives "24m".
        return getTimeMillis() / 60_000L + "m";
    }

    /** Time focused so far, in whole seconds. */
    public int getTotalSecondsInt() {
        return (int) (getTimeMillis() / 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tick stops while detached, but running stays true so onAttachedToWindow can restart
        // it. Because endAt is absolute, the detached time still counts, and a period that ended
        // meanwhile finishes on the first tick back.
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.post(tick);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The dial uses the smaller side of the padded content area and is centred in that area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Subtracting a whole stroke width keeps the stroke, which is centred on the radius,
        // inside the view. When no room is left, neither ring nor text is drawn.
        float radius = size / 2f - stroke;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, ringPaint);
        long left = cleared ? 0L : getTimerSeconds();
        // A zero total draws no arc, which also keeps the sweep from dividing by zero.
        if (totalMs > 0) {
            arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // The arc starts at the top (-90 degrees) and sweeps clockwise in proportion to time
            // left: 12.5 min of 25 gives 180 degrees.
            canvas.drawArc(arcRect, -90f, 360f * left / totalMs, false, arcPaint);
        }
        // Seconds are rounded up, so 1500 ms shows 00:02 and only 0 ms shows 00:00.
        long seconds = (left + 999L) / 1000L;
        String text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        // Shifting the baseline by half of ascent plus descent centres the text vertically on cy.
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
