/*
 * Binding with no view fields for cv_week_bar; the layout's content is inflated directly into a
 * given parent, which then serves as the binding's root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import todo.plan.tomatotime.R;

public final class CvWeekBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private CvWeekBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CvWeekBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Two-argument inflate with a non-null parent attaches the content to it, so bind wraps
        // the parent rather than a new view.
        inflater.inflate(R.layout.cv_week_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static CvWeekBarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CvWeekBarBinding(rootView);
    }
}
