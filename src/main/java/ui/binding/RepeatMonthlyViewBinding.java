package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Objects;

import todo.plan.tomatotime.R;

/**
 * Holds a single WheelView. The root is whatever parent the layout was inflated into, not a view
 * of its own.
 */
public final class RepeatMonthlyViewBinding implements x3.c_2 {
  @h.e0
  private final View rootView;

  @h.e0
  public final WheelView dayWheel;

  private RepeatMonthlyViewBinding(@h.e0 final View rootView,
      @h.e0 final WheelView dayWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
  }

  @Override
  @h.e0
  public View a() {
    return rootView;
  }

  @h.e0
  public static RepeatMonthlyViewBinding inflate(@h.e0 final LayoutInflater inflater,
      @h.e0 final ViewGroup parent) {
    // parent is required, because the layout is inflated into it and it becomes the binding root.
    Objects.requireNonNull(parent, "parent");
    // The layout is merged into parent, which then serves as the root.
    inflater.inflate(R.layout.view_repeat_monthly, parent);
    // Binds against parent, so the day wheel is found among all of parent's children. This
    // includes any that were present before inflation.
    return bind(parent);
  }

  @h.e0
  public static RepeatMonthlyViewBinding bind(@h.e0 final View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.day;
      final WheelView dayWheel = (WheelView) x3.d_2.a(rootView, R.ViewIds.day);
      if (dayWheel == null) {
        break missingId;
      }
      // No cast is applied to rootView, so any View type can serve as the root here.
      return new RepeatMonthlyViewBinding(rootView, dayWheel);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
