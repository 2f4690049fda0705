/*
 * Inflates the grey progress-bar item layout, or wraps an existing one, and exposes its progress
 * bar and text label as typed fields. bind checks the progress bar first and then the label. When
 * both are missing, the exception names only the progress bar's ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.statistics.NotNumberProgressBar;

public final class ProgressBarGreyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NotNumberProgressBar numberProgressBar;

  @NonNull
  public final TextView tvText;

  private ProgressBarGreyBinding(@NonNull RelativeLayout rootView,
      @NonNull NotNumberProgressBar numberProgressBar, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.numberProgressBar = numberProgressBar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarGreyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progressbar_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarGreyBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so its value at a break names the missing
    // view.
    int id;
    missingId: {
      id = R.id.number_progress_bar;
      NotNumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root throws
      // ClassCastException even after both children are found.
      return new ProgressBarGreyBinding((RelativeLayout) rootView, numberProgressBar, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
