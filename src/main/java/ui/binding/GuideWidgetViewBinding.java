/*
 * Binds the guide_widget_view layout, exposing its hand and pop images and its ok and pop_text
 * views as typed fields. The inflate overloads create the tree, and bind checks that all four
 * children exist under the root, in a fixed order. A missing child throws with its resource name;
 * otherwise the binding is immutable, and getRoot returns the ConstraintLayout root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class GuideWidgetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hand;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ImageView pop;

  @NonNull
  public final TextView popText;

  private GuideWidgetViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hand,
      @NonNull TextView ok, @NonNull ImageView pop, @NonNull TextView popText) {
    this.rootView = rootView;
    this.hand = hand;
    this.ok = ok;
    this.pop = pop;
    this.popText = popText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false uses parent only for layout params. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideWidgetViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so the exception below always names the earliest absent
    // view in the order hand, ok, pop, pop_text.
    missingId: {
      id = R.id.hand;
      ImageView hand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.pop;
      ImageView pop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.pop_text;
      TextView popText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. A root that is not a ConstraintLayout
      // throws ClassCastException from this cast.
      return new GuideWidgetViewBinding((ConstraintLayout) rootView, hand, ok, pop, popText);
    }
    // For example, if pop is absent, hand and ok were found, id equals R.id.pop, and pop_text is
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
