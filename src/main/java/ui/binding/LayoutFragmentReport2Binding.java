/*
 * Gives typed access to twenty-eight children of R.layout.layout_fragment_report2, among them a
 * BarChart and a PieChart from the app's own charting package. inflate inflates the layout and
 * forwards the root to bind, which resolves the children in a fixed order, stopping at the first
 * absent one to throw with its resource name. One field, clDataSta2, is not a child but the root
 * itself, so it and getRoot return the same ConstraintLayout. The private constructor receives
 * only resolved views, so every public field on an instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.charts.BarChart;
import todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.charts.PieChart;

/**
 * View binding for R.layout.layout_fragment_report2. It holds the ConstraintLayout root and every
 * child the report screen needs, each checked for presence in bind().
 */
public final class LayoutFragmentReport2Binding implements ViewBinding {
  /**
   * The same object as clDataSta2, since bind passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capital L follows the ID Ll_bottom_text.
   */
  @NonNull
  public final RelativeLayout LlBottomText;

  @NonNull
  public final TextView addPlan;

  /**
   * BarChart and PieChart are the classes imported from the app's bundled charting package, not
   * platform widgets.
   */
  @NonNull
  public final BarChart barChart1;

  @NonNull
  public final PieChart chart2;

  /**
   * Not a looked-up child: it holds rootView itself, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clDataSta2;

  @NonNull
  public final ConstraintLayout clPlan;

  @NonNull
  public final ConstraintLayout clPlan2;

  @NonNull
  public final ConstraintLayout clPlan3;

  @NonNull
  public final TextView finishPlan;

  @NonNull
  public final ImageView ivFgx1;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ImageView ivPlan2;

  @NonNull
  public final ImageView ivPlan3;

  @NonNull
  public final ImageView ivPlan4;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llAddType;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final RelativeLayout rlDataConent;

  @NonNull
  public final ConstraintLayout rlDataConent2;

  /**
   * The four urgency and importance texts are each required separately; any one missing stops
   * bind.
   */
  @NonNull
  public final TextView tvNotUrgentImportant;

  @NonNull
  public final TextView tvNotUrgentNotImportant;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPlan2;

  @NonNull
  public final TextView tvPlan3;

  @NonNull
  public final TextView tvPlan4;

  @NonNull
  public final TextView tvUrgentImportant;

  @NonNull
  public final TextView tvUrgentNotImportant;

