/*
 * Binds the guide_todolist_view layout, rooted at a ConstraintLayout, to four typed fields: two
 * ImageViews and two TextViews. inflate creates the tree and calls bind. bind finds the children
 * in the order hand, ok, smear, text and builds the instance only when all four exist; otherwise
 * it throws a NullPointerException with the missing view's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class TodoListGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hand;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ImageView smear;

  @NonNull
  public final TextView text;

  /**
   * The parameter okButton is stored in the field ok; both refer to the view with id R.id.ok.
   */
  private TodoListGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hand,
      @NonNull TextView okButton, @NonNull ImageView smear, @NonNull TextView text) {
    this.rootView = rootView;
    this.hand = hand;
    this.ok = okButton;
    this.smear = smear;
    this.text = text;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoListGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If smear and text are both absent, the break happens while id is R.id.smear, so the error
    // names smear.
    missingId: {
      id = R.id.hand;
      ImageView hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.smear;
      ImageView smear = ViewBindings.findChildViewById(rootView, id);
      if (smear == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties bind to this root type; a root of any other type throws
      // ClassCastException.
      return new TodoListGuideBinding((ConstraintLayout) rootView, hand, okButton, smear, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TodoListGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoListGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which is
    // what bind expects. Attaching to parent happens only through the addView below.
    View root = inflater.inflate(R.layout.guide_todolist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
