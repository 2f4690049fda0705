/*
 * Binds the fragment_four_planed layout under a ConstraintLayout root: an add-plan image, a
 * FlagCategoryView, a more icon, a FrameLayout, a StatusToggle and a ViewPager2. The inflate
 * methods create the tree and delegate to bind. bind resolves each view by id in the order of the
 * fields and throws NullPointerException naming the first id it cannot find, so a returned binding
 * never holds a null view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentFourPlanedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPlanButton;

  @NonNull
  public final FlagCategoryView category;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final StatusToggle toggle;

  @NonNull
  public final ViewPager2 viewpagerFour;

  /**
   * Parameter names follow the layout ids (addPlanFour, ivMore, mFrameLayout), while the fields
   * use other names. The two ImageView parameters sit in different positions, so swapping them in
   * bind would still compile but wire the wrong views.
   */
  private FragmentFourPlanedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPlanFour, @NonNull FlagCategoryView category,
      @NonNull ImageView ivMore, @NonNull FrameLayout mFrameLayout, @NonNull StatusToggle toggle,
      @NonNull ViewPager2 viewpagerFour) {
    this.rootView = rootView;
    this.addPlanButton = addPlanFour;
    this.category = category;
    this.moreIcon = ivMore;
    this.frameLayout = mFrameLayout;
    this.toggle = toggle;
    this.viewpagerFour = viewpagerFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourPlanedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourPlanedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the optional attach below is done by addView; with
    // attachToParent true, a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_four_planed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourPlanedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_plan_four;
      ImageView addPlanButton = ViewBindings.findChildViewById(rootView, R.id.add_plan_four);
      if (addPlanButton == null) {
        break missingId;
      }

      id = R.id.category;
      FlagCategoryView category = ViewBindings.findChildViewById(rootView, R.id.category);
      if (category == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, R.id.iv_more);
      if (moreIcon == null) {
        break missingId;
      }

      // The id mFrameLayout maps to the field frameLayout.
      id = R.id.mFrameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.mFrameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.toggle;
      StatusToggle toggle = ViewBindings.findChildViewById(rootView, R.id.toggle);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.viewpager_four;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewpager_four);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentFourPlanedBinding((ConstraintLayout) rootView, addPlanButton, category,
          moreIcon, frameLayout, toggle, viewPager);
    }
    // id still names the failed lookup, because it was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