  /**
   * Private because every argument must already be verified non-null. Only bind() builds
   * instances.
   */
  private LayoutFragmentReport2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout LlBottomText, @NonNull TextView addPlan,
      @NonNull BarChart barChart1, @NonNull PieChart chart2, @NonNull ConstraintLayout clDataSta2,
      @NonNull ConstraintLayout clPlan, @NonNull ConstraintLayout clPlan2,
      @NonNull ConstraintLayout clPlan3, @NonNull TextView finishPlan, @NonNull ImageView ivFgx1,
      @NonNull ImageView ivLeft, @NonNull ImageView ivMark, @NonNull ImageView ivPlan,
      @NonNull ImageView ivPlan2, @NonNull ImageView ivPlan3, @NonNull ImageView ivPlan4,
      @NonNull ImageView ivRight, @NonNull LinearLayout llAddType,
      @NonNull LinearLayout llContent1, @NonNull RelativeLayout rlDataConent,
      @NonNull ConstraintLayout rlDataConent2, @NonNull TextView tvNotUrgentImportant,
      @NonNull TextView tvNotUrgentNotImportant, @NonNull TextView tvPlan, @NonNull TextView tvPlan2,
      @NonNull TextView tvPlan3, @NonNull TextView tvPlan4, @NonNull TextView tvUrgentImportant,
      @NonNull TextView tvUrgentNotImportant) {
    // Field and parameter names match one to one, so each assignment copies the argument of the
    // same name.
    this.rootView = rootView;
    this.LlBottomText = LlBottomText;
    this.addPlan = addPlan;
    this.barChart1 = barChart1;
    this.chart2 = chart2;
    this.clDataSta2 = clDataSta2;
    this.clPlan = clPlan;
    this.clPlan2 = clPlan2;
    this.clPlan3 = clPlan3;
    this.finishPlan = finishPlan;
    this.ivFgx1 = ivFgx1;
    this.ivLeft = ivLeft;
    this.ivMark = ivMark;
    this.ivPlan = ivPlan;
    this.ivPlan2 = ivPlan2;
    this.ivPlan3 = ivPlan3;
    this.ivPlan4 = ivPlan4;
    this.ivRight = ivRight;
    this.llAddType = llAddType;
    this.llContent1 = llContent1;
    this.rlDataConent = rlDataConent;
    this.rlDataConent2 = rlDataConent2;
    this.tvNotUrgentImportant = tvNotUrgentImportant;
    this.tvNotUrgentNotImportant = tvNotUrgentNotImportant;
    this.tvPlan = tvPlan;
    this.tvPlan2 = tvPlan2;
    this.tvPlan3 = tvPlan3;
    this.tvPlan4 = tvPlan4;
    this.tvUrgentImportant = tvUrgentImportant;
    this.tvUrgentNotImportant = tvUrgentNotImportant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed by the cast made there.
    return rootView;
  }

  @NonNull
  public static LayoutFragmentReport2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentReport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply.
    // Attaching happens below, and only when asked. A true attachToParent with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_fragment_report2, parent, false);
    // When attachToParent is false, parent is used only for layout params and the caller is
    // responsible for adding the returned root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind's NullPointerException for a missing view propagates from here, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Can be called directly on a root inflated elsewhere, as long as it is a ConstraintLayout
   * containing every required ID.
   */
  @NonNull
  public static LayoutFragmentReport2Binding bind(@NonNull View rootView) {
    // Resolve each required child; on the first missing one, report its resource name.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path. The id variable
    // always holds the id of the view just searched, so the message names the right view.
    missingId: {
      // Each lookup stores its ID in id and also passes the same R.id constant directly; when
      // renaming an ID, change both, or a failure would be reported under the wrong name.
      id = R.id.Ll_bottom_text;
      RelativeLayout LlBottomText = ViewBindings.findChildViewById(rootView, R.id.Ll_bottom_text);
      if (LlBottomText == null) {
        break missingId;
      }

      id = R.id.add_plan;
      TextView addPlan = ViewBindings.findChildViewById(rootView, R.id.add_plan);
      if (addPlan == null) {
        break missingId;
      }

      id = R.id.barChart1;
      // The result type is inferred from the variable, so a view of another class under this ID
      // throws ClassCastException rather than reaching the null check.
      BarChart barChart1 = ViewBindings.findChildViewById(rootView, R.id.barChart1);
      if (barChart1 == null) {
        break missingId;
      }

      id = R.id.chart2;
      // The pie chart is the last lookup before the root is cast, so a wrong root type is
      // discovered only after these four succeed.
      PieChart chart2 = ViewBindings.findChildViewById(rootView, R.id.chart2);
      if (chart2 == null) {
        break missingId;
      }

      // clDataSta2 is the root cast directly, not searched among children, so it has no null
      // check. A root that is not a ConstraintLayout throws a ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout clDataSta2 = (ConstraintLayout) rootView;

      // Lookups continue against rootView after the cast above; cl_plan, cl_plan2 and cl_plan3 are
      // each required on their own.
      id = R.id.cl_plan;
      ConstraintLayout clPlan = ViewBindings.findChildViewById(rootView, R.id.cl_plan);
      if (clPlan == null) {
        break missingId;
      }

      id = R.id.cl_plan2;
      ConstraintLayout clPlan2 = ViewBindings.findChildViewById(rootView, R.id.cl_plan2);
      if (clPlan2 == null) {
        break missingId;
      }

      id = R.id.cl_plan3;
      ConstraintLayout clPlan3 = ViewBindings.findChildViewById(rootView, R.id.cl_plan3);
      if (clPlan3 == null) {
        break missingId;
      }

      id = R.id.finish_plan;
      TextView finishPlan = ViewBindings.findChildViewById(rootView, R.id.finish_plan);
      if (finishPlan == null) {
        break missingId;
      }

      id = R.id.iv_fgx1;
      ImageView ivFgx1 = ViewBindings.findChildViewById(rootView, R.id.iv_fgx1);
      if (ivFgx1 == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, R.id.iv_left);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, R.id.iv_mark);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, R.id.iv_plan);
      if (ivPlan == null) {
        break missingId;
      }

      // Order decides the message: if both iv_plan2 and tv_plan were absent, bind stops at
      // iv_plan2 and never reaches tv_plan.
      id = R.id.iv_plan2;
      ImageView ivPlan2 = ViewBindings.findChildViewById(rootView, R.id.iv_plan2);
      if (ivPlan2 == null) {
        break missingId;
      }

      id = R.id.iv_plan3;
      ImageView ivPlan3 = ViewBindings.findChildViewById(rootView, R.id.iv_plan3);
      if (ivPlan3 == null) {
        break missingId;
      }

      id = R.id.iv_plan4;
      ImageView ivPlan4 = ViewBindings.findChildViewById(rootView, R.id.iv_plan4);
      if (ivPlan4 == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_add_type;
      LinearLayout llAddType = ViewBindings.findChildViewById(rootView, R.id.ll_add_type);
      if (llAddType == null) {
        break missingId;
      }

      // There are no optional views here: a layout variant lacking ll_content1 or any other ID
      // fails bind instead of leaving a field null.
      id = R.id.ll_content1;
      LinearLayout llContent1 = ViewBindings.findChildViewById(rootView, R.id.ll_content1);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.rl_data_conent;
      RelativeLayout rlDataConent = ViewBindings.findChildViewById(rootView, R.id.rl_data_conent);
      if (rlDataConent == null) {
        break missingId;
      }

      id = R.id.rl_data_conent2;
      // This view is typed as a ConstraintLayout despite its rl_ prefix. The cast inside
      // findChildViewById fails if the layout declares a different class.
      ConstraintLayout rlDataConent2 = ViewBindings.findChildViewById(rootView, R.id.rl_data_conent2);
      if (rlDataConent2 == null) {
        break missingId;
      }

      // The IDs mix cases, such as tv_notUrgentImportant; resource names are case-sensitive, so
      // the spelling must match the layout exactly.
      id = R.id.tv_notUrgentImportant;
      TextView tvNotUrgentImportant = ViewBindings.findChildViewById(rootView, R.id.tv_notUrgentImportant);
      if (tvNotUrgentImportant == null) {
        break missingId;
      }

      id = R.id.tv_notUrgentNotImportant;
      TextView tvNotUrgentNotImportant = ViewBindings.findChildViewById(rootView, R.id.tv_notUrgentNotImportant);
      if (tvNotUrgentNotImportant == null) {
        break missingId;
      }

      // tv_plan through tv_plan4 are four distinct required TextViews, checked in numeric order.
      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, R.id.tv_plan);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan2;
      TextView tvPlan2 = ViewBindings.findChildViewById(rootView, R.id.tv_plan2);
      if (tvPlan2 == null) {
        break missingId;
      }

      id = R.id.tv_plan3;
      TextView tvPlan3 = ViewBindings.findChildViewById(rootView, R.id.tv_plan3);
      if (tvPlan3 == null) {
        break missingId;
      }

      id = R.id.tv_plan4;
      TextView tvPlan4 = ViewBindings.findChildViewById(rootView, R.id.tv_plan4);
      if (tvPlan4 == null) {
        break missingId;
      }

      // tv_urgentImportant and tv_urgentNotImportant end the sequence; they are reported only if
      // all earlier IDs were found.
      id = R.id.tv_urgentImportant;
      TextView tvUrgentImportant = ViewBindings.findChildViewById(rootView, R.id.tv_urgentImportant);
      if (tvUrgentImportant == null) {
        break missingId;
      }

      // Final lookup; if it succeeds, every child is present and the constructor call below runs.
      id = R.id.tv_urgentNotImportant;
      TextView tvUrgentNotImportant = ViewBindings.findChildViewById(rootView, R.id.tv_urgentNotImportant);
      if (tvUrgentNotImportant == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as clDataSta2. This cast cannot fail, because the
      // same cast already succeeded when clDataSta2 was assigned.
      return new LayoutFragmentReport2Binding((ConstraintLayout) rootView, LlBottomText, addPlan,
          barChart1, chart2, clDataSta2, clPlan, clPlan2, clPlan3, finishPlan,
          ivFgx1, ivLeft, ivMark, ivPlan, ivPlan2, ivPlan3, ivPlan4, ivRight, llAddType,
          llContent1, rlDataConent, rlDataConent2, tvNotUrgentImportant, tvNotUrgentNotImportant,
          tvPlan, tvPlan2, tvPlan3, tvPlan4, tvUrgentImportant, tvUrgentNotImportant);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so bind never returns a partly filled binding; the exception
    // is a NullPointerException even though the cause is an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
