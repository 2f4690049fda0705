/*
 * Gives typed access to the favourable_comment_dialog layout: a ConstraintLayout root and three
 * text views found under it by id. inflate builds the views and calls bind, which checks the
 * close, logout and text_exp children in that order and fails on the first absent one. A returned
 * binding therefore holds all three.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class FavourableCommentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final TextView expireText;

  /**
   * Only bind calls this. The text_exp child arrives as textExp and is kept in expireText, while
   * close and logout land in closeButton and logoutButton.
   */
  private FavourableCommentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView close, @NonNull TextView logout, @NonNull TextView textExp) {
    this.rootView = rootView;
    this.closeButton = close;
    this.logoutButton = logout;
    this.expireText = textExp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavourableCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavourableCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given but attachToParent is false, parent still shapes the root's layout
    // parameters while the root stays unattached. A null parent together with true fails at
    // addView.
    View root = inflater.inflate(R.layout.favourable_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavourableCommentDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.text_exp;
      TextView expireText = ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      return new FavourableCommentDialogBinding((ConstraintLayout) rootView, closeButton,
          logoutButton, expireText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
