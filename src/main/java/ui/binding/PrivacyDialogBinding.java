/*
 * Binds the views of the privacy_dialog layout to typed final fields under a LinearLayout root.
 * inflate builds the root, and bind looks up six children by ID in order, throwing a
 * NullPointerException that names the first missing ID. The constructor stores each found view, so
 * no instance has a null field.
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

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView content;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvPrivacyTitle;

  /**
   * Parameters and fields share the same names, so each value is stored under the name it was
   * looked up with.
   */
  private PrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView background,
      @NonNull TextView content, @NonNull View emptyView, @NonNull TextView no, @NonNull TextView ok,
      @NonNull TextView tvPrivacyTitle) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.emptyView = emptyView;
    this.no = no;
    this.ok = ok;
    this.tvPrivacyTitle = tvPrivacyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout params; addView attaches the root when
    // asked and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.background;
      // The explicit cast matches the assignment type; a view of another class under this ID
      // throws ClassCastException here.
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // emptyView is kept as a plain View, so any view class with this ID is accepted.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tvPrivacyTitle;
      TextView tvPrivacyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new PrivacyDialogBinding((LinearLayout) rootView, background, content, emptyView, no,
          ok, tvPrivacyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
