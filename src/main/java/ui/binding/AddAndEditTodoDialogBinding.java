/*
 * Wraps the views of the dialog_add_and_edit_todo layout in one object, so callers reach them as
 * typed fields instead of repeating id lookups. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind looks up each of the 22 required child views by id,
 * casts it to its declared type and passes them all to the private constructor. A missing view
 * stops binding with a NullPointerException that names the first absent id, while a view of the
 * wrong type fails its cast instead. Once built, the object only hands out the references it was
 * given.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.dialog.InterruptFrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views it
 * was built from, even if the layout is later changed at runtime.
 */
public final class AddAndEditTodoDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView; the child views below are public final fields instead.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView chooser;

  @NonNull
  public final AppCompatImageView clockAction;

  @NonNull
  public final ConstraintLayout clockAndRepeat;

  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final AppCompatImageView head;

  /**
   * The four animation views here and the four text views from tvNotUrgentImportant onward pair up
   * by the urgent/important words in their ids, but each one is a separate required lookup in
   * bind.
   */
  @NonNull
  public final LottieAnimationView lottieNotUrgentImportant;

  @NonNull
  public final LottieAnimationView lottieNotUrgentNotImportant;

  @NonNull
  public final LottieAnimationView lottieUrgentImportant;

  @NonNull
  public final LottieAnimationView lottieUrgentNotImportant;

  /**
   * Typed as the app's InterruptFrameLayout, so the cast in bind throws ClassCastException if the
   * layout declares another view class under the mask id.
   */
  @NonNull
  public final InterruptFrameLayout mask;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final AppCompatEditText title;

  @NonNull
  public final AppCompatTextView tvClock;

  @NonNull
  public final AppCompatTextView tvClockSetup;

  @NonNull
  public final AppCompatTextView tvNotUrgentImportant;

  @NonNull
  public final AppCompatTextView tvNotUrgentNotImportant;

  @NonNull
  public final AppCompatTextView tvRepeat;

  @NonNull
  public final AppCompatTextView tvRepeatSetup;

  @NonNull
  public final AppCompatTextView tvUrgentImportant;

  @NonNull
  public final AppCompatTextView tvUrgentNotImportant;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null. The arguments are positional and many share a type (eight
   * AppCompatTextView, four LottieAnimationView), so swapping two of them in the call still
   * compiles but binds the wrong views.
   */
  private AddAndEditTodoDialogBinding(@NonNull final ScrollView rootView,
      @NonNull final FrameLayout background, @NonNull final AppCompatButton button,
      @NonNull final AppCompatTextView chooser, @NonNull final AppCompatImageView clockAction,
      @NonNull final ConstraintLayout clockAndRepeat,
      @NonNull final AppCompatEditText description, @NonNull final AppCompatImageView head,
      @NonNull final LottieAnimationView lottieNotUrgentImportant,
      @NonNull final LottieAnimationView lottieNotUrgentNotImportant,
      @NonNull final LottieAnimationView lottieUrgentImportant,
      @NonNull final LottieAnimationView lottieUrgentNotImportant,
      @NonNull final InterruptFrameLayout mask, @NonNull final TabLayout tab,
      @NonNull final AppCompatEditText title, @NonNull final AppCompatTextView tvClock,
      @NonNull final AppCompatTextView tvClockSetup,
      @NonNull final AppCompatTextView tvNotUrgentImportant,
      @NonNull final AppCompatTextView tvNotUrgentNotImportant,
      @NonNull final AppCompatTextView tvRepeat, @NonNull final AppCompatTextView tvRepeatSetup,
      @NonNull final AppCompatTextView tvUrgentImportant,
      @NonNull final AppCompatTextView tvUrgentNotImportant) {
    this.rootView = rootView;
    this.background = background;
    this.button = button;
    this.chooser = chooser;
    this.clockAction = clockAction;
    this.clockAndRepeat = clockAndRepeat;
    this.description = description;
    this.head = head;
    this.lottieNotUrgentImportant = lottieNotUrgentImportant;
    this.lottieNotUrgentNotImportant = lottieNotUrgentNotImportant;
    this.lottieUrgentImportant = lottieUrgentImportant;
    this.lottieUrgentNotImportant = lottieUrgentNotImportant;
    this.mask = mask;
    this.tab = tab;
    this.title = title;
    this.tvClock = tvClock;
    this.tvClockSetup = tvClockSetup;
    this.tvNotUrgentImportant = tvNotUrgentImportant;
    this.tvNotUrgentNotImportant = tvNotUrgentNotImportant;
    this.tvRepeat = tvRepeat;
    this.tvRepeatSetup = tvRepeatSetup;
    this.tvUrgentImportant = tvUrgentImportant;
    this.tvUrgentNotImportant = tvUrgentNotImportant;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, not a copy, so callers attach or show this
    // exact view.
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the layout's root are not resolved against any
   * container, and the root is left unattached.
   */
  @NonNull
  public static AddAndEditTodoDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAndEditTodoDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and the parent only supplies layout parameters; attaching is done separately below.
    final View root = inflater.inflate(R.layout.dialog_add_and_edit_todo, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AddAndEditTodoDialogBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress, so that after a break the code past the block can
    // name exactly the view that was not found.
    int id;
    // The block is left normally only by a break, because the success path returns from inside it.
    // The lookups run in field order, so if for example both button and tab are missing, the
    // message names button, because that check comes first.
    missingId: {
      id = R.id.background;
      // A view that exists under this id but is not a FrameLayout throws ClassCastException here,
      // not the missing-view NullPointerException.
      final FrameLayout background = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }
      id = R.id.button;
      final AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }
      id = R.id.chooser;
      final AppCompatTextView chooser = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.chooser);
      if (chooser == null) {
        break missingId;
      }
      id = R.id.clock_action;
      final AppCompatImageView clockAction = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.clock_action);
      if (clockAction == null) {
        break missingId;
      }
      id = R.id.clock_and_repeat;
      final ConstraintLayout clockAndRepeat = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.clock_and_repeat);
      if (clockAndRepeat == null) {
        break missingId;
      }
      id = R.id.description;
      final AppCompatEditText description = (AppCompatEditText) ViewBindings.findChildViewById(rootView,
          R.id.description);
      if (description == null) {
        break missingId;
      }
      id = R.id.head;
      final AppCompatImageView head = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.head);
      if (head == null) {
        break missingId;
      }
      id = R.id.lottie_not_urgent_important;
      final LottieAnimationView lottieNotUrgentImportant = (LottieAnimationView) ViewBindings.findChildViewById(rootView,
          R.id.lottie_not_urgent_important);
      if (lottieNotUrgentImportant == null) {
        break missingId;
      }
      id = R.id.lottie_not_urgent_not_important;
      final LottieAnimationView lottieNotUrgentNotImportant = (LottieAnimationView) ViewBindings.findChildViewById(
          rootView, R.id.lottie_not_urgent_not_important);
      if (lottieNotUrgentNotImportant == null) {
        break missingId;
      }
      id = R.id.lottie_urgent_important;
      final LottieAnimationView lottieUrgentImportant = (LottieAnimationView) ViewBindings.findChildViewById(rootView,
          R.id.lottie_urgent_important);
      if (lottieUrgentImportant == null) {
        break missingId;
      }
      id = R.id.lottie_urgent_not_important;
      final LottieAnimationView lottieUrgentNotImportant = (LottieAnimationView) ViewBindings.findChildViewById(rootView,
          R.id.lottie_urgent_not_important);
      if (lottieUrgentNotImportant == null) {
        break missingId;
      }
      id = R.id.mask;
      final InterruptFrameLayout mask = (InterruptFrameLayout) ViewBindings.findChildViewById(rootView, R.id.mask);
      if (mask == null) {
        break missingId;
      }
      id = R.id.tab;
      final TabLayout tab = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab);
      if (tab == null) {
        break missingId;
      }
      id = R.id.title;
      final AppCompatEditText title = (AppCompatEditText) ViewBindings.findChildViewById(rootView,
          R.id.title);
      if (title == null) {
        break missingId;
      }
      id = R.id.tv_clock;
      final AppCompatTextView tvClock = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_clock);
      if (tvClock == null) {
        break missingId;
      }
      id = R.id.tv_clock_setup;
      final AppCompatTextView tvClockSetup = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_clock_setup);
      if (tvClockSetup == null) {
        break missingId;
      }
      id = R.id.tv_not_urgent_important;
      final AppCompatTextView tvNotUrgentImportant = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_not_urgent_important);
      if (tvNotUrgentImportant == null) {
        break missingId;
      }
      id = R.id.tv_not_urgent_not_important;
      final AppCompatTextView tvNotUrgentNotImportant = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_not_urgent_not_important);
      if (tvNotUrgentNotImportant == null) {
        break missingId;
      }
      id = R.id.tv_repeat;
      final AppCompatTextView tvRepeat = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_repeat);
      if (tvRepeat == null) {
        break missingId;
      }
      id = R.id.tv_repeat_setup;
      final AppCompatTextView tvRepeatSetup = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_repeat_setup);
      if (tvRepeatSetup == null) {
        break missingId;
      }
      id = R.id.tv_urgent_important;
      final AppCompatTextView tvUrgentImportant = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_urgent_important);
      if (tvUrgentImportant == null) {
        break missingId;
      }
      id = R.id.tv_urgent_not_important;
      final AppCompatTextView tvUrgentNotImportant = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_urgent_not_important);
      if (tvUrgentNotImportant == null) {
        break missingId;
      }
      // The root is cast to ScrollView only after all 22 lookups succeed, so a layout whose root
      // is another type fails with ClassCastException even when every child is present.
      return new AddAndEditTodoDialogBinding((ScrollView) rootView, background, button, chooser,
          clockAction, clockAndRepeat, description, head, lottieNotUrgentImportant,
          lottieNotUrgentNotImportant, lottieUrgentImportant, lottieUrgentNotImportant, mask, tab,
          title, tvClock, tvClockSetup, tvNotUrgentImportant, tvNotUrgentNotImportant, tvRepeat,
          tvRepeatSetup, tvUrgentImportant, tvUrgentNotImportant);
    }
    // getResourceName gives the full package:type/entry form of the id, such as an entry ending in
    // id/background, which makes the message readable without looking up the number; it throws
    // Resources.NotFoundException if the id is unknown to those resources.
    final String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
