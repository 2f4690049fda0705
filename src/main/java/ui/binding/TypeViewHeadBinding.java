/*
 * Wraps the type_view_head layout, whose root is a FrameLayout with no child views exposed, so
 * bind only checks for null and casts the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import todo.plan.tomatotime.R;

public final class TypeViewHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TypeViewHeadBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeViewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeViewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with attachToParent true the root is added to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.type_view_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static TypeViewHeadBinding bind(@NonNull View rootView) {
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }

    // The cast fails with ClassCastException if the layout root is not a FrameLayout.
    return new TypeViewHeadBinding((FrameLayout) rootView);
  }
}
