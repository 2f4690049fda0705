/*
 * Gives typed access to the widget_app_time layout: a RelativeLayout root and nine required child
 * views. The inflate overloads inflate the layout and pass its root to bind. bind looks the
 * children up in declaration order and either builds the binding with all nine or throws a
 * NullPointerException naming the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class WidgetAppTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView beforeAfter;

  /**
   * A RelativeLayout child found by id data_view, separate from the private rootView that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout dataView;

  /**
   * Filled from the view with id iv_bg.
   */
  @NonNull
  public final ImageView bg;

  /**
   * Filled from the view with id no_to_day_ll. This field and notData are both LinearLayouts,
   * found under different ids.
   */
  @NonNull
  public final LinearLayout noToDay;

  @NonNull
  public final LinearLayout notData;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayNum;

  @NonNull
  public final TextView plan;

  @NonNull
  public final TextView unitDay;

  private WidgetAppTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView beforeAfter,
      @NonNull RelativeLayout dataView, @NonNull ImageView bg, @NonNull LinearLayout noToDay,
      @NonNull LinearLayout notData, @NonNull TextView date, @NonNull TextView dayNum,
      @NonNull TextView plan, @NonNull TextView unitDay) {
    this.rootView = rootView;
    this.beforeAfter = beforeAfter;
    this.dataView = dataView;
    this.bg = bg;
    this.noToDay = noToDay;
    this.notData = notData;
    this.date = date;
    this.dayNum = dayNum;
    this.plan = plan;
    this.unitDay = unitDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAppTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAppTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater turn the root's XML layout_ attributes into layout
    // params. With attachToRoot false, the returned view stays the layout root that bind needs.
    View root = inflater.inflate(R.layout.widget_app_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAppTimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup leaves id at the missing view and breaks out. For instance, a missing
    // tv_plan stops the search with seven views found and unit_day never checked.
    missingId: {
      id = R.id.before_after;
      TextView beforeAfter = ViewBindings.findChildViewById(rootView, id);
      if (beforeAfter == null) {
        break missingId;
      }

      id = R.id.data_view;
      RelativeLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.no_to_day_ll;
      LinearLayout noToDay = ViewBindings.findChildViewById(rootView, id);
      if (noToDay == null) {
        break missingId;
      }

      id = R.id.not_data;
      LinearLayout notData = ViewBindings.findChildViewById(rootView, id);
      if (notData == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView dayNum = ViewBindings.findChildViewById(rootView, id);
      if (dayNum == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.unit_day;
      TextView unitDay = ViewBindings.findChildViewById(rootView, id);
      if (unitDay == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new WidgetAppTimeBinding((RelativeLayout) rootView, beforeAfter, dataView, bg, noToDay,
          notData, date, dayNum, plan, unitDay);
    }
    // Resolves the id to its package:type/entry name, so the message shows which entry of the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
