/*
 * Binds the edit_widget_color_item layout, whose RelativeLayout root holds an ImageView with id
 * frame and a RoundCornerImageView with id image. bind looks up both views and returns a binding
 * only when both are found. inflate builds the tree from the layout and passes its root to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.RoundCornerImageView;

public final class EditWidgetColorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final RoundCornerImageView image;

  private EditWidgetColorItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView frame,
      @NonNull RoundCornerImageView image) {
    this.root = rootView;
    this.frame = frame;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditWidgetColorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById infers its return type from this variable. If the view with id image is
      // not a RoundCornerImageView, the assignment throws ClassCastException instead of yielding
      // null.
      RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the item's root to be a RelativeLayout.
      return new EditWidgetColorItemBinding((RelativeLayout) rootView, frame, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditWidgetColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditWidgetColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only. Attaching is a separate step, so bind always
    // gets the item root.
    View root = inflater.inflate(R.layout.edit_widget_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
