/*
 * Draws a progress bar straight onto the canvas: a light rounded track across the padded width and
 * a dark rounded part for the progress, clamped to 0..100. setProgress and setRightText store
 * their value and invalidate, and onDraw lays out the bar and text from the view's current size.
 * When drawText is on, room for the text is held back from the bar's length so the text can follow
 * the filled end.
 */
package todo.plan.tomatotime.activity.widget.statistics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin horizontal bar filled to progress out of 100, with a text (setRightText) drawn just past
 * the filled part.
 */
public class NumberProgressBar extends View {

    private static final int MAX = 100;

    private int progress;
    private String rightText = "";
    /** NotNumberProgressBar draws the bar alone. */
    protected boolean drawText = true;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.parseColor("#010101"));
        unreachedPaint.setColor(Color.parseColor("#EDEDED"));
        textPaint.setColor(Color.parseColor("#010101"));
        textPaint.setTextSize(11 * density);
    }

    public int getProgress() {
        return progress;
    }

    /** Values above 100 fill the whole bar. */
    public void setProgress(int progress) {
        // Clamps both ways, so a negative value shows an empty bar.
        this.progress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    public void setRightText(String text) {
        rightText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one and a half text sizes plus vertical padding; with 11 dp text at density 2
        // that is 22 px, so 33 px before padding, while the width takes whatever the parent
        // offers.
        int wanted = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float barHalf = 2 * density;
        float textSpace = drawText ? textPaint.measureText(rightText) + 8 * density : 0;
        // For example, width 300 px with no padding, text width 40 px and density 2 give textSpace
        // 56 and a bar length of 244, so progress 50 ends the filled part at 122.
        float reachedEnd = left + (right - left - textSpace) * progress / MAX;
        rect.set(left, centerY - barHalf, right, centerY + barHalf);
        canvas.drawRoundRect(rect, barHalf, barHalf, unreachedPaint);
        // With progress 0 no filled part is drawn, so only the track shows.
        if (progress > 0) {
            rect.set(left, centerY - barHalf, reachedEnd, centerY + barHalf);
            canvas.drawRoundRect(rect, barHalf, barHalf, reachedPaint);
        }
        if (drawText && !rightText.isEmpty()) {
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the text is centered on centerY.
            float y = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
            // The text starts 4 dp past the filled end, inside the space held back for it.
            canvas.drawText(rightText, reachedEnd + 4 * density, y, textPaint);
        }
    }
}
