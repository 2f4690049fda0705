/*
 * Holds typed views of the monthly report layout, including a pie chart, a score animation view
 * and the plan and completion text fields. inflate creates the tree and passes its root to bind.
 * bind looks up thirteen children and returns the holder, or throws naming the first id that is
 * missing. The root ConstraintLayout is stored twice, as rootView and as clDataSta1, both filled
 * from the same cast.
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

public final class MonthReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart chart1;

  /**
   * Same object as rootView; set from the root cast, never looked up by id.
   */
  @NonNull
  public final ConstraintLayout clDataSta1;

  @NonNull
  public final ConstraintLayout clPlan;

  /**
   * A custom score view; its class must match the layout entry for dnv, or the assignment in bind
   * throws ClassCastException.
   */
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

  @NonNull
  public final TextView tvPlanMunber;

  @NonNull
  public final TextView tvPlanMunberNo;

  @NonNull
  public final TextView tvWcl;

  private MonthReportBinding(@NonNull ConstraintLayout rootView, @NonNull PieChart chart1,
      @NonNull ConstraintLayout clDataSta1, @NonNull ConstraintLayout clPlan,
      @NonNull ScoreAnimationView dnv, @NonNull TextView dnv2, @NonNull ImageView ivComplete,
      @NonNull ImageView ivPlan, @NonNull ConstraintLayout rlContent01,
      @NonNull TextView tvComplete, @NonNull TextView tvDate, @NonNull TextView tvPlan,
      @NonNull TextView tvPlanMunber, @NonNull TextView tvPlanMunberNo,
      @NonNull TextView tvWcl) {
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
  public static MonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only as a source of layout params; attaching happens below, so the root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_fragment_report1_month, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // chart1 is checked first, so a layout lacking it is reported as chart1 even if other
      // children are also missing.
      id = R.id.chart1;
      PieChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so the root is cast directly; a root that is not
      // a ConstraintLayout throws ClassCastException here, before any later id is checked.
      ConstraintLayout clDataSta1 = (ConstraintLayout) rootView;

      id = R.id.cl_plan;
      ConstraintLayout clPlan = ViewBindings.findChildViewById(rootView, id);
      if (clPlan == null) {
        break missingId;
      }

      id = R.id.dnv;
      ScoreAnimationView dnv = ViewBindings.findChildViewById(rootView, id);
      if (dnv == null) {
        break missingId;
      }

      id = R.id.dnv2;
      TextView dnv2 = ViewBindings.findChildViewById(rootView, id);
      if (dnv2 == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.rl_content_01;
      // rl_content_01 is also a ConstraintLayout but a separate view from the root, found as a
      // descendant like the other children.
      ConstraintLayout rlContent01 = ViewBindings.findChildViewById(rootView, id);
      if (rlContent01 == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan_munber;
      TextView tvPlanMunber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMunber == null) {
        break missingId;
      }

      id = R.id.tv_plan_munber_no;
      TextView tvPlanMunberNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMunberNo == null) {
        break missingId;
      }

      id = R.id.tv_wcl;
      TextView tvWcl = ViewBindings.findChildViewById(rootView, id);
      if (tvWcl == null) {
        break missingId;
      }

      // clDataSta1 is passed as both the root and the clDataSta1 argument; it is the cast
      // rootView, so getRoot and clDataSta1 return one object.
      return new MonthReportBinding(clDataSta1, chart1, clDataSta1, clPlan, dnv, dnv2, ivComplete, ivPlan, rlContent01, tvComplete, tvDate, tvPlan, tvPlanMunber, tvPlanMunberNo, tvWcl);
    }
    // If, say, tv_wcl is the only id absent, all twelve earlier lookups pass, id is left at
    // R.id.tv_wcl, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
