/*
 * Gives typed access to the task row layout: its title and subtitle texts, checkbox, repeat and
 * alarm clock texts, the clock row, an inner ConstraintLayout and a delete text. The inflate
 * overloads inflate the layout and forward its root to bind. bind may also be called on a row view
 * that already exists. bind finds each child by ID in order and creates the binding only once all
 * eight are present. Otherwise it throws, naming the first absent ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class TaskItemBinding implements ViewBinding {
  /**
   * The row's FrameLayout root, available through getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatTextView alarmClock;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayoutCompat llClock;

  @NonNull
  public final AppCompatTextView repeat;

  @NonNull
  public final AppCompatTextView subtitleTask;

  @NonNull
  public final AppCompatTextView titleTask;

  @NonNull
  public final TextView deleteText;

  /**
   * Only bind constructs this, after every view has been verified non-null; tvDelete is stored in
   * deleteText and cons in constraintLayout.
   */
  private TaskItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView alarmClock,
      @NonNull AppCompatCheckBox checkbox, @NonNull ConstraintLayout cons,
      @NonNull LinearLayoutCompat llClock, @NonNull AppCompatTextView repeat,
      @NonNull AppCompatTextView subtitleTask, @NonNull AppCompatTextView titleTask,
      @NonNull TextView tvDelete) {
    this.root = rootView;
    this.alarmClock = alarmClock;
    this.checkbox = checkbox;
    this.constraintLayout = cons;
    this.llClock = llClock;
    this.repeat = repeat;
    this.subtitleTask = subtitleTask;
    this.titleTask = titleTask;
    this.deleteText = tvDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * No parent is passed, so the row's layout_ attributes are dropped until it is added somewhere.
   */
  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the returned view is the row root used by bind. With
    // attachToParent true, the root is added to parent afterwards, which therefore must not be
    // null.
    View root = inflater.inflate(R.layout.task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id tracks the ID currently being searched, so a failed lookup breaks out with
    // the right ID to report.
    missingId: {
      id = R.id.alarm_clock;
      AppCompatTextView alarmClock = ViewBindings.findChildViewById(rootView, id);
      if (alarmClock == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // cons is a ConstraintLayout inside the row, found by ID beneath the FrameLayout root, which
      // is never itself returned.
      id = R.id.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.ll_clock;
      LinearLayoutCompat llClock = ViewBindings.findChildViewById(rootView, id);
      if (llClock == null) {
        break missingId;
      }

      id = R.id.repeat;
      AppCompatTextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.subtitle_task;
      AppCompatTextView subtitleTask = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTask == null) {
        break missingId;
      }

      id = R.id.title_task;
      AppCompatTextView titleTask = ViewBindings.findChildViewById(rootView, id);
      if (titleTask == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // All eight views were found; the cast requires the row root to be a FrameLayout and throws
      // ClassCastException otherwise.
      return new TaskItemBinding((FrameLayout) rootView, alarmClock, checkbox, cons, llClock,
          repeat, subtitleTask, titleTask, tvDelete);
    }
    // Reported as a NullPointerException carrying the missing view's full resource name; later IDs
    // are not checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
