/*
 * Binds the layout_fragment_report1_week layout: a ConstraintLayout root holding a PieChart, a
 * ScoreAnimationView, plan and completion images, and several text views. inflate produces the
 * root and delegates to bind, which performs thirteen id lookups, stops at the first absent one,
 * and then builds the instance. One field, clDataSta1, is not looked up at all but is set to the
 * root itself, so rootView and clDataSta1 refer to the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.statistics.ScoreAnimationView;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.charts.PieChart;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WeekReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart chart1;

  /**
   * The same object that getRoot() returns; changes made through either reference affect the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout clDataSta1;

  @NonNull
  public final ConstraintLayout clPlan;

  @NonNull
  public final ScoreAnimationView dnv;

  @NonNull
  public final TextView dnv2;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ConstraintLayout rlContent01;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPlan;

  /**
   * These names follow the ids tv_plan_munber and tv_plan_munber_no as spelled in the layout, and
   * the lookups use exactly those ids.
   */
  @NonNull
  public final TextView tvPlanMunber;

  @NonNull
  public final TextView tvPlanMunberNo;

  @NonNull
  public final TextView tvWcl;

  /**
   * The parameter order must match the call in bind. With seven TextView and four ConstraintLayout
   * parameters, a swap still compiles but wires the wrong view.
   */
  private WeekReportBinding(@NonNull ConstraintLayout rootView, @NonNull PieChart chart1,
      @NonNull ConstraintLayout clDataSta1,
      @NonNull ConstraintLayout clPlan, @NonNull ScoreAnimationView dnv, @NonNull TextView dnv2,
      @NonNull ImageView ivComplete, @NonNull ImageView ivPlan, @NonNull ConstraintLayout rlContent01,
      @NonNull TextView tvComplete, @NonNull TextView tvDate, @NonNull TextView tvPlan,
      @NonNull TextView tvPlanMunber, @NonNull TextView tvPlanMunberNo, @NonNull TextView tvWcl) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.clDataSta1 = clDataSta1;
    this.clPlan = clPlan;
    this.dnv = dnv;
    this.dnv2 = dnv2;
    this.ivComplete = ivComplete;
    this.ivPlan = ivPlan;
    this.rlContent01 = rlContent01;
    this.tvComplete = tvComplete;
    this.tvDate = tvDate;
    this.tvPlan = tvPlan;
    this.tvPlanMunber = tvPlanMunber;
    this.tvPlanMunberNo = tvPlanMunberNo;
    this.tvWcl = tvWcl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns this layout's root even when parent is given, so bind and the
    // clDataSta1 assignment receive the ConstraintLayout root. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.layout_fragment_report1_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.chart1;
      PieChart chart1 = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      // Taken from the root itself with no id lookup, so this step cannot break out. If the root
      // is not a ConstraintLayout, the cast throws ClassCastException first, before any later id
      // is checked.
      ConstraintLayout clDataSta1 = (ConstraintLayout) rootView;

      id = R.id.cl_plan;
      ConstraintLayout clPlan = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPlan == null) {
        break missingId;
      }

      id = R.id.dnv;
      // A view with id dnv of any other class throws ClassCastException rather than producing the
      // missing-id report.
      ScoreAnimationView dnv = (ScoreAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (dnv == null) {
        break missingId;
      }

      id = R.id.dnv2;
      TextView dnv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dnv2 == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.rl_content_01;
      // Cast to ConstraintLayout, so the layout must declare rl_content_01 with that type.
      ConstraintLayout rlContent01 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContent01 == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan_munber;
      TextView tvPlanMunber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMunber == null) {
        break missingId;
      }

      id = R.id.tv_plan_munber_no;
      TextView tvPlanMunberNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMunberNo == null) {
        break missingId;
      }

      id = R.id.tv_wcl;
      TextView tvWcl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWcl == null) {
        break missingId;
      }

      // rootView goes in twice in effect: once as the root and once as clDataSta1, through the
      // local assigned earlier.
      return new WeekReportBinding((ConstraintLayout) rootView, chart1, clDataSta1, clPlan, dnv, dnv2,
          ivComplete, ivPlan, rlContent01, tvComplete, tvDate, tvPlan, tvPlanMunber, tvPlanMunberNo,
          tvWcl);
    }
    // The first id whose lookup returned null stays in id, because each step from chart1 through
    // tv_wcl assigns id just before searching; the clDataSta1 step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
