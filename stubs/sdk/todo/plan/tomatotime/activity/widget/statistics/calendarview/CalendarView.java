/*
 * Stand-in for the CalendarView library's CalendarView (com.haibin.calendarview, vendored by the app under this
 * package; no registry here serves it): the month grid and the picked day or range, with only the members
 * CalendarDialog calls.
 */
package todo.plan.tomatotime.activity.widget.statistics.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ui.binding.CalendarViewLayoutBinding;

/**
 * A month calendar (cv_layout_calendar_view): the month pages between the range's first and last
 * month, swiped or turned with scrollToPre / scrollToNext. Tapping days selects a range: the first
 * tap starts it, a later day ends it, an earlier day starts it anew, and a tap after a complete
 * range starts a new one.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarInterceptListener {
        /** True keeps the day from being selected. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    static final int NOT_SELECTED = 0;
    static final int SELECTED_END = 1;
    static final int SELECTED_INSIDE = 2;

    private final MonthViewPager monthPager;
    private final List<MonthView> pages = new ArrayList<>();
    private Calendar minDay = new Calendar(1971, 1, 1);
    private Calendar maxDay = new Calendar(2055, 12, 31);
    private Calendar selectStart;
    private Calendar selectEnd;
    private int shownPosition = -1;
    private OnCalendarInterceptListener interceptListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CalendarViewLayoutBinding binding = CalendarViewLayoutBinding.inflate(LayoutInflater.from(context), this);
        binding.yearPager.setVisibility(GONE);
        binding.weekPager.setVisibility(GONE);
        monthPager = binding.monthPager;
        monthPager.setAdapter(new MonthAdapter());
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyMonth(position);
            }
        });
        scrollToCurrent(null);
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    /** The listener is told the month shown now and on every change. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
        shownPosition = -1;
        notifyMonth(monthPager.getCurrentItem());
    }

    /** Only days from the min to the max day can be selected, and only their months are shown. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        Calendar shown = monthAt(monthPager.getCurrentItem());
        this.minDay = new Calendar(minYear, minMonth, minDay);
        this.maxDay = new Calendar(maxYear, maxMonth, maxDay);
        monthPager.getAdapter().notifyDataSetChanged();
        shownPosition = -1;
        scrollToMonth(shown.getYear(), shown.getMonth(), false);
    }

    /** Shows the month of this day. */
    public void scrollToCalendar(int year, int month, int day) {
        scrollToMonth(year, month, false);
    }

    /** Shows the month holding this time (ms); null shows the present month. */
    public void scrollToCurrent(Long timeInMillis) {
        Calendar day = Calendar.of(timeInMillis == null ? System.currentTimeMillis() : timeInMillis);
        scrollToMonth(day.getYear(), day.getMonth(), false);
    }

    public void scrollToPre() {
        monthPager.setCurrentItem(monthPager.getCurrentItem() - 1, true);
    }

    public void scrollToNext() {
        monthPager.setCurrentItem(monthPager.getCurrentItem() + 1, true);
    }

    /** Every day from the range's start to its end; just the start while no end is chosen. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> days = new ArrayList<>();
        if (selectStart == null) {
            return days;
        }
        Calendar last = selectEnd == null ? selectStart : selectEnd;
        for (Calendar day = selectStart; day.compareTo(last) <= 0; day = day.next()) {
            days.add(day);
        }
        return days;
    }

    boolean isInRange(Calendar day) {
        return day.compareTo(minDay) >= 0 && day.compareTo(maxDay) <= 0;
    }

    int selectionOf(Calendar day) {
        if (selectStart == null) {
            return NOT_SELECTED;
        }
        if (day.equals(selectStart) || day.equals(selectEnd)) {
            return SELECTED_END;
        }
        if (selectEnd != null && day.compareTo(selectStart) > 0 && day.compareTo(selectEnd) < 0) {
            return SELECTED_INSIDE;
        }
        return NOT_SELECTED;
    }

    void onDayClick(Calendar day) {
        if (!isInRange(day)) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarSelectOutOfRange(day);
            }
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        boolean isEnd = selectStart != null && selectEnd == null && day.compareTo(selectStart) >= 0;
        if (isEnd) {
            selectEnd = day;
        } else {
            selectStart = day;
            selectEnd = null;
        }
        for (MonthView page : pages) {
            page.invalidate();
        }
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(day, isEnd);
        }
    }

    private int monthCount() {
        return (maxDay.getYear() - minDay.getYear()) * 12 + maxDay.getMonth() - minDay.getMonth() + 1;
    }

    private Calendar monthAt(int position) {
        int index = minDay.getYear() * 12 + minDay.getMonth() - 1 + position;
        return new Calendar(index / 12, index % 12 + 1, 1);
    }

    private void scrollToMonth(int year, int month, boolean smooth) {
        int position = (year - minDay.getYear()) * 12 + month - minDay.getMonth();
        position = Math.max(0, Math.min(position, monthCount() - 1));
        monthPager.setCurrentItem(position, smooth);
        notifyMonth(position);
    }

    private void notifyMonth(int position) {
        if (position == shownPosition) {
            return;
        }
        shownPosition = position;
        if (monthChangeListener != null) {
            Calendar month = monthAt(position);
            monthChangeListener.onMonthChange(month.getYear(), month.getMonth());
        }
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Math.max(0, monthCount());
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Calendar month = monthAt(position);
            MonthView page = new MonthView(getContext(), CalendarView.this, month.getYear(), month.getMonth());
            container.addView(page);
            pages.add(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            pages.remove(object);
        }
    }
}
