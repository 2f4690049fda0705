/*
 * Binds the views of a layout with a FrameLayout root to typed final fields, including edit
 * fields, a tab bar, a scroll view, four Lottie animation views and an InterruptFrameLayout.
 * inflate creates the root and passes it to bind. bind looks up each child by ID in alphabetical
 * ID order and throws a NullPointerException naming the first one it cannot find. The private
 * constructor is reached only after all lookups succeed, so each public field is non-null for the
 * life of the binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class TaskEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.background; the constructor parameter keeps the ID name while the field is
   * called dialogLayout.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView chooser;

  /**
   * Filled from R.id.clock_action; clockText and clockSetupText below come from R.id.tv_clock and
   * R.id.tv_clock_setup.
   */
  @NonNull
  public final AppCompatImageView clockActionImage;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppCompatImageView decorImage;

  @NonNull
  public final AppCompatEditText descriptionEdit;

  /**
   * Filled from R.id.dosomthing; the field spelling differs from the ID, so searching the layout
   * for the field name will not find it.
   */
  @NonNull
  public final LinearLayout dosomethingLayout;

  /**
   * Filled from R.id.footrest and typed as a plain View, so any view class there is accepted.
   */
  @NonNull
  public final View footrestView;

  /**
   * fourLayout and functionsLayout come from R.id.four and R.id.functions, both ConstraintLayouts
   * somewhere below the FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout fourLayout;

  @NonNull
  public final ConstraintLayout functionsLayout;

  @NonNull
  public final ImageView headImage;

  /**
   * Each of the four Lottie fields comes from the ID with the same name in snake case, for example
   * R.id.lottie_urgent_important.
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
   * Filled from R.id.mask; its type is InterruptFrameLayout from the app's dialog package, so the
   * layout must declare that class for the assignment cast to pass.
   */
  @NonNull
  public final InterruptFrameLayout maskLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatEditText title;

  @NonNull
  public final AppCompatTextView clockText;

  @NonNull
  public final AppCompatTextView clockSetupText;

  @NonNull
  public final AppCompatTextView tvNotUrgentImportant;

  @NonNull
  public final AppCompatTextView tvNotUrgentNotImportant;

  /**
   * repeatText and repeatSetupText come from R.id.tv_repeat and R.id.tv_repeat_setup.
   */
  @NonNull
  public final AppCompatTextView repeatText;

  @NonNull
  public final AppCompatTextView repeatSetupText;

  @NonNull
  public final AppCompatTextView tvUrgentImportant;

  @NonNull
  public final AppCompatTextView tvUrgentNotImportant;

  /**
   * Parameter order is alphabetical by layout ID and must match the argument list in bind; many
   * parameters share a type, so a swap would compile but store views in the wrong fields.
   */
  private TaskEditBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout background,
      @NonNull AppCompatButton button, @NonNull AppCompatTextView chooser,
      @NonNull AppCompatImageView clockAction, @NonNull FrameLayout container,
      @NonNull AppCompatImageView decor, @NonNull AppCompatEditText description,
      @NonNull LinearLayout dosomthing, @NonNull View footrest, @NonNull ConstraintLayout four,
      @NonNull ConstraintLayout functions, @NonNull ImageView head,
      @NonNull LottieAnimationView lottieNotUrgentImportant,
      @NonNull LottieAnimationView lottieNotUrgentNotImportant,
      @NonNull LottieAnimationView lottieUrgentImportant,
      @NonNull LottieAnimationView lottieUrgentNotImportant, @NonNull InterruptFrameLayout mask,
      @NonNull ScrollView scrollview, @NonNull TabLayout tab, @NonNull AppCompatEditText title,
      @NonNull AppCompatTextView tvClock, @NonNull AppCompatTextView tvClockSetup,
      @NonNull AppCompatTextView tvNotUrgentImportant,
      @NonNull AppCompatTextView tvNotUrgentNotImportant, @NonNull AppCompatTextView tvRepeat,
      @NonNull AppCompatTextView tvRepeatSetup, @NonNull AppCompatTextView tvUrgentImportant,
      @NonNull AppCompatTextView tvUrgentNotImportant) {
    this.rootView = rootView;
    this.dialogLayout = background;
    this.button = button;
    this.chooser = chooser;
    this.clockActionImage = clockAction;
    this.containerLayout = container;
    this.decorImage = decor;
    this.descriptionEdit = description;
    this.dosomethingLayout = dosomthing;
    this.footrestView = footrest;
    this.fourLayout = four;
    this.functionsLayout = functions;
    this.headImage = head;
    this.lottieNotUrgentImportant = lottieNotUrgentImportant;
    this.lottieNotUrgentNotImportant = lottieNotUrgentNotImportant;
    this.lottieUrgentImportant = lottieUrgentImportant;
    this.lottieUrgentNotImportant = lottieUrgentNotImportant;
    this.maskLayout = mask;
    this.scrollView = scrollview;
    this.tabLayout = tab;
    this.title = title;
    this.clockText = tvClock;
    this.clockSetupText = tvClockSetup;
    this.tvNotUrgentImportant = tvNotUrgentImportant;
    this.tvNotUrgentNotImportant = tvNotUrgentNotImportant;
    this.repeatText = tvRepeat;
    this.repeatSetupText = tvRepeatSetup;
    this.tvUrgentImportant = tvUrgentImportant;
    this.tvUrgentNotImportant = tvUrgentNotImportant;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates an unattached root with no parent layout params, leaving its placement to the caller.
   */
  @NonNull
  public static TaskEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachment happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ejaculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
    // returns null for a root that is not a ViewGroup, so such a root fails at the first lookup
    // with R.id.background in the message.
    missingId: {
      id = R.id.background;
      // Assignment casts the found view to the declared type; a view of another class with this ID
      // throws ClassCastException, not the NullPointerException below.
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.decor;
      AppCompatImageView decor = ViewBindings.findChildViewById(rootView, id);
      if (decor == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dosomthing;
      LinearLayout dosomthing = ViewBindings.findChildViewById(rootView, id);
      if (dosomthing == null) {
        break missingId;
      }

      id = R.id.footrest;
      View footrest = ViewBindings.findChildViewById(rootView, id);
      if (footrest == null) {
        break missingId;
      }

      id = R.id.four;
      ConstraintLayout four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.functions;
      ConstraintLayout functions = ViewBindings.findChildViewById(rootView, id);
      if (functions == null) {
        break missingId;
      }

      id = R.id.head;
      // head is declared as ImageView, not AppCompatImageView, so either class in the layout
      // satisfies the cast.
      ImageView head = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      // title is an AppCompatEditText like description, so both lookups reject a plain TextView at
      // this ID.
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
      // The four tv_ urgency views keep their parameter names as field names, unlike tv_clock and
      // tv_repeat, which are renamed.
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

      // All lookups have passed at this point; the root cast throws ClassCastException unless the
      // layout's top view is a FrameLayout.
      return new TaskEditBinding((FrameLayout) rootView, background, button, chooser, clockAction,
          container, decor, description, dosomthing, footrest, four, functions, head,
          lottieNotUrgentImportant, lottieNotUrgentNotImportant, lottieUrgentImportant,
          lottieUrgentNotImportant, mask, scrollview, tab, title, tvClock, tvClockSetup,
          tvNotUrgentImportant, tvNotUrgentNotImportant, tvRepeat, tvRepeatSetup, tvUrgentImportant,
          tvUrgentNotImportant);
    }
    // id holds the lookup that broke out; for example, if every view through R.id.head is found
    // but R.id.lottie_not_urgent_important is not, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
