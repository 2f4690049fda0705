/*
 * Binds the view_repeat_daily layout to a typed reference to its interval WheelView, inflating the
 * layout's views directly into a caller-supplied container that then serves as the binding's root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Objects;

import todo.plan.tomatotime.R;

public final class RepeatDailyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WheelView intervalPicker;

  private RepeatDailyBinding(@NonNull View rootView, @NonNull WheelView intervalPicker) {
    this.rootView = rootView;
    this.intervalPicker = intervalPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatDailyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException labelled parent, since there is no container to
    // inflate into or bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so they become parent's
    // children and bind can find them there.
    inflater.inflate(R.layout.view_repeat_daily, parent);
    return bind(parent);
  }

  @NonNull
  public static RepeatDailyBinding bind(@NonNull View rootView) {
    int id = R.id.interval;
    WheelView intervalPicker = ViewBindings.findChildViewById(rootView, R.id.interval);
    if (intervalPicker == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is kept as a plain View with no cast, so the container may be of any view type.
    return new RepeatDailyBinding(rootView, intervalPicker);
  }
}
