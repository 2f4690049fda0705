/*
 * Wraps the custom_week_bar layout without holding any child views; the binding's root is the
 * parent the layout is merged into, not a view of its own.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import todo.plan.tomatotime.R;

public final class CustomWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CustomWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and bind then wraps parent
    // itself, so getRoot returns the caller's container.
    inflater.inflate(R.layout.custom_week_bar, parent);
    return bind(parent);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static CustomWeekBarBinding bind(@NonNull View rootView) {
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }

    return new CustomWeekBarBinding(rootView);
  }
}
