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

import h.e0;
import h.g0;
import todo.plan.tomatotime.R;
import x3.c_2;
import x3.d_2;

/**
 * View binding for R.layout.fragment_dialog_add_plan; bind checks 26 views and throws on the first
 * one missing.
 */
public final class FragmentDialogAddPlanBinding implements c_2 {
  @e0
  private final ConstraintLayout rootView;

  @e0
  public final AppCompatTextView addBtn;

  @e0
  public final AppCompatImageView addPlanBg;

  @e0
  public final LinearLayoutCompat alarm;

  @e0
  public final TextView category;

  @e0
  public final LinearLayoutCompat categoryRoot;

  @e0
  public final ImageView closeAlarmClock;

  @e0
  public final ConstraintLayout cons;

  @e0
  public final AppCompatEditText editEvent;

  @e0
  public final AppCompatEditText editEventInfo;

  @e0
  public final ConstraintLayout four;

  @e0
  public final AppCompatImageView ivTag;

  @e0
  public final AppCompatImageView line;

  @e0
  public final LinearLayoutCompat llEditText;

  @e0
  public final LottieAnimationView lottieBlue;

  @e0
  public final LottieAnimationView lottieGreen;

  @e0
  public final LottieAnimationView lottieRes;

  @e0
  public final LottieAnimationView lottieYellow;

  @e0
  public final AppCompatTextView notUrgentImportantTv;

  @e0
  public final AppCompatTextView notUrgentNotImportantTv;

  @e0
  public final LinearLayoutCompat repeatSelect;

  @e0
  public final RecyclerView rvDate;

  @e0
  public final AppCompatTextView timeAlarmClock;

  @e0
  public final AppCompatTextView tvRepeat;

  @e0
  public final AppCompatTextView urgentImportantTv;

  @e0
  public final AppCompatTextView urgentNotImportantTv;

  @e0
  public final View viewBg;

