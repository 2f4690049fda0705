/*
 * Binds the item_category layout, a LinearLayout root with two images and two text views. inflate
 * builds the row and bind finds the check, icon, text and texticon views by id in that order, then
 * stores them with the root. If any of them is missing, bind throws a NullPointerException that
 * names the first absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView texticon;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull ImageView icon, @NonNull TextView text, @NonNull TextView texticon) {
    this.rootView = rootView;
    this.check = check;
    this.icon = icon;
    this.text = text;
    this.texticon = texticon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, supplies layout params for the root without attaching it; addView
    // below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first missing view ends the block; for example, an absent texticon leaves id at
    // R.id.texticon, and that name appears in the exception message.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.texticon;
      TextView texticon = ViewBindings.findChildViewById(rootView, id);
      if (texticon == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws; the four children were already
      // checked non-null above.
      return new ItemCategoryBinding((LinearLayout) rootView, check, icon, text, texticon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
