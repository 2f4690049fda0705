/*
 * Wraps the fragment_month_report layout, whose root is a NestedScrollView holding three included
 * layouts. bind finds each included root by id and wraps it in its own binding class. If any of
 * the three is missing, it throws a NullPointerException naming that id. Callers reach the inner
 * views through include01, include02 and include03 rather than through this class.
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

public final class FragmentMonthReportBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A nested binding over the include_01 sub-tree; its fields give access to that part's views.
     */
    @NonNull
    public final MonthReportBinding include01;

    @NonNull
    public final LayoutFragmentReport2Binding include02;

    @NonNull
    public final LayoutFragmentDataStaNoBinding include03;

    private FragmentMonthReportBinding(@NonNull NestedScrollView rootView,
            @NonNull MonthReportBinding include01, @NonNull LayoutFragmentReport2Binding include02,
            @NonNull LayoutFragmentDataStaNoBinding include03) {
        this.rootView = rootView;
        this.include01 = include01;
        this.include02 = include02;
        this.include03 = include03;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMonthReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that root is the NestedScrollView itself; attaching, when
        // requested, happens separately.
        View root = inflater.inflate(R.layout.fragment_month_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMonthReportBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the missing include.
        int id;
        missingId: {
            id = R.id.include_01;
            // Fetched as a plain View; its children are typed by the nested binding created next.
            View include_01 = ViewBindings.findChildViewById(rootView, id);
            if (include_01 == null) {
                break missingId;
            }
            // Each include is wrapped as soon as it is found. The next id is looked up only after
            // this wrap returns.
            MonthReportBinding binding_include_01 = MonthReportBinding.bind(include_01);

            id = R.id.include_02;
            View include_02 = ViewBindings.findChildViewById(rootView, id);
            if (include_02 == null) {
                break missingId;
            }
            LayoutFragmentReport2Binding binding_include_02 = LayoutFragmentReport2Binding.bind(include_02);

            id = R.id.include_03;
            View include_03 = ViewBindings.findChildViewById(rootView, id);
            if (include_03 == null) {
                break missingId;
            }
            LayoutFragmentDataStaNoBinding binding_include_03 = LayoutFragmentDataStaNoBinding.bind(include_03);

            // The layout's root must be a NestedScrollView, or this cast throws
            // ClassCastException.
            return new FragmentMonthReportBinding((NestedScrollView) rootView, binding_include_01,
                    binding_include_02, binding_include_03);
        }
        // Builds the message from the resource name of the first missing include, checked in the
        // order 01, 02, 03.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
