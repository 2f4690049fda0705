/*
 * Stand-in for the CalendarView library's MonthView (com.haibin.calendarview, vendored by the app under this
 * package; no registry here serves it): the month grid and the picked day or range, with only the members
 * CalendarDialog calls.
 */
package todo.plan.tomatotime.activity.widget.statistics.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.GregorianCalendar;

/**
 * One month of the calendar: a header of weekdays (Sunday first) over six rows of days. The
 * selected range is filled, out-of-range days are grey, today is red; a tap on a day is handed to
 * the CalendarView.
 */
@SuppressLint("ViewConstructor")
class MonthView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final CalendarView calendarView;
    private final int year;
    private final int month;
    private final int firstColumn;
    private final int dayCount;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;

    MonthView(Context context, CalendarView calendarView, int year, int month) {
        super(context);
        this.calendarView = calendarView;
        this.year = year;
        this.month = month;
        java.util.Calendar first = new GregorianCalendar(year, month - 1, 1);
        // Sunday is always the first column here; the library lets the week start on Sunday,
        // Monday or Saturday.
        firstColumn = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        dayCount = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    private float cellHeight() {
        return getHeight() / 7f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = cellWidth();
        float h = cellHeight();
        float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2f;
        textPaint.setColor(Color.GRAY);
        // The weekday names take the grid's top row in this stub; the library draws them in a
        // separate week bar above the month.
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], w * (i + 0.5f), h / 2f + textOffset, textPaint);
        }
        Calendar today = Calendar.of(System.currentTimeMillis());
        for (int day = 1; day <= dayCount; day++) {
            int cell = firstColumn + day - 1;
            float cx = w * (cell % 7 + 0.5f);
            float cy = h * (cell / 7 + 1.5f);
            Calendar date = new Calendar(year, month, day);
            int selection = calendarView.selectionOf(date);
            if (selection != CalendarView.NOT_SELECTED) {
                selectPaint.setColor(selection == CalendarView.SELECTED_END
                        ? Color.parseColor("#010101") : Color.parseColor("#D8D8DA"));
                canvas.drawCircle(cx, cy, Math.min(w, h) * 0.42f, selectPaint);
            }
            if (!calendarView.isInRange(date)) {
                textPaint.setColor(Color.LTGRAY);
            } else if (selection == CalendarView.SELECTED_END) {
                textPaint.setColor(Color.WHITE);
            } else if (date.equals(today)) {
                textPaint.setColor(Color.parseColor("#EA373E"));
            } else {
                textPaint.setColor(Color.parseColor("#010101"));
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    Calendar day = dayAt(event.getX(), event.getY());
                    if (day != null) {
                        calendarView.onDayClick(day);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** The day under this point, or null for the header and empty cells. */
    Calendar dayAt(float x, float y) {
        int row = (int) (y / cellHeight()) - 1;
        int column = (int) (x / cellWidth());
        if (row < 0 || column < 0 || column > 6) {
            return null;
        }
        int day = row * 7 + column - firstColumn + 1;
        // Cells before the first and after the last day stay blank and give null, while the
        // library by default fills them with days of the neighbouring months.
        return day >= 1 && day <= dayCount ? new Calendar(year, month, day) : null;
    }
}
