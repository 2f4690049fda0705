/*
 * Binds the edit_name_dialog layout: inflate builds the view tree, can add it to a parent, and
 * passes the root to bind. bind looks up seven child views by id and keeps them, with the
 * ConstraintLayout root, as public final fields. The constructor is private, so bind is the only
 * way to create a binding, and every binding has all seven views or is never created.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class EditNameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText className;

  @NonNull
  public final RelativeLayout classRl;

  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayoutCompat nameWarning;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  private EditNameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText className, @NonNull RelativeLayout classRl,
      @NonNull TextView close, @NonNull LinearLayoutCompat nameWarning, @NonNull TextView nuber,
      @NonNull TextView save, @NonNull TextView title) {
    this.rootView = rootView;
    this.className = className;
    this.classRl = classRl;
    this.close = close;
    this.nameWarning = nameWarning;
    // The field is named number but holds the view found under the id nuber, which arrives as the
    // parameter nuber.
    this.number = nuber;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_name_dialog, parent, false);
    // Attaching requires a non-null parent, and addView places the root after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNameDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break leaves id naming the first absent
      // view in this order; if both close and save are absent, the error reports close.
      id = R.id.class_name;
      AppCompatEditText className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.class_rl;
      RelativeLayout classRl = ViewBindings.findChildViewById(rootView, id);
      if (classRl == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.name_warning;
      LinearLayoutCompat nameWarning = ViewBindings.findChildViewById(rootView, id);
      if (nameWarning == null) {
        break missingId;
      }

      id = R.id.nuber;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a wrong root
      // type shows up as ClassCastException, not as a missing-view error.
      return new EditNameDialogBinding((ConstraintLayout) rootView, className, classRl, close,
          nameWarning, number, save, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
