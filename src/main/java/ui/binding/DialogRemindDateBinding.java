/*
 * Binds the dialog_remind_date layout, whose root is a RelativeLayout, to one constraint
 * container, two images and a text view. inflate builds the tree and bind looks each of them up by
 * id, throwing a NullPointerException that names the first one missing. Two fields take names that
 * differ from their ids: closeIcon is bound from iv_close and okButton from ok.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class DialogRemindDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Filled from the view with id iv_close, not from an id matching this field's name.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView ivTop;

  /**
   * Filled from the view with id ok; a TextView is enough here, so any TextView subclass under
   * that id also binds.
   */
  @NonNull
  public final TextView okButton;

  private DialogRemindDateBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull TextView ok) {
    this.rootView = rootView;
    this.cl = cl;
    this.closeIcon = ivClose;
    this.ivTop = ivTop;
    this.okButton = ok;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remind_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Four lookups in order: cl, iv_close, iv_top, ok. The first null leaves id at that view's id
    // and jumps past the return to the throw.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // even when all four child views were found.
      return new DialogRemindDateBinding((RelativeLayout) rootView, cl, ivClose, ivTop, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
