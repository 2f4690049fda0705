/*
 * Wraps a layout whose root is itself a TextView, so getRoot and titleText return the same object.
 * There are no child lookups: bind only checks for null and casts.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import todo.plan.tomatotime.R;

/**
 * item_experience_right_top_text 绑定类：
 * <p>
 * - 该布局仅包含一个 TextView，根视图本身即为标题文字视图
 */
public final class ExperienceRightTopTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleText;

  private ExperienceRightTopTextBinding(@NonNull TextView rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceRightTopTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceRightTopTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_experience_right_top_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceRightTopTextBinding bind(@NonNull View rootView) {
    // This explicit check runs despite the annotation, so a null root fails with the message
    // rootView instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a root of any other view type throws
    // ClassCastException here.
    TextView titleText = (TextView) rootView;

    return new ExperienceRightTopTextBinding((TextView) rootView, titleText);
  }
}
