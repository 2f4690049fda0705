package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.xgr.easypay.R;
import h.e0;
import h.g0;
import x3.c_2;
import x3.d_2;

/**
 * View binding for item_absorbed_task with one required view.
 */
public final class ItemAbsorbedTaskBinding implements c_2 {
  @e0
  private final ConstraintLayout rootView;

  @e0
  public final TextView title;

  private ItemAbsorbedTaskBinding(@e0 ConstraintLayout rootView, @e0 TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @e0
  public ConstraintLayout a() {
    return rootView;
  }

  @e0
  public static ItemAbsorbedTaskBinding inflate(@e0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0
  public static ItemAbsorbedTaskBinding inflate(@e0 LayoutInflater inflater,
      @g0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(todo.plan.tomatotime.R.layout.item_absorbed_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0
  public static ItemAbsorbedTaskBinding bind(@e0 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // If no title is found, bind throws naming this id.
      id = R.AltViewIds.title;
      TextView title = (TextView) d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Assumes the item's root element is a ConstraintLayout.
      return new ItemAbsorbedTaskBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
