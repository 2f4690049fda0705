/*
 * Binds the views of the dialog_end_rest_timing layout to typed final fields. Either inflate
 * overload builds the LinearLayout root and hands it to bind. bind fetches six child views by ID
 * in a fixed order and throws a NullPointerException naming the first ID it cannot find. The
 * private constructor runs only after every lookup succeeds, so no built instance holds a null
 * field.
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

public final class DialogEndRestTimingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView restFqNumberText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters take the layout ID names and the fields take longer ones, so close is stored as
   * closeImage and tvRestFqNumber as restFqNumberText.
   */
  private DialogEndRestTimingBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView content, @NonNull TextView next, @NonNull TextView tvEnd,
      @NonNull TextView tvRestFqNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeImage = close;
    this.contentText = content;
    this.nextButton = next;
    this.endText = tvEnd;
    this.restFqNumberText = tvRestFqNumber;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndRestTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndRestTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching is left to
    // addView, which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_end_rest_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndRestTimingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // findChildViewById searches below rootView's children, not rootView itself, and yields null
    // if rootView is not a ViewGroup; each break skips the return and reaches the throw.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_rest_fq_number;
      TextView tvRestFqNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRestFqNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the top view of the bound layout is a LinearLayout.
      return new DialogEndRestTimingBinding((LinearLayout) rootView, close, content, next, tvEnd,
          tvRestFqNumber, tvTitle);
    }
    // id names the lookup that broke out: if close and content are found but next is not, the
    // message carries the resource name of R.id.next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
