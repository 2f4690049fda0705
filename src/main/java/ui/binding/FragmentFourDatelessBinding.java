/*
 * Binds the fragment_four_dateless layout under a ConstraintLayout root. It holds a header with
 * back, head, more and placeholder images, a FlagCategoryView and its text, a StatusToggle, and
 * four quadrant sections. Each quadrant section is an included layout, so bind first finds its
 * root as a plain View and then wraps it in a QuadrantBinding, exposing four nested bindings
 * instead of raw views. bind checks each id in a fixed order and stops at the first one not found,
 * throwing NullPointerException with that id's resource name. Otherwise every public field is set
 * and non-null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.fragment.StatusToggle;
import todo.plan.tomatotime.views.FlagCategoryView;

public final class FragmentFourDatelessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FlagCategoryView category;

  @NonNull
  public final TextView category1;

  /**
   * The four quadrant fields are nested bindings rather than views; reach the views inside a
   * quadrant through these bindings, not through this class.
   */
  @NonNull
  public final QuadrantBinding datelessNotUrgentImportant;

  @NonNull
  public final QuadrantBinding datelessNotUrgentNotImportant;

  @NonNull
  public final QuadrantBinding datelessUrgentImportant;

  @NonNull
  public final QuadrantBinding datelessUrgentNotImportant;

  @NonNull
  public final ImageView head;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final StatusToggle toggle;

  /**
   * Parameters ivMore and placeholder2 are stored as moreIcon and placeholder. bind must pass its
   * arguments in exactly this order: several share the type ImageView or QuadrantBinding, so a
   * swap would still compile but wire the wrong views.
   */
  private FragmentFourDatelessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FlagCategoryView category, @NonNull TextView category1,
      @NonNull QuadrantBinding datelessNotUrgentImportant,
      @NonNull QuadrantBinding datelessNotUrgentNotImportant,
      @NonNull QuadrantBinding datelessUrgentImportant,
      @NonNull QuadrantBinding datelessUrgentNotImportant, @NonNull ImageView head,
      @NonNull FrameLayout header, @NonNull ImageView ivMore, @NonNull ImageView placeholder2,
      @NonNull StatusToggle toggle) {
    this.rootView = rootView;
    this.back = back;
    this.category = category;
    this.category1 = category1;
    this.datelessNotUrgentImportant = datelessNotUrgentImportant;
    this.datelessNotUrgentNotImportant = datelessNotUrgentNotImportant;
    this.datelessUrgentImportant = datelessUrgentImportant;
    this.datelessUrgentNotImportant = datelessUrgentNotImportant;
    this.head = head;
    this.header = header;
    this.moreIcon = ivMore;
    this.placeholder = placeholder2;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourDatelessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourDatelessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_four_dateless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourDatelessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it naming the view that was not
      // found.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.category;
      FlagCategoryView category = ViewBindings.findChildViewById(rootView, R.id.category);
      if (category == null) {
        break missingId;
      }

      id = R.id.category1;
      TextView categoryText = ViewBindings.findChildViewById(rootView, R.id.category1);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.dateless_not_urgent_important;
      // The quadrant root is fetched as a plain View because it is only handed to
      // QuadrantBinding.bind, which receives the included layout's root.
      View datelessNotUrgentImportant = ViewBindings.findChildViewById(rootView, R.id.dateless_not_urgent_important);
      if (datelessNotUrgentImportant == null) {
        break missingId;
      }
      // The nested binding is created right after its root is found, so it is built before any
      // later id in this block is checked.
      QuadrantBinding binding_datelessNotUrgentImportant = QuadrantBinding.bind(datelessNotUrgentImportant);

      id = R.id.dateless_not_urgent_not_important;
      View datelessNotUrgentNotImportant = ViewBindings.findChildViewById(rootView, R.id.dateless_not_urgent_not_important);
      if (datelessNotUrgentNotImportant == null) {
        break missingId;
      }
      QuadrantBinding binding_datelessNotUrgentNotImportant = QuadrantBinding.bind(datelessNotUrgentNotImportant);

      id = R.id.dateless_urgent_important;
      View datelessUrgentImportant = ViewBindings.findChildViewById(rootView, R.id.dateless_urgent_important);
      if (datelessUrgentImportant == null) {
        break missingId;
      }
      QuadrantBinding binding_datelessUrgentImportant = QuadrantBinding.bind(datelessUrgentImportant);

      id = R.id.dateless_urgent_not_important;
      View datelessUrgentNotImportant = ViewBindings.findChildViewById(rootView, R.id.dateless_urgent_not_important);
      if (datelessUrgentNotImportant == null) {
        break missingId;
      }
      QuadrantBinding binding_datelessUrgentNotImportant = QuadrantBinding.bind(datelessUrgentNotImportant);

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, R.id.head);
      if (head == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, R.id.iv_more);
      if (moreIcon == null) {
        break missingId;
      }

      // The layout id is placeholder2, while the local and the field drop the suffix.
      id = R.id.placeholder2;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, R.id.placeholder2);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.toggle;
      StatusToggle toggle = ViewBindings.findChildViewById(rootView, R.id.toggle);
      if (toggle == null) {
        break missingId;
      }

      // Argument order follows the constructor. The quadrants go in as not-urgent-important,
      // not-urgent-not-important, urgent-important, then urgent-not-important, matching the field
      // assignments.
      return new FragmentFourDatelessBinding((ConstraintLayout) rootView, back, category, categoryText,
          binding_datelessNotUrgentImportant, binding_datelessNotUrgentNotImportant,
          binding_datelessUrgentImportant, binding_datelessUrgentNotImportant, head, header,
          moreIcon, placeholder, toggle);
    }
    // Reached only by a break; getResourceName turns the recorded id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
