/*
 * Gives typed access to one habit list item: a heart image, a logo image, and texts for the name,
 * encouragement words and total continue days. The inflate overloads create the tree from
 * R.layout.item_habits_page_habit and end in bind. bind takes the root itself as habitListLayout,
 * then looks up five child ids in order. It throws a NullPointerException naming the first id it
 * cannot find.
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
 * {@link ViewBinding} for {@code item_habits_page_habit.xml}
 */
public final class ItemHabitsPageHabitBinding implements ViewBinding {
    /**
     * Holds the same object as habitListLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Taken from the root view rather than found by id, so no lookup can fail for it.
     */
    @NonNull
    public final ConstraintLayout habitListLayout;

    @NonNull
    public final TextView encourageWords;

    /**
     * Found under R.id.habit_list_item_heart and cast to ImageView; itemLogo is bound the same way
     * from habit_list_item_logo.
     */
    @NonNull
    public final ImageView itemHeart;

    @NonNull
    public final ImageView itemLogo;

    @NonNull
    public final TextView itemName;

    /**
     * Found under R.id.habit_list_item_total_continue_days.
     */
    @NonNull
    public final TextView totalContinueDays;

    /**
     * Parameter names follow the layout ids and the fields drop the habitList prefix; each
     * assignment below pairs them one to one.
     */
    private ItemHabitsPageHabitBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout habitListConstraintlayout,
                                       @NonNull TextView habitListEncourageWords,
                                       @NonNull ImageView habitListItemHeart,
                                       @NonNull ImageView habitListItemLogo,
                                       @NonNull TextView habitListItemName,
                                       @NonNull TextView habitListItemTotalContinueDays) {
        this.rootView = rootView;
        this.habitListLayout = habitListConstraintlayout;
        this.encourageWords = habitListEncourageWords;
        this.itemHeart = habitListItemHeart;
        this.itemLogo = habitListItemLogo;
        this.itemName = habitListItemName;
        this.totalContinueDays = habitListItemTotalContinueDays;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHabitsPageHabitBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and no container layout parameters are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHabitsPageHabitBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind always receives a standalone root.
        View root = inflater.inflate(R.layout.item_habits_page_habit, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHabitsPageHabitBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any id check.
            ConstraintLayout habitListConstraintlayout = (ConstraintLayout) rootView;

            // The block order decides which id is reported: with both the heart and name views
            // absent, the message names habit_list_encourage_words only if it is absent too,
            // otherwise habit_list_item_heart.
            id = R.id.habit_list_encourage_words;
            TextView habitListEncourageWords = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (habitListEncourageWords == null) {
                break missingId;
            }

            id = R.id.habit_list_item_heart;
            ImageView habitListItemHeart = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (habitListItemHeart == null) {
                break missingId;
            }

            id = R.id.habit_list_item_logo;
            ImageView habitListItemLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (habitListItemLogo == null) {
                break missingId;
            }

            id = R.id.habit_list_item_name;
            TextView habitListItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (habitListItemName == null) {
                break missingId;
            }

            id = R.id.habit_list_item_total_continue_days;
            TextView habitListItemTotalContinueDays = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (habitListItemTotalContinueDays == null) {
                break missingId;
            }

            // The second cast gives the same object as habitListConstraintlayout.
            return new ItemHabitsPageHabitBinding((ConstraintLayout) rootView,
                    habitListConstraintlayout, habitListEncourageWords, habitListItemHeart,
                    habitListItemLogo, habitListItemName, habitListItemTotalContinueDays);
        }
        // Converts the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
