/*
 * Gives typed, checked access to the views of one item_dress_singlist row. inflate creates the row
 * from its layout and hands the root to bind, and bind can also wrap a row inflated elsewhere.
 * bind resolves eight children by id in a fixed order and reuses the root RelativeLayout as
 * itemLayout. It throws a NullPointerException naming the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.RoundCornerImageView;

public final class DressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under the isRed id is accepted.
   */
  @NonNull
  public final View isRedView;

  @NonNull
  public final ImageView unlockIcon;

  @NonNull
  public final ImageView bgIcon;

  @NonNull
  public final ImageView dressNewIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout bgLayout;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final RoundCornerImageView tagImage;

  @NonNull
  public final TextView titleText;

  private DressItemBinding(@NonNull RelativeLayout rootView, @NonNull View isRedView,
      @NonNull ImageView unlockIcon, @NonNull ImageView bgIcon, @NonNull ImageView dressNewIcon,
      @NonNull ImageView rightIcon, @NonNull RelativeLayout bgLayout, @NonNull RelativeLayout itemLayout,
      @NonNull RoundCornerImageView tagImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.isRedView = isRedView;
    this.unlockIcon = unlockIcon;
    this.bgIcon = bgIcon;
    this.dressNewIcon = dressNewIcon;
    this.rightIcon = rightIcon;
    this.bgLayout = bgLayout;
    this.itemLayout = itemLayout;
    this.tagImage = tagImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root rather than parent. When
    // attachToParent is true, parent must not be null or the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dress_singlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DressItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Each null result breaks to the code after this block, where id names the view that was
    // missing; only a full run reaches the return.
    missingId: {
      id = R.id.isRed;
      View isRedView = ViewBindings.findChildViewById(rootView, R.id.isRed);
      if (isRedView == null) {
        break missingId;
      }

      id = R.id.is_unlock;
      ImageView unlockIcon = ViewBindings.findChildViewById(rootView, R.id.is_unlock);
      if (unlockIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgIcon = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (bgIcon == null) {
        break missingId;
      }

      id = R.id.iv_dress_new;
      ImageView dressNewIcon = ViewBindings.findChildViewById(rootView, R.id.iv_dress_new);
      if (dressNewIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, R.id.rl_bg);
      if (bgLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only below
      // rootView. id keeps its previous value because no lookup can fail at this step.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tag_img;
      // The generic result is cast to RoundCornerImageView at this assignment, so a view of
      // another class under tag_img throws ClassCastException.
      RoundCornerImageView tagImage = ViewBindings.findChildViewById(rootView, R.id.tag_img);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title);
      if (titleText == null) {
        break missingId;
      }

      return new DressItemBinding((RelativeLayout) rootView, isRedView, unlockIcon, bgIcon,
          dressNewIcon, rightIcon, bgLayout, itemLayout, tagImage, titleText);
    }
    // getResourceName gives the id's full resource name for the message. An id unknown to these
    // resources makes it throw before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
