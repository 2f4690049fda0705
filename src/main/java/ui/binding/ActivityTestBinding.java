/*
 * Holds typed references to the views of the activity_test layout so callers need no repeated id
 * lookups. The inflate overloads build the tree from R.layout.activity_test and pass its root to
 * bind. bind resolves five TextViews and one nested layout by id, and throws a
 * NullPointerException naming the first id it cannot find. Every reference is final and set once,
 * so a binding stays tied to the one tree it was built from.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * {@link ViewBinding} for {@code activity_test.xml}
 */
public final class ActivityTestBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; the cast in bind throws ClassCastException if the
     * root is not a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textView01;

    @NonNull
    public final TextView textView02;

    @NonNull
    public final TextView textView03;

    @NonNull
    public final TextView textView04;

    @NonNull
    public final TextView textView05;

    /**
     * Built by passing the view found under R.id.mitem to ShareMoodLayoutBinding.bind, so callers
     * get a nested binding instead of a raw view.
     */
    @NonNull
    public final ShareMoodLayoutBinding item;

    private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView mTextview01,
                                @NonNull TextView mTextview02, @NonNull TextView mTextview03,
                                @NonNull TextView mTextview04, @NonNull TextView mTextview05,
                                @NonNull ShareMoodLayoutBinding mitem) {
        this.rootView = rootView;
        this.textView01 = mTextview01;
        this.textView02 = mTextview02;
        this.textView03 = mTextview03;
        this.textView04 = mTextview04;
        this.textView05 = mTextview05;
        this.item = mitem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Always inflates detached. Passing parent still lets the inflater build layout parameters
        // for it, and attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in field order, so with several views absent the error names the first one:
        // without both mTextview02 and mitem it reports mTextview02.
        missingId: {
            id = R.id.mTextview01;
            TextView mTextview01 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextview01 == null) {
                break missingId;
            }

            id = R.id.mTextview02;
            TextView mTextview02 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextview02 == null) {
                break missingId;
            }

            id = R.id.mTextview03;
            TextView mTextview03 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextview03 == null) {
                break missingId;
            }

            id = R.id.mTextview04;
            TextView mTextview04 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextview04 == null) {
                break missingId;
            }

            id = R.id.mTextview05;
            TextView mTextview05 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextview05 == null) {
                break missingId;
            }

            id = R.id.mitem;
            View mitem = ViewBindings.findChildViewById(rootView, id);
            if (mitem == null) {
                break missingId;
            }
            // Reached only after all five text views were found.
            ShareMoodLayoutBinding mitemBinding = ShareMoodLayoutBinding.bind(mitem);

            return new ActivityTestBinding((RelativeLayout) rootView, mTextview01, mTextview02,
                    mTextview03, mTextview04, mTextview05, mitemBinding);
        }
        // Turns the saved integer id back into its resource name for the message; getResourceName
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
