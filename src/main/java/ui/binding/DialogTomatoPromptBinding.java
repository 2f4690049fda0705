/*
 * Binds dialog_tomato_prompt, exposing six child views from a LinearLayout root: the close image
 * and five TextViews, content, goNext, logout, next and tvTitle. bind looks the IDs up in the
 * order the fields are declared and stops at the first one not found, throwing a
 * NullPointerException with its resource name. The inflate overloads create the view tree and pass
 * its root to bind. Instances are built no other way, because the constructor is private.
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

/**
 * A {@link ViewBinding} implementation for {@link R.layout#dialog_tomato_prompt}.
 */
public final class DialogTomatoPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView goNext;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvTitle;

  private DialogTomatoPromptBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView content, @NonNull TextView goNext, @NonNull TextView logout, @NonNull TextView next,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.goNext = goNext;
    this.logout = logout;
    this.next = next;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTomatoPromptBinding bind(@NonNull View rootView) {
    // Each step records the ID it looks up, so a missing view is reported by name.
    int id;
    // Six lookups share one id variable; if close, content and go_next resolve but logout does
    // not, control breaks out with id equal to R.id.logout and the message names that ID.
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

      id = R.id.go_next;
      TextView goNext = ViewBindings.findChildViewById(rootView, id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the inflated layout's top element is a LinearLayout; any other type
      // throws ClassCastException here.
      return new DialogTomatoPromptBinding((LinearLayout) rootView, close, content, goNext, logout,
          next, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogTomatoPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTomatoPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, because
    // inflating with attach on would return parent instead of the dialog's root.
    View root = inflater.inflate(R.layout.dialog_tomato_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
