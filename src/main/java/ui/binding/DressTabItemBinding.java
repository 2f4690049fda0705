/*
 * Binds the item_dress_tab layout: either inflate overload inflates it and calls bind, which finds
 * a tag image, a title and a plain view by id and builds the binding from them. Lookups run in the
 * order tag_img, title, view_dress_red, and the first one that returns null ends binding with a
 * NullPointerException naming that id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import todo.plan.tomatotime.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DressTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tagImage;

  @NonNull
  public final TextView title;

  /**
   * Declared as plain View, so bind does no cast for it and any view class under view_dress_red is
   * accepted.
   */
  @NonNull
  public final View viewDressRed;

  private DressTabItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView tagImage, @NonNull final TextView title,
      @NonNull final View viewDressRed) {
    this.rootView = rootView;
    this.tagImage = tagImage;
    this.title = title;
    this.viewDressRed = viewDressRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DressTabItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DressTabItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so the returned root is the item's ConstraintLayout itself and parent
    // only supplies layout parameters; attachToParent true with a null parent throws at addView.
    final View root = inflater.inflate(R.layout.item_dress_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DressTabItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The id is tag_img while the field is tagImage, so renaming one does not rename the other.
      id = R.id.tag_img;
      final AppCompatImageView tagImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.tag_img);
      if (tagImage == null) {
        break missingId;
      }
      id = R.id.title;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }
      id = R.id.view_dress_red;
      final View viewDressRed = ViewBindings.findChildViewById(rootView, R.id.view_dress_red);
      if (viewDressRed == null) {
        break missingId;
      }
      // The root cast runs last, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after all three children were found.
      return new DressTabItemBinding((ConstraintLayout) rootView, tagImage, title, viewDressRed);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
