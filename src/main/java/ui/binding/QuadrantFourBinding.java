/*
 * Wraps one inflated view_quadrant_four layout, exposing its ConstraintLayout root plus four
 * Lottie animation views and four text views. The ids name one pair of views per quadrant of an
 * urgent/important grid. Both inflate overloads end in bind, which resolves all eight children by
 * id in a fixed order. It returns a holder only if every child is present; otherwise it throws,
 * naming the first id it failed to find. No field changes after construction, so one instance maps
 * to one view tree.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import todo.plan.tomatotime.R;

public final class QuadrantFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each Lottie field pairs by name with the text field of the same quadrant, for example
   * lottieUrgentImportant with tvUrgentImportant; nothing in this class links them beyond the
   * names.
   */
  @NonNull
  public final LottieAnimationView lottieNotUrgentImportant;

  @NonNull
  public final LottieAnimationView lottieNotUrgentNotImportant;

  @NonNull
  public final LottieAnimationView lottieUrgentImportant;

  @NonNull
  public final LottieAnimationView lottieUrgentNotImportant;

  @NonNull
  public final TextView tvNotUrgentImportant;

  @NonNull
  public final TextView tvNotUrgentNotImportant;

  @NonNull
  public final TextView tvUrgentImportant;

  @NonNull
  public final TextView tvUrgentNotImportant;

  private QuadrantFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieNotUrgentImportant,
      @NonNull LottieAnimationView lottieNotUrgentNotImportant,
      @NonNull LottieAnimationView lottieUrgentImportant,
      @NonNull LottieAnimationView lottieUrgentNotImportant,
      @NonNull TextView tvNotUrgentImportant, @NonNull TextView tvNotUrgentNotImportant,
      @NonNull TextView tvUrgentImportant, @NonNull TextView tvUrgentNotImportant) {
    this.rootView = rootView;
    this.lottieNotUrgentImportant = lottieNotUrgentImportant;
    this.lottieNotUrgentNotImportant = lottieNotUrgentNotImportant;
    this.lottieUrgentImportant = lottieUrgentImportant;
    this.lottieUrgentNotImportant = lottieUrgentNotImportant;
    this.tvNotUrgentImportant = tvNotUrgentImportant;
    this.tvNotUrgentNotImportant = tvNotUrgentNotImportant;
    this.tvUrgentImportant = tvUrgentImportant;
    this.tvUrgentNotImportant = tvUrgentNotImportant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuadrantFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back unattached and the root's layout_
    // attributes are not applied until a parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuadrantFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens through addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_quadrant_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any view handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static QuadrantFourBinding bind(@NonNull View rootView) {
    // Resolve each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failed view; if
      // tv_urgent_important were missing, id would equal R.id.tv_urgent_important when the block
      // exits.
      id = R.id.lottie_not_urgent_important;
      // The lookup searches the subtree under rootView, not only its direct children, so a view
      // nested inside an inner group still counts as present.
      LottieAnimationView lottieNotUrgentImportant = ViewBindings.findChildViewById(rootView, R.id.lottie_not_urgent_important);
      if (lottieNotUrgentImportant == null) {
        break missingId;
      }

      id = R.id.lottie_not_urgent_not_important;
      LottieAnimationView lottieNotUrgentNotImportant = ViewBindings.findChildViewById(rootView, R.id.lottie_not_urgent_not_important);
      if (lottieNotUrgentNotImportant == null) {
        break missingId;
      }

      id = R.id.lottie_urgent_important;
      LottieAnimationView lottieUrgentImportant = ViewBindings.findChildViewById(rootView, R.id.lottie_urgent_important);
      if (lottieUrgentImportant == null) {
        break missingId;
      }

      id = R.id.lottie_urgent_not_important;
      LottieAnimationView lottieUrgentNotImportant = ViewBindings.findChildViewById(rootView, R.id.lottie_urgent_not_important);
      if (lottieUrgentNotImportant == null) {
        break missingId;
      }

      id = R.id.tv_not_urgent_important;
      TextView tvNotUrgentImportant = ViewBindings.findChildViewById(rootView, R.id.tv_not_urgent_important);
      if (tvNotUrgentImportant == null) {
        break missingId;
      }

      id = R.id.tv_not_urgent_not_important;
      TextView tvNotUrgentNotImportant = ViewBindings.findChildViewById(rootView, R.id.tv_not_urgent_not_important);
      if (tvNotUrgentNotImportant == null) {
        break missingId;
      }

      id = R.id.tv_urgent_important;
      TextView tvUrgentImportant = ViewBindings.findChildViewById(rootView, R.id.tv_urgent_important);
      if (tvUrgentImportant == null) {
        break missingId;
      }

      // Last check. If this text view is missing, the seven views already found are discarded
      // along with the block's locals.
      id = R.id.tv_urgent_not_important;
      TextView tvUrgentNotImportant = ViewBindings.findChildViewById(rootView, R.id.tv_urgent_not_important);
      if (tvUrgentNotImportant == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child checks have passed.
      return new QuadrantFourBinding((ConstraintLayout) rootView, lottieNotUrgentImportant,
          lottieNotUrgentNotImportant, lottieUrgentImportant, lottieUrgentNotImportant,
          tvNotUrgentImportant, tvNotUrgentNotImportant, tvUrgentImportant, tvUrgentNotImportant);
    }
    // Only reached through a break. The resource name gives a readable package:type/name in the
    // exception instead of a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
