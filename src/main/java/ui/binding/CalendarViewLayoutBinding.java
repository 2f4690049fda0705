/*
 * Holds typed references to the five required child views of the calendar layout, which is
 * inflated straight into a caller-supplied parent so that the parent itself becomes the binding's
 * root. inflate adds the layout's views to the parent and then hands the parent to bind. bind
 * looks up each id in a fixed order and builds the binding only when all five are found; otherwise
 * it throws, naming the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.statistics.calendarview.MonthViewPager;
import todo.plan.tomatotime.activity.widget.statistics.calendarview.WeekViewPager;
import todo.plan.tomatotime.activity.widget.statistics.calendarview.YearViewPager;

public final class CalendarViewLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent group, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View dividerLine;

  /**
   * Bound from R.id.selectLayout, so search the layout for that id, not for this field name, when
   * tracing this view.
   */
  @NonNull
  public final YearViewPager yearPager;

  @NonNull
  public final MonthViewPager monthPager;

  @NonNull
  public final WeekViewPager weekPager;

  private CalendarViewLayoutBinding(@NonNull View rootView, @NonNull FrameLayout frameLayout,
      @NonNull View dividerLine, @NonNull YearViewPager yearPager,
      @NonNull MonthViewPager monthPager, @NonNull WeekViewPager weekPager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.dividerLine = dividerLine;
    this.yearPager = yearPager;
    this.monthPager = monthPager;
    this.weekPager = weekPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflating, so a null parent fails with the message "parent" and no
    // views are added anywhere.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why bind then searches parent's children rather than a separate root.
    inflater.inflate(R.layout.cv_layout_calendar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CalendarViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is written before each lookup, so on a break it names exactly the view that was not
    // found; e.g. if frameContent and line are found but selectLayout is not, the block is left
    // with id = R.id.selectLayout and the later pagers are never looked up.
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameContent);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View dividerLine = ViewBindings.findChildViewById(rootView, R.id.line);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      YearViewPager yearPager = ViewBindings.findChildViewById(rootView, R.id.selectLayout);
      if (yearPager == null) {
        break missingId;
      }

      id = R.id.vp_month;
      MonthViewPager monthPager = ViewBindings.findChildViewById(rootView, R.id.vp_month);
      if (monthPager == null) {
        break missingId;
      }

      id = R.id.vp_week;
      WeekViewPager weekPager = ViewBindings.findChildViewById(rootView, R.id.vp_week);
      if (weekPager == null) {
        break missingId;
      }

      return new CalendarViewLayoutBinding(rootView, frameLayout, dividerLine, yearPager,
          monthPager, weekPager);
    }
    // getResourceName returns the full package:type/entry name, so in the example above the
    // message ends in id/selectLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
