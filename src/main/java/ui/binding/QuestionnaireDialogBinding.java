/*
 * Gives typed access to the questionnaire_dialog layout under a RelativeLayout root: seven plain
 * child views plus an included layout, which is wrapped in its own
 * QuestionnaireItemIncludeBinding. bind looks them up in declaration order, binds the include as
 * soon as it is found, and throws a NullPointerException naming the first id missing. The inflate
 * overloads only inflate the layout and pass its root to bind.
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

public final class QuestionnaireDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id cl.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not a view but a nested binding built from the include's view, so the include's children are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final QuestionnaireItemIncludeBinding includedLayout;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final LinearLayout leftText;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView text;

  private QuestionnaireDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull QuestionnaireItemIncludeBinding includedLayout, @NonNull ImageView bg,
      @NonNull ImageView close, @NonNull ImageView topBg, @NonNull LinearLayout leftText,
      @NonNull TextView endTime, @NonNull TextView text) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.includedLayout = includedLayout;
    this.bg = bg;
    this.close = close;
    this.topBg = topBg;
    this.leftText = leftText;
    this.endTime = endTime;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.include;
      // Typed only as View because it is passed on to the nested binding's bind, not stored
      // directly.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; if one of them then fails, this binding
      // is dropped and the error below is thrown. Any exception from the nested bind propagates
      // out of this method unchanged.
      QuestionnaireItemIncludeBinding binding_includedLayout = QuestionnaireItemIncludeBinding.bind(includedLayout);

      id = R.id.iv_bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.ll_left_text;
      LinearLayout leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout. The nested binding is
      // stored in place of the raw include view.
      return new QuestionnaireDialogBinding((RelativeLayout) rootView, constraintLayout,
          binding_includedLayout, bg, close, topBg, leftText, endTime, text);
    }
    // Names the failing id, for example one ending in id/iv_close when the close view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
