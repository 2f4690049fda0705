/*
 * Binds the dialog_repeat_settings layout, rooted at a LinearLayout, to fourteen child fields:
 * layouts, a tab bar, text views and four WheelView pickers. The inflate overloads build the tree
 * and pass it to bind, which looks up all fourteen ids in turn and builds the instance only if
 * none is missing. Field names differ from the ids they hold (okButton comes from ok, dayWheel
 * from wheel_day), so search by id when tracing a view back to the layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.tabs.TabLayout;

import todo.plan.tomatotime.R;

public final class RepeatSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout week;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final WheelView yearDayWheel;

  @NonNull
  public final WheelView yearMonthWheel;

  @NonNull
  public final LinearLayout yearLayout;

  /**
   * Parameter names follow the layout ids while the fields use longer names; the assignments below
   * map each one, for example wheelYearMonth to yearMonthWheel.
   */
  private RepeatSettingsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout day, @NonNull TextView endTime, @NonNull LinearLayout function,
      @NonNull LinearLayout month, @NonNull TextView no, @NonNull TextView ok,
      @NonNull TabLayout tab, @NonNull LinearLayout week, @NonNull WheelView wheelDay,
      @NonNull WheelView wheelMonth, @NonNull WheelView wheelYearDay,
      @NonNull WheelView wheelYearMonth, @NonNull LinearLayout year) {
    this.rootView = rootView;
    this.arrowIcon = arrow;
    this.dayLayout = day;
    this.endTimeText = endTime;
    this.functionLayout = function;
    this.monthLayout = month;
    this.noButton = no;
    this.okButton = ok;
    this.tabLayout = tab;
    this.week = week;
    this.dayWheel = wheelDay;
    this.monthWheel = wheelMonth;
    this.yearDayWheel = wheelYearDay;
    this.yearMonthWheel = wheelYearMonth;
    this.yearLayout = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, since attachToRoot is false; the branch below does the
    // attach and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_repeat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatSettingsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With fourteen required ids, only the first one missing in this order is reported; correcting
    // it can expose the next, so absent month and year give a month message first and a year
    // message once month is restored.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.day;
      LinearLayout day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.function;
      LinearLayout function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.month;
      LinearLayout month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.week;
      LinearLayout week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The four wheel lookups are typed as WheelView; a view that has the id but another class
      // would fail with ClassCastException at this assignment from the generic return, not with
      // the missing-view message.
      id = R.id.wheel_day;
      WheelView wheelDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelView wheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_year_day;
      WheelView wheelYearDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelYearDay == null) {
        break missingId;
      }

      id = R.id.wheel_year_month;
      WheelView wheelYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelYearMonth == null) {
        break missingId;
      }

      id = R.id.year;
      LinearLayout year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root cast runs only here, after every lookup passed, so a root that is not a
      // LinearLayout is reported by ClassCastException.
      return new RepeatSettingsDialogBinding((LinearLayout) rootView, arrow, day, endTime, function,
          month, no, ok, tab, week, wheelDay, wheelMonth, wheelYearDay, wheelYearMonth, year);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
