/*
 * Gives typed references to the drag_shadow_view layout: one TextView and two ImageViews bound
 * from ids button, title and toggle. inflate builds the tree from R.layout.drag_shadow_view and
 * passes the root to bind. bind resolves the three ids in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * {@link ViewBinding} for {@code drag_shadow_view.xml}
 */
public final class DragShadowViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.button and cast to ImageView. toggleView is bound the same way from
     * R.id.toggle.
     */
    @NonNull
    public final ImageView buttonView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView toggleView;

    private DragShadowViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView button,
                                  @NonNull TextView title, @NonNull ImageView toggle) {
        this.rootView = rootView;
        this.buttonView = button;
        this.titleView = title;
        this.toggleView = toggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DragShadowViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is not attached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DragShadowViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; attaching, if asked for, is done by the call below.
        View root = inflater.inflate(R.layout.drag_shadow_view, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DragShadowViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The order button, title, toggle decides which id the error reports when more than
            // one is absent.
            id = R.id.button;
            ImageView button = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toggle;
            ImageView toggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout only after every child was found.
            return new DragShadowViewBinding((ConstraintLayout) rootView, button, title, toggle);
        }
        // Turns the integer id of the absent view into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
