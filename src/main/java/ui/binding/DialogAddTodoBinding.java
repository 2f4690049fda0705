package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

import todo.plan.tomatotime.views.CategoryChooseView;
import todo.plan.tomatotime.views.FourQuadrantView;
import todo.plan.tomatotime.views.SelectRepeatView;
import todo.plan.tomatotime.views.TimeSelectView;

/**
 * All fields are final and set once by the private constructor, which only bind calls, so a
 * binding never changes after it is built.
 */
public final class DialogAddTodoBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and exposed through getRoot; bind casts it to
   * FrameLayout, so a layout with another root class cannot be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final FrameLayout categoryLayout;

  @NonNull
  public final CategoryChooseView categoryChooser;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView clockText;

  @NonNull
  public final ImageView clockAction;

  @NonNull
  public final LinearLayout clockRoot;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editText;

  /**
   * footrest is typed as a plain View, so any view class carrying this ID passes the lookup.
   */
  @NonNull
  public final View footrest;

  @NonNull
  public final FourQuadrantView fourQuadrantView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView textIcon;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SelectRepeatView selectRepeatView;

  /**
   * A nested binding, not a view: the included date tab layout's own children are reached through
   * it.
   */
  @NonNull
  public final ViewTabDateBinding tabRoot;

  @NonNull
  public final TimeSelectView timeSelectView;

  @NonNull
  public final TextView typeText;

  /**
   * Parameter names follow the layout IDs while fields use other names, for example add becomes
   * addButton, rlHead becomes headLayout and ivTextIcon becomes textIcon; the assignments below
   * are the only place that mapping is made.
   */
  private DialogAddTodoBinding(@NonNull FrameLayout rootView, @NonNull ImageView add,
      @NonNull FrameLayout category, @NonNull CategoryChooseView categoryChooseView,
      @NonNull ImageView categoryicon, @NonNull TextView categorytext,
      @NonNull TextView clock, @NonNull ImageView clockaction,
      @NonNull LinearLayout clockroot, @NonNull LinearLayout container,
      @NonNull EditText edittext, @NonNull View footrest,
      @NonNull FourQuadrantView fourQuadrantView, @NonNull ImageView head,
      @NonNull ImageView ivTextIcon, @NonNull TextView repeat,
      @NonNull RelativeLayout rlHead, @NonNull ScrollView scrollview,
      @NonNull SelectRepeatView selectRepeatView, @NonNull ViewTabDateBinding tabRoot,
      @NonNull TimeSelectView timeSelectView, @NonNull TextView type) {
    this.rootView = rootView;
    this.addButton = add;
    this.categoryLayout = category;
    this.categoryChooser = categoryChooseView;
    this.categoryIcon = categoryicon;
    this.categoryText = categorytext;
    this.clockText = clock;
    this.clockAction = clockaction;
    this.clockRoot = clockroot;
    this.container = container;
    this.editText = edittext;
    this.footrest = footrest;
    this.fourQuadrantView = fourQuadrantView;
    this.head = head;
    this.textIcon = ivTextIcon;
    this.repeatText = repeat;
    this.headLayout = rlHead;
    this.scrollView = scrollview;
    this.selectRepeatView = selectRepeatView;
    this.tabRoot = tabRoot;
    this.timeSelectView = timeSelectView;
    this.typeText = type;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received, already typed as FrameLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static DialogAddTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes have no parent to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so inflate returns the dialog's own root rather than the parent;
    // the parent, when given, still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_add_todo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // If bind throws for a missing view, the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static DialogAddTodoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope for the error path after a break.
    int id;
    // id is reassigned before each lookup, so on a break it holds the first missing view's ID,
    // which the message below reports.
    missingId: {
      id = R.id.add;
      // The generic return type is inferred from the variable, so a view of another class under
      // this ID fails with ClassCastException rather than returning null.
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.category;
      FrameLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryChooseView;
      CategoryChooseView categoryChooser = ViewBindings.findChildViewById(rootView, id);
      if (categoryChooser == null) {
        break missingId;
      }

      id = R.id.categoryicon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.categorytext;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.clock;
      TextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.clockaction;
      ImageView clockAction = ViewBindings.findChildViewById(rootView, id);
      if (clockAction == null) {
        break missingId;
      }

      id = R.id.clockroot;
      LinearLayout clockRoot = ViewBindings.findChildViewById(rootView, id);
      if (clockRoot == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.footrest;
      View footrest = ViewBindings.findChildViewById(rootView, id);
      if (footrest == null) {
        break missingId;
      }

      id = R.id.fourQuadrantView;
      FourQuadrantView fourQuadrantView = ViewBindings.findChildViewById(rootView, id);
      if (fourQuadrantView == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_text_icon;
      ImageView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.repeat;
      TextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectRepeatView;
      SelectRepeatView selectRepeatView = ViewBindings.findChildViewById(rootView, id);
      if (selectRepeatView == null) {
        break missingId;
      }

      id = R.id.tab_root;
      // tab_root is found as a plain View because it is the root of an included layout, bound
      // separately on the next line.
      View tabRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabRoot == null) {
        break missingId;
      }
      // ViewTabDateBinding.bind runs before the remaining lookups, so a missing view inside the
      // include is reported by that binding rather than by this one.
      ViewTabDateBinding binding_tabRoot = ViewTabDateBinding.bind(tabRoot);

      // Lookups resume on the outer layout; if a view inside the include is missing, this and the
      // remaining IDs are never checked.
      id = R.id.timeSelectView;
      TimeSelectView timeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectView == null) {
        break missingId;
      }

      // Last required view; once found, the constructor call casts rootView to FrameLayout, which
      // throws ClassCastException for any other root class.
      id = R.id.type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The lookup order matches the constructor's parameter order; keep both in step when adding
      // a view, since many share a type and a swap compiles silently.
      return new DialogAddTodoBinding((FrameLayout) rootView, addButton, categoryLayout,
          categoryChooser, categoryIcon, categoryText, clockText, clockAction, clockRoot, container,
          editText, footrest, fourQuadrantView, head, textIcon, repeatText, headLayout, scrollView,
          selectRepeatView, binding_tabRoot, timeSelectView, typeText);
    }
    // Builds the error from the resource name of the last ID tried, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so bind never returns a partly filled binding. For example, if
    // categoryicon and clock were both absent, only categoryicon is named, since it is checked
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
