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

public final class AddAndEditTodoDialogBinding implements x3.c_2 {
  @h.e0
  private final ScrollView rootView;

  @h.e0
  public final FrameLayout background;

  @h.e0
  public final AppCompatButton button;

  @h.e0
  public final AppCompatTextView chooser;

  @h.e0
  public final AppCompatImageView clockAction;

  @h.e0
  public final ConstraintLayout clockAndRepeat;

  @h.e0
  public final AppCompatEditText description;

  @h.e0
  public final AppCompatImageView head;

  @h.e0
  public final LottieAnimationView lottieNotUrgentImportant;

  @h.e0
  public final LottieAnimationView lottieNotUrgentNotImportant;

  @h.e0
  public final LottieAnimationView lottieUrgentImportant;

  @h.e0
  public final LottieAnimationView lottieUrgentNotImportant;

  @h.e0
  public final InterruptFrameLayout mask;

  @h.e0
  public final TabLayout tab;

  @h.e0
  public final AppCompatEditText title;

  @h.e0
  public final AppCompatTextView tvClock;

  @h.e0
  public final AppCompatTextView tvClockSetup;

  @h.e0
  public final AppCompatTextView tvNotUrgentImportant;

  @h.e0
  public final AppCompatTextView tvNotUrgentNotImportant;

  @h.e0
  public final AppCompatTextView tvRepeat;

  @h.e0
  public final AppCompatTextView tvRepeatSetup;

  @h.e0
  public final AppCompatTextView tvUrgentImportant;

  @h.e0
  public final AppCompatTextView tvUrgentNotImportant;

