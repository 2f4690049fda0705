/*
 * Binds the repeat-selection dialog layout to fourteen typed references: five lists for repeat,
 * week, day, year-month and year-day choices, the month and year sections with their date texts,
 * and the close and OK buttons. inflate creates the view tree from the layout and delegates to
 * bind. bind walks the required IDs in a set order and stops at the first one that cannot be
 * found. A binding object therefore exists only when every field holds a view; otherwise bind
 * throws with that ID's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class DialogRepeatSelectBinding implements ViewBinding {
  /**
   * The dialog's outer RelativeLayout, returned by getRoot with that concrete type so no cast is
   * needed by the caller.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView closeDialogButton;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final LinearLayoutCompat monthLayout;

  @NonNull
  public final TextView monthDateText;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final RecyclerView repeatList;

  @NonNull
  public final RecyclerView weekList;

  @NonNull
  public final RecyclerView yearDayList;

  @NonNull
  public final RecyclerView yearMonthList;

  @NonNull
  public final LinearLayoutCompat yearLayout;

  @NonNull
  public final TextView yearDayDateText;

  @NonNull
  public final TextView yearMonthDateText;

  /**
   * Receives views in the same sequence bind finds them; adding a view to the layout means adding
   * a field, a parameter here and a lookup in bind.
   */
  private DialogRepeatSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeDialog, @NonNull LinearLayoutCompat layout,
      @NonNull LinearLayoutCompat month, @NonNull TextView monthDate, @NonNull TextView okDialog,
      @NonNull RecyclerView rvDay, @NonNull RecyclerView rvRepeat, @NonNull RecyclerView rvWeek,
      @NonNull RecyclerView rvYearDay, @NonNull RecyclerView rvYearMonth,
      @NonNull LinearLayoutCompat year, @NonNull TextView yearDayDate,
      @NonNull TextView yearMonthDate) {
    this.root = rootView;
    this.closeDialogButton = closeDialog;
    this.layout = layout;
    this.monthLayout = month;
    this.monthDateText = monthDate;
    this.okButton = okDialog;
    this.dayList = rvDay;
    this.repeatList = rvRepeat;
    this.weekList = rvWeek;
    this.yearDayList = rvYearDay;
    this.yearMonthList = rvYearMonth;
    this.yearLayout = year;
    this.yearDayDateText = yearDayDate;
    this.yearMonthDateText = yearMonthDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * No parent is supplied, so the root's layout_ attributes are not applied at inflation time.
   */
  @NonNull
  public static DialogRepeatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so the returned view is this layout's root, not the parent.
    // Attaching is done by hand just after. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_repeat_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepeatSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search so that, after a break, it identifies exactly which
    // required view was not found.
    missingId: {
      id = R.id.close_dialog;
      TextView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      // The view whose ID is layout is a child found by ID; it is distinct from the RelativeLayout
      // root.
      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.month;
      LinearLayoutCompat month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_date;
      TextView monthDate = ViewBindings.findChildViewById(rootView, id);
      if (monthDate == null) {
        break missingId;
      }

      id = R.id.ok_dialog;
      TextView okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      // The five RecyclerViews are fetched in this sequence, so when several are absent the error
      // names rv_day first.
      id = R.id.rv_day;
      RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.rv_repeat;
      RecyclerView rvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rvRepeat == null) {
        break missingId;
      }

      id = R.id.rv_week;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.rv_year_day;
      RecyclerView rvYearDay = ViewBindings.findChildViewById(rootView, id);
      if (rvYearDay == null) {
        break missingId;
      }

      id = R.id.rv_year_month;
      RecyclerView rvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvYearMonth == null) {
        break missingId;
      }

      id = R.id.year;
      LinearLayoutCompat year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.year_day_date;
      TextView yearDayDate = ViewBindings.findChildViewById(rootView, id);
      if (yearDayDate == null) {
        break missingId;
      }

      id = R.id.year_month_date;
      TextView yearMonthDate = ViewBindings.findChildViewById(rootView, id);
      if (yearMonthDate == null) {
        break missingId;
      }

      // Every lookup returned a view; the cast assumes the layout root is a RelativeLayout and
      // throws ClassCastException otherwise.
      return new DialogRepeatSelectBinding((RelativeLayout) rootView, closeDialog, layout, month,
          monthDate, okDialog, rvDay, rvRepeat, rvWeek, rvYearDay, rvYearMonth, year, yearDayDate,
          yearMonthDate);
    }
    // Converts the failed ID to its full resource name for the exception text; only one missing
    // view is ever reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
