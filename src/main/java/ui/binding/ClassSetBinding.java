/*
 * Wraps the activity_class_set layout so callers get its six child views as typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, which checks each required
 * child before the constructor runs, so an instance is built only after every lookup returned a
 * view. bind also works on a view inflated elsewhere, as long as its root is a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class ClassSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView addNot;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView classList;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout notClassLayout;

  private ClassSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add,
      @NonNull TextView addNot, @NonNull ImageView back, @NonNull RecyclerView classRv,
      @NonNull View line, @NonNull LinearLayout notClass) {
    this.rootView = rootView;
    this.addButton = add;
    this.addNot = addNot;
    this.back = back;
    this.classList = classRv;
    this.line = line;
    this.notClassLayout = notClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater give the root the
    // parent's layout params without adding it; the add is done explicitly below. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_class_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed. Lookups run in a fixed order, so if both add_not and line
    // are absent the message names add_not.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_not;
      TextView addNot = ViewBindings.findChildViewById(rootView, id);
      if (addNot == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.class_rv;
      RecyclerView classRv = ViewBindings.findChildViewById(rootView, id);
      if (classRv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.not_class;
      LinearLayout notClass = ViewBindings.findChildViewById(rootView, id);
      if (notClass == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new ClassSetBinding((ConstraintLayout) rootView, add, addNot, back, classRv, line,
          notClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
