/*
 * Binds the views of the R.layout.dialog_privacy layout into typed fields: a ConstraintLayout
 * root, one ImageView and three TextViews. Both inflate overloads end in bind. bind looks up each
 * required id beneath the root and either builds the binding through the private constructor or
 * throws NullPointerException naming the first id it did not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import todo.plan.tomatotime.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPrivacyBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the view it is given to ConstraintLayout, so a root
   * of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView ok;

  /**
   * Private so that every instance comes from bind, which has already checked all four child views
   * against null.
   */
  private DialogPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull TextView content, @NonNull TextView no, @NonNull TextView ok) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.no = no;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root instead of parent, which is the
    // view bind needs. parent still sets the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((ConstraintLayout) rootView, background, content, no, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
