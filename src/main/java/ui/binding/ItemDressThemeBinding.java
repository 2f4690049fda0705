/*
 * Wraps the item_dress_theme layout, whose root is a RelativeLayout, exposing nine views. Eight
 * are found by id under the root, and rlItem is the root itself. inflate creates the tree, and
 * bind resolves ids in constructor order, returning a fully populated binding or throwing with the
 * name of the first absent id. Once built, the fields are fixed and need no further lookups.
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

public final class ItemDressThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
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
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Declared as RoundCornerImageView, so the view with id tag_img must be that class or a
   * subclass.
   */
  @NonNull
  public final RoundCornerImageView tagImg;

  @NonNull
  public final TextView title;

  private ItemDressThemeBinding(@NonNull RelativeLayout rootView, @NonNull View isRed,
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
  public static ItemDressThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDressThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; it receives the view through addView,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dress_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDressThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks stop at the first null, so if iv_bg is absent, id remains R.id.iv_bg and is_unlock
    // was the last view found.
    missingId: {
      id = R.id.isRed;
      View isRed = ViewBindings.findChildViewById(rootView, id);
      if (isRed == null) {
        break missingId;
      }

      id = R.id.is_unlock;
      ImageView isUnlock = ViewBindings.findChildViewById(rootView, id);
      if (isUnlock == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_dress_new;
      ImageView ivDressNew = ViewBindings.findChildViewById(rootView, id);
      if (ivDressNew == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // No lookup or check: rlItem is the root cast to RelativeLayout, so it sits between the
      // rl_bg and tag_img checks without changing id. The cast throws ClassCastException for a
      // root of another type.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tag_img;
      RoundCornerImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDressThemeBinding((RelativeLayout) rootView, isRed, isUnlock, ivBg,
          ivDressNew, ivRight, rlBg, rlItem, tagImg, title);
    }
    // Runs only after a break and turns id into package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
