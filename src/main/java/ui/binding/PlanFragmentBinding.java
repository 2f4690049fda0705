package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.fragment.CategoryChooser;
import todo.plan.tomatotime.activity.fragment.StatusToggle;

/**
 * Holds the views of the plan fragment layout, including the custom CategoryChooser and
 * StatusToggle.
 */
public final class PlanFragmentBinding implements x3.c_2 {
  @h.e0
  private final FrameLayout rootView;

  @h.e0
  public final CategoryChooser category;

  @h.e0
  public final ConstraintLayout menu;

  @h.e0
  public final StatusToggle toggle;

  @h.e0
  public final ViewPager2 viewPager;

  private PlanFragmentBinding(@h.e0 final FrameLayout rootView,
      @h.e0 final CategoryChooser category, @h.e0 final ConstraintLayout menu,
      @h.e0 final StatusToggle toggle, @h.e0 final ViewPager2 viewPager) {
    this.rootView = rootView;
    this.category = category;
    this.menu = menu;
    this.toggle = toggle;
    this.viewPager = viewPager;
  }

  @Override
  @h.e0
  public FrameLayout a() {
    return rootView;
  }

  @h.e0
  public static PlanFragmentBinding inflate(@h.e0 final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h.e0
  public static PlanFragmentBinding inflate(@h.e0 final LayoutInflater inflater,
      @h.g0 final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so layout params come from
    // the parent but the view is added only if attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h.e0
  public static PlanFragmentBinding bind(@h.e0 final View rootView) {
    int id;
    // Missing views are checked in order: category, menu, toggle, viewpager2. The error names only
    // the first one that is absent.
    missingId: {
      id = R.ViewIds.category;
      final CategoryChooser category = (CategoryChooser) x3.d_2.a(rootView, R.ViewIds.category);
      if (category == null) {
        break missingId;
      }
      id = R.ViewIds.menu;
      final ConstraintLayout menu = (ConstraintLayout) x3.d_2.a(rootView, R.ViewIds.menu);
      if (menu == null) {
        break missingId;
      }
      id = R.ViewIds.toggle;
      final StatusToggle toggle = (StatusToggle) x3.d_2.a(rootView, R.ViewIds.toggle);
      if (toggle == null) {
        break missingId;
      }
      // The field viewPager maps to the ID viewpager2. The names differ, so search by ID when
      // editing the layout.
      id = R.ViewIds.viewpager2;
      final ViewPager2 viewPager = (ViewPager2) x3.d_2.a(rootView, R.ViewIds.viewpager2);
      if (viewPager == null) {
        break missingId;
      }
      // The cast throws ClassCastException unless the layout root is a FrameLayout.
      return new PlanFragmentBinding((FrameLayout) rootView, category, menu, toggle, viewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
