/*
 * Wraps the dialog_signin layout: the inflate methods build its view tree and pass the root to
 * bind. bind finds each required child by id and stores it in a public final field. A null lookup
 * stops binding and throws a NullPointerException naming the missing id, so a DialogSigninBinding
 * exists only when all ten child views are present.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.RoundCornerImageView;

public final class DialogSigninBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final ConstraintLayout clQi;

    /**
     * bind assigns the found view to a RoundCornerImageView local, so any other class under
     * item_img throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final RoundCornerImageView itemImg;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBgQi;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as RecyclerView, so the view under this id must be a RecyclerView.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final RelativeLayout rlYlqQi;

    @NonNull
    public final TextView saveTv;

    /**
     * Private; only bind calls it, after every lookup has returned non-null.
     */
    private DialogSigninBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout cl,
            @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout clQi,
            @NonNull RoundCornerImageView itemImg, @NonNull ImageView ivBg,
            @NonNull ImageView ivBgQi, @NonNull ImageView ivClose,
            @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout rlYlqQi,
            @NonNull TextView saveTv) {
        this.rootView = rootView;
        this.cl = cl;
        this.cl2 = cl2;
        this.clQi = clQi;
        this.itemImg = itemImg;
        this.ivBg = ivBg;
        this.ivBgQi = ivBgQi;
        this.ivClose = ivClose;
        this.mRecyclerView = mRecyclerView;
        this.rlYlqQi = rlYlqQi;
        this.saveTv = saveTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that root stays the layout's own top view, which is what
        // bind searches. Attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_signin, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSigninBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it names the view that was not found.
        int id;
        // Reaching the return inside this block means every lookup succeeded; any null lookup
        // breaks to the throw after it.
        missingId: {
            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.cl2;
            ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.cl_qi;
            ConstraintLayout clQi = ViewBindings.findChildViewById(rootView, id);
            if (clQi == null) {
                break missingId;
            }

            id = R.id.item_img;
            RoundCornerImageView itemImg = ViewBindings.findChildViewById(rootView, id);
            if (itemImg == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_bg_qi;
            ImageView ivBgQi = ViewBindings.findChildViewById(rootView, id);
            if (ivBgQi == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.rl_ylq_qi;
            RelativeLayout rlYlqQi = ViewBindings.findChildViewById(rootView, id);
            if (rlYlqQi == null) {
                break missingId;
            }

            id = R.id.save_tv;
            TextView saveTv = ViewBindings.findChildViewById(rootView, id);
            if (saveTv == null) {
                break missingId;
            }

            // The layout's root must be a RelativeLayout, or this cast throws ClassCastException
            // after all lookups have passed.
            return new DialogSigninBinding((RelativeLayout) rootView, cl, cl2, clQi, itemImg, ivBg,
                    ivBgQi, ivClose, mRecyclerView, rlYlqQi, saveTv);
        }
        // Resolves the failing id to its package-qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
