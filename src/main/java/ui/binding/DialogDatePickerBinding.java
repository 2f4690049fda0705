/*
 * Gives typed access to the date picker dialog layout: five MPickerView wheels for year, month,
 * day, hour and minute, a title, confirm and cancel texts, back and next images, and a bottom bar.
 * The inflate overloads create the tree from R.layout.dialog_date_picker and always end in bind.
 * bind checks ten child ids in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. Field names differ from the layout ids, so the id behind a field is found
 * through the matching constructor parameter.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.timepicker.MPickerView;

/**
 * {@link ViewBinding} for {@code dialog_date_picker.xml}
 */
public final class DialogDatePickerBinding implements ViewBinding {
    /**
     * Refers to the same object as dialogLayout; both come from casting the one view passed to
     * bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not looked up by id. bind takes the root view itself as this layout, so no child id is
     * checked for it.
     */
    @NonNull
    public final RelativeLayout dialogLayout;

    @NonNull
    public final LinearLayout dialogBottomLayout;

    /**
     * Each picker field is cast to MPickerView in bind, which throws ClassCastException if the
     * view under its id is of another type.
     */
    @NonNull
    public final MPickerView dayPicker;

    @NonNull
    public final MPickerView hourPicker;

    @NonNull
    public final MPickerView minutePicker;

    @NonNull
    public final MPickerView monthPicker;

    @NonNull
    public final MPickerView yearPicker;

    /**
     * Bound from id tvBack and cast to ImageView, so that id must sit on an ImageView in the
     * layout.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView titleText;

    /**
     * Bound from id tvNext and, like backButton, cast to ImageView.
     */
    @NonNull
    public final ImageView nextButton;

    /**
     * Parameter names follow the layout ids and field names do not. The assignments below map each
     * parameter to exactly one field.
     */
    private DialogDatePickerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llDialog,
                                    @NonNull LinearLayout llDialogBottom, @NonNull MPickerView mpvDialogDay,
                                    @NonNull MPickerView mpvDialogHour, @NonNull MPickerView mpvDialogMinute,
                                    @NonNull MPickerView mpvDialogMonth, @NonNull MPickerView mpvDialogYear,
                                    @NonNull ImageView tvBack, @NonNull TextView tvDialogBottomCancel,
                                    @NonNull TextView tvDialogBottomConfirm, @NonNull TextView tvDialogTitle,
                                    @NonNull ImageView tvNext) {
        this.rootView = rootView;
        this.dialogLayout = llDialog;
        this.dialogBottomLayout = llDialogBottom;
        this.dayPicker = mpvDialogDay;
        this.hourPicker = mpvDialogHour;
        this.minutePicker = mpvDialogMinute;
        this.monthPicker = mpvDialogMonth;
        this.yearPicker = mpvDialogYear;
        this.backButton = tvBack;
        this.cancelText = tvDialogBottomCancel;
        this.confirmText = tvDialogBottomConfirm;
        this.titleText = tvDialogTitle;
        this.nextButton = tvNext;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that one bind path serves both cases. When requested, attaching is
        // done by the addView call below.
        View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDatePickerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Casting the root first means a root that is not a RelativeLayout throws
            // ClassCastException before any id is checked.
            RelativeLayout llDialog = (RelativeLayout) rootView;

            // The lookups search below the root. The order of these blocks decides which id the
            // error reports: with both tvBack and tvNext absent, tvBack is named.
            id = R.id.llDialogBottom;
            LinearLayout llDialogBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDialogBottom == null) {
                break missingId;
            }

            id = R.id.mpvDialogDay;
            MPickerView mpvDialogDay = (MPickerView) ViewBindings.findChildViewById(rootView, id);
            if (mpvDialogDay == null) {
                break missingId;
            }

            id = R.id.mpvDialogHour;
            MPickerView mpvDialogHour = (MPickerView) ViewBindings.findChildViewById(rootView, id);
            if (mpvDialogHour == null) {
                break missingId;
            }

            id = R.id.mpvDialogMinute;
            MPickerView mpvDialogMinute = (MPickerView) ViewBindings.findChildViewById(rootView, id);
            if (mpvDialogMinute == null) {
                break missingId;
            }

            id = R.id.mpvDialogMonth;
            MPickerView mpvDialogMonth = (MPickerView) ViewBindings.findChildViewById(rootView, id);
            if (mpvDialogMonth == null) {
                break missingId;
            }

            id = R.id.mpvDialogYear;
            MPickerView mpvDialogYear = (MPickerView) ViewBindings.findChildViewById(rootView, id);
            if (mpvDialogYear == null) {
                break missingId;
            }

            id = R.id.tvBack;
            ImageView tvBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvDialogBottomCancel;
            TextView tvDialogBottomCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogBottomCancel == null) {
                break missingId;
            }

            id = R.id.tvDialogBottomConfirm;
            TextView tvDialogBottomConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogBottomConfirm == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tvNext;
            ImageView tvNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // The second cast yields the same object as llDialog, which is why getRoot and
            // dialogLayout return one view.
            return new DialogDatePickerBinding((RelativeLayout) rootView, llDialog, llDialogBottom,
                    mpvDialogDay, mpvDialogHour, mpvDialogMinute, mpvDialogMonth, mpvDialogYear,
                    tvBack, tvDialogBottomCancel, tvDialogBottomConfirm, tvDialogTitle, tvNext);
        }
        // Resolves the last id tried into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
