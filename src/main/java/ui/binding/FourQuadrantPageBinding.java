/*
 * Binds the planed_four_page_holder layout, whose ConstraintLayout root contains four quadrant
 * container views, each wrapped in its own QuadrantBinding. bind finds the four containers by ID
 * in a fixed order and passes each one to QuadrantBinding.bind as soon as it is found. If any
 * container is missing, the labelled block is left and a NullPointerException names that
 * container's ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * planed_four_page_holder 绑定类：
 * <p>
 * - 统一访问四个象限区域，每个象限各自以 QuadrantBinding 绑定
 */
public final class FourQuadrantPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the four quadrant fields is assigned once in the constructor. They differ only in the
   * layout ID their container was found under.
   */
  @NonNull
  public final QuadrantBinding notUrgentImportantQuadrant;

  @NonNull
  public final QuadrantBinding notUrgentNotImportantQuadrant;

  @NonNull
  public final QuadrantBinding urgentImportantQuadrant;

  @NonNull
  public final QuadrantBinding urgentNotImportantQuadrant;

  private FourQuadrantPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuadrantBinding notUrgentImportantQuadrant,
      @NonNull QuadrantBinding notUrgentNotImportantQuadrant,
      @NonNull QuadrantBinding urgentImportantQuadrant,
      @NonNull QuadrantBinding urgentNotImportantQuadrant) {
    this.rootView = rootView;
    this.notUrgentImportantQuadrant = notUrgentImportantQuadrant;
    this.notUrgentNotImportantQuadrant = notUrgentNotImportantQuadrant;
    this.urgentImportantQuadrant = urgentImportantQuadrant;
    this.urgentNotImportantQuadrant = urgentNotImportantQuadrant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourQuadrantPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourQuadrantPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root the layout itself rather than the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.planed_four_page_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourQuadrantPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is not_urgent_important, not_urgent_not_important, urgent_important,
      // urgent_not_important. If both the first and third are absent, the message names
      // not_urgent_important, because the block exits on the first failure.
      id = R.id.not_urgent_important;
      View notUrgentImportantQuadrantView = ViewBindings.findChildViewById(rootView, id);
      if (notUrgentImportantQuadrantView == null) {
        break missingId;
      }
      // The quadrant's own binding is created right away, before the next container is searched.
      QuadrantBinding notUrgentImportantQuadrant = QuadrantBinding.bind(notUrgentImportantQuadrantView);

      id = R.id.not_urgent_not_important;
      View notUrgentNotImportantQuadrantView = ViewBindings.findChildViewById(rootView, id);
      if (notUrgentNotImportantQuadrantView == null) {
        break missingId;
      }
      QuadrantBinding notUrgentNotImportantQuadrant = QuadrantBinding.bind(notUrgentNotImportantQuadrantView);

      id = R.id.urgent_important;
      View urgentImportantQuadrantView = ViewBindings.findChildViewById(rootView, id);
      if (urgentImportantQuadrantView == null) {
        break missingId;
      }
      QuadrantBinding urgentImportantQuadrant = QuadrantBinding.bind(urgentImportantQuadrantView);

      id = R.id.urgent_not_important;
      View urgentNotImportantQuadrantView = ViewBindings.findChildViewById(rootView, id);
      if (urgentNotImportantQuadrantView == null) {
        break missingId;
      }
      QuadrantBinding urgentNotImportantQuadrant = QuadrantBinding.bind(urgentNotImportantQuadrantView);

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException instead
      // of the missing-ID exception.
      return new FourQuadrantPageBinding((ConstraintLayout) rootView, notUrgentImportantQuadrant,
          notUrgentNotImportantQuadrant, urgentImportantQuadrant, urgentNotImportantQuadrant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
