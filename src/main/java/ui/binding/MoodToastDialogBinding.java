/*
 * Binds mood_toast_dialog: a ConstraintLayout root with three TextViews, close, ok and text_exp.
 * bind looks them up in that order and builds the binding when all three exist. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing ID. The inflate
 * overloads produce the view tree and delegate to bind.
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

/**
 * A {@link ViewBinding} implementation for {@link R.layout#mood_toast_dialog}.
 */
public final class MoodToastDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so a view of another class under R.id.close fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView textExp;

  private MoodToastDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull TextView ok, @NonNull TextView textExp) {
    this.rootView = rootView;
    this.close = close;
    this.ok = ok;
    this.textExp = textExp;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodToastDialogBinding bind(@NonNull View rootView) {
    // Each step records the ID it looks up, so a missing view is reported by name.
    int id;
    // If close and ok are found but text_exp is not, the break leaves id as R.id.text_exp and that
    // name goes into the message.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.text_exp;
      TextView textExp = ViewBindings.findChildViewById(rootView, id);
      if (textExp == null) {
        break missingId;
      }

      return new MoodToastDialogBinding((ConstraintLayout) rootView, close, ok, textExp);
    }
    // getResourceName needs the ID to have a name in resources; otherwise it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MoodToastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodToastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is not forwarded to the inflater, so root is the layout's own root even when it ends
    // up attached to parent.
    View root = inflater.inflate(R.layout.mood_toast_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
