/*
 * Binds the dialog_end_absorbed layout. inflate creates the tree and calls bind. bind finds the
 * close, logout and text_exp TextViews under the root and stores them with it. If a view is
 * missing, bind throws a NullPointerException naming that id instead of returning a binding.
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

import todo.plan.tomatotime.R;

public final class DialogEndAbsorbedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView textExp;

  /**
   * Reachable only through bind, which passes views already checked for null, in close, logout,
   * textExp order.
   */
  private DialogEndAbsorbedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull TextView logout, @NonNull TextView textExp) {
    this.root = rootView;
    this.close = close;
    this.logout = logout;
    this.textExp = textExp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEndAbsorbedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in close, logout, text_exp order. The first one that returns null ends the block
    // and leaves its id for the error message below.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.text_exp;
      TextView textExp = ViewBindings.findChildViewById(rootView, id);
      if (textExp == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogEndAbsorbedBinding((ConstraintLayout) rootView, close, logout, textExp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogEndAbsorbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndAbsorbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not parent, is returned and bound. A
    // true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_end_absorbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
