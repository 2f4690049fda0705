/*
 * Gives typed access to the views of the activity_absorbed_modify_record layout. Callers either
 * use an inflate overload, which inflates that layout and passes its root to bind, or call bind on
 * a root they inflated themselves. bind looks up eleven required child views in a fixed order and
 * stops at the first one missing. Only when all are found does it pass them to the private
 * constructor, so every public field of a built instance refers to a real view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class ActivityAbsorbedModifyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Filled from the view with id cl_end_pause, so the field name does not match its id; look for
   * that id, not the field name, when editing the layout.
   */
  @NonNull
  public final LinearLayout endPause;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deleteRecord;

  @NonNull
  public final TextView editAbsorbed;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView pauseTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView task;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView typeTitle;

  private ActivityAbsorbedModifyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout endPause, @NonNull TextView date,
      @NonNull TextView deleteRecord, @NonNull TextView editAbsorbed, @NonNull TextView endTime,
      @NonNull TextView pauseTime, @NonNull TextView startTime, @NonNull TextView task,
      @NonNull TextView time, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.back = back;
    this.endPause = endPause;
    this.date = date;
    this.deleteRecord = deleteRecord;
    this.editAbsorbed = editAbsorbed;
    this.endTime = endTime;
    this.pauseTime = pauseTime;
    this.startTime = startTime;
    this.task = task;
    this.time = time;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbsorbedModifyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbsorbedModifyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets the inflater build layout
    // params for the root from its XML, while attaching is left to addView so that inflate returns
    // the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_absorbed_modify_record, parent, false);
    // When attaching, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbsorbedModifyRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block, and a full success returns from inside it, so the
    // lines after the block run only for a missing view. If tv_date were absent, back and
    // cl_end_pause would be found, id would stay at R.id.tv_date, and the eight lookups after it
    // would be skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_end_pause;
      LinearLayout endPause = ViewBindings.findChildViewById(rootView, id);
      if (endPause == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_delete_record;
      TextView deleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecord == null) {
        break missingId;
      }

      id = R.id.tv_edit_absorbed;
      TextView editAbsorbed = ViewBindings.findChildViewById(rootView, id);
      if (editAbsorbed == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.tv_pause_time;
      TextView pauseTime = ViewBindings.findChildViewById(rootView, id);
      if (pauseTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAbsorbedModifyRecordBinding((ConstraintLayout) rootView, back, endPause,
          date, deleteRecord, editAbsorbed, endTime, pauseTime, startTime, task, time, typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
