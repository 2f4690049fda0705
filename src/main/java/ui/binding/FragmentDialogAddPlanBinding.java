/*
 * Binds the layout R.layout.fragment_dialog_add_plan into 26 typed public fields plus a private
 * ConstraintLayout root. Among them are text and image views, two edit texts, nested layouts, a
 * RecyclerView and four LottieAnimationView instances. The inflate overloads inflate the layout
 * and hand its root to bind, which looks up each required id beneath that root in a fixed order
 * and passes the results to the private constructor once all are found. If any lookup returns
 * null, bind stops at that id and throws NullPointerException carrying its resource name, so a
 * returned binding never holds a null field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import todo.plan.tomatotime.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialogAddPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot as the layout's top view; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addBtn;

  @NonNull
  public final AppCompatImageView addPlanBg;

  @NonNull
  public final LinearLayoutCompat alarm;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayoutCompat categoryRoot;

  @NonNull
  public final ImageView closeAlarmClock;

  /**
   * cons and four are ConstraintLayouts below the root, found by id like any other child rather
   * than being the root itself.
   */
  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final AppCompatEditText editEvent;

  @NonNull
  public final AppCompatEditText editEventInfo;

  @NonNull
  public final ConstraintLayout four;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final AppCompatImageView line;

  @NonNull
  public final LinearLayoutCompat llEditText;

  /**
   * The four Lottie fields are each bound from a distinct id. bind fails on the first of them that
   * the layout lacks, in the order blue, green, res, yellow.
   */
  @NonNull
  public final LottieAnimationView lottieBlue;

  @NonNull
  public final LottieAnimationView lottieGreen;

  @NonNull
  public final LottieAnimationView lottieRes;

  @NonNull
  public final LottieAnimationView lottieYellow;

  @NonNull
  public final AppCompatTextView notUrgentImportantTv;

  @NonNull
  public final AppCompatTextView notUrgentNotImportantTv;

  @NonNull
  public final LinearLayoutCompat repeatSelect;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final AppCompatTextView timeAlarmClock;

  @NonNull
  public final AppCompatTextView tvRepeat;

  @NonNull
  public final AppCompatTextView urgentImportantTv;

  @NonNull
  public final AppCompatTextView urgentNotImportantTv;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout gives view_bg without a
   * cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private and called only from bind, after every argument has passed its null check. The
   * parameter order must match the argument list there.
   */
  private FragmentDialogAddPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addBtn, @NonNull AppCompatImageView addPlanBg,
      @NonNull LinearLayoutCompat alarm, @NonNull TextView category,
      @NonNull LinearLayoutCompat categoryRoot, @NonNull ImageView closeAlarmClock,
      @NonNull ConstraintLayout cons, @NonNull AppCompatEditText editEvent,
      @NonNull AppCompatEditText editEventInfo, @NonNull ConstraintLayout four,
      @NonNull AppCompatImageView ivTag, @NonNull AppCompatImageView line,
      @NonNull LinearLayoutCompat llEditText, @NonNull LottieAnimationView lottieBlue,
      @NonNull LottieAnimationView lottieGreen, @NonNull LottieAnimationView lottieRes,
      @NonNull LottieAnimationView lottieYellow, @NonNull AppCompatTextView notUrgentImportantTv,
      @NonNull AppCompatTextView notUrgentNotImportantTv,
      @NonNull LinearLayoutCompat repeatSelect, @NonNull RecyclerView rvDate,
      @NonNull AppCompatTextView timeAlarmClock, @NonNull AppCompatTextView tvRepeat,
      @NonNull AppCompatTextView urgentImportantTv, @NonNull AppCompatTextView urgentNotImportantTv,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addPlanBg = addPlanBg;
    this.alarm = alarm;
    this.category = category;
    this.categoryRoot = categoryRoot;
    this.closeAlarmClock = closeAlarmClock;
    this.cons = cons;
    this.editEvent = editEvent;
    this.editEventInfo = editEventInfo;
    this.four = four;
    this.ivTag = ivTag;
    this.line = line;
    this.llEditText = llEditText;
    this.lottieBlue = lottieBlue;
    this.lottieGreen = lottieGreen;
    this.lottieRes = lottieRes;
    this.lottieYellow = lottieYellow;
    this.notUrgentImportantTv = notUrgentImportantTv;
    this.notUrgentNotImportantTv = notUrgentNotImportantTv;
    this.repeatSelect = repeatSelect;
    this.rvDate = rvDate;
    this.timeAlarmClock = timeAlarmClock;
    this.tvRepeat = tvRepeat;
    this.urgentImportantTv = urgentImportantTv;
    this.urgentNotImportantTv = urgentNotImportantTv;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflater cannot build layout params from the root's
   * layout_ attributes.
   */
  @NonNull
  public static FragmentDialogAddPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns parent
    // rather than the inflated root that bind must receive.
    View root = inflater.inflate(R.layout.fragment_dialog_add_plan, parent, false);
    // Adding by hand keeps the params the inflater derived from parent. parent must be non-null
    // here, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, so when several ids are missing the error
   * names the first, add_btn before add_plan_bg and so on. Each cast also fails with
   * ClassCastException if the view under that id has a different class.
   */
  @NonNull
  public static FragmentDialogAddPlanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed check breaks out of this block with id still set to the lookup that failed,
    // which skips the return.
    missingId: {
      id = R.id.add_btn;
      // findChildViewById searches each child of the root and its subtree in child order, not the
      // root itself, and yields null when no view carries the id. A root that is not a ViewGroup
      // makes this first lookup null, so the error then names add_btn.
      AppCompatTextView addBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_plan_bg;
      AppCompatImageView addPlanBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addPlanBg == null) {
        break missingId;
      }

      id = R.id.alarm;
      LinearLayoutCompat alarm = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_root;
      LinearLayoutCompat categoryRoot = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (categoryRoot == null) {
        break missingId;
      }

      id = R.id.close_alarm_clock;
      ImageView closeAlarmClock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeAlarmClock == null) {
        break missingId;
      }

      id = R.id.cons;
      ConstraintLayout cons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.edit_event;
      AppCompatEditText editEvent = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editEvent == null) {
        break missingId;
      }

      id = R.id.edit_event_info;
      AppCompatEditText editEventInfo = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editEventInfo == null) {
        break missingId;
      }

      id = R.id.four;
      ConstraintLayout four = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      AppCompatImageView ivTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.line;
      AppCompatImageView line = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_edit_text;
      LinearLayoutCompat llEditText = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llEditText == null) {
        break missingId;
      }

      id = R.id.lottie_blue;
      LottieAnimationView lottieBlue = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieBlue == null) {
        break missingId;
      }

      id = R.id.lottie_green;
      LottieAnimationView lottieGreen = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieGreen == null) {
        break missingId;
      }

      id = R.id.lottie_res;
      LottieAnimationView lottieRes = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieRes == null) {
        break missingId;
      }

      id = R.id.lottie_yellow;
      LottieAnimationView lottieYellow = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieYellow == null) {
        break missingId;
      }

      id = R.id.not_urgent_important_tv;
      AppCompatTextView notUrgentImportantTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (notUrgentImportantTv == null) {
        break missingId;
      }

      id = R.id.not_urgent_not_important_tv;
      AppCompatTextView notUrgentNotImportantTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (notUrgentNotImportantTv == null) {
        break missingId;
      }

      id = R.id.repeat_select;
      LinearLayoutCompat repeatSelect = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (repeatSelect == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.time_alarm_clock;
      AppCompatTextView timeAlarmClock = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeAlarmClock == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      AppCompatTextView tvRepeat = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.urgent_important_tv;
      AppCompatTextView urgentImportantTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (urgentImportantTv == null) {
        break missingId;
      }

      id = R.id.urgent_not_important_tv;
      AppCompatTextView urgentNotImportantTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (urgentNotImportantTv == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all 26 views exist, so the constructor
      // below receives no null.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast comes only after all lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new FragmentDialogAddPlanBinding((ConstraintLayout) rootView, addBtn, addPlanBg, alarm,
          category, categoryRoot, closeAlarmClock, cons, editEvent, editEventInfo, four, ivTag,
          line, llEditText, lottieBlue, lottieGreen, lottieRes, lottieYellow, notUrgentImportantTv,
          notUrgentNotImportantTv, repeatSelect, rvDate, timeAlarmClock, tvRepeat,
          urgentImportantTv, urgentNotImportantTv, viewBg);
    }
    // getResourceName gives the package:type/entry form, so for a missing tv_repeat the message
    // reads Missing required view with ID: <package>:id/tv_repeat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
