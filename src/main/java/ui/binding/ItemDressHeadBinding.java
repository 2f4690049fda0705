/*
 * Wraps the item_dress_head layout, a RelativeLayout-rooted item view: the inflate methods build
 * it and pass the root to bind. bind looks up eight child views by id and reuses the root itself
 * as rlItem. Any null lookup throws a NullPointerException naming the missing id. Once created,
 * the binding's fields point into one inflated item tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.RoundCornerImageView;

public final class ItemDressHeadBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as RelativeLayout. rlItem refers to the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, so any widget type under the isRed id is accepted.
     */
    @NonNull
    public final View isRed;

    @NonNull
    public final ImageView isUnlock;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivDressNew;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final RelativeLayout rlBg;

    /**
     * Not found by id: ViewBindings.findChildViewById searches only below the root, so bind takes
     * this from a cast of the root itself. That cast runs before the tag_img lookup, so a
     * non-RelativeLayout root throws ClassCastException even when later views are also missing.
     */
    @NonNull
    public final RelativeLayout rlItem;

    /**
     * bind assigns the found view to a RoundCornerImageView local, so any other class under
     * tag_img throws ClassCastException.
     */
    @NonNull
    public final RoundCornerImageView tagImg;

    @NonNull
    public final TextView title;

    private ItemDressHeadBinding(@NonNull RelativeLayout rootView, @NonNull View isRed,
            @NonNull ImageView isUnlock, @NonNull ImageView ivBg, @NonNull ImageView ivDressNew,
            @NonNull ImageView ivRight, @NonNull RelativeLayout rlBg,
            @NonNull RelativeLayout rlItem, @NonNull RoundCornerImageView tagImg,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.isRed = isRed;
        this.isUnlock = isUnlock;
        this.ivBg = ivBg;
        this.ivDressNew = ivDressNew;
        this.ivRight = ivRight;
        this.rlBg = rlBg;
        this.rlItem = rlItem;
        this.tagImg = tagImg;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDressHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item view is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDressHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays off here so that root is the item's own RelativeLayout, which bind both
        // searches and casts.
        View root = inflater.inflate(R.layout.item_dress_head, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDressHeadBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.isRed;
            View isRed = ViewBindings.findChildViewById(rootView, id);
            if (isRed == null) {
                break missingId;
            }

            id = R.id.is_unlock;
            ImageView isUnlock = ViewBindings.findChildViewById(rootView, id);
            if (isUnlock == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_dress_new;
            ImageView ivDressNew = ViewBindings.findChildViewById(rootView, id);
            if (ivDressNew == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.rl_bg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }

            // The root layout itself is the item container.
            RelativeLayout rlItem = (RelativeLayout) rootView;

            // The id still holds rl_bg until this line, since rlItem needed no lookup; only the
            // views found by id can be reported missing.
            id = R.id.tag_img;
            RoundCornerImageView tagImg = ViewBindings.findChildViewById(rootView, id);
            if (tagImg == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The second use of rootView repeats the cast already made for rlItem, so both
            // arguments are the same RelativeLayout.
            return new ItemDressHeadBinding((RelativeLayout) rootView, isRed, isUnlock, ivBg,
                    ivDressNew, ivRight, rlBg, rlItem, tagImg, title);
        }
        // Resolves the first missing id in lookup order to its package-qualified resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
