/*
 * Binds the item_class_icon layout, a RelativeLayout holding a check icon and a class icon. bind
 * resolves both icons by id, check_icon first, and throws NullPointerException with the resource
 * name of whichever is absent first. The inflate methods only create the view tree and pass it to
 * bind.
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

public final class ItemClassIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView classIcon;

  /**
   * Both children are ImageView, so the argument order in bind decides which field gets which
   * view.
   */
  private ItemClassIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkIcon,
      @NonNull ImageView classIcon) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.classIcon = classIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ItemClassIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, R.id.check_icon);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.class_icon;
      ImageView classIcon = ViewBindings.findChildViewById(rootView, R.id.class_icon);
      if (classIcon == null) {
        break missingId;
      }

      // The cast requires the item root to be a RelativeLayout.
      return new ItemClassIconBinding((RelativeLayout) rootView, checkIcon, classIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
