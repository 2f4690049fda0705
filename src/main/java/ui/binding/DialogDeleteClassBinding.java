/*
 * Binds the delete-class dialog layout to typed fields: a child ConstraintLayout and three
 * TextViews. inflate creates the tree from R.layout.dialog_delete_class and passes its root to
 * bind. bind finds cl_item, close, delete and text in that order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * {@link ViewBinding} for {@code dialog_delete_class.xml}
 */
public final class DialogDeleteClassBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.cl_item below the root, so it is a different ConstraintLayout from the one
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView textView;

    /**
     * Fields are renamed from the ids: close becomes closeText, delete becomes deleteText, and
     * text becomes textView.
     */
    private DialogDeleteClassBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout clItem,
                                     @NonNull TextView close,
                                     @NonNull TextView delete,
                                     @NonNull TextView text) {
        this.rootView = rootView;
        this.itemLayout = clItem;
        this.closeText = close;
        this.deleteText = delete;
        this.textView = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteClassBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteClassBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; with attachToParent true, the addView below needs a non-null
        // parent or throws.
        View root = inflater.inflate(R.layout.dialog_delete_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteClassBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Checked first, so if cl_item is absent the message names it even when later ids are
            // absent too.
            id = R.id.cl_item;
            ConstraintLayout clItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clItem == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.delete;
            TextView delete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed; a root that is not a
            // ConstraintLayout then throws ClassCastException.
            return new DialogDeleteClassBinding((ConstraintLayout) rootView, clItem, close, delete,
                    text);
        }
        // Converts the id that failed into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
