/*
 * Wraps the quadrant_item layout, whose root is a FrameLayout, with typed fields for a category
 * image, a LinearLayout container, a Lottie animation view, a title and a toggle image. Both
 * inflate overloads create the tree and call bind. bind finds the five children by id in that
 * order and builds the binding through the private constructor only when all of them exist.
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

public final class QuadrantItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView category;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView fireworksAnimation;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toggle;

  private QuadrantItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView category,
      @NonNull LinearLayout container, @NonNull LottieAnimationView fireworks,
      @NonNull TextView title, @NonNull ImageView toggle) {
    this.rootView = rootView;
    this.category = category;
    this.container = container;
    // The fireworks view is stored as fireworksAnimation; the other four fields keep the names of
    // their ids.
    this.fireworksAnimation = fireworks;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuadrantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuadrantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a fresh tree, so every binding holds its own independent set of views and
    // several instances of this layout can coexist under different parents.
    View root = inflater.inflate(R.layout.quadrant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuadrantItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.category;
      ImageView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fireworks;
      // The LottieAnimationView type comes from the variable. A view with this id but of another
      // class therefore fails with ClassCastException rather than the missing-view
      // NullPointerException.
      LottieAnimationView fireworksAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fireworksAnimation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The FrameLayout cast on the root runs after all five lookups, so a missing child is
      // reported before a wrong root type would be.
      return new QuadrantItemBinding((FrameLayout) rootView, category, container, fireworksAnimation,
          title, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
