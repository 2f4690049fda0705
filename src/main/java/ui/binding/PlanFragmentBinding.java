/*
 * Binds the fragment_plan layout, whose FrameLayout root holds two app-defined views
 * (CategoryChooser and StatusToggle), a ConstraintLayout and a ViewPager2. inflate builds the tree
 * and passes its root to bind, which looks up the four children in field order and stops at the
 * first null with a NullPointerException naming that id. The resulting object only holds the found
 * references for callers to use.
 */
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlanFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both this field and toggle use the app's own view classes, so bind's casts throw
   * ClassCastException unless the layout declares exactly these classes or subclasses of them
   * under their ids.
   */
  @NonNull
  public final CategoryChooser category;

  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final StatusToggle toggle;

  /**
   * Looked up under the id viewpager2, not viewPager, so a change to the layout id must be made in
   * bind.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private PlanFragmentBinding(@NonNull final FrameLayout rootView,
      @NonNull final CategoryChooser category, @NonNull final ConstraintLayout menu,
      @NonNull final StatusToggle toggle, @NonNull final ViewPager2 viewPager) {
    this.rootView = rootView;
    this.category = category;
    this.menu = menu;
    this.toggle = toggle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches, so the returned root is the fragment's FrameLayout and parent only
    // supplies layout parameters; attachToParent true with a null parent throws at addView.
    final View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanFragmentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.category;
      final CategoryChooser category = (CategoryChooser) ViewBindings.findChildViewById(rootView, R.id.category);
      if (category == null) {
        break missingId;
      }
      id = R.id.menu;
      final ConstraintLayout menu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.menu);
      if (menu == null) {
        break missingId;
      }
      id = R.id.toggle;
      final StatusToggle toggle = (StatusToggle) ViewBindings.findChildViewById(rootView, R.id.toggle);
      if (toggle == null) {
        break missingId;
      }
      // Last required lookup; when several views are missing, the message names the earliest one
      // in the order category, menu, toggle, viewpager2.
      id = R.id.viewpager2;
      final ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewpager2);
      if (viewPager == null) {
        break missingId;
      }
      // rootView is cast to FrameLayout only after all four children are found, so a different
      // root type shows up as ClassCastException, not a missing-id message.
      return new PlanFragmentBinding((FrameLayout) rootView, category, menu, toggle, viewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
