/*
 * Binds the dialog_head_setting layout, whose root is a RelativeLayout, to typed fields for an
 * inner ConstraintLayout, close and save text views, and a recycler view. The inflate overloads
 * create the tree and delegate to bind. bind resolves the four children in order and throws for
 * the first missing one; otherwise it passes them to the private constructor in field order.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class DialogHeadSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveButton;

  /**
   * Parameter names follow the view ids (cl, close, mRecyclerView, save), while the fields use
   * longer names. Each parameter maps to the field in the same position.
   */
  private DialogHeadSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull TextView close,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView save) {
    this.rootView = rootView;
    this.constraintLayout = cl;
    this.closeButton = close;
    this.recyclerView = mRecyclerView;
    this.saveButton = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout itself, narrowing the plain View type that ViewBinding declares,
    // so callers get layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static DialogHeadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_head_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      // Lookups run in this order, so if both cl and save were absent the exception would report
      // cl and never reach save.
      id = R.id.cl;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new DialogHeadSettingBinding((RelativeLayout) rootView, constraintLayout, closeButton,
          recyclerView, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
