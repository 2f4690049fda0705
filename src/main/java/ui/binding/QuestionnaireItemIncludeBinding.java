/*
 * Connects the questinonaire_item_include layout to ten public view fields under a LinearLayout
 * root. inflate creates the tree and always finishes by calling bind, which resolves the children
 * one id at a time in a fixed order. bind either returns a complete binding or throws naming the
 * first id it could not find.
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

/**
 * Immutable holder. Each field is assigned once in the constructor and refers to a view inside the
 * tree returned by getRoot.
 */
public final class QuestionnaireItemIncludeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivCenter2;

  @NonNull
  public final ImageView ivShrimp;

  @NonNull
  public final ImageView ivShrimp2;

  @NonNull
  public final RelativeLayout rlItem01;

  @NonNull
  public final RelativeLayout rlItem2;

  @NonNull
  public final RelativeLayout rlYlq01;

  @NonNull
  public final RelativeLayout rlYlq02;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Takes views that bind has already checked, in the same order as the field declarations.
   */
  private QuestionnaireItemIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCenter, @NonNull ImageView ivCenter2, @NonNull ImageView ivShrimp,
      @NonNull ImageView ivShrimp2, @NonNull RelativeLayout rlItem01,
      @NonNull RelativeLayout rlItem2, @NonNull RelativeLayout rlYlq01,
      @NonNull RelativeLayout rlYlq02, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivCenter2 = ivCenter2;
    this.ivShrimp = ivShrimp;
    this.ivShrimp2 = ivShrimp2;
    this.rlItem01 = rlItem01;
    this.rlItem2 = rlItem2;
    this.rlYlq01 = rlYlq01;
    this.rlYlq02 = rlYlq02;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, leaving the caller to place the returned root.
   */
  @NonNull
  public static QuestionnaireItemIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireItemIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the result is the layout's root even when a parent is
    // supplied. The parent only affects the root's layout params until addView attaches it.
    View root = inflater.inflate(R.layout.questinonaire_item_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order shown, so when several ids are missing only the earliest in this
   * sequence is reported.
   */
  @NonNull
  public static QuestionnaireItemIncludeBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the constructor call to the exception, carrying the
    // current value of id.
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_center2;
      ImageView ivCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter2 == null) {
        break missingId;
      }

      id = R.id.iv_shrimp;
      ImageView ivShrimp = ViewBindings.findChildViewById(rootView, id);
      if (ivShrimp == null) {
        break missingId;
      }

      id = R.id.iv_shrimp2;
      ImageView ivShrimp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShrimp2 == null) {
        break missingId;
      }

      id = R.id.rl_item_01;
      RelativeLayout rlItem01 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem01 == null) {
        break missingId;
      }

      id = R.id.rl_item2;
      RelativeLayout rlItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem2 == null) {
        break missingId;
      }

      id = R.id.rl_ylq_01;
      RelativeLayout rlYlq01 = ViewBindings.findChildViewById(rootView, id);
      if (rlYlq01 == null) {
        break missingId;
      }

      id = R.id.rl_ylq_02;
      RelativeLayout rlYlq02 = ViewBindings.findChildViewById(rootView, id);
      if (rlYlq02 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Otherwise ClassCastException is thrown
      // here, after the child views have been found.
      return new QuestionnaireItemIncludeBinding((LinearLayout) rootView, ivCenter, ivCenter2,
          ivShrimp, ivShrimp2, rlItem01, rlItem2, rlYlq01, rlYlq02, tvTitle, tvTitle2);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. If rl_item2 were missing, the message would end in id/rl_item2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
