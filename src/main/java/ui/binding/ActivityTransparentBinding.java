/*
 * Wraps the inflated activity_transparent layout, whose ConstraintLayout root has no looked-up
 * children, so the binding stores that one root twice, as rootView and as view. Both inflate
 * overloads end in bind, and bind also accepts a root that already exists.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import todo.plan.tomatotime.R;

public final class ActivityTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout view;

  private ActivityTransparentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the root, so attaching happens only through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransparentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get this one object, and a root that is not a ConstraintLayout fails here with
    // ClassCastException.
    ConstraintLayout view = (ConstraintLayout) rootView;

    return new ActivityTransparentBinding((ConstraintLayout) rootView, view);
  }
}