  private FragmentDialogAddPlanBinding(@e0 ConstraintLayout rootView,
      @e0 AppCompatTextView addBtn, @e0 AppCompatImageView addPlanBg,
      @e0 LinearLayoutCompat alarm, @e0 TextView category,
      @e0 LinearLayoutCompat categoryRoot, @e0 ImageView closeAlarmClock,
      @e0 ConstraintLayout cons, @e0 AppCompatEditText editEvent,
      @e0 AppCompatEditText editEventInfo, @e0 ConstraintLayout four,
      @e0 AppCompatImageView ivTag, @e0 AppCompatImageView line,
      @e0 LinearLayoutCompat llEditText, @e0 LottieAnimationView lottieBlue,
      @e0 LottieAnimationView lottieGreen, @e0 LottieAnimationView lottieRes,
      @e0 LottieAnimationView lottieYellow, @e0 AppCompatTextView notUrgentImportantTv,
      @e0 AppCompatTextView notUrgentNotImportantTv,
      @e0 LinearLayoutCompat repeatSelect, @e0 RecyclerView rvDate,
      @e0 AppCompatTextView timeAlarmClock, @e0 AppCompatTextView tvRepeat,
      @e0 AppCompatTextView urgentImportantTv, @e0 AppCompatTextView urgentNotImportantTv,
      @e0 View viewBg) {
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
  @e0
  public ConstraintLayout a() {
    return rootView;
  }

  @e0
  public static FragmentDialogAddPlanBinding inflate(@e0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0
  public static FragmentDialogAddPlanBinding inflate(@e0 LayoutInflater inflater,
      @g0 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_add_plan, parent, false);
    // parent must be non-null here despite being optional, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0
  public static FragmentDialogAddPlanBinding bind(@e0 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of lookups decides which id is named when several are missing; it does not affect
    // the result when all are present.
    missingId: {
      id = R.ViewIds.add_btn;
      AppCompatTextView addBtn = (AppCompatTextView) d_2.a(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.ViewIds.add_plan_bg;
      AppCompatImageView addPlanBg = (AppCompatImageView) d_2.a(rootView, id);
      if (addPlanBg == null) {
        break missingId;
      }

      id = R.ViewIds.alarm;
      LinearLayoutCompat alarm = (LinearLayoutCompat) d_2.a(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.ViewIds.category;
      TextView category = (TextView) d_2.a(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.ViewIds.category_root;
      LinearLayoutCompat categoryRoot = (LinearLayoutCompat) d_2.a(rootView, id);
      if (categoryRoot == null) {
        break missingId;
      }

      id = R.ViewIds.close_alarm_clock;
      ImageView closeAlarmClock = (ImageView) d_2.a(rootView, id);
      if (closeAlarmClock == null) {
        break missingId;
      }

      // cons and four are nested ConstraintLayouts, separate from rootView, which is the layout's
      // own root.
      id = R.ViewIds.cons;
      ConstraintLayout cons = (ConstraintLayout) d_2.a(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.ViewIds.edit_event;
      AppCompatEditText editEvent = (AppCompatEditText) d_2.a(rootView, id);
      if (editEvent == null) {
        break missingId;
      }

      id = R.ViewIds.edit_event_info;
      AppCompatEditText editEventInfo = (AppCompatEditText) d_2.a(rootView, id);
      if (editEventInfo == null) {
        break missingId;
      }

      id = R.ViewIds.four;
      ConstraintLayout four = (ConstraintLayout) d_2.a(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.ViewIds.iv_tag;
      AppCompatImageView ivTag = (AppCompatImageView) d_2.a(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      // Unlike the line field in the widget style binding, this one must be an AppCompatImageView
      // or the cast fails.
      AppCompatImageView line = (AppCompatImageView) d_2.a(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.ll_edit_text;
      LinearLayoutCompat llEditText = (LinearLayoutCompat) d_2.a(rootView, id);
      if (llEditText == null) {
        break missingId;
      }

      id = R.ViewIds.lottie_blue;
      LottieAnimationView lottieBlue = (LottieAnimationView) d_2.a(rootView, id);
      if (lottieBlue == null) {
        break missingId;
      }

      id = R.ViewIds.lottie_green;
      LottieAnimationView lottieGreen = (LottieAnimationView) d_2.a(rootView, id);
      if (lottieGreen == null) {
        break missingId;
      }

      id = R.ViewIds.lottie_res;
      LottieAnimationView lottieRes = (LottieAnimationView) d_2.a(rootView, id);
      if (lottieRes == null) {
        break missingId;
      }

      id = R.ViewIds.lottie_yellow;
      LottieAnimationView lottieYellow = (LottieAnimationView) d_2.a(rootView, id);
      if (lottieYellow == null) {
        break missingId;
      }

      id = R.ViewIds.not_urgent_important_tv;
      AppCompatTextView notUrgentImportantTv = (AppCompatTextView) d_2.a(rootView, id);
      if (notUrgentImportantTv == null) {
        break missingId;
      }

      id = R.ViewIds.not_urgent_not_important_tv;
      AppCompatTextView notUrgentNotImportantTv = (AppCompatTextView) d_2.a(rootView, id);
      if (notUrgentNotImportantTv == null) {
        break missingId;
      }

      id = R.ViewIds.repeat_select;
      LinearLayoutCompat repeatSelect = (LinearLayoutCompat) d_2.a(rootView, id);
      if (repeatSelect == null) {
        break missingId;
      }

      id = R.ViewIds.rv_date;
      RecyclerView rvDate = (RecyclerView) d_2.a(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.ViewIds.time_alarm_clock;
      AppCompatTextView timeAlarmClock = (AppCompatTextView) d_2.a(rootView, id);
      if (timeAlarmClock == null) {
        break missingId;
      }

      id = R.ViewIds.tv_repeat;
      AppCompatTextView tvRepeat = (AppCompatTextView) d_2.a(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.ViewIds.urgent_important_tv;
      AppCompatTextView urgentImportantTv = (AppCompatTextView) d_2.a(rootView, id);
      if (urgentImportantTv == null) {
        break missingId;
      }

      id = R.ViewIds.urgent_not_important_tv;
      AppCompatTextView urgentNotImportantTv = (AppCompatTextView) d_2.a(rootView, id);
      if (urgentNotImportantTv == null) {
        break missingId;
      }

      id = R.ViewIds.view_bg;
      // Only a plain View is required, so any view with this id satisfies the lookup.
      View viewBg = d_2.a(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout.
      return new FragmentDialogAddPlanBinding((ConstraintLayout) rootView, addBtn, addPlanBg, alarm,
          category, categoryRoot, closeAlarmClock, cons, editEvent, editEventInfo, four, ivTag,
          line, llEditText, lottieBlue, lottieGreen, lottieRes, lottieYellow, notUrgentImportantTv,
          notUrgentNotImportantTv, repeatSelect, rvDate, timeAlarmClock, tvRepeat,
          urgentImportantTv, urgentNotImportantTv, viewBg);
    }
    // getResourceName reports the id that failed, since id is set before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
