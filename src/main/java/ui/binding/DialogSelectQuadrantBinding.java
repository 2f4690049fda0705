/*
 * Binds the dialog_select_quadrant layout: a FrameLayout root holding a FourQuadrantView. inflate
 * creates the view tree and passes it to bind. bind looks up the quadrant view by id and throws
 * NullPointerException naming that id if the view is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.views.FourQuadrantView;

public final class DialogSelectQuadrantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FourQuadrantView quadrantView;

  private DialogSelectQuadrantBinding(@NonNull FrameLayout rootView,
      @NonNull FourQuadrantView fourQuadrantView) {
    this.rootView = rootView;
    this.quadrantView = fourQuadrantView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectQuadrantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectQuadrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_quadrant, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectQuadrantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fourQuadrantView;
      FourQuadrantView quadrantView = ViewBindings.findChildViewById(rootView, R.id.fourQuadrantView);
      if (quadrantView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one; the quadrant
      // view is searched for below the root.
      return new DialogSelectQuadrantBinding((FrameLayout) rootView, quadrantView);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