  /**
   * Private so that instances come only from bind(), which checks each view first.
   */
  private AddAndEditTodoDialogBinding(@h.e0 final ScrollView rootView,
      @h.e0 final FrameLayout background, @h.e0 final AppCompatButton button,
      @h.e0 final AppCompatTextView chooser, @h.e0 final AppCompatImageView clockAction,
      @h.e0 final ConstraintLayout clockAndRepeat,
      @h.e0 final AppCompatEditText description, @h.e0 final AppCompatImageView head,
      @h.e0 final LottieAnimationView lottieNotUrgentImportant,
      @h.e0 final LottieAnimationView lottieNotUrgentNotImportant,
      @h.e0 final LottieAnimationView lottieUrgentImportant,
      @h.e0 final LottieAnimationView lottieUrgentNotImportant,
      @h.e0 final InterruptFrameLayout mask, @h.e0 final TabLayout tab,
      @h.e0 final AppCompatEditText title, @h.e0 final AppCompatTextView tvClock,
      @h.e0 final AppCompatTextView tvClockSetup,
      @h.e0 final AppCompatTextView tvNotUrgentImportant,
      @h.e0 final AppCompatTextView tvNotUrgentNotImportant,
      @h.e0 final AppCompatTextView tvRepeat, @h.e0 final AppCompatTextView tvRepeatSetup,
      @h.e0 final AppCompatTextView tvUrgentImportant,
      @h.e0 final AppCompatTextView tvUrgentNotImportant) {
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
  @h.e0
  public ScrollView a() {
    return rootView;
  }

  @h.e0
  public static AddAndEditTodoDialogBinding inflate(@h.e0 final LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @h.e0
  public static AddAndEditTodoDialogBinding inflate(@h.e0 final LayoutInflater inflater,
      @h.g0 final ViewGroup parent, final boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so the
    // binding's root is the inflated view and not the parent. When attachToParent is true, parent
    // must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.dialog_add_and_edit_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h.e0
  public static AddAndEditTodoDialogBinding bind(@h.e0 final View rootView) {
    // Holds the ID being looked up so that, after a break, the error names the first view that was
    // missing.
    int id;
    // Each lookup that yields null breaks out of this block to the exception below. Only a
    // complete set of views reaches the return.
    missingId: {
      // Set id before every lookup. If a new view is added without this, a failure reports the
      // wrong name.
      id = R.ViewIds.background;
      final FrameLayout background = (FrameLayout) x3.d_2.a(rootView, R.ViewIds.background);
      if (background == null) {
        break missingId;
      }
      id = R.ViewIds.button;
      final AppCompatButton button = (AppCompatButton) x3.d_2.a(rootView, R.ViewIds.button);
      if (button == null) {
        break missingId;
      }
      id = R.ViewIds.chooser;
      final AppCompatTextView chooser = (AppCompatTextView) x3.d_2.a(rootView, R.ViewIds.chooser);
      if (chooser == null) {
        break missingId;
      }
      id = R.ViewIds.clock_action;
      final AppCompatImageView clockAction = (AppCompatImageView) x3.d_2.a(rootView,
          R.ViewIds.clock_action);
      if (clockAction == null) {
        break missingId;
      }
      id = R.ViewIds.clock_and_repeat;
      final ConstraintLayout clockAndRepeat = (ConstraintLayout) x3.d_2.a(rootView,
          R.ViewIds.clock_and_repeat);
      if (clockAndRepeat == null) {
        break missingId;
      }
      id = R.ViewIds.description;
      final AppCompatEditText description = (AppCompatEditText) x3.d_2.a(rootView,
          R.ViewIds.description);
      if (description == null) {
        break missingId;
      }
      id = R.ViewIds.head;
      final AppCompatImageView head = (AppCompatImageView) x3.d_2.a(rootView, R.ViewIds.head);
      if (head == null) {
        break missingId;
      }
      id = R.ViewIds.lottie_not_urgent_important;
      final LottieAnimationView lottieNotUrgentImportant = (LottieAnimationView) x3.d_2.a(rootView,
          R.ViewIds.lottie_not_urgent_important);
      if (lottieNotUrgentImportant == null) {
        break missingId;
      }
      id = R.ViewIds.lottie_not_urgent_not_important;
      final LottieAnimationView lottieNotUrgentNotImportant = (LottieAnimationView) x3.d_2.a(
          rootView, R.ViewIds.lottie_not_urgent_not_important);
      if (lottieNotUrgentNotImportant == null) {
        break missingId;
      }
      id = R.ViewIds.lottie_urgent_important;
      final LottieAnimationView lottieUrgentImportant = (LottieAnimationView) x3.d_2.a(rootView,
          R.ViewIds.lottie_urgent_important);
      if (lottieUrgentImportant == null) {
        break missingId;
      }
      id = R.ViewIds.lottie_urgent_not_important;
      final LottieAnimationView lottieUrgentNotImportant = (LottieAnimationView) x3.d_2.a(rootView,
          R.ViewIds.lottie_urgent_not_important);
      if (lottieUrgentNotImportant == null) {
        break missingId;
      }
      id = R.ViewIds.mask;
      final InterruptFrameLayout mask = (InterruptFrameLayout) x3.d_2.a(rootView, R.ViewIds.mask);
      if (mask == null) {
        break missingId;
      }
      id = R.ViewIds.tab;
      final TabLayout tab = (TabLayout) x3.d_2.a(rootView, R.ViewIds.tab);
      if (tab == null) {
        break missingId;
      }
      // This ID comes from the com.xgr.easypay R class, not the app's own R, so both resource sets
      // must be present for this lookup.
      id = com.xgr.easypay.R.ViewIds.title;
      final AppCompatEditText title = (AppCompatEditText) x3.d_2.a(rootView,
          com.xgr.easypay.R.ViewIds.title);
      if (title == null) {
        break missingId;
      }
      id = R.ViewIds.tv_clock;
      final AppCompatTextView tvClock = (AppCompatTextView) x3.d_2.a(rootView, R.ViewIds.tv_clock);
      if (tvClock == null) {
        break missingId;
      }
      id = R.ViewIds.tv_clock_setup;
      final AppCompatTextView tvClockSetup = (AppCompatTextView) x3.d_2.a(rootView,
          R.ViewIds.tv_clock_setup);
      if (tvClockSetup == null) {
        break missingId;
      }
      id = R.ViewIds.tv_not_urgent_important;
      final AppCompatTextView tvNotUrgentImportant = (AppCompatTextView) x3.d_2.a(rootView,
          R.ViewIds.tv_not_urgent_important);
      if (tvNotUrgentImportant == null) {
        break missingId;
      }
      id = R.ViewIds.tv_not_urgent_not_important;
      final AppCompatTextView tvNotUrgentNotImportant = (AppCompatTextView) x3.d_2.a(rootView,
          R.ViewIds.tv_not_urgent_not_important);
      if (tvNotUrgentNotImportant == null) {
        break missingId;
      }
      id = R.ViewIds.tv_repeat;
      final AppCompatTextView tvRepeat = (AppCompatTextView) x3.d_2.a(rootView,
          R.ViewIds.tv_repeat);
      if (tvRepeat == null) {
        break missingId;
      }
      id = R.ViewIds.tv_repeat_setup;
      final AppCompatTextView tvRepeatSetup = (AppCompatTextView) x3.d_2.a(rootView,
          R.ViewIds.tv_repeat_setup);
      if (tvRepeatSetup == null) {
        break missingId;
      }
      id = R.ViewIds.tv_urgent_important;
      final AppCompatTextView tvUrgentImportant = (AppCompatTextView) x3.d_2.a(rootView,
          R.ViewIds.tv_urgent_important);
      if (tvUrgentImportant == null) {
        break missingId;
      }
      id = R.ViewIds.tv_urgent_not_important;
      final AppCompatTextView tvUrgentNotImportant = (AppCompatTextView) x3.d_2.a(rootView,
          R.ViewIds.tv_urgent_not_important);
      if (tvUrgentNotImportant == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a ScrollView. It does not
      // throw the missing-view exception.
      return new AddAndEditTodoDialogBinding((ScrollView) rootView, background, button, chooser,
          clockAction, clockAndRepeat, description, head, lottieNotUrgentImportant,
          lottieNotUrgentNotImportant, lottieUrgentImportant, lottieUrgentNotImportant, mask, tab,
          title, tvClock, tvClockSetup, tvNotUrgentImportant, tvNotUrgentNotImportant, tvRepeat,
          tvRepeatSetup, tvUrgentImportant, tvUrgentNotImportant);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to these resources,
    // which would hide the missing-view message.
    final String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is a layout mismatch, so binding fails here rather than leaving a
    // field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
