/*
 * Holds typed references to the views of one dress category icon item, so callers reach each child
 * without repeated lookups. The one-argument inflate delegates to the three-argument form with no
 * parent. That form inflates, optionally attaches, then calls bind, which validates every child
 * and builds the immutable holder. A failed lookup aborts construction with an exception naming
 * the missing id, so a layout out of step with these fields fails on the first bind rather than
 * later.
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

public final class DressIconItemBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind; the same object is also exposed as rlItem.
   */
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

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RoundCornerImageView tagImg;

  @NonNull
  public final TextView title;

  private DressIconItemBinding(@NonNull RelativeLayout rootView, @NonNull View isRed,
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
  public static DressIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DressIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view; attaching is done separately below, so bind always receives
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_dress_gategory_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DressIconItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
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

      // The root is taken as rlItem by cast instead of a lookup, because findChildViewById skips
      // the root view itself; a root that is not a RelativeLayout throws ClassCastException here.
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

      // Every lookup above succeeded, so all nine child fields are non-null, matching their
      // NonNull annotations.
      return new DressIconItemBinding((RelativeLayout) rootView, isRed, isUnlock, ivBg, ivDressNew, ivRight, rlBg, rlItem, tagImg, title);
    }
    // Reached only through a break; id is the one that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
