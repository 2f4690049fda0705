/*
 * Wraps the dialog_add_widget layout, holding typed references to its ConstraintLayout root and
 * six named child views, among them a SurfaceView and a WebView. inflate produces the view tree,
 * and bind checks the ids under the root in constructor order. It builds the instance on success
 * and throws with the resource name of the first absent view. allView is not a separate child: it
 * is the root itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class DialogAddWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(); it is exposed under its own name and needs no lookup.
   */
  @NonNull
  public final ConstraintLayout allView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  private DialogAddWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allView, @NonNull AppCompatButton button, @NonNull TextView des,
      @NonNull ImageView image, @NonNull SurfaceView surfaceView, @NonNull TextView title,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.allView = allView;
    this.button = button;
    this.des = des;
    this.image = image;
    this.surfaceView = surfaceView;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always gets the dialog's own root; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_add_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Taken from the root directly, before any check, so it can never be reported absent; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout allView = (ConstraintLayout) rootView;

      // Lookups run in constructor order and stop at the first null; for example, with button
      // present and des absent, the break leaves id at R.id.des.
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogAddWidgetBinding((ConstraintLayout) rootView, allView, button, des, image,
          surfaceView, title, webView);
    }
    // Reached only through a break; id names the first absent view and is turned into
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
