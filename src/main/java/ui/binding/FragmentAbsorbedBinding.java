/*
 * Holds typed references to the views of the fragment_absorbed layout so callers use fields
 * instead of repeated id lookups. An instance comes only from inflate or bind: inflate builds the
 * view tree and hands its root to bind, which looks up each of the 23 required child views by id
 * and passes them, with the root, to the private constructor. A lookup that returns null stops
 * binding and raises an exception naming that id, so a returned instance never has a null field.
 * Fields are final and set once, so a binding stays tied to the tree it was built from and a new
 * tree needs a new binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.fragment.absorbed.colok.ClockView;
import todo.plan.tomatotime.activity.fragment.absorbed.colok.TomatoClockView;
import todo.plan.tomatotime.activity.fragment.absorbed.tomato.CustomNumberPicker;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the layout; the root
 * type is narrowed to ConstraintLayout here.
 */
public final class FragmentAbsorbedBinding implements ViewBinding {
  /**
   * Top of the bound tree, the same object bind received and cast; private and reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from R.id.bottomBackground. Field names here often differ from the ids, while the
   * constructor's parameter names follow the ids, so check bind before renaming either.
   */
  @NonNull
  public final ImageView bottomBackgroundView;

  @NonNull
  public final ConstraintLayout clEndPause;

  /**
   * The view under fq_time must be a CustomNumberPicker or a subclass, or the typed lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CustomNumberPicker fqTime;

  /**
   * Comes from R.id.iv_pause; the text view under tv_pause is pauseText.
   */
  @NonNull
  public final ImageView pauseIconView;

  @NonNull
  public final ImageView ivTomatoHead;

  @NonNull
  public final TomatoClockView lavTime;

  @NonNull
  public final LinearLayout llTomatoNumber;

  @NonNull
  public final ClockView mClockView;

  /**
   * The three radio fields come from rb_count_down, rb_positive_timing and rb_tomato_clock, in
   * that order.
   */
  @NonNull
  public final RadioButton countDownRadio;

  @NonNull
  public final RadioButton positiveTimingRadio;

  @NonNull
  public final RadioButton tomatoClockRadio;

  /**
   * Declared as LinearLayout, so the layout must put that class or a subclass under rg_title.
   */
  @NonNull
  public final LinearLayout rgTitle;

  @NonNull
  public final ConstraintLayout rlLavTime;

  @NonNull
  public final RelativeLayout rlStartAssociated;

  @NonNull
  public final ImageView setting;

  /**
   * A TextView bound from switch_screen_always_on, so it has no checked state of its own to read.
   */
  @NonNull
  public final TextView switchScreenAlwaysOnText;

  @NonNull
  public final TextView tomatoNumberText;

  @NonNull
  public final TextView absorbedRecordText;

  @NonNull
  public final TextView associatedText;

  @NonNull
  public final TextView associatedTaskText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView pauseText;

  @NonNull
  public final TextView whiteNoiseText;

