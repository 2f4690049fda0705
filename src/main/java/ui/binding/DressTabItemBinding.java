package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import todo.plan.tomatotime.R;

/**
 * Holds the views of a dress tab item. viewDressRed is kept as a plain View, so no cast is applied
 * to it.
 */
public final class DressTabItemBinding implements x3.c_2 {
  @h.e0
  private final ConstraintLayout rootView;

  @h.e0
  public final AppCompatImageView tagImage;

  @h.e0
  public final TextView title;

  @h.e0
  public final View viewDressRed;

  private DressTabItemBinding(@h.e0 final ConstraintLayout rootView,
      @h.e0 final AppCompatImageView tagImage, @h.e0 final TextView title,
      @h.e0 final View viewDressRed) {
    this.rootView = rootView;
    this.tagImage = tagImage;
    this.title = title;
    this.viewDressRed = viewDressRed;
  }

  @Override
  @h.e0
  public ConstraintLayout a() {
    return rootView;
  }

  @h.e0
  public static DressTabItemBinding inflate(@h.e0 final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h.e0
  public static DressTabItemBinding inflate(@h.e0 final LayoutInflater inflater,
      @h.g0 final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_dress_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h.e0
  public static DressTabItemBinding bind(@h.e0 final View rootView) {
    int id;
    missingId: {
      // tagImage maps to the ID tag_img.
      id = R.ViewIds.tag_img;
      final AppCompatImageView tagImage = (AppCompatImageView) x3.d_2.a(rootView,
          R.ViewIds.tag_img);
      if (tagImage == null) {
        break missingId;
      }
      id = com.xgr.easypay.R.ViewIds.title;
      final TextView title = (TextView) x3.d_2.a(rootView, com.xgr.easypay.R.ViewIds.title);
      if (title == null) {
        break missingId;
      }
      id = R.ViewIds.view_dress_red;
      final View viewDressRed = x3.d_2.a(rootView, R.ViewIds.view_dress_red);
      if (viewDressRed == null) {
        break missingId;
      }
      // The cast throws ClassCastException unless the item root is a ConstraintLayout.
      return new DressTabItemBinding((ConstraintLayout) rootView, tagImage, title, viewDressRed);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
