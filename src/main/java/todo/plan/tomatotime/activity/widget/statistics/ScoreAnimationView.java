/*
 * Draws a percentage from 0 to 100 that counts one step at a time from one value to another.
 * startScoreRollAnimation clamps both ends, picks a direction and posts a message; the handler
 * calls updateScore, which moves the shown value by one, redraws and reposts itself with a delay
 * until it passes the target. onMeasure sizes the view to fit the widest label and caches that
 * width, which onDraw uses to shift shorter numbers right. The paint built in init sets the colour
 * and the 20dp text size used for both measuring and drawing.
 */
package todo.plan.tomatotime.activity.widget.statistics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import todo.plan.tomatotime.R;

public class ScoreAnimationView extends AppCompatTextView {

    public ScoreAnimationView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ScoreAnimationView(Context context){
        super(context);
        this.mContext = context;
        init();
    }

    private static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 20dp at density 2.0 gives
        // 40.5, which becomes 40.
        return (int)(dipValue * scale + 0.5F);
    }

    private int getStringHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Uses the full span from top to descent divided by 1.5, e.g. descent 5 and top -20 give
        // 25 / 1.5 = 16.67, truncated to 16. The result serves as the text baseline and as the
        // base of the measured height.
        return (int)(Math.ceil(fm.descent - fm.top) / 1.5);
    }

    private int getStringWidth(Paint paint, String s) {
        int width = 0;
        if (s != null && s.length() > 0) {
            int len = s.length();
            float[] widths = new float[len];
            paint.getTextWidths(s, widths);
            for (int i = 0; i < len; ++i) {
                // Each character width is rounded up before summing, so the total can exceed the
                // paint's own measure; null or empty text gives 0.
                width += (int)Math.ceil(widths[i]);
            }
        }

        return width;
    }

    private void init() {
        this.mScorePaint = new Paint();
        this.mScorePaint.setColor(mContext.getResources().getColor(R.color.colorPickViewDefaultSelect));
        this.mScorePaint.setTextSize(dip2px(this.mContext, 20.0F));
        this.mScorePaint.setAntiAlias(true);
    }

    private void updateScore() {
        if (this.isDrawing) {
            int diff;
            if (this.isUp) {
                ++this.mFromScore;
                // When the value steps past the target, it is reset to the target and no further
                // message is sent, which ends the chain.
                if (this.mFromScore <= this.mToScore) {
                    this.invalidate();
                    // The delay depends on the target value: a target of 80 steps every 10ms, 30
                    // every 50ms, and 50 or anything up to 10 every 100ms.
                    diff = this.mToScore;
                    if (diff > 50) {
                        this.mHandler.sendEmptyMessageDelayed(0, 10L);
                        return;
                    }

                    if (diff > 10 && diff < 50) {
                        this.mHandler.sendEmptyMessageDelayed(0, 50L);
                        return;
                    }

                    this.mHandler.sendEmptyMessageDelayed(0, 100L);
                    return;
                }

                this.mFromScore = this.mToScore;
            } else {
                --this.mFromScore;
                if (this.mFromScore >= this.mToScore) {
                    this.invalidate();
                    diff = this.mToScore;
                    if (diff > 50) {
                        this.mHandler.sendEmptyMessageDelayed(0, 10L);
                        return;
                    }

                    if (diff > 10 && diff < 50) {
                        this.mHandler.sendEmptyMessageDelayed(0, 50L);
                        return;
                    }

                    this.mHandler.sendEmptyMessageDelayed(0, 100L);
                    return;
                }

                this.mFromScore = this.mToScore;
            }

            return;
        }
    }

    public int getFromScore() {
        return this.mFromScore;
    }

    public int getToScore() {
        return this.mToScore;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colour 0 is fully transparent, so this fill leaves the background unchanged.
        canvas.drawColor(0);
        if (this.mViewWidth <= 0) {
            dip2px(this.mContext, 150.0F);
        }

        if (this.isDrawing) {
            // Fewer digits start further right so the label stays roughly centred: one digit at a
            // third of the width, two at a quarter, and 100 at a sixth.
            if (this.mFromScore < 10) {
                canvas.drawText(String.valueOf(this.mFromScore) + "%", (float)(this.mViewWidth / 3), (float)this.getStringHeight(this.mScorePaint), this.mScorePaint);
            } else if (this.mFromScore < 100) {
                canvas.drawText(String.valueOf(this.mFromScore) + "%", (float)(this.mViewWidth / 4), (float)this.getStringHeight(this.mScorePaint), this.mScorePaint);
            } else {
                canvas.drawText(String.valueOf(this.mFromScore) + "%", (float)(this.mViewWidth / 6), (float)this.getStringHeight(this.mScorePaint), this.mScorePaint);
            }
        } else if (this.mFromScore < 10) {
            canvas.drawText(String.valueOf(this.mToScore) + "%", (float)(this.mViewWidth / 3), (float)this.getStringHeight(this.mScorePaint), this.mScorePaint);
        } else if (this.mToScore >= 100) {
            canvas.drawText(String.valueOf(this.mToScore) + "%", (float)(this.mViewWidth / 6), (float)this.getStringHeight(this.mScorePaint), this.mScorePaint);
        } else {
            canvas.drawText(String.valueOf(this.mToScore) + "%", (float)(this.mViewWidth / 4), (float)this.getStringHeight(this.mScorePaint), this.mScorePaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size ignores the parent's constraints, giving a fixed box as wide as "100%__" and
        // 20px taller than the text height.
        this.setMeasuredDimension(this.getStringWidth(this.mScorePaint, "100%__"), this.getStringHeight(this.mScorePaint) + 20);
        this.mViewWidth = this.getStringWidth(this.mScorePaint, "100%__");
    }

    @Override
    public void setTextColor(int color) {
        // mScorePaint is null until init runs, so calls made before that point only invalidate.
        if (this.mScorePaint != null) {
            this.mScorePaint.setColor(color);
        }

        this.invalidate();
    }

    /**
     * Both values are clamped to 0..100, e.g. (-5, 130) animates upward from 0 to 100.
     */
    public void startScoreRollAnimation(int fromscore, int toscore) {
        if (fromscore > 0) {
            this.mFromScore = fromscore > 100? 100 : fromscore;
        } else {
            this.mFromScore = 0;
        }

        if (toscore > 0) {
            this.mToScore = toscore > 100? 100 : toscore;
        } else {
            this.mToScore = 0;
        }

        if (this.mFromScore - this.mToScore != 0) {
            this.isDrawing = true;
            if (this.mFromScore > this.mToScore) {
                this.isUp = false;
            } else {
                this.isUp = true;
            }

            this.mHandler.sendEmptyMessage(0);
        } else {
            // Equal values need no steps, so the view is simply redrawn at that score.
            this.isDrawing = true;
            this.postInvalidate();
        }
    }

    private Context mContext;
    private Paint mScorePaint;
    private int mFromScore = 0;
    private int mToScore = 0;
    private boolean isDrawing = false;
    private boolean isUp;
    private final String MEASURE_TEXT = "100%__";
    private int mViewWidth = 0;

    private final int START_ANIMATION = 0;
    /**
     * Each message triggers one step, and each step posts the next one, so the animation runs as a
     * chain of delayed messages on the handler's thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == START_ANIMATION) {
                ScoreAnimationView.this.updateScore();
            }

        }
    };
}