  /**
   * Private so that every instance goes through bind, which has already checked each argument for
   * null; arguments are stored as given.
   */
  private FragmentAbsorbedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomBackground, @NonNull ConstraintLayout clEndPause,
      @NonNull CustomNumberPicker fqTime, @NonNull ImageView ivPause,
      @NonNull ImageView ivTomatoHead, @NonNull TomatoClockView lavTime,
      @NonNull LinearLayout llTomatoNumber, @NonNull ClockView mClockView,
      @NonNull RadioButton rbCountDown, @NonNull RadioButton rbPositiveTiming,
      @NonNull RadioButton rbTomatoClock, @NonNull LinearLayout rgTitle,
      @NonNull ConstraintLayout rlLavTime, @NonNull RelativeLayout rlStartAssociated,
      @NonNull ImageView setting, @NonNull TextView switchScreenAlwaysOn,
      @NonNull TextView tomatoNumber, @NonNull TextView tvAbsorbedRecord,
      @NonNull TextView tvAssociated, @NonNull TextView tvAssociatedTask,
      @NonNull TextView tvEnd, @NonNull TextView tvPause, @NonNull TextView tvWhiteNoise) {
    this.root = rootView;
    this.bottomBackgroundView = bottomBackground;
    this.clEndPause = clEndPause;
    this.fqTime = fqTime;
    this.pauseIconView = ivPause;
    this.ivTomatoHead = ivTomatoHead;
    this.lavTime = lavTime;
    this.llTomatoNumber = llTomatoNumber;
    this.mClockView = mClockView;
    this.countDownRadio = rbCountDown;
    this.positiveTimingRadio = rbPositiveTiming;
    this.tomatoClockRadio = rbTomatoClock;
    this.rgTitle = rgTitle;
    this.rlLavTime = rlLavTime;
    this.rlStartAssociated = rlStartAssociated;
    this.setting = setting;
    this.switchScreenAlwaysOnText = switchScreenAlwaysOn;
    this.tomatoNumberText = tomatoNumber;
    this.absorbedRecordText = tvAbsorbedRecord;
    this.associatedText = tvAssociated;
    this.associatedTaskText = tvAssociatedTask;
    this.endText = tvEnd;
    this.pauseText = tvPause;
    this.whiteNoiseText = tvWhiteNoise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored field, the same view passed to bind, not a copy.
    return root;
  }

  @NonNull
  public static FragmentAbsorbedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root in the layout file have nothing to
    // build them from and are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsorbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return the parent
    // instead of the layout root, and bind needs the root; parent here only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_absorbed, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has this layout's ids, including one inflated elsewhere; the root
   * must be a ConstraintLayout or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static FragmentAbsorbedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the view that
    // failed; views are checked in a fixed order and only the first missing one is reported.
    missingId: {
      id = R.id.bottomBackground;
      // findChildViewById is generic and searches below rootView; its result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException here
      // rather than reaching the missing-view error.
      ImageView bottomBackground = ViewBindings.findChildViewById(rootView, R.id.bottomBackground);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.cl_end_pause;
      ConstraintLayout clEndPause = ViewBindings.findChildViewById(rootView, R.id.cl_end_pause);
      if (clEndPause == null) {
        break missingId;
      }

      id = R.id.fq_time;
      CustomNumberPicker fqTime = ViewBindings.findChildViewById(rootView, R.id.fq_time);
      if (fqTime == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, R.id.iv_pause);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_tomato_head;
      ImageView ivTomatoHead = ViewBindings.findChildViewById(rootView, R.id.iv_tomato_head);
      if (ivTomatoHead == null) {
        break missingId;
      }

      id = R.id.lav_time;
      TomatoClockView lavTime = ViewBindings.findChildViewById(rootView, R.id.lav_time);
      if (lavTime == null) {
        break missingId;
      }

      id = R.id.ll_tomato_number;
      LinearLayout llTomatoNumber = ViewBindings.findChildViewById(rootView, R.id.ll_tomato_number);
      if (llTomatoNumber == null) {
        break missingId;
      }

      id = R.id.mClockView;
      ClockView mClockView = ViewBindings.findChildViewById(rootView, R.id.mClockView);
      if (mClockView == null) {
        break missingId;
      }

      id = R.id.rb_count_down;
      RadioButton rbCountDown = ViewBindings.findChildViewById(rootView, R.id.rb_count_down);
      if (rbCountDown == null) {
        break missingId;
      }

      id = R.id.rb_positive_timing;
      RadioButton rbPositiveTiming = ViewBindings.findChildViewById(rootView, R.id.rb_positive_timing);
      if (rbPositiveTiming == null) {
        break missingId;
      }

      id = R.id.rb_tomato_clock;
      RadioButton rbTomatoClock = ViewBindings.findChildViewById(rootView, R.id.rb_tomato_clock);
      if (rbTomatoClock == null) {
        break missingId;
      }

      id = R.id.rg_title;
      LinearLayout rgTitle = ViewBindings.findChildViewById(rootView, R.id.rg_title);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.rl_lav_time;
      ConstraintLayout rlLavTime = ViewBindings.findChildViewById(rootView, R.id.rl_lav_time);
      if (rlLavTime == null) {
        break missingId;
      }

      id = R.id.rl_start_associated;
      RelativeLayout rlStartAssociated = ViewBindings.findChildViewById(rootView, R.id.rl_start_associated);
      if (rlStartAssociated == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, R.id.setting);
      if (setting == null) {
        break missingId;
      }

      id = R.id.switch_screen_always_on;
      TextView switchScreenAlwaysOn = ViewBindings.findChildViewById(rootView, R.id.switch_screen_always_on);
      if (switchScreenAlwaysOn == null) {
        break missingId;
      }

      id = R.id.tomato_number;
      TextView tomatoNumber = ViewBindings.findChildViewById(rootView, R.id.tomato_number);
      if (tomatoNumber == null) {
        break missingId;
      }

      id = R.id.tv_absorbed_record;
      TextView tvAbsorbedRecord = ViewBindings.findChildViewById(rootView, R.id.tv_absorbed_record);
      if (tvAbsorbedRecord == null) {
        break missingId;
      }

      id = R.id.tv_associated;
      TextView tvAssociated = ViewBindings.findChildViewById(rootView, R.id.tv_associated);
      if (tvAssociated == null) {
        break missingId;
      }

      id = R.id.tv_associated_task;
      TextView tvAssociatedTask = ViewBindings.findChildViewById(rootView, R.id.tv_associated_task);
      if (tvAssociatedTask == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, R.id.tv_end);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, R.id.tv_pause);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_white_noise;
      TextView tvWhiteNoise = ViewBindings.findChildViewById(rootView, R.id.tv_white_noise);
      if (tvWhiteNoise == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. Argument order must match the constructor's
      // parameter list, because many neighbours share a type and a swap would still compile while
      // binding the wrong view to a field.
      return new FragmentAbsorbedBinding((ConstraintLayout) rootView, bottomBackground, clEndPause,
          fqTime, ivPause, ivTomatoHead, lavTime, llTomatoNumber, mClockView, rbCountDown,
          rbPositiveTiming, rbTomatoClock, rgTitle, rlLavTime, rlStartAssociated, setting,
          switchScreenAlwaysOn, tomatoNumber, tvAbsorbedRecord, tvAssociated, tvAssociatedTask,
          tvEnd, tvPause, tvWhiteNoise);
    }
    // getResourceName gives the full name in package:type/entry form; for example, if tv_end is
    // absent, id still holds R.id.tv_end and the message ends in :id/tv_end.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it; a layout missing
    // a required id fails at bind time rather than at the first use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
