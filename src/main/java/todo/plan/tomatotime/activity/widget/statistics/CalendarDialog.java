/*
 * Dialog that wraps a CalendarView and reports the picked days to a callback. onCreate chooses the
 * single or range layout from isSingle, then initView binds the views and registers the dialog as
 * calendar and click listener. In range mode the calendar scrolls to the given date. Save passes
 * the first and last selected day as milliseconds to CalendarCallBack and dismisses. Close calls
 * the optional CancelCallBack. Each month change rewrites the title and the labels of the previous
 * and next month.
 */
package todo.plan.tomatotime.activity.widget.statistics;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import date.DateUtils;

import androidx.annotation.NonNull;

import java.util.List;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.SoundEffectPlayer;
import todo.plan.tomatotime.activity.widget.statistics.calendarview.Calendar;
import todo.plan.tomatotime.activity.widget.statistics.calendarview.CalendarView;

public class CalendarDialog extends Dialog implements CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener, View.OnClickListener {

    /**
     * Scales dip by screen density and adds 0.5 before truncating, which rounds to nearest: 10 dip
     * at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    public Context context;
    public CalendarCallBack mCalendarCallBack;
    public boolean isSingle = false;
    public boolean isTouchOutside = true;
    /**
     * Read only when isSingle is false, where initView formats it and scrolls to it; only the
     * second constructor sets it.
     */
    public Long date;
    public TextView mTvTitle;
    public TextView mTvLeft;
    public TextView mTvRight;
    public CalendarView mCalendarView;
    public CancelCallBack mCancelCallBack;

    public CalendarDialog(@NonNull Context context, boolean isSingle, CalendarCallBack calendarCallBack) {
        super(context);
        this.context = context;
        this.isSingle = isSingle;
        this.mCalendarCallBack = calendarCallBack;
    }

    public CalendarDialog(@NonNull Context context, Long date, boolean isSingle, CalendarCallBack calendarCallBack) {
        super(context);
        this.context = context;
        this.isSingle = isSingle;
        this.mCalendarCallBack = calendarCallBack;
        this.date = date;
    }

    /**
     * Leaves date null, and is the only constructor that sets touch-outside behaviour and a cancel
     * callback.
     */
    public CalendarDialog(@NonNull Context context, boolean isSingle, boolean isTouchOutside, CalendarCallBack calendarCallBack, CancelCallBack cancelCallBack) {
        super(context);
        this.context = context;
        this.isSingle = isSingle;
        this.isTouchOutside = isTouchOutside;
        this.mCalendarCallBack = calendarCallBack;
        this.mCancelCallBack = cancelCallBack;
    }

    @SuppressLint("SetTextI18n")
    public void initView() {
        // Called from onCreate after setContentView, because findViewById needs the inflated
        // layout.
        setCanceledOnTouchOutside(isTouchOutside);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mCalendarView.setOnCalendarRangeSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvLeft = findViewById(R.id.tv_left);
        mTvRight = findViewById(R.id.tv_right);
        findViewById(R.id.tv_title).setOnClickListener(this);
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        // Allows dates from 2000-01-01 to 2100-12-31; taps outside this range reach the
        // out-of-range callbacks below, which do nothing.
        mCalendarView.setRange(2000, 1, 1, 2100, 12, 31);


        if (!isSingle) {
            String month = DateUtils.INSTANCE.formatMonth( date);
            String day = DateUtils.INSTANCE.formatDayOfMonth(  date);
            String year = DateUtils.INSTANCE.formatYear(  date);
            // The month, day and year strings from DateUtils are parsed as integers, so they must
            // be plain digits, or parseInt throws.
            mCalendarView.scrollToCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
        }


        // Posting defers the scroll until the view has been laid out and runs it a second time
        // with the raw timestamp.
        mCalendarView.post(new Runnable() {
            @Override
            public void run() {
                if (!isSingle) mCalendarView.scrollToCurrent(date);
            }
        });

    }


    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }


    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The title view also has this listener but matches no case, so tapping it does nothing.
        switch (v.getId()) {
            case R.id.tv_left:
                mCalendarView.scrollToPre();
                break;
            case R.id.tv_right:
                mCalendarView.scrollToNext();
                break;

            case R.id.close:

                SoundEffectPlayer.INSTANCE.playCancelKey();

                // Only this button calls the cancel callback; a dismiss by touching outside does
                // not.
                if (mCancelCallBack != null) {
                    mCancelCallBack.cancel();
                }
                dismiss();
                break;

            case R.id.save:
                SoundEffectPlayer.INSTANCE.playSaveKey();

                List<Calendar> selectCalendarRange = mCalendarView.getSelectCalendarRange();
                // With no selection the save sound still plays, but the dialog stays open and the
                // callback is not called.
                if (selectCalendarRange == null || selectCalendarRange.size() == 0) {
                    return;
                }
                // The first and last entries of the range become start and end; a one-day
                // selection passes the same millis for both.
                mCalendarCallBack.save(selectCalendarRange.get(0).getTimeInMillis(), selectCalendarRange.get(selectCalendarRange.size() - 1).getTimeInMillis());
                dismiss();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        // Neighbour months wrap round the year: month 1 labels 12 and 2, month 12 labels 11 and 1.
        mTvTitle.setText(year + "年" + month + "月");
        int preMonth = month - 1;
        int nextMonth = month + 1;
        if (preMonth < 1) {
            preMonth = 12;
        }
        if (nextMonth > 12) {
            nextMonth = 1;
        }
        mTvLeft.setText(preMonth + "月份");
        mTvRight.setText(nextMonth + "月份");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window lets the layout's own background and shape show instead of the
        // default dialog frame.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Both layouts must contain every id that initView looks up.
        if (isSingle)
            setContentView(R.layout.dialog_single_calendar);
        else
            setContentView(R.layout.dialog_calendar);
        initView();
    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
    }


    /**
     * Does nothing before onCreate, since mCalendarView is only assigned in initView.
     */
    public void scrollToCurrent(Long date) {
        if (mCalendarView != null)
            mCalendarView.post(new Runnable() {
                @Override
                public void run() {
                    mCalendarView.scrollToCurrent(date);
                }
            });
    }

    public interface CalendarCallBack {
        void save(Long startTime, Long endTime);
    }


    public interface CancelCallBack {
        void cancel();
    }
}
