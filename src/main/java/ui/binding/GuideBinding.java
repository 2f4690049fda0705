/*
 * Binds the views of the activity_todolist layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which looks up
 * each required child by id in a fixed order and only then calls the private constructor. Two
 * children are wrapped in nested bindings of their own, and six are ViewStubs that stay uninflated
 * until a caller inflates them. Every field is final, so a built binding keeps the same views for
 * its whole life.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.fragment.StatusToggle;
import todo.plan.tomatotime.activity.fragment.todolist.plan.date.DateView;
import todo.plan.tomatotime.activity.fragment.todolist.plan.date.DragContainer;
import todo.plan.tomatotime.godlike.YashmakView;
import todo.plan.tomatotime.views.FlagCategoryView;

/**
 * Instances come only from bind, because the constructor is private. Implementing ViewBinding lets
 * generic code reach the root through getRoot without knowing this class.
 */
public final class GuideBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout only after every child lookup has succeeded, so a root of any other class
   * fails with ClassCastException at that final step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout add;

  @NonNull
  public final ImageView addImage;

  /**
   * Lottie animation views found in the layout; this class only locates them and never starts,
   * stops or configures their animations.
   */
  @NonNull
  public final LottieAnimationView animMine;

  @NonNull
  public final LottieAnimationView animWidget;

  /**
   * Typed as plain View, so only View methods are available on this field and on viewMineRed
   * without a cast.
   */
  @NonNull
  public final View black;

  @NonNull
  public final LottieAnimationView can;

  @NonNull
  public final FlagCategoryView category;

  @NonNull
  public final TextView category1;

  @NonNull
  public final TextView category2;

  @NonNull
  public final ConstraintLayout clFour;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ImageView date;

  @NonNull
  public final DateView dateview;

  @NonNull
  public final TextView day;

  @NonNull
  public final FrameLayout done;

  @NonNull
  public final LottieAnimationView doneDuck;

  @NonNull
  public final TextView dot;

  @NonNull
  public final DragContainer dragContainer;

  @NonNull
  public final ImageView drop;

  /**
   * Holds the binding that TaskEditBinding.bind built from the child with id ejaculate, rather
   * than that child view itself.
   */
  @NonNull
  public final TaskEditBinding ejaculate;

  @NonNull
  public final FrameLayout flMine;

  @NonNull
  public final FrameLayout fragments;

  /**
   * One of six ViewStub fields. The field keeps pointing at the stub itself. Once a stub is
   * inflated it removes itself from its parent, so the inflated content has to be reached through
   * the view that ViewStub.inflate returns, not through this field.
   */
  @NonNull
  public final ViewStub fuckDuck;

  @NonNull
  public final ViewStub guide;

  @NonNull
  public final ViewStub guideAddDate;

  @NonNull
  public final ViewStub guideAddPlan;

  @NonNull
  public final ViewStub guideCalendar;

  /**
   * Nested binding built by GuideMigrateBinding.bind from the child with id guide_migrate; the raw
   * child view is not kept separately.
   */
  @NonNull
  public final GuideMigrateBinding guideMigrate;

  @NonNull
  public final ViewStub guideWidget;

  @NonNull
  public final FrameLayout half;

  @NonNull
  public final LottieAnimationView halfDuck;

  @NonNull
  public final FrameLayout head;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final ImageView ivCategory1;

  @NonNull
  public final ImageView ivCategory2;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDateToday;

  @NonNull
  public final LinearLayoutCompat menu;

  @NonNull
  public final ImageView mine;

  @NonNull
  public final TextView month;

  @NonNull
  public final ImageView plan;

  @NonNull
  public final TextView planLabel;

  @NonNull
  public final LinearLayout rootDate;

  @NonNull
  public final LinearLayout rootMine;

  @NonNull
  public final LinearLayout rootPlan;

  @NonNull
  public final LinearLayout rootWidget;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMine;

  @NonNull
  public final TextView textPlan;

  @NonNull
  public final TextView textWidget;

  @NonNull
  public final TextView today;

  @NonNull
  public final StatusToggle toggle;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final LinearLayout trash;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final View viewMineRed;

  @NonNull
  public final TextView week;

  @NonNull
  public final ImageView widget;

  @NonNull
  public final YashmakView yashmak;

  @NonNull
  public final TextView year;

  /**
   * Only bind calls this, after it has checked every child for null, so each argument arrives
   * non-null. The parameter order must stay in step with the call in bind whenever a view is added
   * or removed. Many parameters share a type, so a swapped pair would still compile but would bind
   * the wrong views.
   */
  private GuideBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout add,
      @NonNull ImageView addImage, @NonNull LottieAnimationView animMine,
      @NonNull LottieAnimationView animWidget, @NonNull View black, @NonNull LottieAnimationView can,
      @NonNull FlagCategoryView category, @NonNull TextView category1,
      @NonNull TextView category2, @NonNull ConstraintLayout clFour,
      @NonNull ConstraintLayout clOne, @NonNull ImageView date, @NonNull DateView dateview,
      @NonNull TextView day, @NonNull FrameLayout done, @NonNull LottieAnimationView doneDuck,
      @NonNull TextView dot, @NonNull DragContainer dragContainer, @NonNull ImageView drop,
      @NonNull TaskEditBinding ejaculate, @NonNull FrameLayout flMine,
      @NonNull FrameLayout fragments, @NonNull ViewStub fuckDuck, @NonNull ViewStub guide,
      @NonNull ViewStub guideAddDate, @NonNull ViewStub guideAddPlan,
      @NonNull ViewStub guideCalendar, @NonNull GuideMigrateBinding guideMigrate,
      @NonNull ViewStub guideWidget, @NonNull FrameLayout half,
      @NonNull LottieAnimationView halfDuck, @NonNull FrameLayout head,
      @NonNull FrameLayout header2, @NonNull ImageView ivCategory1,
      @NonNull ImageView ivCategory2, @NonNull ImageView ivMore, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llDateToday, @NonNull LinearLayoutCompat menu,
      @NonNull ImageView mine, @NonNull TextView month, @NonNull ImageView plan,
      @NonNull TextView planLabel, @NonNull LinearLayout rootDate, @NonNull LinearLayout rootMine,
      @NonNull LinearLayout rootPlan, @NonNull LinearLayout rootWidget,
      @NonNull TextView textDate, @NonNull TextView textMine, @NonNull TextView textPlan,
      @NonNull TextView textWidget, @NonNull TextView today, @NonNull StatusToggle toggle,
      @NonNull ImageView topBackground, @NonNull LinearLayout trash, @NonNull TextView tvToday,
      @NonNull View viewMineRed, @NonNull TextView week, @NonNull ImageView widget,
      @NonNull YashmakView yashmak, @NonNull TextView year) {
    // Plain assignments only. No view is touched or configured here, so building the binding
    // changes nothing in the view tree.
    this.rootView = rootView;
    this.add = add;
    this.addImage = addImage;
    this.animMine = animMine;
    this.animWidget = animWidget;
    this.black = black;
    this.can = can;
    this.category = category;
    this.category1 = category1;
    this.category2 = category2;
    this.clFour = clFour;
    this.clOne = clOne;
    this.date = date;
    this.dateview = dateview;
    this.day = day;
    this.done = done;
    this.doneDuck = doneDuck;
    this.dot = dot;
    this.dragContainer = dragContainer;
    this.drop = drop;
    this.ejaculate = ejaculate;
    this.flMine = flMine;
    this.fragments = fragments;
    this.fuckDuck = fuckDuck;
    this.guide = guide;
    this.guideAddDate = guideAddDate;
    this.guideAddPlan = guideAddPlan;
    this.guideCalendar = guideCalendar;
    this.guideMigrate = guideMigrate;
    this.guideWidget = guideWidget;
    this.half = half;
    this.halfDuck = halfDuck;
    this.head = head;
    this.header2 = header2;
    this.ivCategory1 = ivCategory1;
    this.ivCategory2 = ivCategory2;
    this.ivMore = ivMore;
    this.llDate = llDate;
    this.llDateToday = llDateToday;
    this.menu = menu;
    this.mine = mine;
    this.month = month;
    this.plan = plan;
    this.planLabel = planLabel;
    this.rootDate = rootDate;
    this.rootMine = rootMine;
    this.rootPlan = rootPlan;
    this.rootWidget = rootWidget;
    this.textDate = textDate;
    this.textMine = textMine;
    this.textPlan = textPlan;
    this.textWidget = textWidget;
    this.today = today;
    this.toggle = toggle;
    this.topBackground = topBackground;
    this.trash = trash;
    this.tvToday = tvToday;
    this.viewMineRed = viewMineRed;
    this.week = week;
    this.widget = widget;
    this.yashmak = yashmak;
    this.year = year;
  }

  /**
   * Returns exactly the view that was passed to bind; after inflate, that is the root of the
   * freshly inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere and gets no layout params from
   * a container. The caller must place it, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the three-argument overload never reaches
    // addView on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards. The returned
   * binding's root is therefore the layout's own root view, not the parent that LayoutInflater
   * returns when it attaches itself.
   */
  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent still lets LayoutInflater build layout params for the root from it, even
    // though attachment is deferred to the step below.
    View root = inflater.inflate(R.layout.activity_todolist, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly before any child is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are checked only after attaching. If a required id is missing, bind throws while
    // the root is already added to parent.
    return bind(root);
  }

  /**
   * Looks up all required children with ViewBindings.findChildViewById, which searches below
   * rootView, and builds the binding only if every one is present. Each lookup overwrites id
   * before its check, so the first absent child decides the error. For example, if both menu and
   * year are missing, the exception names menu, because its lookup runs first.
   */
  @NonNull
  public static GuideBinding bind(@NonNull View rootView) {
    // Every lookup leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block serves as an early exit. A break jumps straight to the error code after the
    // block, while a full pass returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // The id is stored before the lookup, so when the lookup yields null the id left in place is
      // exactly the one to report.
      id = R.id.add;
      // findChildViewById returns a generically typed result. A child that has this id but a
      // different class therefore throws ClassCastException at this assignment instead of breaking
      // out with a missing-id error.
      FrameLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.anim_mine;
      LottieAnimationView animMine = ViewBindings.findChildViewById(rootView, id);
      if (animMine == null) {
        break missingId;
      }

      id = R.id.anim_widget;
      LottieAnimationView animWidget = ViewBindings.findChildViewById(rootView, id);
      if (animWidget == null) {
        break missingId;
      }

      id = R.id.black;
      View black = ViewBindings.findChildViewById(rootView, id);
      if (black == null) {
        break missingId;
      }

      id = R.id.can;
      LottieAnimationView can = ViewBindings.findChildViewById(rootView, id);
      if (can == null) {
        break missingId;
      }

      id = R.id.category;
      FlagCategoryView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category1;
      TextView category1 = ViewBindings.findChildViewById(rootView, id);
      if (category1 == null) {
        break missingId;
      }

      id = R.id.category2;
      TextView category2 = ViewBindings.findChildViewById(rootView, id);
      if (category2 == null) {
        break missingId;
      }

      id = R.id.cl_four;
      ConstraintLayout clFour = ViewBindings.findChildViewById(rootView, id);
      if (clFour == null) {
        break missingId;
      }

      id = R.id.cl_one;
      ConstraintLayout clOne = ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.date;
      ImageView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateview;
      DateView dateview = ViewBindings.findChildViewById(rootView, id);
      if (dateview == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.done;
      FrameLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.done_duck;
      LottieAnimationView doneDuck = ViewBindings.findChildViewById(rootView, id);
      if (doneDuck == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.drag_container;
      DragContainer dragContainer = ViewBindings.findChildViewById(rootView, id);
      if (dragContainer == null) {
        break missingId;
      }

      id = R.id.drop;
      ImageView drop = ViewBindings.findChildViewById(rootView, id);
      if (drop == null) {
        break missingId;
      }

      // This child is checked only as a plain View, then bound separately. The nested bind runs
      // here, between lookups, so if TaskEditBinding.bind throws, the exception leaves this method
      // at once and the later children are never checked.
      id = R.id.ejaculate;
      View ejaculate = ViewBindings.findChildViewById(rootView, id);
      if (ejaculate == null) {
        break missingId;
      }
      // The constructor receives this nested binding, not the raw view, for the ejaculate field.
      TaskEditBinding binding_ejaculate = TaskEditBinding.bind(ejaculate);

      id = R.id.fl_mine;
      FrameLayout flMine = ViewBindings.findChildViewById(rootView, id);
      if (flMine == null) {
        break missingId;
      }

      id = R.id.fragments;
      FrameLayout fragments = ViewBindings.findChildViewById(rootView, id);
      if (fragments == null) {
        break missingId;
      }

      // Each stub is looked up as a ViewStub, so bind expects a tree whose stubs have not yet been
      // inflated. An inflated stub has left its parent, and its id may no longer be found.
      id = R.id.fuck_duck;
      ViewStub fuckDuck = ViewBindings.findChildViewById(rootView, id);
      if (fuckDuck == null) {
        break missingId;
      }

      id = R.id.guide;
      ViewStub guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guide_add_date;
      ViewStub guideAddDate = ViewBindings.findChildViewById(rootView, id);
      if (guideAddDate == null) {
        break missingId;
      }

      id = R.id.guide_add_plan;
      ViewStub guideAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (guideAddPlan == null) {
        break missingId;
      }

      id = R.id.guide_calendar;
      ViewStub guideCalendar = ViewBindings.findChildViewById(rootView, id);
      if (guideCalendar == null) {
        break missingId;
      }

      // Same two-step handling as ejaculate: presence is checked on the plain View, then
      // GuideMigrateBinding.bind builds the nested binding that the guideMigrate field holds.
      id = R.id.guide_migrate;
      View guideMigrate = ViewBindings.findChildViewById(rootView, id);
      if (guideMigrate == null) {
        break missingId;
      }
      GuideMigrateBinding binding_guideMigrate = GuideMigrateBinding.bind(guideMigrate);

      id = R.id.guide_widget;
      ViewStub guideWidget = ViewBindings.findChildViewById(rootView, id);
      if (guideWidget == null) {
        break missingId;
      }

      id = R.id.half;
      FrameLayout half = ViewBindings.findChildViewById(rootView, id);
      if (half == null) {
        break missingId;
      }

      id = R.id.half_duck;
      LottieAnimationView halfDuck = ViewBindings.findChildViewById(rootView, id);
      if (halfDuck == null) {
        break missingId;
      }

      id = R.id.head;
      FrameLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.iv_category1;
      ImageView ivCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory1 == null) {
        break missingId;
      }

      id = R.id.iv_category2;
      ImageView ivCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory2 == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_date_today;
      LinearLayout llDateToday = ViewBindings.findChildViewById(rootView, id);
      if (llDateToday == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayoutCompat menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.mine;
      ImageView mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.plan;
      ImageView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.plan_label;
      TextView planLabel = ViewBindings.findChildViewById(rootView, id);
      if (planLabel == null) {
        break missingId;
      }

      id = R.id.root_date;
      LinearLayout rootDate = ViewBindings.findChildViewById(rootView, id);
      if (rootDate == null) {
        break missingId;
      }

      id = R.id.root_mine;
      LinearLayout rootMine = ViewBindings.findChildViewById(rootView, id);
      if (rootMine == null) {
        break missingId;
      }

      id = R.id.root_plan;
      LinearLayout rootPlan = ViewBindings.findChildViewById(rootView, id);
      if (rootPlan == null) {
        break missingId;
      }

      id = R.id.root_widget;
      LinearLayout rootWidget = ViewBindings.findChildViewById(rootView, id);
      if (rootWidget == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_mine;
      TextView textMine = ViewBindings.findChildViewById(rootView, id);
      if (textMine == null) {
        break missingId;
      }

      id = R.id.text_plan;
      TextView textPlan = ViewBindings.findChildViewById(rootView, id);
      if (textPlan == null) {
        break missingId;
      }

      id = R.id.text_widget;
      TextView textWidget = ViewBindings.findChildViewById(rootView, id);
      if (textWidget == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.toggle;
      StatusToggle toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.top_background;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.trash;
      LinearLayout trash = ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.view_mine_red;
      View viewMineRed = ViewBindings.findChildViewById(rootView, id);
      if (viewMineRed == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.widget;
      ImageView widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      id = R.id.yashmak;
      YashmakView yashmak = ViewBindings.findChildViewById(rootView, id);
      if (yashmak == null) {
        break missingId;
      }

      // Final lookup; a layout missing only this view fails after every earlier check has passed.
      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when every child was found. The argument order must match the constructor
      // parameters, and the root cast to ConstraintLayout happens here, as the last step.
      return new GuideBinding((ConstraintLayout) rootView, add, addImage, animMine, animWidget,
          black, can, category, category1, category2, clFour, clOne, date, dateview, day, done,
          doneDuck, dot, dragContainer, drop, binding_ejaculate, flMine, fragments, fuckDuck, guide,
          guideAddDate, guideAddPlan, guideCalendar, binding_guideMigrate, guideWidget, half,
          halfDuck, head, header2, ivCategory1, ivCategory2, ivMore, llDate, llDateToday, menu,
          mine, month, plan, planLabel, rootDate, rootMine, rootPlan, rootWidget, textDate, textMine,
          textPlan, textWidget, today, toggle, topBackground, trash, tvToday, viewMineRed, week,
          widget, yashmak, year);
    }
    // Reached only through a break. id then holds the first missing child's id, and
    // getResourceName turns it into a full name of the form package:type/entry, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers get either a fully populated binding or an exception, never a
    // partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
