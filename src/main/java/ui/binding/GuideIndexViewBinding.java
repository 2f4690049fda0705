/*
 * Binds the guide_index_view layout to fifteen typed child views. These include a
 * FakeAddPlanDialogView, three FrameLayout popups with their TextViews, a FrameLayout under id
 * type2, five ImageViews, and ok and skip TextViews. inflate builds the tree from the layout and
 * passes its root to bind. bind looks up each view in a fixed order and, at the first missing one,
 * throws a NullPointerException naming its id. Only a complete binding is returned, and its fields
 * never change afterwards.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.obscuration.guidance.FakeAddPlanDialogView;

public final class GuideIndexViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView duck1;

  @NonNull
  public final ImageView duck2;

  /**
   * Field names differ from ids here: fakeAddPlanDialog is fakeaddtodo3, hand2 is hand_2, okButton
   * is ok, popup1 to popup3 are pop1 to pop3, popupText1 to popupText3 are pop_text1 to pop_text3,
   * skipButton is skip, and type2Layer is type2.
   */
  @NonNull
  public final FakeAddPlanDialogView fakeAddPlanDialog;

  @NonNull
  public final ImageView hand2;

  @NonNull
  public final ImageView hand3;

  @NonNull
  public final ImageView hands4;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final FrameLayout popup1;

  @NonNull
  public final FrameLayout popup2;

  @NonNull
  public final FrameLayout popup3;

  @NonNull
  public final TextView popupText1;

  @NonNull
  public final TextView popupText2;

  @NonNull
  public final TextView popupText3;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final FrameLayout type2Layer;

  /**
   * The parameter order must match the call in bind. Many parameters share a type (ImageView,
   * FrameLayout, TextView), so reordering either side would still compile but silently swap
   * fields.
   */
  private GuideIndexViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView duck1,
      @NonNull ImageView duck2, @NonNull FakeAddPlanDialogView fakeAddPlanDialog,
      @NonNull ImageView hand2, @NonNull ImageView hand3, @NonNull ImageView hands4,
      @NonNull TextView okButton, @NonNull FrameLayout popup1, @NonNull FrameLayout popup2,
      @NonNull FrameLayout popup3, @NonNull TextView popupText1, @NonNull TextView popupText2,
      @NonNull TextView popupText3, @NonNull TextView skipButton, @NonNull FrameLayout type2Layer) {
    this.root = rootView;
    this.duck1 = duck1;
    this.duck2 = duck2;
    this.fakeAddPlanDialog = fakeAddPlanDialog;
    this.hand2 = hand2;
    this.hand3 = hand3;
    this.hands4 = hands4;
    this.okButton = okButton;
    this.popup1 = popup1;
    this.popup2 = popup2;
    this.popup3 = popup3;
    this.popupText1 = popupText1;
    this.popupText2 = popupText2;
    this.popupText3 = popupText3;
    this.skipButton = skipButton;
    this.type2Layer = type2Layer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideIndexViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out leaves the failing id in place. If
    // pop2 and skip are both missing, only pop2 is reported, because lookups stop there.
    missingId: {
      id = R.id.duck1;
      ImageView duck1 = ViewBindings.findChildViewById(rootView, id);
      if (duck1 == null) {
        break missingId;
      }

      id = R.id.duck2;
      ImageView duck2 = ViewBindings.findChildViewById(rootView, id);
      if (duck2 == null) {
        break missingId;
      }

      id = R.id.fakeaddtodo3;
      // The generic lookup casts on assignment. A view with id fakeaddtodo3 of another class
      // throws ClassCastException here rather than breaking out as missing.
      FakeAddPlanDialogView fakeAddPlanDialog = ViewBindings.findChildViewById(rootView, id);
      if (fakeAddPlanDialog == null) {
        break missingId;
      }

      id = R.id.hand_2;
      ImageView hand2 = ViewBindings.findChildViewById(rootView, id);
      if (hand2 == null) {
        break missingId;
      }

      id = R.id.hand3;
      ImageView hand3 = ViewBindings.findChildViewById(rootView, id);
      if (hand3 == null) {
        break missingId;
      }

      id = R.id.hands4;
      ImageView hands4 = ViewBindings.findChildViewById(rootView, id);
      if (hands4 == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.pop1;
      FrameLayout popup1 = ViewBindings.findChildViewById(rootView, id);
      if (popup1 == null) {
        break missingId;
      }

      id = R.id.pop2;
      FrameLayout popup2 = ViewBindings.findChildViewById(rootView, id);
      if (popup2 == null) {
        break missingId;
      }

      id = R.id.pop3;
      FrameLayout popup3 = ViewBindings.findChildViewById(rootView, id);
      if (popup3 == null) {
        break missingId;
      }

      id = R.id.pop_text1;
      TextView popupText1 = ViewBindings.findChildViewById(rootView, id);
      if (popupText1 == null) {
        break missingId;
      }

      id = R.id.pop_text2;
      TextView popupText2 = ViewBindings.findChildViewById(rootView, id);
      if (popupText2 == null) {
        break missingId;
      }

      id = R.id.pop_text3;
      TextView popupText3 = ViewBindings.findChildViewById(rootView, id);
      if (popupText3 == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.type2;
      FrameLayout type2Layer = ViewBindings.findChildViewById(rootView, id);
      if (type2Layer == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new GuideIndexViewBinding((ConstraintLayout) rootView, duck1, duck2,
          fakeAddPlanDialog, hand2, hand3, hands4, okButton, popup1, popup2, popup3, popupText1,
          popupText2, popupText3, skipButton, type2Layer);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuideIndexViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideIndexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind
    // expects, and not parent.
    View root = inflater.inflate(R.layout.guide_index_view, parent, false);
    // Attaching requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
