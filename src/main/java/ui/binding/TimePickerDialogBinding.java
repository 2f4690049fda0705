/*
 * Binds the dialog_time_picker layout: a LinearLayout root holding two text views and two
 * MPickerView pickers. inflate builds the tree and passes its root to bind, which finds the
 * children in the order cancel, ensure, hour, minute. The first id that returns null ends binding
 * with a NullPointerException naming it, so a successful binding holds all four views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import todo.plan.tomatotime.activity.timepicker.MPickerView;

import todo.plan.tomatotime.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ensure;

  /**
   * Both pickers share the MPickerView type, and bind takes them from the ids hour and minute, so
   * swapping the two in the constructor call compiles but mixes up the fields.
   */
  @NonNull
  public final MPickerView hourPicker;

  @NonNull
  public final MPickerView minutePicker;

  private TimePickerDialogBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView cancel, @NonNull final TextView ensure,
      @NonNull final MPickerView hourPicker, @NonNull final MPickerView minutePicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ensure = ensure;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches, so the returned root is the LinearLayout and parent only supplies
    // layout parameters; attachToParent true with a null parent throws at addView.
    final View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerDialogBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      final TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.ensure;
      final TextView ensure = (TextView) ViewBindings.findChildViewById(rootView, R.id.ensure);
      if (ensure == null) {
        break missingId;
      }
      // A view under hour that is not an MPickerView throws ClassCastException here, not the
      // missing-view NullPointerException.
      id = R.id.hour;
      final MPickerView hourPicker = (MPickerView) ViewBindings.findChildViewById(rootView, R.id.hour);
      if (hourPicker == null) {
        break missingId;
      }
      id = R.id.minute;
      final MPickerView minutePicker = (MPickerView) ViewBindings.findChildViewById(rootView, R.id.minute);
      if (minutePicker == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all four lookups succeed, so a different root
      // type shows up as ClassCastException.
      return new TimePickerDialogBinding((LinearLayout) rootView, cancel, ensure, hourPicker,
          minutePicker);
    }
    // id still holds the id whose lookup failed, so the message names exactly that view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
