/*
 * Holds typed references for the item_share_plan layout: a ConstraintLayout root with an order_num
 * text view and a text text view. inflate builds the tree and bind looks up both children in that
 * order. The binding exists only when both are found; otherwise a NullPointerException names the
 * missing id.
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

public final class ItemSharePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView text;

  /**
   * Takes the order_num view as orderNum and stores it in orderNumber; the text view keeps its
   * name.
   */
  private ItemSharePlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView orderNum,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.orderNumber = orderNum;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under the root passed in, not the parent, so attaching first does not
    // change which views are found.
    return bind(root);
  }

  @NonNull
  public static ItemSharePlanBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.order_num;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemSharePlanBinding((ConstraintLayout) rootView, orderNumber, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
