/*
 * Binds the view_repeat_monthly layout, which is inflated straight into a caller-supplied parent.
 * That parent then becomes the binding's root, and bind finds the single day wheel beneath it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Objects;

import todo.plan.tomatotime.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RepeatMonthlyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WheelView dayWheel;

  private RepeatMonthlyViewBinding(@NonNull final View rootView,
      @NonNull final WheelView dayWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, not a view created by this layout.
    return rootView;
  }

  /**
   * There is no parent-less overload because the layout needs a container to merge into.
   */
  @NonNull
  public static RepeatMonthlyViewBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // Fails with a NullPointerException whose message is parent before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The layout is merged into parent, which then serves as the root.
    inflater.inflate(R.layout.view_repeat_monthly, parent);
    // The lookup runs over the whole parent, so it can also reach views the parent held before
    // this inflation.
    return bind(parent);
  }

  @NonNull
  public static RepeatMonthlyViewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.day;
      final WheelView dayWheel = (WheelView) ViewBindings.findChildViewById(rootView, R.id.day);
      if (dayWheel == null) {
        break missingId;
      }
      return new RepeatMonthlyViewBinding(rootView, dayWheel);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
