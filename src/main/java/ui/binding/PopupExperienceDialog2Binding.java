/*
 * Binds the popup_experience_dialog2 layout to typed fields: a background ImageView and two
 * LinearLayouts. inflate builds the tree from R.layout.popup_experience_dialog2 and hands the root
 * to bind. bind resolves iv_bg, ll1 and ll2 in that order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * {@link ViewBinding} for {@code popup_experience_dialog2.xml}
 */
public final class PopupExperienceDialog2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.iv_bg and cast to ImageView.
     */
    @NonNull
    public final ImageView backgroundImage;

    /**
     * firstLayout comes from R.id.ll1 and secondLayout from R.id.ll2; both are cast to
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    private PopupExperienceDialog2Binding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView ivBg,
                                          @NonNull LinearLayout ll1,
                                          @NonNull LinearLayout ll2) {
        this.rootView = rootView;
        this.backgroundImage = ivBg;
        this.firstLayout = ll1;
        this.secondLayout = ll2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupExperienceDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupExperienceDialog2Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflates detached; when attaching is requested, addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_experience_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupExperienceDialog2Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Checked first, so an absent iv_bg is reported even if ll1 and ll2 are absent as
            // well.
            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll2;
            LinearLayout ll2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new PopupExperienceDialog2Binding((ConstraintLayout) rootView, ivBg, ll1, ll2);
        }
        // Resolves the saved id into a resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
