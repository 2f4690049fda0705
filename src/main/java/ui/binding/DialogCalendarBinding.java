/*
 * Binds the calendar dialog layout to typed fields. inflate inflates R.layout.dialog_calendar and
 * passes the root to bind, which resolves seven children by ID in a fixed order and throws
 * NullPointerException naming the first absent one. Only a complete set reaches the private
 * constructor, so every public field on an instance refers to a view of that layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.statistics.calendarview.CalendarView;

/**
 * Holds the views of the calendar dialog layout: the calendar, the title-bar row and its close,
 * save and title texts.
 */
public final class DialogCalendarBinding implements ViewBinding {
  /**
   * Named root rather than rootView; getRoot returns it, and bind's cast means it is always a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * CalendarView here is the class imported from the app's own statistics package, not the
   * platform android.widget.CalendarView.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView saveButton;

  /**
   * leftText and rightText come from the IDs tv_left and tv_right.
   */
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * rl01 is stored as titleBarLayout. The constructor order must match the call in bind().
   */
  private DialogCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView close,
      @NonNull RelativeLayout rl01, @NonNull TextView save,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.calendarView = calendarView;
    this.closeButton = close;
    this.titleBarLayout = rl01;
    this.saveButton = save;
    this.leftText = tvLeft;
    this.rightText = tvRight;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind.
    return root;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the dialog layout's own root is returned. It is attached only when
    // requested.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw after any addView above, so the parent may keep a root whose
    // binding was never returned.
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The calendar view is checked first. Only the first missing id, in this order, appears in the
    // error.
    missingId: {
      id = R.id.calendarView;
      // The view's type is inferred from the variable, so another class under this ID throws
      // ClassCastException instead of taking the null branch.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // rl_01 is bound as titleBarLayout.
      id = R.id.rl_01;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.save;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Last lookup; passing it means all seven children were found.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the dialog's root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new DialogCalendarBinding((RelativeLayout) rootView, calendarView, closeButton,
          titleBarLayout, saveButton, leftText, rightText, titleText);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break, so bind never returns a partly filled binding; if both close
    // and save are absent, close is named because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
