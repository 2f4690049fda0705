/*
 * Binds the widget day item layout to its two text views, day and dayCheck, under a LinearLayout
 * root. inflate creates the view and delegates to bind. bind finds both children and throws with
 * the resource name of whichever is missing first.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class WidgetDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayCheck;

  /**
   * Private; bind calls it only after both text views were found, so neither field is ever null.
   */
  private WidgetDayItemBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView dayCheck) {
    this.root = rootView;
    this.day = day;
    this.dayCheck = dayCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root; attachToParent true adds
    // it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.widget_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDayItemBinding bind(@NonNull View rootView) {
    int id;
    // day is searched before day_check, and id is set before each search, so a break reports the
    // first absent one.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_check;
      TextView dayCheck = ViewBindings.findChildViewById(rootView, id);
      if (dayCheck == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new WidgetDayItemBinding((LinearLayout) rootView, day, dayCheck);
    }
    // Only a break reaches here, with id naming the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
