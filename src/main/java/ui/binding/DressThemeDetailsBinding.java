/*
 * Wraps the item_dress_theme_details layout so callers reach its image view through a typed field
 * instead of looking it up each time. Both inflate overloads build the view tree and pass it to
 * bind, which casts the root and finds the one required image child. The root is held twice, as
 * root and as rlItem, because both refer to the same view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.RoundCornerImageView;

public final class DressThemeDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RoundCornerImageView tagImage;

  private DressThemeDetailsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull RoundCornerImageView tagImg) {
    this.root = rootView;
    this.rlItem = rlItem;
    this.tagImage = tagImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DressThemeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DressThemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params
    // without adding it. addView then attaches it only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dress_theme_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DressThemeDetailsBinding bind(@NonNull View rootView) {
    // The root view itself is the item layout.
    RelativeLayout rlItem = (RelativeLayout) rootView;

    int id = R.id.tag_img;
    RoundCornerImageView tagImage = ViewBindings.findChildViewById(rootView, id);
    // A missing tag_img fails here, with its full resource name in the message, before any binding
    // is created.
    if (tagImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DressThemeDetailsBinding((RelativeLayout) rootView, rlItem, tagImage);
  }
}
