/*
 * Binds the guide_dateless_view layout by inflating it and resolving twelve child views by id.
 * bind checks them in a fixed order and stores them with the ConstraintLayout root. Both inflate
 * overloads and a direct bind call lead to the same result: a fully populated object or an
 * exception. The public final fields let callers reach each view directly for as long as the
 * binding exists.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.obscuration.guidance.FakeAddDateDialogView;

public final class GuideDatelessViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg2 is typed as a plain View, so bind accepts any kind of view under that id.
   */
  @NonNull
  public final View bg2;

  @NonNull
  public final FakeAddDateDialogView dialog2;

  @NonNull
  public final LinearLayout dialog3;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView duck1;

  @NonNull
  public final ImageView hand2;

  @NonNull
  public final ImageView head1;

  @NonNull
  public final FrameLayout pop1;

  @NonNull
  public final FrameLayout pop2;

  @NonNull
  public final TextView popText1;

  @NonNull
  public final TextView popText2;

  @NonNull
  public final TextView skip;

  private GuideDatelessViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bg2,
      @NonNull FakeAddDateDialogView dialog2, @NonNull LinearLayout dialog3,
      @NonNull TextView done, @NonNull ImageView duck1, @NonNull ImageView hand2,
      @NonNull ImageView head1, @NonNull FrameLayout pop1, @NonNull FrameLayout pop2,
      @NonNull TextView popText1, @NonNull TextView popText2, @NonNull TextView skip) {
    this.rootView = rootView;
    this.bg2 = bg2;
    this.dialog2 = dialog2;
    this.dialog3 = dialog3;
    this.done = done;
    this.duck1 = duck1;
    this.hand2 = hand2;
    this.head1 = head1;
    this.pop1 = pop1;
    this.pop2 = pop2;
    this.popText1 = popText1;
    this.popText2 = popText2;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideDatelessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideDatelessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; attachToParent controls only the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_dateless_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideDatelessViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and each one sets id before searching, so the thrown message
      // names the earliest missing view; if pop1 and skip are both absent, only pop1 is reported.
      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.dialog2;
      // findChildViewById returns its result as the declared variable type, so a view of another
      // type under dialog2 fails at this assignment with ClassCastException instead of returning
      // null.
      FakeAddDateDialogView dialog2 = ViewBindings.findChildViewById(rootView, id);
      if (dialog2 == null) {
        break missingId;
      }

      id = R.id.dialog3;
      LinearLayout dialog3 = ViewBindings.findChildViewById(rootView, id);
      if (dialog3 == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.duck1;
      ImageView duck1 = ViewBindings.findChildViewById(rootView, id);
      if (duck1 == null) {
        break missingId;
      }

      id = R.id.hand2;
      ImageView hand2 = ViewBindings.findChildViewById(rootView, id);
      if (hand2 == null) {
        break missingId;
      }

      id = R.id.head1;
      ImageView head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.pop1;
      FrameLayout pop1 = ViewBindings.findChildViewById(rootView, id);
      if (pop1 == null) {
        break missingId;
      }

      id = R.id.pop2;
      FrameLayout pop2 = ViewBindings.findChildViewById(rootView, id);
      if (pop2 == null) {
        break missingId;
      }

      id = R.id.pop_text1;
      TextView popText1 = ViewBindings.findChildViewById(rootView, id);
      if (popText1 == null) {
        break missingId;
      }

      id = R.id.pop_text2;
      TextView popText2 = ViewBindings.findChildViewById(rootView, id);
      if (popText2 == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups found a view, and the root cast is the last
      // step that can fail.
      return new GuideDatelessViewBinding((ConstraintLayout) rootView, bg2, dialog2, dialog3, done,
          duck1, hand2, head1, pop1, pop2, popText1, popText2, skip);
    }
    // This is reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
