/*
 * Binds the week_item layout, a LinearLayoutCompat holding a single TextView, to the week field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class WeekItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView week;

  private WeekItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView week) {
    this.rootView = rootView;
    this.week = week;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekItemBinding bind(@NonNull View rootView) {
    // With only one child to find, bind uses no labelled block or id variable. It checks the
    // lookup directly and, when the view is absent, throws a NullPointerException with the
    // resource name of R.id.week.
    TextView week = ViewBindings.findChildViewById(rootView, R.id.week);
    if (week == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.week);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
    return new WeekItemBinding((LinearLayoutCompat) rootView, week);
  }

  @NonNull
  public static WeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent supplies layout params only; the view is attached by the addView below if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.week_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
