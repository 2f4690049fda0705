/*
 * Binds the quadrant_item_drag layout: a ConstraintLayout root with an ImageView, an
 * AppCompatCheckBox and a TextView. bind looks these up under the ids button, checkbox and title,
 * in that order, throws with the resource name of the first one not found, and otherwise passes
 * all four views to the private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class QuadrantItemDragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from R.id.button but typed as ImageView, so the layout must put an ImageView or subclass
   * under that id.
   */
  @NonNull
  public final ImageView buttonView;

  /**
   * The view found under checkbox must be an AppCompatCheckBox or subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView titleText;

  private QuadrantItemDragBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView button,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView title) {
    this.root = rootView;
    this.buttonView = button;
    this.checkBox = checkbox;
    this.titleText = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuadrantItemDragBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters set on the root in the layout file are not applied at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuadrantItemDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quadrant_item_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuadrantItemDragBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Breaking out leaves id set to the lookup that failed, which the lines after the block turn
    // into a name.
    missingId: {
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor: root, then button, checkbox and title.
      return new QuadrantItemDragBinding((ConstraintLayout) rootView, button, checkbox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with button and checkbox present but title absent, the message names R.id.title by
    // its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
