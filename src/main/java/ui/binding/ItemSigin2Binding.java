/*
 * Binds the item_sigin2 layout, whose RelativeLayout root is exposed both through getRoot and as
 * itemLayout. bind looks up only iv_img and throws with that id's resource name if it is absent.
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

public final class ItemSigin2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as root; bind casts the root instead of searching for it, since findChildViewById
   * looks among the views below the root.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  private ItemSigin2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlItem) {
    this.root = rootView;
    this.imageView = ivImg;
    this.itemLayout = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSigin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSigin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sigin2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigin2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      // Needs no null check: rootView is the non-null argument, and a root that is not a
      // RelativeLayout throws ClassCastException here instead.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new ItemSigin2Binding((RelativeLayout) rootView, ivImg, rlItem);
    }
    // Reached only when iv_img is missing, the one lookup here that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
