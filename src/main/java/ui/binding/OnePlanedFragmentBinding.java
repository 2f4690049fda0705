/*
 * Gives typed, checked access to the views of the fragment_one_planed layout. inflate builds the
 * layout and hands its root to bind, and bind can also wrap a tree inflated elsewhere. bind
 * resolves five children by id in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.fragment.StatusToggle;
import todo.plan.tomatotime.views.FlagCategoryView;

public final class OnePlanedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPlanOneIcon;

  @NonNull
  public final FlagCategoryView categoryView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final StatusToggle toggleView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so every instance passes through bind's null checks.
   */
  private OnePlanedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPlanOneIcon, @NonNull FlagCategoryView categoryView,
      @NonNull ImageView moreIcon, @NonNull StatusToggle toggleView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addPlanOneIcon = addPlanOneIcon;
    this.categoryView = categoryView;
    this.moreIcon = moreIcon;
    this.toggleView = toggleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnePlanedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnePlanedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent while letting parent supply
    // layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_one_planed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnePlanedFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A null lookup breaks to the throw below with id naming the missing view; the return is
    // reached only when all five are found.
    missingId: {
      id = R.id.add_plan_one;
      ImageView addPlanOneIcon = ViewBindings.findChildViewById(rootView, R.id.add_plan_one);
      if (addPlanOneIcon == null) {
        break missingId;
      }

      id = R.id.category;
      // The generic result is cast to FlagCategoryView here, so a view of another class under the
      // category id throws ClassCastException.
      FlagCategoryView categoryView = ViewBindings.findChildViewById(rootView, R.id.category);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, R.id.iv_more);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.toggle;
      StatusToggle toggleView = ViewBindings.findChildViewById(rootView, R.id.toggle);
      if (toggleView == null) {
        break missingId;
      }

      id = R.id.viewpager_one;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewpager_one);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout.
      return new OnePlanedFragmentBinding((ConstraintLayout) rootView, addPlanOneIcon, categoryView,
          moreIcon, toggleView, viewPager);
    }
    // Reached only by a break; a missing viewpager_one, for example, is reported by that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
