/*
 * Binds the views of the guide_migrate layout, whose root is a ConstraintLayout, to typed final
 * fields. inflate builds the root and passes it to bind. bind looks up six children by ID in order
 * and throws a NullPointerException naming the first missing one, so the constructor is reached
 * only when all six are present.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class GuideMigrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView duck;

  @NonNull
  public final LinearLayout function;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView onText;

  @NonNull
  public final TextView text;

  /**
   * The ok and on parameters are stored as okText and onText; the other parameters keep their
   * names as fields.
   */
  private GuideMigrateBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ImageView duck, @NonNull LinearLayout function, @NonNull TextView ok,
      @NonNull TextView on, @NonNull TextView text) {
    this.rootView = rootView;
    this.background = background;
    this.duck = duck;
    this.function = function;
    this.okText = ok;
    this.onText = on;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideMigrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params while the addView
    // below decides attachment; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_migrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideMigrateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      // background is typed as a plain View, so any view class with this ID is accepted; duck and
      // function below are cast to ImageView and LinearLayout on assignment, which throws
      // ClassCastException on a type mismatch.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.duck;
      ImageView duck = ViewBindings.findChildViewById(rootView, id);
      if (duck == null) {
        break missingId;
      }

      id = R.id.function;
      LinearLayout function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.on;
      TextView on = ViewBindings.findChildViewById(rootView, id);
      if (on == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new GuideMigrateBinding((ConstraintLayout) rootView, background, duck, function, ok,
          on, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
