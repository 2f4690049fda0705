/*
 * Gives typed access to four child views of the dialog_qiafan layout, held under a LinearLayout
 * root. bind looks up close, content, qq and wx in that order, stops at the first missing one, and
 * otherwise builds the binding. The inflate overloads only inflate that layout and pass its root
 * to bind.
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

public final class DialogQiafanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  /**
   * Filled from the view with id qq; the field name and the id differ.
   */
  @NonNull
  public final ImageView qqShare;

  /**
   * Filled from the view with id wx; the field name and the id differ.
   */
  @NonNull
  public final ImageView wxShare;

  private DialogQiafanBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView content, @NonNull ImageView qqShare, @NonNull ImageView wxShare) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.qqShare = qqShare;
    this.wxShare = wxShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQiafanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQiafanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from its XML without
    // attaching it, so the returned view is the layout root that bind expects; attaching, if asked
    // for, is done next.
    View root = inflater.inflate(R.layout.dialog_qiafan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQiafanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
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

      id = R.id.qq;
      ImageView qqShare = ViewBindings.findChildViewById(rootView, id);
      if (qqShare == null) {
        break missingId;
      }

      id = R.id.wx;
      ImageView wxShare = ViewBindings.findChildViewById(rootView, id);
      if (wxShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new DialogQiafanBinding((LinearLayout) rootView, close, content, qqShare, wxShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
