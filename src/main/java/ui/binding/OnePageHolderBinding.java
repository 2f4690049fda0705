/*
 * Inflates or wraps the planed_one_page_holder layout and exposes its placeholder text and its
 * RecyclerView, which is found under the ID solitary. bind looks up placeholder first and solitary
 * second. It builds the binding only when both exist, and otherwise throws with the missing ID's
 * resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * planed_one_page_holder 绑定类：
 * <p>
 * - 以绑定类替换 findViewById 的手动查找，统一访问占位文本与 RecyclerView
 * - 根视图为 ConstraintLayout
 */
public final class OnePageHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final RecyclerView recyclerView;

  private OnePageHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView placeholderText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.placeholderText = placeholderText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnePageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnePageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.planed_one_page_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnePageHolderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID that was not found. With placeholder present but solitary
    // absent, the message ends in id/solitary.
    missingId: {
      id = R.id.placeholder;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.solitary;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new OnePageHolderBinding((ConstraintLayout) rootView, placeholderText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
