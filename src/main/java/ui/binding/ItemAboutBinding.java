/*
 * Binds one instance of the item_about layout: a ConstraintLayout holding an AppCompatImageView
 * and a title text view. inflate creates the views, and bind resolves tag_img and then title by
 * id, so a faulty layout reports the first of those two that is missing.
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

public final class ItemAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tagImage;

  @NonNull
  public final TextView title;

  private ItemAboutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView tagImg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.tagImage = tagImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container. The three-argument
    // form with the target ViewGroup and false gives it parameters without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.tag_img;
      // The tag_img view is stored under the name tagImage, so field and id names differ here
      // while title matches its id.
      AppCompatImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which is what keeps the @NonNull fields
      // true.
      return new ItemAboutBinding((ConstraintLayout) rootView, tagImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
