/*
 * Binds the popup_experience_dialog layout: inflate builds the view tree under an optional parent
 * and hands its root to bind. bind resolves three children by id, iv_bg, ll1 and ll2, and stores
 * them with the ConstraintLayout root. If any child is missing, bind throws, so a partly filled
 * binding never exists.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class PopupExperienceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  /**
   * The parameters follow the id names; ivBg is stored as background, and ll1 and ll2 as layout1
   * and layout2.
   */
  private PopupExperienceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2) {
    this.rootView = rootView;
    this.background = ivBg;
    this.layout1 = ll1;
    this.layout2 = ll2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExperienceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExperienceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_experience_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExperienceDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The ids are checked in the order iv_bg, ll1, ll2, and the first null lookup ends the block
      // with id still set to that view's id.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      // The root is cast only after the three lookups, so it must be a ConstraintLayout for the
      // binding to be built.
      return new PopupExperienceDialogBinding((ConstraintLayout) rootView, ivBg, ll1, ll2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
