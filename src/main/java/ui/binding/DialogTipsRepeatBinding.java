/*
 * Wraps the dialog_tips_repeat layout, whose root is a FrameLayout holding three TextViews and one
 * ImageView that callers reach through public final fields. inflate builds the tree, and bind
 * resolves the four ids, returning a binding only when all are present.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class DialogTipsRepeatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView part;

  private DialogTipsRepeatBinding(@NonNull FrameLayout rootView, @NonNull TextView all,
      @NonNull ImageView close, @NonNull TextView ok, @NonNull TextView part) {
    this.rootView = rootView;
    this.all = all;
    this.close = close;
    this.ok = ok;
    this.part = part;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_tips_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsRepeatBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup overwrites id before searching, so a break carries the id of the first absent
    // view. With all and close found but ok absent, the message names ok and part is never
    // searched.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.part;
      TextView part = ViewBindings.findChildViewById(rootView, id);
      if (part == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the inflated root is some other view
      // type.
      return new DialogTipsRepeatBinding((FrameLayout) rootView, all, close, ok, part);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
