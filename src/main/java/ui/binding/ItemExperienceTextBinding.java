/*
 * Binds a list item layout with one required view. inflate inflates R.layout.item_experience_text
 * and passes its root to bind, which looks up R.id.title and throws NullPointerException with the
 * ID's resource name if it is absent, so an instance always holds a RelativeLayout root and a
 * non-null title.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import todo.plan.tomatotime.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_experience_text.
 */
public final class ItemExperienceTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ItemExperienceTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemExperienceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExperienceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout lives in the app's resources, the title id in the payment module's.
    View root = inflater.inflate(R.layout.item_experience_text, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ItemExperienceTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title);
      if (titleText == null) {
        // Unlike the other bindings, id is assigned only on failure. It must be set before the
        // break, or id would be unassigned where it is read below and the class would not compile.
        id = R.id.title;
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, else ClassCastException.
      return new ItemExperienceTextBinding((RelativeLayout) rootView, titleText);
    }
    // Reached only from the break, where id was just set to R.id.title, so the message always
    // names that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
