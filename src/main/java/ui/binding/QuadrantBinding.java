/*
 * Inflates the quadrant layout, or wraps an existing view, and binds four required children: a
 * plain anchor view, two text views and a recycler view. bind looks them up in the order anchor,
 * bar, placeholder, recyclerview and stops at the first absent one. A layout missing several
 * therefore reports only the earliest in that order. For example, missing both bar and
 * recyclerview yields an exception naming bar.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class QuadrantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final TextView bar;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final RecyclerView recyclerview;

  private QuadrantBinding(@NonNull FrameLayout rootView, @NonNull View anchor,
      @NonNull TextView bar, @NonNull TextView placeholder, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.bar = bar;
    this.placeholder = placeholder;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuadrantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuadrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned root is the inflated view
    // itself rather than the parent. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.quadrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuadrantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.bar;
      TextView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes the layout root has that type; this cast runs only after
      // all four children were found.
      return new QuadrantBinding((FrameLayout) rootView, anchor, bar, placeholder, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
