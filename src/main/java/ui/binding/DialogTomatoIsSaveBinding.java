/*
 * Binds the dialog_tomato_is_save layout: an ImageView close and three TextViews, content, logout
 * and next, under a LinearLayout root. bind resolves the four IDs in that order. It either
 * constructs the binding with all of them or throws a NullPointerException naming the first
 * missing ID. Both inflate overloads call bind after inflating.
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

/**
 * A {@link ViewBinding} implementation for {@link R.layout#dialog_tomato_is_save}.
 */
public final class DialogTomatoIsSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView next;

  /**
   * Only bind calls this, and only after checking each argument for null.
   */
  private DialogTomatoIsSaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView content, @NonNull TextView logout, @NonNull TextView next) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.logout = logout;
    this.next = next;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTomatoIsSaveBinding bind(@NonNull View rootView) {
    // Each step records the ID it looks up, so a missing view is reported by name.
    int id;
    // On a break, id holds the first ID whose lookup returned null and later IDs are not checked,
    // so a layout missing both logout and next is reported as missing logout.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      return new DialogTomatoIsSaveBinding((LinearLayout) rootView, close, content, logout, next);
    }
    // If the ID has no resource name, getResourceName throws Resources.NotFoundException instead
    // of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogTomatoIsSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attaching off yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTomatoIsSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tomato_is_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
