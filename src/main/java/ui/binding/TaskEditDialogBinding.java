/*
 * Gathers typed references to the 28 child views of a dialog layout rooted at a FrameLayout: title
 * and description inputs, a tab bar, panels, a scroll view, an InterruptFrameLayout, clock and
 * repeat labels, and four Lottie animations with four text labels named for the same urgent and
 * important combinations. inflate builds the tree and passes its root to bind, which looks the
 * children up one at a time in a fixed order. bind calls the constructor only when all of them are
 * found, so every public field of an instance is non-null. The first missing child ends the search
 * with a NullPointerException that names its resource.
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

public final class TaskEditDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; bind casts the view it is given to this type before
   * storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView chooser;

  @NonNull
  public final AppCompatImageView clockAction;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView decor;

  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final LinearLayout actions;

  /**
   * Typed as plain View, so a widget of any class that carries the footrest id is accepted.
   */
  @NonNull
  public final View footrest;

  @NonNull
  public final ConstraintLayout fourPanel;

  @NonNull
  public final ConstraintLayout functionsPanel;

  @NonNull
  public final ImageView header;

  /**
   * Each of the four animation fields has a text field further down named for the same urgent and
   * important pairing, giving one animation and one label per combination.
   */
  @NonNull
  public final LottieAnimationView notUrgentImportantAnim;

  @NonNull
  public final LottieAnimationView notUrgentNotImportantAnim;

  @NonNull
  public final LottieAnimationView urgentImportantAnim;

  @NonNull
  public final LottieAnimationView urgentNotImportantAnim;

  /**
   * InterruptFrameLayout comes from the project's dialog package; this class only stores the
   * reference.
   */
  @NonNull
  public final InterruptFrameLayout interruptMask;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatEditText titleInput;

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
   * This constructor is private and is called only from bind, after all 28 lookups have succeeded,
   * so every argument arriving here has already passed its null check.
   */
  private TaskEditDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout background, @NonNull AppCompatButton button,
      @NonNull AppCompatTextView chooser, @NonNull AppCompatImageView clockAction,
      @NonNull FrameLayout container, @NonNull AppCompatImageView decor,
      @NonNull AppCompatEditText description, @NonNull LinearLayout actions, @NonNull View footrest,
      @NonNull ConstraintLayout fourPanel, @NonNull ConstraintLayout functionsPanel,
      @NonNull ImageView header, @NonNull LottieAnimationView notUrgentImportantAnim,
      @NonNull LottieAnimationView notUrgentNotImportantAnim,
      @NonNull LottieAnimationView urgentImportantAnim,
      @NonNull LottieAnimationView urgentNotImportantAnim,
      @NonNull InterruptFrameLayout interruptMask, @NonNull ScrollView scrollView,
      @NonNull TabLayout tabs, @NonNull AppCompatEditText titleInput,
      @NonNull AppCompatTextView clockText, @NonNull AppCompatTextView clockSetupText,
      @NonNull AppCompatTextView notUrgentImportantText,
      @NonNull AppCompatTextView notUrgentNotImportantText,
      @NonNull AppCompatTextView repeatText, @NonNull AppCompatTextView repeatSetupText,
      @NonNull AppCompatTextView urgentImportantText,
      @NonNull AppCompatTextView urgentNotImportantText) {
    this.rootView = rootView;
    this.background = background;
    this.button = button;
    this.chooser = chooser;
    this.clockAction = clockAction;
    this.container = container;
    this.decor = decor;
    this.description = description;
    this.actions = actions;
    this.footrest = footrest;
    this.fourPanel = fourPanel;
    this.functionsPanel = functionsPanel;
    this.header = header;
    this.notUrgentImportantAnim = notUrgentImportantAnim;
    this.notUrgentNotImportantAnim = notUrgentNotImportantAnim;
    this.urgentImportantAnim = urgentImportantAnim;
    this.urgentNotImportantAnim = urgentNotImportantAnim;
    this.interruptMask = interruptMask;
    this.scrollView = scrollView;
    this.tabs = tabs;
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

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskEditDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup and breaks at the first null, so only the earliest
    // missing view is reported. For example, if chooser and title are both absent, the break
    // happens with id equal to R.id.chooser, and title is never looked up.
    missingId: {
      id = R.id.background;
      // findChildViewById is generic, so the result is cast to ConstraintLayout on assignment. A
      // view with this id but of an unrelated class throws ClassCastException instead of reaching
      // the null check.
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

      // The layout id dosomthing feeds the actions field, so searching the layout for "actions"
      // will not find it.
      id = R.id.dosomthing;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.footrest;
      // Since footrest is only null-checked, this step can fail only when no view carries the id,
      // never because of its type.
      View footrest = ViewBindings.findChildViewById(rootView, id);
      if (footrest == null) {
        break missingId;
      }

      // The ids four and functions feed fourPanel and functionsPanel, which are both
      // ConstraintLayouts.
      id = R.id.four;
      ConstraintLayout fourPanel = ViewBindings.findChildViewById(rootView, id);
      if (fourPanel == null) {
        break missingId;
      }

      id = R.id.functions;
      ConstraintLayout functionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (functionsPanel == null) {
        break missingId;
      }

      // The head view is typed as ImageView, the base class, so an AppCompat image view with this
      // id also matches.
      id = R.id.head;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lottie_not_urgent_important;
      LottieAnimationView notUrgentImportantAnim = ViewBindings.findChildViewById(rootView, id);
      if (notUrgentImportantAnim == null) {
        break missingId;
      }

      id = R.id.lottie_not_urgent_not_important;
      LottieAnimationView notUrgentNotImportantAnim = ViewBindings.findChildViewById(rootView, id);
      if (notUrgentNotImportantAnim == null) {
        break missingId;
      }

      id = R.id.lottie_urgent_important;
      LottieAnimationView urgentImportantAnim = ViewBindings.findChildViewById(rootView, id);
      if (urgentImportantAnim == null) {
        break missingId;
      }

      id = R.id.lottie_urgent_not_important;
      LottieAnimationView urgentNotImportantAnim = ViewBindings.findChildViewById(rootView, id);
      if (urgentNotImportantAnim == null) {
        break missingId;
      }

      // The layout id mask feeds interruptMask.
      id = R.id.mask;
      InterruptFrameLayout interruptMask = ViewBindings.findChildViewById(rootView, id);
      if (interruptMask == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The title id feeds titleInput, an editable field, while the header image uses the separate
      // id head.
      id = R.id.title;
      AppCompatEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      AppCompatTextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.tv_clock_setup;
      AppCompatTextView clockSetupText = ViewBindings.findChildViewById(rootView, id);
      if (clockSetupText == null) {
        break missingId;
      }

      id = R.id.tv_not_urgent_important;
      AppCompatTextView notUrgentImportantText = ViewBindings.findChildViewById(rootView, id);
      if (notUrgentImportantText == null) {
        break missingId;
      }

      id = R.id.tv_not_urgent_not_important;
      AppCompatTextView notUrgentNotImportantText = ViewBindings.findChildViewById(rootView, id);
      if (notUrgentNotImportantText == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      AppCompatTextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.tv_repeat_setup;
      AppCompatTextView repeatSetupText = ViewBindings.findChildViewById(rootView, id);
      if (repeatSetupText == null) {
        break missingId;
      }

      id = R.id.tv_urgent_important;
      AppCompatTextView urgentImportantText = ViewBindings.findChildViewById(rootView, id);
      if (urgentImportantText == null) {
        break missingId;
      }

      id = R.id.tv_urgent_not_important;
      AppCompatTextView urgentNotImportantText = ViewBindings.findChildViewById(rootView, id);
      if (urgentNotImportantText == null) {
        break missingId;
      }

      // Arguments are positional and many neighbours share a type, such as the eight
      // AppCompatTextViews at the end, so a swapped pair would still compile. Their order has to
      // follow the constructor's parameter list exactly.
      return new TaskEditDialogBinding((FrameLayout) rootView, background, button, chooser, clockAction, container, decor, description, actions, footrest, fourPanel, functionsPanel, header, notUrgentImportantAnim, notUrgentNotImportantAnim, urgentImportantAnim, urgentNotImportantAnim, interruptMask, scrollView, tabs, titleInput, clockText, clockSetupText, notUrgentImportantText, notUrgentNotImportantText, repeatText, repeatSetupText, urgentImportantText, urgentNotImportantText);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TaskEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs, rather than the parent. A given parent only supplies layout params, and the addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ejaculate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
