/*
 * Wraps one inflated item_dress_quadrant layout, holding typed references to its RelativeLayout
 * root and its named children so callers avoid repeated lookups. Both inflate overloads end in
 * bind, which looks up every child by id once. It then either builds the holder or throws, naming
 * the first id it could not find. The fields are final and set at construction, so one instance
 * stays tied to one view tree; inflating again gives a new tree and a new instance.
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

public final class ItemDressQuadrantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View isRed;

  @NonNull
  public final ImageView isUnlock;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDressNew;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Same object as the root view, not a separate child; bind casts rootView for this field instead
   * of searching for it.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RoundCornerImageView tagImg;

  @NonNull
  public final TextView title;

  private ItemDressQuadrantBinding(@NonNull RelativeLayout rootView, @NonNull View isRed,
      @NonNull ImageView isUnlock, @NonNull ImageView ivBg, @NonNull ImageView ivDressNew,
      @NonNull ImageView ivRight, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlItem,
      @NonNull RoundCornerImageView tagImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.isRed = isRed;
    this.isUnlock = isUnlock;
    this.ivBg = ivBg;
    this.ivDressNew = ivDressNew;
    this.ivRight = ivRight;
    this.rlBg = rlBg;
    this.rlItem = rlItem;
    this.tagImg = tagImg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDressQuadrantBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the XML root are not resolved against any
    // container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDressQuadrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so parent still supplies layout
    // params. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dress_quadrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDressQuadrantBinding bind(@NonNull View rootView) {
    // Resolve each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // id is updated before each lookup so that breaking out of the block leaves it holding the
      // id that failed; for example, if iv_bg is absent, id equals R.id.iv_bg and the message
      // names that resource.
      id = R.id.isRed;
      View isRed = ViewBindings.findChildViewById(rootView, R.id.isRed);
      if (isRed == null) {
        break missingId;
      }

      id = R.id.is_unlock;
      ImageView isUnlock = ViewBindings.findChildViewById(rootView, R.id.is_unlock);
      if (isUnlock == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_dress_new;
      ImageView ivDressNew = ViewBindings.findChildViewById(rootView, R.id.iv_dress_new);
      if (ivDressNew == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, R.id.rl_bg);
      if (rlBg == null) {
        break missingId;
      }

      // The root itself fills the rlItem role, so no lookup is done. A root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view
      // message.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tag_img;
      RoundCornerImageView tagImg = ViewBindings.findChildViewById(rootView, R.id.tag_img);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, so getRoot and rlItem return the same view.
      return new ItemDressQuadrantBinding((RelativeLayout) rootView, isRed, isUnlock, ivBg,
          ivDressNew, ivRight, rlBg, rlItem, tagImg, title);
    }
    // Only reached through a break, where id holds the first missing child's id. getResourceName
    // turns it into a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
