/*
 * Wraps the view_repeat_select layout, a LinearLayout root with seven named descendants, including
 * LinearLayout and FrameLayout containers and a RepeatTypeSelectView. inflate produces the tree,
 * and bind resolves every id in constructor order. Success yields a binding whose public final
 * fields reach those views directly, and the first absent id ends binding with a
 * NullPointerException naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.views.RepeatTypeSelectView;

public final class ViewRepeatSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout endRoot;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView endTimeIcon;

  @NonNull
  public final LinearLayout functions;

  @NonNull
  public final FrameLayout repeatContainer;

  @NonNull
  public final TextView repeatTitle;

  /**
   * Typed as RepeatTypeSelectView, so the layout's view with this id must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RepeatTypeSelectView repeatTypeSelect;

  private ViewRepeatSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout endRoot,
      @NonNull TextView endTime, @NonNull ImageView endTimeIcon, @NonNull LinearLayout functions,
      @NonNull FrameLayout repeatContainer, @NonNull TextView repeatTitle,
      @NonNull RepeatTypeSelectView repeatTypeSelect) {
    this.rootView = rootView;
    this.endRoot = endRoot;
    this.endTime = endTime;
    this.endTimeIcon = endTimeIcon;
    this.functions = functions;
    this.repeatContainer = repeatContainer;
    this.repeatTitle = repeatTitle;
    this.repeatTypeSelect = repeatTypeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRepeatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRepeatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to derive layout params; addView attaches afterwards so bind receives the
    // layout root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_repeat_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRepeatSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Exits by return after all seven lookups succeed or by break on the first null. With end_root
    // and end_time found but end_time_icon absent, id stays R.id.end_time_icon and the lookups
    // from functions onward are skipped.
    missingId: {
      id = R.id.end_root;
      LinearLayout endRoot = ViewBindings.findChildViewById(rootView, id);
      if (endRoot == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_icon;
      ImageView endTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (endTimeIcon == null) {
        break missingId;
      }

      id = R.id.functions;
      LinearLayout functions = ViewBindings.findChildViewById(rootView, id);
      if (functions == null) {
        break missingId;
      }

      id = R.id.repeat_container;
      FrameLayout repeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatContainer == null) {
        break missingId;
      }

      id = R.id.repeat_title;
      TextView repeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatTitle == null) {
        break missingId;
      }

      id = R.id.repeatTypeSelect;
      RepeatTypeSelectView repeatTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (repeatTypeSelect == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new ViewRepeatSelectBinding((LinearLayout) rootView, endRoot, endTime, endTimeIcon,
          functions, repeatContainer, repeatTitle, repeatTypeSelect);
    }
    // getResourceName gives the package:id/name form, for example "<package>:id/end_time_icon" for
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
