/*
 * Binds the guide_calendar_view layout to typed fields: two ImageViews, a FrameLayout and a
 * TextView. inflate builds the tree from R.layout.guide_calendar_view and hands the root to bind.
 * bind looks up duck, hand, pop and pop_text in that order and throws a NullPointerException
 * naming the first id it cannot find.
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

/**
 * {@link ViewBinding} for {@code guide_calendar_view.xml}
 */
public final class GuideCalendarViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView duck;

    @NonNull
    public final ImageView hand;

    /**
     * Found under R.id.pop and cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout pop;

    /**
     * Bound from R.id.pop_text by searching the whole tree under the root, so it resolves whether
     * or not it sits inside pop.
     */
    @NonNull
    public final TextView popText;

    private GuideCalendarViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView duck,
                                     @NonNull ImageView hand, @NonNull FrameLayout pop,
                                     @NonNull TextView popText) {
        this.rootView = rootView;
        this.duck = duck;
        this.hand = hand;
        this.pop = pop;
        this.popText = popText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Always detached at inflation time; parent only feeds layout parameters here.
        View root = inflater.inflate(R.layout.guide_calendar_view, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideCalendarViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Checked first; a layout missing duck reports duck regardless of the other ids.
            id = R.id.duck;
            ImageView duck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (duck == null) {
                break missingId;
            }

            id = R.id.hand;
            ImageView hand = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (hand == null) {
                break missingId;
            }

            id = R.id.pop;
            FrameLayout pop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (pop == null) {
                break missingId;
            }

            // The id is pop_text while the field is popText.
            id = R.id.pop_text;
            TextView popText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (popText == null) {
                break missingId;
            }

            // The root cast runs last and throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new GuideCalendarViewBinding((ConstraintLayout) rootView, duck, hand, pop,
                    popText);
        }
        // Builds the exception text from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
