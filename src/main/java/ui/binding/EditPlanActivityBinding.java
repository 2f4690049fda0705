/*
 * Holds typed references to the twenty-four required child views of the edit-plan layout, plus its
 * ConstraintLayout root, so callers reach the views through fields instead of repeated id lookups.
 * The inflate methods create the tree from R.layout.activity_edit_plan, optionally add it to a
 * parent, and pass it to bind; bind can also wrap a tree that was inflated elsewhere. bind
 * resolves every id in a fixed order and either returns a binding in which no child field is null
 * or throws on the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.dialog.InterruptFrameLayout;

public final class EditPlanActivityBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout and stores it here, so this is the same
   * object as the tree's root and not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Bound from R.id.button; the field name differs from the id, so search the layout for button
   * when tracing this view.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView chooserText;

  @NonNull
  public final AppCompatImageView clockActionIcon;

  @NonNull
  public final ConstraintLayout clockAndRepeatLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final AppCompatEditText descriptionInput;

  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final ImageView leftIcon;

  /**
   * The four animation fields come from ids prefixed lottie_ and share their id suffixes with the
   * four tv_ text fields further down, e.g. lottie_urgent_important and tv_urgent_important.
   */
  @NonNull
  public final LottieAnimationView notUrgentImportantAnimation;

  @NonNull
  public final LottieAnimationView notUrgentNotImportantAnimation;

  @NonNull
  public final LottieAnimationView urgentImportantAnimation;

  @NonNull
  public final LottieAnimationView urgentNotImportantAnimation;

  /**
   * Bound from R.id.mask.
   */
  @NonNull
  public final InterruptFrameLayout interruptMask;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound from R.id.title as an editable field, just as descriptionInput is bound from
   * R.id.description.
   */
  @NonNull
  public final AppCompatEditText titleInput;

  /**
   * Each tv_ text field is named by dropping the id's prefix and adding Text, e.g. tv_clock_setup
   * becomes clockSetupText.
   */
  @NonNull
  public final AppCompatTextView clockText;

  @NonNull
  public final AppCompatTextView clockSetupText;

  @NonNull
  public final AppCompatTextView notUrgentImportantText;

  @NonNull
  public final AppCompatTextView notUrgentNotImportantText;

  @NonNull
  public final AppCompatTextView repeatText;

  @NonNull
  public final AppCompatTextView repeatSetupText;

  @NonNull
  public final AppCompatTextView urgentImportantText;

  @NonNull
  public final AppCompatTextView urgentNotImportantText;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null before calling this.
   */
  private EditPlanActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView chooserText,
      @NonNull AppCompatImageView clockActionIcon, @NonNull ConstraintLayout clockAndRepeatLayout,
      @NonNull ImageView deleteIcon, @NonNull AppCompatEditText descriptionInput,
      @NonNull ImageView finishIcon, @NonNull ImageView leftIcon,
      @NonNull LottieAnimationView notUrgentImportantAnimation,
      @NonNull LottieAnimationView notUrgentNotImportantAnimation,
      @NonNull LottieAnimationView urgentImportantAnimation,
      @NonNull LottieAnimationView urgentNotImportantAnimation,
      @NonNull InterruptFrameLayout interruptMask, @NonNull TabLayout tabLayout,
      @NonNull AppCompatEditText titleInput, @NonNull AppCompatTextView clockText,
      @NonNull AppCompatTextView clockSetupText, @NonNull AppCompatTextView notUrgentImportantText,
      @NonNull AppCompatTextView notUrgentNotImportantText, @NonNull AppCompatTextView repeatText,
      @NonNull AppCompatTextView repeatSetupText, @NonNull AppCompatTextView urgentImportantText,
      @NonNull AppCompatTextView urgentNotImportantText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.actionButton = actionButton;
    this.chooserText = chooserText;
    this.clockActionIcon = clockActionIcon;
    this.clockAndRepeatLayout = clockAndRepeatLayout;
    this.deleteIcon = deleteIcon;
    this.descriptionInput = descriptionInput;
    this.finishIcon = finishIcon;
    this.leftIcon = leftIcon;
    this.notUrgentImportantAnimation = notUrgentImportantAnimation;
    this.notUrgentNotImportantAnimation = notUrgentNotImportantAnimation;
    this.urgentImportantAnimation = urgentImportantAnimation;
    this.urgentNotImportantAnimation = urgentNotImportantAnimation;
    this.interruptMask = interruptMask;
    this.tabLayout = tabLayout;
    this.titleInput = titleInput;
    this.clockText = clockText;
    this.clockSetupText = clockSetupText;
    this.notUrgentImportantText = notUrgentImportantText;
    this.notUrgentNotImportantText = notUrgentNotImportantText;
    this.repeatText = repeatText;
    this.repeatSetupText = repeatSetupText;
    this.urgentImportantText = urgentImportantText;
    this.urgentNotImportantText = urgentNotImportantText;
  }

  /**
   * Narrows the View return type that ViewBinding declares to ConstraintLayout, so callers can use
   * constraint-specific calls on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams for the root, so the layout_
    // attributes on the root element are not applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent without
    // attaching; attaching is left to addView below, so bind always receives the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_edit_plan, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPlanActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the declared field order and stop at the first miss, so only one missing id
    // is reported even if several are absent; e.g. if both delete and mask are missing, the
    // message names delete because it is checked sixth and mask fourteenth.
    missingId: {
      id = R.id.back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, R.id.back);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, R.id.button);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.chooser;
      AppCompatTextView chooserText = ViewBindings.findChildViewById(rootView, R.id.chooser);
      if (chooserText == null) {
        break missingId;
      }

      id = R.id.clock_action;
      AppCompatImageView clockActionIcon = ViewBindings.findChildViewById(rootView, R.id.clock_action);
      if (clockActionIcon == null) {
        break missingId;
      }

      id = R.id.clock_and_repeat;
      ConstraintLayout clockAndRepeatLayout = ViewBindings.findChildViewById(rootView, R.id.clock_and_repeat);
      if (clockAndRepeatLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, R.id.delete);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.description;
      // findChildViewById searches only the children of rootView, so the same description id used
      // in another layout's tree does not affect this lookup.
      AppCompatEditText descriptionInput = ViewBindings.findChildViewById(rootView, R.id.description);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finishIcon = ViewBindings.findChildViewById(rootView, R.id.finish);
      if (finishIcon == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.left);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.lottie_not_urgent_important;
      LottieAnimationView notUrgentImportantAnimation = ViewBindings.findChildViewById(rootView, R.id.lottie_not_urgent_important);
      if (notUrgentImportantAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_not_urgent_not_important;
      LottieAnimationView notUrgentNotImportantAnimation = ViewBindings.findChildViewById(rootView, R.id.lottie_not_urgent_not_important);
      if (notUrgentNotImportantAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_urgent_important;
      LottieAnimationView urgentImportantAnimation = ViewBindings.findChildViewById(rootView, R.id.lottie_urgent_important);
      if (urgentImportantAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_urgent_not_important;
      LottieAnimationView urgentNotImportantAnimation = ViewBindings.findChildViewById(rootView, R.id.lottie_urgent_not_important);
      if (urgentNotImportantAnimation == null) {
        break missingId;
      }

      id = R.id.mask;
      InterruptFrameLayout interruptMask = ViewBindings.findChildViewById(rootView, R.id.mask);
      if (interruptMask == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatEditText titleInput = ViewBindings.findChildViewById(rootView, R.id.title);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      AppCompatTextView clockText = ViewBindings.findChildViewById(rootView, R.id.tv_clock);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.tv_clock_setup;
      AppCompatTextView clockSetupText = ViewBindings.findChildViewById(rootView, R.id.tv_clock_setup);
      if (clockSetupText == null) {
        break missingId;
      }

      id = R.id.tv_not_urgent_important;
      AppCompatTextView notUrgentImportantText = ViewBindings.findChildViewById(rootView, R.id.tv_not_urgent_important);
      if (notUrgentImportantText == null) {
        break missingId;
      }

      id = R.id.tv_not_urgent_not_important;
      AppCompatTextView notUrgentNotImportantText = ViewBindings.findChildViewById(rootView, R.id.tv_not_urgent_not_important);
      if (notUrgentNotImportantText == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      AppCompatTextView repeatText = ViewBindings.findChildViewById(rootView, R.id.tv_repeat);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.tv_repeat_setup;
      AppCompatTextView repeatSetupText = ViewBindings.findChildViewById(rootView, R.id.tv_repeat_setup);
      if (repeatSetupText == null) {
        break missingId;
      }

      id = R.id.tv_urgent_important;
      AppCompatTextView urgentImportantText = ViewBindings.findChildViewById(rootView, R.id.tv_urgent_important);
      if (urgentImportantText == null) {
        break missingId;
      }

      id = R.id.tv_urgent_not_important;
      AppCompatTextView urgentNotImportantText = ViewBindings.findChildViewById(rootView, R.id.tv_urgent_not_important);
      if (urgentNotImportantText == null) {
        break missingId;
      }

      // The root is cast only here, once every lookup has succeeded: a root that is not a
      // ConstraintLayout but contains every id fails with ClassCastException rather than with the
      // missing-view message.
      return new EditPlanActivityBinding((ConstraintLayout) rootView, backIcon, actionButton,
          chooserText, clockActionIcon, clockAndRepeatLayout, deleteIcon, descriptionInput,
          finishIcon, leftIcon, notUrgentImportantAnimation, notUrgentNotImportantAnimation,
          urgentImportantAnimation, urgentNotImportantAnimation, interruptMask, tabLayout,
          titleInput, clockText, clockSetupText, notUrgentImportantText, notUrgentNotImportantText,
          repeatText, repeatSetupText, urgentImportantText, urgentNotImportantText);
    }
    // Reached only through a break, so id holds the value assigned just before the lookup that
    // returned null; getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
