/*
 * Binds the item_head_setting layout, resolving three image views by id and using the
 * ConstraintLayout root itself as itemLayout. inflate creates the tree and delegates to bind. bind
 * either returns a binding with every field set or throws an error that names the missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class ItemHeadSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView head;

  /**
   * itemLayout and rootView refer to the same view object, the layout root.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView rightImage;

  /**
   * The parameters carry the layout's id names and are stored under other field names: aivHead
   * becomes head, clItem becomes itemLayout, ivBg becomes background and ivRight becomes
   * rightImage.
   */
  private ItemHeadSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivHead, @NonNull ConstraintLayout clItem,
      @NonNull ImageView ivBg, @NonNull ImageView ivRight) {
    this.rootView = rootView;
    this.head = aivHead;
    this.itemLayout = clItem;
    this.background = ivBg;
    this.rightImage = ivRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_head_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind's id checks run on every inflate, so a layout that drops a required id fails at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static ItemHeadSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.aiv_head;
      AppCompatImageView aivHead = ViewBindings.findChildViewById(rootView, id);
      if (aivHead == null) {
        break missingId;
      }

      // No lookup happens here because the root is the item layout, so this step cannot fail with
      // a missing id, only with ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      return new ItemHeadSettingBinding((ConstraintLayout) rootView, aivHead, clItem, ivBg, ivRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
