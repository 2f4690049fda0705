/*
 * Binds the demo layout, which exposes no child views, so only its ConstraintLayout root is kept.
 * inflate and bind follow the same flow as the other bindings, but bind has no ids to check.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import todo.plan.tomatotime.R;
import androidx.viewbinding.ViewBinding;

public final class DemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DemoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard; without it a null root would
    // be stored silently, since the cast below accepts null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DemoBinding((ConstraintLayout) rootView);
  }
}
