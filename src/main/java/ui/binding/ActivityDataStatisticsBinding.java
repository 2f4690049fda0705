/*
 * Holds typed references to the views of the activity_data_statistics layout: a nested
 * LinearLayout, a back image, a tab RecyclerView, a title and a NoScrollViewPager under a
 * ConstraintLayout root. Both inflate methods end in bind, and bind can also be called directly on
 * a root that is already inflated. bind looks each child up by id and throws on the first one
 * missing, so an instance exists only when every field is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.statistics.NoScrollViewPager;

/**
 * Binding for activity_data_statistics.
 */
public final class ActivityDataStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityNestedLl;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView dataTabList;

  @NonNull
  public final TextView title;

  @NonNull
  public final NoScrollViewPager pager;

  /**
   * Private, so bind is the only place that builds instances; rvDataTab and vpPager are stored as
   * dataTabList and pager.
   */
  private ActivityDataStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityNestedLl, @NonNull ImageView back,
      @NonNull RecyclerView rvDataTab, @NonNull TextView title, @NonNull NoScrollViewPager vpPager) {
    this.rootView = rootView;
    this.activityNestedLl = activityNestedLl;
    this.back = back;
    this.dataTabList = rvDataTab;
    this.title = title;
    this.pager = vpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout params. Attaching is a separate addView
    // call, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view for
    // the message below.
    missingId: {
      id = R.id.activity_nested_ll;
      LinearLayout nestedLayout = ViewBindings.findChildViewById(rootView, R.id.activity_nested_ll);
      if (nestedLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.rv_data_tab;
      RecyclerView dataTabList = ViewBindings.findChildViewById(rootView, R.id.rv_data_tab);
      if (dataTabList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, R.id.vp_pager);
      if (pager == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDataStatisticsBinding((ConstraintLayout) rootView, nestedLayout, back,
          dataTabList, title, pager);
    }
    // getResourceName gives the readable package:type/name form of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
