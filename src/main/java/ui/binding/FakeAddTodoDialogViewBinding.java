/*
 * Wraps the fake_add_todo_dialog_view layout so callers get typed access to its add image,
 * category frame, clockroot row, edit text and two text views. The inflate overloads inflate that
 * layout and pass the result to bind. bind looks up the six children by id in a fixed order and
 * fails on the first one that is absent. A built instance never changes, and getRoot returns the
 * LinearLayout the tree was inflated into.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class FakeAddTodoDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final FrameLayout category;

  @NonNull
  public final LinearLayout clockroot;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final TextView type;

  private FakeAddTodoDialogViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull FrameLayout category, @NonNull LinearLayout clockroot, @NonNull EditText edittext,
      @NonNull TextView repeat, @NonNull TextView type) {
    this.rootView = rootView;
    this.add = add;
    this.category = category;
    this.clockroot = clockroot;
    this.edittext = edittext;
    this.repeat = repeat;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeAddTodoDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeAddTodoDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since false stops the inflater from attaching. When
    // attachToParent is true the view is added manually below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fake_add_todo_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeAddTodoDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a null result breaks out of this block, id is
    // the resource that was missing. Later lookups are skipped.
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.category;
      FrameLayout category = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.clockroot;
      LinearLayout clockroot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clockroot == null) {
        break missingId;
      }

      id = R.id.edittext;
      // A view with the edittext id that is not an EditText throws ClassCastException from this
      // cast, not the missing-view exception below.
      EditText edittext = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.repeat;
      TextView repeat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast without a lookup, so binding a view that is not a LinearLayout throws
      // ClassCastException here.
      return new FakeAddTodoDialogViewBinding((LinearLayout) rootView, add, category, clockroot,
          edittext, repeat, type);
    }
    // For example, if add, category and clockroot are found but edittext is not, id is
    // R.id.edittext and the exception names it. repeat and type are never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
