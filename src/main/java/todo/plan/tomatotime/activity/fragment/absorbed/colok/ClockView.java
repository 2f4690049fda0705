/*
 * A custom Android view that draws a ring of 60 ticks with a centred elapsed-time label counting
 * up in seconds. start creates a java.util.Timer whose task, after one second and then every
 * second, requests a redraw and increments currentSeconds on the timer's own thread; onDraw reads
 * that count on the UI thread. pause, stopTimer and reset cancel the timer, and reset also zeroes
 * the count. onSizeChanged must run before drawing, because it sets the radius that all tick
 * positions depend on.
 */
package todo.plan.tomatotime.activity.fragment.absorbed.colok;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class ClockView extends View {

    private int redColor = Color.parseColor("#ea373e");
    private int blackColor = Color.parseColor("#010101");
    private int grayColor = Color.parseColor("#ededed");
    private int whiteColor = Color.parseColor("#ffffff");

    /**
     * Created once in initPaints, which both constructors call, so onDraw allocates no paints.
     */
    private Paint blackPaint, grayPaint, redPaint, whitePaint;

    private int viewWidth, viewHeight;
    /**
     * Half the smaller side of the view. Ticks are placed around (radius, radius), but the text is
     * centred on the whole view: a 400x600 view puts the ring centre at (200,200) and the text
     * centre at (200,300).
     */
    private int radius;
    private int tickInnerRadius;

    private float textX, textY;

    // angle between two of the 60 ticks (6 degrees in radians)
    private Double angleStep = 0.10471975511965977;

    /**
     * Null whenever no count is running; start uses this to avoid scheduling a second timer.
     */
    public Timer timer;

    /**
     * Written on the timer thread and read on the UI thread in onDraw.
     */
    public int currentSeconds = 0;

    /**
     * When true, onDraw shows all-gray ticks and "00:00" whatever currentSeconds holds.
     */
    private boolean paused = true;

    public int minute = 0;

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ClockView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Both branches set paused and zero the count; only a live timer is cancelled. postInvalidate
     * lets this be called from any thread.
     */
    public void reset() {
        if (timer != null) {
            paused = true;
            currentSeconds = 0;
            timer.cancel();
            timer = null;
            postInvalidate();
        } else {
            paused = true;
            currentSeconds = 0;
            postInvalidate();
        }
    }

    public void initPaints() {
        whitePaint = new Paint();
        whitePaint.setColor(whiteColor);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setTextSize(100);

        grayPaint = new Paint();
        grayPaint.setColor(grayColor);
        grayPaint.setStyle(Paint.Style.FILL);
        grayPaint.setStrokeWidth(10);

        redPaint = new Paint();
        redPaint.setColor(redColor);
        redPaint.setStyle(Paint.Style.FILL);
        redPaint.setStrokeWidth(10);

        Typeface.createFromAsset(getContext().getAssets(), "font/a1.ttf");
        blackPaint = new Paint();
        blackPaint.setColor(blackColor);
        blackPaint.setTextSize(120);
    }

    /**
     * Only when no timer exists does this overwrite currentSeconds (the minute argument is used as
     * a seconds count) and schedule counting. With a timer already running, only paused changes,
     * so the count keeps advancing while the view may draw as paused.
     */
    public void start(boolean pause,int minute) {
        paused = pause;
        if (timer == null) {
            timer = new Timer();
            currentSeconds = minute;
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // run executes on the Timer's background thread, where plain invalidate must
                    // not be called.
                    postInvalidate();
                    currentSeconds++;
                }
            }, 1000, 1000);
        }
    }

    /**
     * This keeps currentSeconds and paused as they are. A later start makes a new timer and
     * overwrites currentSeconds with its argument.
     */
    /** Stops counting and keeps currentSeconds, drawn as paused. */
    public void pause() {
        paused = true;
        stopTimer();
        postInvalidate();
    }

    /**
     * Leaves paused and currentSeconds unchanged; a second call does nothing because timer is
     * already null.
     */
    public void stopTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (paused) {
            for (int i = 0; i < 60; i++) {
                Double angle = i * angleStep;
                Double sinValue = Math.sin(angle);
                Double cosValue = Math.cos(angle);
                // Tick i sits at i*6 degrees clockwise from twelve o'clock. For i=15 (90 degrees)
                // the outer end is (2*radius, radius), the three o'clock position.
                float x1 = (float) (radius + radius * sinValue);
                float y1 = (float) (radius - radius * cosValue);
                // Inner end at nine tenths of the radius: radius 200 gives 180, so each tick is 20
                // pixels long.
                tickInnerRadius = radius * 9 / 10;
                float x2 = (float) (radius + tickInnerRadius * sinValue);
                float y2 = (float) (radius - tickInnerRadius * cosValue);
                canvas.drawLine(x1, y1, x2, y2, grayPaint);

                float ox = getWidth() / 2;
                float oy = getHeight() / 2;
                String daoJiShi = "00:00";
                float w = blackPaint.measureText(daoJiShi);
                Paint.FontMetrics fm = blackPaint.getFontMetrics();
                // Full line height; the baseline is put half of it below the view centre.
                float h = fm.bottom - fm.top;
                textX = ox - (w / 2);
                textY = oy + (h / 2);
                canvas.drawText(daoJiShi, textX, textY, blackPaint);
            }
        } else {
            for (int i = 0; i < 60; i++) {
                Double angle = i * angleStep;
                Double sinValue = Math.sin(angle);
                Double cosValue = Math.cos(angle);
                float x1 = (float) (radius + radius * sinValue);
                float y1 = (float) (radius - radius * cosValue);
                tickInnerRadius = radius * 9 / 10;
                float x2 = (float) (radius + tickInnerRadius * sinValue);
                float y2 = (float) (radius - tickInnerRadius * cosValue);
                // Red ticks show the seconds within the current minute. For example, a
                // currentSeconds of 75 lights 15 ticks.
                if (i < (currentSeconds % 60)) {
                    canvas.drawLine(x1, y1, x2, y2, redPaint);
                }else if (currentSeconds>59&&currentSeconds%60==0){
                    canvas.drawLine(x1, y1, x2, y2, redPaint);
                }
                else {
                    canvas.drawLine(x1, y1, x2, y2, grayPaint);
                }

                float ox = getWidth() / 2;
                float oy = getHeight() / 2;
                // currentSeconds is advanced once per second, so it is split as seconds. For
                // example, 3725 gives 1 hour, 2 minutes and 5 seconds.
                int sec = currentSeconds % 60;
                int min = currentSeconds / 60 % 60;
                int hour = currentSeconds / 3600;
                String daoJiShi = String.format("%02d:%02d", min,sec);
                // The hour field appears only from one hour on: 3599 gives "59:59", 3600 gives
                // "01:00:00".
                if(hour>0){
                    daoJiShi = String.format("%02d:%02d:%02d", hour,min,sec);
                }
                float w = blackPaint.measureText(daoJiShi);
                Paint.FontMetrics fm = blackPaint.getFontMetrics();
                float h = fm.bottom - fm.top;
                textX = ox - (w / 2);
                textY = oy + (h / 2);
                canvas.drawText(daoJiShi, textX, textY, blackPaint);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        // Using the smaller side keeps the ring inside the view.
        if (w > h) {
            radius = h / 2;
        } else {
            radius = w / 2;
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
