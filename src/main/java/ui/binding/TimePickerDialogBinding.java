package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.picker.Picker;

import todo.plan.tomatotime.R;

/**
 * Holds the views of the time picker dialog layout: two Pickers plus cancel and ensure texts.
 */
public final class TimePickerDialogBinding implements x3.c_2 {
  @h.e0
  private final LinearLayout rootView;

  @h.e0
  public final TextView cancel;

  @h.e0
  public final TextView ensure;

  @h.e0
  public final Picker hourPicker;

  @h.e0
  public final Picker minutePicker;

  private TimePickerDialogBinding(@h.e0 final LinearLayout rootView,
      @h.e0 final TextView cancel, @h.e0 final TextView ensure,
      @h.e0 final Picker hourPicker, @h.e0 final Picker minutePicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ensure = ensure;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  @Override
  @h.e0
  public LinearLayout a() {
    return rootView;
  }

  @h.e0
  public static TimePickerDialogBinding inflate(@h.e0 final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h.e0
  public static TimePickerDialogBinding inflate(@h.e0 final LayoutInflater inflater,
      @h.g0 final ViewGroup parent, final boolean attachToParent) {
    // Inflates unattached, then adds to parent only on request. parent must be non-null when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h.e0
  public static TimePickerDialogBinding bind(@h.e0 final View rootView) {
    int id;
    // Lookups run in field order. The first null one stops the scan and its ID goes into the
    // exception.
    missingId: {
      id = R.ViewIds.cancel;
      final TextView cancel = (TextView) x3.d_2.a(rootView, R.ViewIds.cancel);
      if (cancel == null) {
        break missingId;
      }
      id = R.ViewIds.ensure;
      final TextView ensure = (TextView) x3.d_2.a(rootView, R.ViewIds.ensure);
      if (ensure == null) {
        break missingId;
      }
      // The hour picker is found by the ID named hour, not hourPicker. Renaming either side must
      // keep them paired.
      id = R.ViewIds.hour;
      final Picker hourPicker = (Picker) x3.d_2.a(rootView, R.ViewIds.hour);
      if (hourPicker == null) {
        break missingId;
      }
      id = R.ViewIds.minute;
      final Picker minutePicker = (Picker) x3.d_2.a(rootView, R.ViewIds.minute);
      if (minutePicker == null) {
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new TimePickerDialogBinding((LinearLayout) rootView, cancel, ensure, hourPicker,
          minutePicker);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
