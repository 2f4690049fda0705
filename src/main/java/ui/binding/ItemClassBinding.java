/*
 * Maps the class list item layout to typed references for its name text, icon, edit, delete and
 * order icons, delete toast text and inner RelativeLayout. inflate creates the item view,
 * optionally adds it to a parent, and then calls bind. bind locates the seven children in a fixed
 * order and only then constructs the binding. So a returned object always has every field set, and
 * a missing view raises an exception naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class ItemClassBinding implements ViewBinding {
  /**
   * The item's LinearLayoutCompat root, kept private and exposed through getRoot with its concrete
   * type.
   */
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final TextView classNameText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView deleteToastText;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final RelativeLayout allLayout;

  /**
   * Private constructor; bind supplies each view only after checking it is non-null. The
   * parameters follow the layout IDs while the fields use longer names.
   */
  private ItemClassBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView className,
      @NonNull ImageView delete, @NonNull TextView deleteToast, @NonNull ImageView edit,
      @NonNull ImageView icon, @NonNull ImageView order, @NonNull RelativeLayout rlAll) {
    this.root = rootView;
    this.classNameText = className;
    this.deleteIcon = delete;
    this.deleteToastText = deleteToast;
    this.editIcon = edit;
    this.icon = icon;
    this.orderIcon = order;
    this.allLayout = rlAll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * Creates a standalone item with no parent. For list rows the three-argument overload passes the
   * parent so the row's layout_ sizes are applied.
   */
  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the item root itself; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBinding bind(@NonNull View rootView) {
    int id;
    // Every search assigns id first, so breaking out of this block leaves id set to the first
    // required view that returned null.
    missingId: {
      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_toast;
      TextView deleteToast = ViewBindings.findChildViewById(rootView, id);
      if (deleteToast == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.order;
      ImageView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      // Successful path: all seven views were found, and the root must be a LinearLayoutCompat or
      // the cast throws.
      return new ItemClassBinding((LinearLayoutCompat) rootView, className, delete, deleteToast,
          edit, icon, order, rlAll);
    }
    // Only reached by a break; the numeric ID becomes a readable package:type/entry name in the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
