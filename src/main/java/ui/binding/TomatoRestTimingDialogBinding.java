/*
 * Inflates or wraps the dialog_tomato_rest_timing layout, a LinearLayout with a close image and
 * five text views: next, time, end-early, rest_fq_number and title. bind resolves six IDs in the
 * order close, next, time, tv_end_early, tv_rest_fq_number, tv_title. It builds the binding only
 * if all six are present. The first missing ID ends the search and is named in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class TomatoRestTimingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as an ImageView reference; the binding attaches no listener, so closing is left to
   * the caller.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView endEarlyText;

  @NonNull
  public final TextView restFqNumberText;

  @NonNull
  public final TextView titleText;

  private TomatoRestTimingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView nextButton, @NonNull TextView timeText,
      @NonNull TextView endEarlyText, @NonNull TextView restFqNumberText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.timeText = timeText;
    this.endEarlyText = endEarlyText;
    this.restFqNumberText = restFqNumberText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TomatoRestTimingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TomatoRestTimingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the dialog root. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_tomato_rest_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TomatoRestTimingDialogBinding bind(@NonNull View rootView) {
    int id;
    // For example, if close, next and time are found but tv_end_early is not, id is tv_end_early
    // when the block breaks. tv_rest_fq_number and tv_title are then never searched.
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.next;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The time view's id comes from the payment module's resources.
      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_end_early;
      TextView endEarlyText = ViewBindings.findChildViewById(rootView, id);
      if (endEarlyText == null) {
        break missingId;
      }

      id = R.id.tv_rest_fq_number;
      TextView restFqNumberText = ViewBindings.findChildViewById(rootView, id);
      if (restFqNumberText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All six views exist at this point. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new TomatoRestTimingDialogBinding((LinearLayout) rootView, closeButton, nextButton,
          timeText, endEarlyText, restFqNumberText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
