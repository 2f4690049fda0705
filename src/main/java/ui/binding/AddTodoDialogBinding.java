/*
 * Binds the add_todo_dialog layout, whose root is a ScrollView, to typed fields for every view the
 * dialog code touches. Either inflate overload builds the tree and passes it to bind, which looks
 * up each required view by id in a fixed order and then hands all of them to the private
 * constructor. A single missing id stops the lookups and throws a NullPointerException that names
 * that id, so a returned binding always has every field set. The scrollview field is not looked up
 * at all; it is the root itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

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

public final class AddTodoDialogBinding implements ViewBinding {
  /**
   * The inflated root; bind requires it to be a ScrollView, and the public scrollview field refers
   * to this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final AppCompatTextView chooser;

  @NonNull
  public final AppCompatImageView clockAction;

  @NonNull
  public final ConstraintLayout clockAndRepeat;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final AppCompatImageView head;

  @NonNull
  public final LottieAnimationView lottieNotUrgentImportant;

  @NonNull
  public final LottieAnimationView lottieNotUrgentNotImportant;

  @NonNull
  public final LottieAnimationView lottieUrgentImportant;

  @NonNull
  public final LottieAnimationView lottieUrgentNotImportant;

  /**
   * Typed as the project's own InterruptFrameLayout, so the layout must declare that class under
   * the mask id; any other class there makes the assignment in bind throw ClassCastException
   * instead of reaching the missing-id path.
   */
  @NonNull
  public final InterruptFrameLayout mask;

  @NonNull
  public final FrameLayout outside;

  /**
   * Not found by id: bind assigns the root view here, so scrollview and getRoot() return the same
   * instance.
   */
  @NonNull
  public final ScrollView scrollview;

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
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null; the constructor only stores references.
   */
  private AddTodoDialogBinding(@NonNull ScrollView rootView, @NonNull FrameLayout background,
      @NonNull AppCompatButton button, @NonNull FrameLayout buttonContainer,
      @NonNull AppCompatTextView chooser, @NonNull AppCompatImageView clockAction,
      @NonNull ConstraintLayout clockAndRepeat, @NonNull FrameLayout container,
      @NonNull AppCompatEditText description, @NonNull AppCompatImageView head,
      @NonNull LottieAnimationView lottieNotUrgentImportant,
      @NonNull LottieAnimationView lottieNotUrgentNotImportant,
      @NonNull LottieAnimationView lottieUrgentImportant,
      @NonNull LottieAnimationView lottieUrgentNotImportant, @NonNull InterruptFrameLayout mask,
      @NonNull FrameLayout outside, @NonNull ScrollView scrollview, @NonNull TabLayout tab,
      @NonNull AppCompatEditText title, @NonNull AppCompatTextView tvClock,
      @NonNull AppCompatTextView tvClockSetup, @NonNull AppCompatTextView tvNotUrgentImportant,
      @NonNull AppCompatTextView tvNotUrgentNotImportant, @NonNull AppCompatTextView tvRepeat,
      @NonNull AppCompatTextView tvRepeatSetup, @NonNull AppCompatTextView tvUrgentImportant,
      @NonNull AppCompatTextView tvUrgentNotImportant) {
    this.rootView = rootView;
    this.background = background;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.chooser = chooser;
    this.clockAction = clockAction;
    this.clockAndRepeat = clockAndRepeat;
    this.container = container;
    this.description = description;
    this.head = head;
    this.lottieNotUrgentImportant = lottieNotUrgentImportant;
    this.lottieNotUrgentNotImportant = lottieNotUrgentNotImportant;
    this.lottieUrgentImportant = lottieUrgentImportant;
    this.lottieUrgentNotImportant = lottieUrgentNotImportant;
    this.mask = mask;
    this.outside = outside;
    this.scrollview = scrollview;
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
    return rootView;
  }

  @NonNull
  public static AddTodoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached; the
    // caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTodoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build layout params here; attaching is done separately
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.add_todo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout missing any required id throws here rather than
    // later, when a field is first used.
    return bind(root);
  }

  @NonNull
  public static AddTodoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw with id still holding the id that was just tried.
    missingId: {
      // Lookups run in the listed order and stop at the first missing view, so only one id is
      // reported even if several are absent.
      id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.chooser;
      AppCompatTextView chooser = ViewBindings.findChildViewById(rootView, id);
      if (chooser == null) {
        break missingId;
      }

      id = R.id.clock_action;
      AppCompatImageView clockAction = ViewBindings.findChildViewById(rootView, id);
      if (clockAction == null) {
        break missingId;
      }

      id = R.id.clock_and_repeat;
      // The generic lookup casts the result to the declared type; a view of another class under
      // this id throws ClassCastException rather than breaking out.
      ConstraintLayout clockAndRepeat = ViewBindings.findChildViewById(rootView, id);
      if (clockAndRepeat == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.head;
      AppCompatImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.lottie_not_urgent_important;
      LottieAnimationView lottieNotUrgentImportant = ViewBindings.findChildViewById(rootView, id);
      if (lottieNotUrgentImportant == null) {
        break missingId;
      }

      id = R.id.lottie_not_urgent_not_important;
      LottieAnimationView lottieNotUrgentNotImportant = ViewBindings.findChildViewById(rootView, id);
      if (lottieNotUrgentNotImportant == null) {
        break missingId;
      }

      id = R.id.lottie_urgent_important;
      LottieAnimationView lottieUrgentImportant = ViewBindings.findChildViewById(rootView, id);
      if (lottieUrgentImportant == null) {
        break missingId;
      }

      id = R.id.lottie_urgent_not_important;
      LottieAnimationView lottieUrgentNotImportant = ViewBindings.findChildViewById(rootView, id);
      if (lottieUrgentNotImportant == null) {
        break missingId;
      }

      id = R.id.mask;
      InterruptFrameLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.outside;
      FrameLayout outside = ViewBindings.findChildViewById(rootView, id);
      if (outside == null) {
        break missingId;
      }

      // Needs no null check, since rootView is a non-null parameter; a root that is not a
      // ScrollView throws ClassCastException here, before the remaining lookups run.
      ScrollView scrollview = (ScrollView) rootView;

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      AppCompatTextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_clock_setup;
      AppCompatTextView tvClockSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvClockSetup == null) {
        break missingId;
      }

      id = R.id.tv_not_urgent_important;
      AppCompatTextView tvNotUrgentImportant = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUrgentImportant == null) {
        break missingId;
      }

      id = R.id.tv_not_urgent_not_important;
      AppCompatTextView tvNotUrgentNotImportant = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUrgentNotImportant == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      AppCompatTextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_repeat_setup;
      AppCompatTextView tvRepeatSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatSetup == null) {
        break missingId;
      }

      id = R.id.tv_urgent_important;
      AppCompatTextView tvUrgentImportant = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgentImportant == null) {
        break missingId;
      }

      id = R.id.tv_urgent_not_important;
      AppCompatTextView tvUrgentNotImportant = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgentNotImportant == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and scrollview end up as one
      // reference.
      return new AddTodoDialogBinding((ScrollView) rootView, background, button, buttonContainer,
          chooser, clockAction, clockAndRepeat, container, description, head,
          lottieNotUrgentImportant, lottieNotUrgentNotImportant, lottieUrgentImportant,
          lottieUrgentNotImportant, mask, outside, scrollview, tab, title, tvClock, tvClockSetup,
          tvNotUrgentImportant, tvNotUrgentNotImportant, tvRepeat, tvRepeatSetup, tvUrgentImportant,
          tvUrgentNotImportant);
    }
    // Reached only through a break; for example, a missing tv_repeat leaves id at R.id.tv_repeat,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
