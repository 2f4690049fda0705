/*
 * Wraps the fragment_one_dateless layout, whose ConstraintLayout root holds a header, a
 * RecyclerView, a status toggle, category views and placeholder views. inflate creates the
 * hierarchy and passes its root to bind. bind finds eleven required children by id, stops at the
 * first absent one, and only then calls the private constructor. Several public fields are named
 * differently from their layout ids, so a maintainer matching fields to the XML must follow the
 * constructor assignments.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.fragment.StatusToggle;
import todo.plan.tomatotime.views.FlagCategoryView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DatelessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FlagCategoryView category;

  @NonNull
  public final TextView category1;

  /**
   * Typed as plain View, so no cast is applied and a view of any type with id click is accepted.
   */
  @NonNull
  public final View clickableView;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final ImageView placeholderIcon;

  @NonNull
  public final RecyclerView solitary;

  @NonNull
  public final StatusToggle statusToggle;

  /**
   * The parameters follow the layout ids (click, head, ivMore, placeholder, placeholder2, toggle)
   * while the fields use other names; the assignments below are the only mapping between them.
   */
  private DatelessFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FlagCategoryView category, @NonNull TextView category1, @NonNull View click,
      @NonNull ImageView head, @NonNull FrameLayout header, @NonNull ImageView ivMore,
      @NonNull TextView placeholder, @NonNull ImageView placeholder2,
      @NonNull RecyclerView solitary, @NonNull StatusToggle toggle) {
    this.rootView = rootView;
    this.back = back;
    this.category = category;
    this.category1 = category1;
    this.clickableView = click;
    this.headIcon = head;
    this.header = header;
    this.moreIcon = ivMore;
    this.placeholderText = placeholder;
    this.placeholderIcon = placeholder2;
    this.solitary = solitary;
    this.statusToggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatelessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the result is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatelessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind needs;
    // adding it afterwards keeps that root as the view passed on.
    View root = inflater.inflate(R.layout.fragment_one_dateless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatelessFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.category;
      FlagCategoryView category = (FlagCategoryView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category1;
      TextView category1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category1 == null) {
        break missingId;
      }

      // This lookup has no cast, so it fails only when the id is absent, never because of the
      // view's type.
      id = R.id.click;
      View click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholder2;
      ImageView placeholder2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      id = R.id.solitary;
      RecyclerView solitary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (solitary == null) {
        break missingId;
      }

      // This is the last lookup. A view of a class other than StatusToggle under this id throws
      // ClassCastException instead of reaching the missing-id report.
      id = R.id.toggle;
      StatusToggle toggle = (StatusToggle) ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Arguments are passed in constructor order. Swapping two views of the same type, for
      // example placeholder2 and head (both ImageView), would compile but wire the wrong views.
      return new DatelessFragmentBinding((ConstraintLayout) rootView, back, category, category1,
          click, head, header, ivMore, placeholder, placeholder2, solitary, toggle);
    }
    // id still holds the value assigned just before the failing lookup, which is why each step
    // assigns id before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
