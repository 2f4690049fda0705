/*
 * Wraps the widget_loading_view layout, a LinearLayout root with no child views exposed. The
 * inflate methods create the tree and pass it to bind, which rejects a null root and casts it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import todo.plan.tomatotime.R;

public final class WidgetLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WidgetLoadingViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static WidgetLoadingViewBinding bind(@NonNull View rootView) {
      // Checked explicitly because @NonNull is not enforced at run time; the suppression stops the
      // IDE warning that the check is redundant.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }

    // The root must be a LinearLayout, or the cast throws.
    return new WidgetLoadingViewBinding((LinearLayout) rootView);
  }
}
