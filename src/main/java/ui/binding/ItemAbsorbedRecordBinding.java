/*
 * Binds the item_absorbed_record layout: inflate builds the tree and bind looks for ll_add,
 * tv_date and tv_sum, in that order, before wrapping them with the ConstraintLayout root. The
 * first id not found is named in the thrown exception, so a returned binding has all three views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class ItemAbsorbedRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sumText;

  /**
   * Parameter names follow the layout ids (llAdd, tvDate, tvSum), while the fields are addLayout,
   * dateText and sumText.
   */
  private ItemAbsorbedRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull TextView tvDate, @NonNull TextView tvSum) {
    this.root = rootView;
    this.addLayout = llAdd;
    this.dateText = tvDate;
    this.sumText = tvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAbsorbedRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbsorbedRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the item root rather than parent; attaching, when asked for,
    // happens on the next lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_absorbed_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static ItemAbsorbedRecordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, R.id.ll_add);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, R.id.tv_sum);
      if (tvSum == null) {
        break missingId;
      }

      return new ItemAbsorbedRecordBinding((ConstraintLayout) rootView, llAdd, tvDate, tvSum);
    }
    // Example: if tv_date is absent, the first two lookups pass, id still holds R.id.tv_date, and
    // the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
