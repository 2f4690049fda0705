/*
 * Gives typed access to the views of the activity_absorbed_end_detail layout so callers need not
 * look each one up again. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each of the twelve required children by id, stops at the first one that is absent,
 * and otherwise hands them all to the private constructor. Once built, the object only holds these
 * references and does no further lookups.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * Instances are created only through bind, so a caller that holds one can rely on every public
 * view field being non-null.
 */
public final class ActivityAbsorbedEndDetailBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the view it receives to that class before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout clEndPause;

  @NonNull
  public final TextView tvAbsorbedRecord;

  @NonNull
  public final TextView tvContinueAbsorbed;

  @NonNull
  public final TextView tvDate;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view carrying tv_edit_absorbed must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvEditAbsorbed;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPauseTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleType;

  /**
   * Called only from bind after every lookup has returned a view, so it stores the references
   * without checking them again.
   */
  private ActivityAbsorbedEndDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout clEndPause,
      @NonNull TextView tvAbsorbedRecord, @NonNull TextView tvContinueAbsorbed,
      @NonNull TextView tvDate, @NonNull AppCompatTextView tvEditAbsorbed,
      @NonNull TextView tvEndTime, @NonNull TextView tvPauseTime, @NonNull TextView tvStartTime,
      @NonNull TextView tvTask, @NonNull TextView tvTime, @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.back = back;
    this.clEndPause = clEndPause;
    this.tvAbsorbedRecord = tvAbsorbedRecord;
    this.tvContinueAbsorbed = tvContinueAbsorbed;
    this.tvDate = tvDate;
    this.tvEditAbsorbed = tvEditAbsorbed;
    this.tvEndTime = tvEndTime;
    this.tvPauseTime = tvPauseTime;
    this.tvStartTime = tvStartTime;
    this.tvTask = tvTask;
    this.tvTime = tvTime;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container until some caller
   * adds it to one.
   */
  @NonNull
  public static ActivityAbsorbedEndDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent is dereferenced to add
   * the root.
   */
  @NonNull
  public static ActivityAbsorbedEndDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets suitable layout params. Attaching is left to
    // addView below, because inflating with attachment would return the parent, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_absorbed_end_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that is already inflated as well as on one from inflate. It fails on the first
   * required child that is absent instead of returning a partly filled binding.
   */
  @NonNull
  public static ActivityAbsorbedEndDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that was not found.
    // Only the return inside the block skips the error path below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_end_pause;
      LinearLayout clEndPause = ViewBindings.findChildViewById(rootView, id);
      if (clEndPause == null) {
        break missingId;
      }

      id = R.id.tv_absorbed_record;
      TextView tvAbsorbedRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsorbedRecord == null) {
        break missingId;
      }

      id = R.id.tv_continue_absorbed;
      TextView tvContinueAbsorbed = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAbsorbed == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_edit_absorbed;
      AppCompatTextView tvEditAbsorbed = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAbsorbed == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_pause_time;
      TextView tvPauseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other view type throws ClassCastException here,
      // even after all the child lookups have passed.
      return new ActivityAbsorbedEndDetailBinding((ConstraintLayout) rootView, back, clEndPause,
          tvAbsorbedRecord, tvContinueAbsorbed, tvDate, tvEditAbsorbed, tvEndTime, tvPauseTime,
          tvStartTime, tvTask, tvTime, tvTitleType);
    }
    // For example, if tv_date is absent, the first four lookups succeed, the fifth breaks with id
    // still equal to R.id.tv_date, and the message ends with that id's full resource name in
    // package:id/tv_date form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
