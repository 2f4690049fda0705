/*
 * Binds the item_data_statistices_tab layout: a ConstraintLayout root with an AppCompatImageView
 * tag image and a TextView title. Either inflate method builds the tree and hands it to bind. bind
 * requires both views and reports the first missing one as a NullPointerException carrying its
 * resource name.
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

/**
 * Binding for item_data_statistices_tab.
 */
public final class ItemDataStatisticesTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tagImg;

  @NonNull
  public final TextView title;

  private ItemDataStatisticesTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tagImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.tagImg = tagImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the returned root detached for the caller to add.
   */
  @NonNull
  public static ItemDataStatisticesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataStatisticesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_data_statistices_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataStatisticesTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_img;
      // The lookup is typed AppCompatImageView, so the view under tag_img must be that class or a
      // subclass, or the assignment throws ClassCastException.
      AppCompatImageView tagImage = ViewBindings.findChildViewById(rootView, R.id.tag_img);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ItemDataStatisticesTabBinding((ConstraintLayout) rootView, tagImage, title);
    }
    // Only reached via break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
