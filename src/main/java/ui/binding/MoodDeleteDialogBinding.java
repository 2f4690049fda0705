/*
 * Binds the mood_delete_dialog layout, exposing its close, ok and explanation text views as fields
 * on a ConstraintLayout root. Callers either inflate a new tree or pass an existing root to bind.
 * In both cases all three views must be found, or no binding is built.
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

public final class MoodDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView expText;

  private MoodDeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView close, @NonNull TextView ok, @NonNull TextView textExp) {
    this.root = rootView;
    this.closeButton = close;
    this.okButton = ok;
    this.expText = textExp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MoodDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params.
    // Attaching is left to addView below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.mood_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodDeleteDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, so only the
    // first missing view in lookup order is reported. For example, a layout lacking ok stops at
    // the second step, and the message ends in id/ok.
    missingId: {
      id = R.id.close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.text_exp;
      TextView expText = ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      return new MoodDeleteDialogBinding((ConstraintLayout) rootView, closeButton, okButton,
          expText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
