/*
 * Binds view_repeat_yearly, which is inflated directly into a caller-supplied parent, and exposes
 * its two WheelView children, day and month. Its root is the parent itself, so getRoot returns the
 * container passed to inflateInto rather than a view of the layout. bind finds day, then month,
 * and throws a NullPointerException naming the first that is missing.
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

/**
 * A {@link ViewBinding} implementation for {@link R.layout#view_repeat_yearly}.
 */
public final class ViewRepeatYearlyBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were bound from.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView month;

  private ViewRepeatYearlyBinding(@NonNull View rootView, @NonNull WheelView day,
      @NonNull WheelView month) {
    this.rootView = rootView;
    this.day = day;
    this.month = month;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRepeatYearlyBinding bind(@NonNull View rootView) {
    // Each step records the ID it looks up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // No cast here: rootView is stored as given, whatever its type.
      return new ViewRepeatYearlyBinding(rootView, day, month);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRepeatYearlyBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this form of inflate attaches the layout's views to parent, which is
    // why their lookup next runs from parent.
    inflater.inflate(R.layout.view_repeat_yearly, parent);
    return bind(parent);
  }
}
