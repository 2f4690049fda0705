/*
 * Holds typed references to the nine required child views of one type_view_item tree, whose root
 * is a FrameLayout. The inflate methods create a fresh tree from R.layout.type_view_item and pass
 * it to bind, and bind can also wrap an existing tree of that layout. bind looks up every id in a
 * fixed order and either returns a binding with all nine views present or throws with the resource
 * name of the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import todo.plan.tomatotime.R;

public final class TypeViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alarmText;

  @NonNull
  public final ImageView categoryIcon;

  /**
   * Bound from R.id.clock as a LinearLayout, while alarmText, from R.id.alarm, is a TextView.
   */
  @NonNull
  public final LinearLayout clockLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * Bound from R.id.fireworks.
   */
  @NonNull
  public final LottieAnimationView fireworksAnimation;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView toggleIcon;

  private TypeViewItemBinding(@NonNull FrameLayout rootView, @NonNull TextView alarmText,
      @NonNull ImageView categoryIcon, @NonNull LinearLayout clockLayout, @NonNull LinearLayout containerLayout,
      @NonNull TextView descriptionText, @NonNull LottieAnimationView fireworksAnimation,
      @NonNull TextView ruleText, @NonNull TextView titleText, @NonNull ImageView toggleIcon) {
    this.rootView = rootView;
    this.alarmText = alarmText;
    this.categoryIcon = categoryIcon;
    this.clockLayout = clockLayout;
    this.containerLayout = containerLayout;
    this.descriptionText = descriptionText;
    this.fireworksAnimation = fireworksAnimation;
    this.ruleText = ruleText;
    this.titleText = titleText;
    this.toggleIcon = toggleIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the layout_ attributes on the root element get no
    // LayoutParams at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take LayoutParams from parent while
    // leaving placement to the caller; addView runs only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.type_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The nine ids are checked in alphabetical order of their names, and the first miss ends the
    // search; e.g. if container and title are both missing, container is reported, since it is
    // checked fourth and title eighth.
    missingId: {
      id = R.id.alarm;
      TextView alarmText = ViewBindings.findChildViewById(rootView, R.id.alarm);
      if (alarmText == null) {
        break missingId;
      }

      id = R.id.category;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, R.id.category);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.clock;
      LinearLayout clockLayout = ViewBindings.findChildViewById(rootView, R.id.clock);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.container);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.description);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.fireworks;
      LottieAnimationView fireworksAnimation = ViewBindings.findChildViewById(rootView, R.id.fireworks);
      if (fireworksAnimation == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView ruleText = ViewBindings.findChildViewById(rootView, R.id.rule);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, R.id.toggle);
      if (toggleIcon == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other root that has all nine ids fails
      // here with ClassCastException instead of the missing-view message.
      return new TypeViewItemBinding((FrameLayout) rootView, alarmText, categoryIcon, clockLayout,
          containerLayout, descriptionText, fireworksAnimation, ruleText, titleText, toggleIcon);
    }
    // Reached only through a break, so id holds the value set just before the failed lookup, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
