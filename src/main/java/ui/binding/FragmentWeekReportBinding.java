/*
 * Binds fragment_week_report, whose NestedScrollView root contains three included layouts. For
 * each include, bind finds its root view by ID and hands that view to the matching nested
 * binding's bind, so the result exposes typed bindings instead of raw views. The includes are
 * processed one at a time in the order 01, 02, 03. A missing include ID stops the process with a
 * NullPointerException naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * A {@link ViewBinding} implementation for {@link R.layout#fragment_week_report}.
 */
public final class FragmentWeekReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Binding for the view found under R.id.include_01; the children of that include are reached
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final WeekReportBinding include01;

  @NonNull
  public final LayoutFragmentReport2Binding include02;

  @NonNull
  public final LayoutFragmentDataStaNoBinding include03;

  private FragmentWeekReportBinding(@NonNull NestedScrollView rootView,
      @NonNull WeekReportBinding include01, @NonNull LayoutFragmentReport2Binding include02,
      @NonNull LayoutFragmentDataStaNoBinding include03) {
    this.rootView = rootView;
    this.include01 = include01;
    this.include02 = include02;
    this.include03 = include03;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekReportBinding bind(@NonNull View rootView) {
    // Each step records the ID it looks up, so a missing view is reported by name.
    int id;
    // Each include is bound right after it is found, so the nested bind for include_01 runs before
    // include_02 is even looked up.
    missingId: {
      id = R.id.include_01;
      View include01 = ViewBindings.findChildViewById(rootView, id);
      if (include01 == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind propagates from here directly, without reaching
      // the missing-ID handling below.
      WeekReportBinding binding_include01 = WeekReportBinding.bind(include01);

      id = R.id.include_02;
      View include02 = ViewBindings.findChildViewById(rootView, id);
      if (include02 == null) {
        break missingId;
      }
      LayoutFragmentReport2Binding binding_include02 = LayoutFragmentReport2Binding.bind(include02);

      id = R.id.include_03;
      View include03 = ViewBindings.findChildViewById(rootView, id);
      if (include03 == null) {
        break missingId;
      }
      LayoutFragmentDataStaNoBinding binding_include03 = LayoutFragmentDataStaNoBinding.bind(include03);

      // Only the root is cast here; the nested bindings were already built from their own roots.
      return new FragmentWeekReportBinding((NestedScrollView) rootView, binding_include01, binding_include02, binding_include03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating; a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_week_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
