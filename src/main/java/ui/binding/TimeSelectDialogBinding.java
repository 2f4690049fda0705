/*
 * Wraps the dialog_time_select layout, whose FrameLayout root must contain a TimeSelectView with
 * id timeSelectView, and exposes that view as a typed field. inflate builds the layout and hands
 * its root to bind; bind finds that one child or throws a NullPointerException naming
 * timeSelectView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.views.TimeSelectView;

public final class TimeSelectDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TimeSelectView timeSelectView;

  private TimeSelectDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TimeSelectView timeSelectView) {
    this.rootView = rootView;
    this.timeSelectView = timeSelectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_select, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timeSelectView;
      // The generic result is cast at this assignment, so a view with this id that is not a
      // TimeSelectView throws ClassCastException here instead of returning null.
      TimeSelectView timeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectView == null) {
        break missingId;
      }

      return new TimeSelectDialogBinding((FrameLayout) rootView, timeSelectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
