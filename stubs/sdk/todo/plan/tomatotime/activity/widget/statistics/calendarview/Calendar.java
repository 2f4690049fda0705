/*
 * Stand-in for the CalendarView library's Calendar (com.haibin.calendarview, vendored by the app under this
 * package; no registry here serves it): the month grid and the picked day or range, with only the members
 * CalendarDialog calls.
 */
package todo.plan.tomatotime.activity.widget.statistics.calendarview;

import java.util.GregorianCalendar;

/** One day of the calendar: year, month (1 to 12) and day of the month. */
public final class Calendar implements Comparable<Calendar> {

    private final int year;
    private final int month;
    private final int day;

    /**
     * The day is fixed at construction, whereas the library's Calendar is a bean filled through
     * setters that also carries lunar and scheme fields.
     */
    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The day holding this time (ms since the epoch) in the default time zone. */
    public static Calendar of(long timeInMillis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        return new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The start (00:00) of this day in the default time zone. */
    public long getTimeInMillis() {
        return new GregorianCalendar(year, month - 1, day).getTimeInMillis();
    }

    /** The next day. */
    Calendar next() {
        java.util.Calendar c = new GregorianCalendar(year, month - 1, day);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        return new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    public int compareTo(Calendar other) {
        if (year != other.year) {
            return Integer.compare(year, other.year);
        }
        if (month != other.month) {
            return Integer.compare(month, other.month);
        }
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && compareTo((Calendar) o) == 0;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
