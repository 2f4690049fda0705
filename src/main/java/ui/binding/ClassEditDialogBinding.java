/*
 * Wraps the class edit dialog layout in eleven typed view references, covering the name input,
 * icon list, warning row, save and close controls and the title. The inflate overloads inflate the
 * layout and hand its root to bind. bind can also be used alone on an existing root. bind resolves
 * every child by ID in a fixed sequence and constructs the object only when all are present. If
 * one is missing it throws rather than returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class ClassEditDialogBinding implements ViewBinding {
  /**
   * The dialog's outer ConstraintLayout, exposed only through getRoot; the public constraintLayout
   * field is a separate inner view found by ID.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText classNameInput;

  @NonNull
  public final RelativeLayout classLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView hsqIcon;

  @NonNull
  public final LinearLayoutCompat nameWarning;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final RecyclerView classIconList;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances exist only through bind, which guarantees every argument is non-null.
   * The constructor parameter names are the view IDs, and fields get readable names; nuber and
   * ivHsq are kept as the IDs spell them.
   */
  private ClassEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText className, @NonNull RelativeLayout classRl,
      @NonNull TextView close, @NonNull ConstraintLayout cons, @NonNull ImageView icon,
      @NonNull ImageView ivHsq, @NonNull LinearLayoutCompat nameWarning,
      @NonNull TextView nuber, @NonNull RecyclerView rvClassIcon, @NonNull TextView save,
      @NonNull TextView title) {
    this.root = rootView;
    this.classNameInput = className;
    this.classLayout = classRl;
    this.closeText = close;
    this.constraintLayout = cons;
    this.icon = icon;
    this.hsqIcon = ivHsq;
    this.nameWarning = nameWarning;
    this.numberText = nuber;
    this.classIconList = rvClassIcon;
    this.saveButton = save;
    this.titleText = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Convenience overload for when no parent exists yet, for example when the caller adds the root
   * to a dialog itself.
   */
  @NonNull
  public static ClassEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs for its cast.
    // Attaching manually afterwards gives the same end result as attaching during inflation.
    View root = inflater.inflate(R.layout.class_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassEditDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id still holding the failed ID. If several
    // views are missing, only the first in this sequence is reported.
    missingId: {
      id = R.id.class_name;
      AppCompatEditText className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.class_rl;
      RelativeLayout classRl = ViewBindings.findChildViewById(rootView, id);
      if (classRl == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Looked up by ID beneath the root, so this finds an inner ConstraintLayout and never
      // returns the root itself.
      id = R.id.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_hsq;
      ImageView ivHsq = ViewBindings.findChildViewById(rootView, id);
      if (ivHsq == null) {
        break missingId;
      }

      id = R.id.name_warning;
      LinearLayoutCompat nameWarning = ViewBindings.findChildViewById(rootView, id);
      if (nameWarning == null) {
        break missingId;
      }

      id = R.id.nuber;
      TextView nuber = ViewBindings.findChildViewById(rootView, id);
      if (nuber == null) {
        break missingId;
      }

      id = R.id.rv_class_icon;
      RecyclerView rvClassIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvClassIcon == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ClassEditDialogBinding((ConstraintLayout) rootView, className, classRl, close,
          cons, icon, ivHsq, nameWarning, nuber, rvClassIcon, save, title);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
