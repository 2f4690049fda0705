/*
 * Binds the item_mine layout: a ConstraintLayout holding an AppCompatImageView with id tag_img and
 * a TextView with id title. inflate creates the tree and binds it. bind finds both views and
 * throws a NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class ItemMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Exposed as tagImage, although its layout id is tag_img.
   */
  @NonNull
  public final AppCompatImageView tagImage;

  @NonNull
  public final TextView title;

  private ItemMineBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView tagImg,
      @NonNull TextView title) {
    this.root = rootView;
    this.tagImage = tagImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If tag_img is missing, title is never looked up, so the error names tag_img even when both
    // views are absent.
    missingId: {
      id = R.id.tag_img;
      AppCompatImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException unless the item's root is a ConstraintLayout.
      return new ItemMineBinding((ConstraintLayout) rootView, tagImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params here; the item is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
