package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import h.e0;
import h.g0;
import todo.plan.tomatotime.R;
import x3.c_2;
import x3.d_2;

/**
 * View binding for R.layout.dialog_privacy; all four views are required.
 */
public final class DialogPrivacyBinding implements c_2 {
  @e0
  private final ConstraintLayout rootView;

  @e0
  public final ImageView background;

  @e0
  public final TextView content;

  @e0
  public final TextView no;

  @e0
  public final TextView ok;

  private DialogPrivacyBinding(@e0 ConstraintLayout rootView, @e0 ImageView background,
      @e0 TextView content, @e0 TextView no, @e0 TextView ok) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.no = no;
    this.ok = ok;
  }

  @Override
  @e0
  public ConstraintLayout a() {
    return rootView;
  }

  @e0
  public static DialogPrivacyBinding inflate(@e0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0
  public static DialogPrivacyBinding inflate(@e0 LayoutInflater inflater,
      @g0 ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attaching is done below so the returned root is always the
    // inflated view.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0
  public static DialogPrivacyBinding bind(@e0 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.background;
      ImageView background = (ImageView) d_2.a(rootView, id);
      if (background == null) {
        break missingId;
      }

      // This id comes from com.xgr.easypay.R rather than the app's own R, so the lookup only
      // succeeds if the layout uses that id.
      id = com.xgr.easypay.R.AltViewIds.content;
      TextView content = (TextView) d_2.a(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.no;
      TextView no = (TextView) d_2.a(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.ViewIds.ok;
      TextView ok = (TextView) d_2.a(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout.
      return new DialogPrivacyBinding((ConstraintLayout) rootView, background, content, no, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
