/*
 * Inflates or wraps the view_select_time layout, a LinearLayout holding two WheelView pickers
 * exposed as hourWheel and minuteWheel. bind resolves hour and then minute, and throws a
 * NullPointerException naming the first missing ID. The binding only holds references and
 * configures neither wheel.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class SelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  private SelectTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView hourWheel,
      @NonNull WheelView minuteWheel) {
    this.rootView = rootView;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the LinearLayout itself. Attaching afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeBinding bind(@NonNull View rootView) {
    int id;
    // If hour is found but minute is not, id is minute at the break, so the message names minute.
    missingId: {
      id = R.id.hour;
      WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheel == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SelectTimeBinding((LinearLayout) rootView, hourWheel, minuteWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
