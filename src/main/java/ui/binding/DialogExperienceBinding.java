/*
 * Turns the dialog_experience view tree into one object with typed references to its image,
 * layout, edit-text and text children. It also wraps the include child in a
 * ShareMoodLayoutBinding. The inflate overloads build the tree from the layout resource, and bind
 * fills every field by id lookups under the given root. bind either returns a complete binding or
 * throws on the first required view that is absent. Nothing is shared between instances, and each
 * binding only keeps the references it was built with.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * Binds the dialog_experience layout; the include child is wrapped in its own ShareMoodLayoutBinding.
 */
public final class DialogExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundTop;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final ShareMoodLayoutBinding include;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so bind is the only way to build an instance, and it passes a found, non-null view
   * for every argument.
   */
  private DialogExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundTop, @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2,
      @NonNull AppCompatEditText description, @NonNull ShareMoodLayoutBinding include,
      @NonNull ImageView ivClose, @NonNull TextView ok, @NonNull TextView tvDate1,
      @NonNull TextView tvMood, @NonNull TextView tvNumber, @NonNull TextView tvShare,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.backgroundTop = backgroundTop;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.description = description;
    this.include = include;
    this.ivClose = ivClose;
    this.ok = ok;
    this.tvDate1 = tvDate1;
    this.tvMood = tvMood;
    this.tvNumber = tvNumber;
    this.tvShare = tvShare;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and false keeps it from attaching.
    // Attaching happens only through addView below, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.dialog_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view in
    // this order, and the later lookups never run. Reaching the return means all twelve lookups
    // succeeded.
    missingId: {
      id = R.id.background_top;
      ImageView backgroundTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundTop == null) {
        break missingId;
      }

      id = R.id.cl1;
      // The cast is unchecked against the layout: a view that has this id but is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception.
      ConstraintLayout cl1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatEditText description = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The include must be found before ShareMoodLayoutBinding.bind runs, since that call requires a
      // non-null view.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any view missing inside the include throws from ShareMoodLayoutBinding.bind, before the remaining
      // lookups here.
      ShareMoodLayoutBinding binding_include = ShareMoodLayoutBinding.bind(include);

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_mood;
      TextView tvMood = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root itself is never looked up; it is cast straight to ConstraintLayout, so a root of
      // any other type throws ClassCastException.
      return new DialogExperienceBinding((ConstraintLayout) rootView, backgroundTop, cl1, cl2,
          description, binding_include, ivClose, ok, tvDate1, tvMood, tvNumber, tvShare, tvWeek);
    }
    // For example, if only tv_week is absent, the eleven earlier lookups succeed and the include
    // is bound. id is R.id.tv_week at the break, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
