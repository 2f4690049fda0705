/*
 * Binds the view_tab_date layout, whose root is an InterruptFrameLayout holding a TabLayout under
 * R.id.tab. inflate builds the tree and passes the root to bind. bind casts the root, finds the
 * single tab and throws a NullPointerException naming R.id.tab if it is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.dialog.InterruptFrameLayout;

/**
 * {@link ViewBinding} for {@code view_tab_date.xml}
 */
public final class ViewTabDateBinding implements ViewBinding {
    @NonNull
    private final InterruptFrameLayout rootView;

    /**
     * Same object as the root; bind takes it from the root view rather than by id.
     */
    @NonNull
    public final InterruptFrameLayout interceptorLayout;

    @NonNull
    public final TabLayout tabLayout;

    private ViewTabDateBinding(@NonNull InterruptFrameLayout rootView,
                               @NonNull InterruptFrameLayout interceptor,
                               @NonNull TabLayout tab) {
        this.rootView = rootView;
        this.interceptorLayout = interceptor;
        this.tabLayout = tab;
    }

    @Override
    @NonNull
    public InterruptFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTabDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root stays detached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTabDateBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; attaching, if requested, needs a non-null parent below.
        View root = inflater.inflate(R.layout.view_tab_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTabDateBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root of another type throws ClassCastException
        // first.
        InterruptFrameLayout interceptor = (InterruptFrameLayout) rootView;

        // Searches the views below the root, so a root that itself carries R.id.tab does not
        // count.
        TabLayout tab = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab);
        if (tab == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tab);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Both view arguments come from the same rootView, so interceptorLayout equals getRoot.
        return new ViewTabDateBinding((InterruptFrameLayout) rootView, interceptor, tab);
    }
}
