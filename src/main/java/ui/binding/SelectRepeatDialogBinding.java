/*
 * Binds the repeat-selection dialog layout: a FrameLayout root wrapping one SelectRepeatView,
 * exposed as a final field. inflate creates the root, optionally attaches it, and passes it to
 * bind, which throws if the child is absent.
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
import todo.plan.tomatotime.views.SelectRepeatView;

public final class SelectRepeatDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectRepeatView selectRepeatView;

  private SelectRepeatDialogBinding(@NonNull FrameLayout rootView,
      @NonNull SelectRepeatView selectRepeatView) {
    this.rootView = rootView;
    this.selectRepeatView = selectRepeatView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRepeatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRepeatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRepeatDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.selectRepeatView;
      SelectRepeatView selectRepeatView = ViewBindings.findChildViewById(rootView, id);
      if (selectRepeatView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; another type throws ClassCastException
      // after the child check has passed.
      return new SelectRepeatDialogBinding((FrameLayout) rootView, selectRepeatView);
    }
    // Reachable only when selectRepeatView is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
