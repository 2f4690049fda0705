/*
 * Builds a NumberProgressBar and turns its drawText flag off, so onDraw gives the bar the whole
 * width and skips the text.
 */
package todo.plan.tomatotime.activity.widget.statistics;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The progress bar without its text.
 */
public class NotNumberProgressBar extends NumberProgressBar {

    public NotNumberProgressBar(Context context) {
        this(context, null);
    }

    public NotNumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotNumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawText = false;
    }
}
