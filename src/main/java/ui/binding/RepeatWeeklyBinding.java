/*
 * Binds view_repeat_weekly, which has no views exposed as fields, so the binding carries only its
 * root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import todo.plan.tomatotime.R;

public final class RepeatWeeklyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RepeatWeeklyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatWeeklyBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the layout's views to parent, so parent itself becomes the
    // binding root rather than a newly created view.
    inflater.inflate(R.layout.view_repeat_weekly, parent);
    return bind(parent);
  }

  @NonNull
  public static RepeatWeeklyBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new RepeatWeeklyBinding(rootView);
  }
}
