/*
 * Holds typed references to the three child views of dialog_category_icon_tutorial under a
 * LinearLayout root: a TextView button, a plain View named curtain and a SquareVideoVIew. bind
 * checks the IDs in the order button, curtain, videoview and throws on the first one not found.
 * The inflate overloads build the tree and pass its root to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.tmp.SquareVideoVIew;

/**
 * A {@link ViewBinding} implementation for {@link R.layout#dialog_category_icon_tutorial}.
 */
public final class DialogCategoryIconTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  /**
   * Typed only as View, so any view class declared with this ID binds here without a cast failure.
   */
  @NonNull
  public final View curtain;

  @NonNull
  public final SquareVideoVIew videoview;

  private DialogCategoryIconTutorialBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull View curtain, @NonNull SquareVideoVIew videoview) {
    this.rootView = rootView;
    this.button = button;
    this.curtain = curtain;
    this.videoview = videoview;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryIconTutorialBinding bind(@NonNull View rootView) {
    // Each step records the ID it looks up, so a missing view is reported by name.
    int id;
    // A break leaves id set to the failed lookup; if button and curtain are found but videoview is
    // not, the message names R.id.videoview.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.curtain;
      View curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = R.id.videoview;
      SquareVideoVIew videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogCategoryIconTutorialBinding((LinearLayout) rootView, button, curtain,
          videoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCategoryIconTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryIconTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is the layout root
    // even when it is attached below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_category_icon_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
