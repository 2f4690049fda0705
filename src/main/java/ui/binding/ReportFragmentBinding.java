/*
 * Holds typed references to the views of the report layout: a PieChart, a ScoreAnimationView and
 * several image, text and layout views beneath a ConstraintLayout root. The inflate methods build
 * the tree from R.layout.layout_fragment_report1 and pass its root to bind, which resolves each id
 * in order and throws on the first one missing. One field, clDataStatistics, is not looked up at
 * all: bind fills it with the root itself, so it and getRoot return the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.statistics.ScoreAnimationView;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.charts.PieChart;

public final class ReportFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart chart;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup, so it has
   * no missing-view check.
   */
  @NonNull
  public final ConstraintLayout clDataStatistics;

  @NonNull
  public final ConstraintLayout clPlan;

  /**
   * Bound from R.id.dnv, while scoreText below comes from R.id.dnv2 and is a plain TextView.
   */
  @NonNull
  public final ScoreAnimationView scoreView;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageView completeIcon;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView planText;

  /**
   * Bound from R.id.tv_plan_munber, and planCountNoText from R.id.tv_plan_munber_no; search the
   * layout for those ids as spelled when tracing these views.
   */
  @NonNull
  public final TextView planCountText;

  @NonNull
  public final TextView planCountNoText;

  /**
   * Bound from R.id.tv_wcl.
   */
  @NonNull
  public final TextView wclText;

  private ReportFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull PieChart chart,
      @NonNull ConstraintLayout clDataStatistics, @NonNull ConstraintLayout clPlan,
      @NonNull ScoreAnimationView scoreView, @NonNull TextView scoreText, @NonNull ImageView completeIcon,
      @NonNull ImageView planIcon, @NonNull ConstraintLayout contentLayout, @NonNull TextView completeText,
      @NonNull TextView dateText, @NonNull TextView planText, @NonNull TextView planCountText,
      @NonNull TextView planCountNoText, @NonNull TextView wclText) {
    this.rootView = rootView;
    this.chart = chart;
    this.clDataStatistics = clDataStatistics;
    this.clPlan = clPlan;
    this.scoreView = scoreView;
    this.scoreText = scoreText;
    this.completeIcon = completeIcon;
    this.planIcon = planIcon;
    this.contentLayout = contentLayout;
    this.completeText = completeText;
    this.dateText = dateText;
    this.planText = planText;
    this.planCountText = planCountText;
    this.planCountNoText = planCountNoText;
    this.wclText = wclText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets parent's LayoutParams and bind
    // receives the layout root, not parent; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_fragment_report1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; e.g. if
    // cl_plan is absent the message names cl_plan and none of the later ids are tried.
    missingId: {
      id = R.id.chart1;
      PieChart chart = ViewBindings.findChildViewById(rootView, R.id.chart1);
      if (chart == null) {
        break missingId;
      }

      // The root is cast after the chart lookup: if chart1 is missing, the missing-view exception
      // comes first, while a non-ConstraintLayout root that does contain chart1 fails here with
      // ClassCastException.
      ConstraintLayout clDataStatistics = (ConstraintLayout) rootView;
      id = R.id.cl_plan;
      ConstraintLayout clPlan = ViewBindings.findChildViewById(rootView, R.id.cl_plan);
      if (clPlan == null) {
        break missingId;
      }

      id = R.id.dnv;
      ScoreAnimationView scoreView = ViewBindings.findChildViewById(rootView, R.id.dnv);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.dnv2;
      TextView scoreText = ViewBindings.findChildViewById(rootView, R.id.dnv2);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView completeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_complete);
      if (completeIcon == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, R.id.iv_plan);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.rl_content_01;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.rl_content_01);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView completeText = ViewBindings.findChildViewById(rootView, R.id.tv_complete);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView planText = ViewBindings.findChildViewById(rootView, R.id.tv_plan);
      if (planText == null) {
        break missingId;
      }

      id = R.id.tv_plan_munber;
      TextView planCountText = ViewBindings.findChildViewById(rootView, R.id.tv_plan_munber);
      if (planCountText == null) {
        break missingId;
      }

      id = R.id.tv_plan_munber_no;
      TextView planCountNoText = ViewBindings.findChildViewById(rootView, R.id.tv_plan_munber_no);
      if (planCountNoText == null) {
        break missingId;
      }

      id = R.id.tv_wcl;
      TextView wclText = ViewBindings.findChildViewById(rootView, R.id.tv_wcl);
      if (wclText == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and clDataStatistics refer to one
      // object.
      return new ReportFragmentBinding((ConstraintLayout) rootView, chart, clDataStatistics, clPlan,
          scoreView, scoreText, completeIcon, planIcon, contentLayout, completeText, dateText,
          planText, planCountText, planCountNoText, wclText);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
