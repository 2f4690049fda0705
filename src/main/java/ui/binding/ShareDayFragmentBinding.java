/*
 * Holds typed, non-null references to 25 views of the fragment_share_day layout plus its root:
 * image and text views, the plan1 to plan4 containers and four RecyclerViews. inflate builds the
 * layout and hands its root to bind, and bind may also be called on a root inflated elsewhere.
 * bind looks up the 25 ids one at a time in a fixed order and constructs the binding only after
 * all of them succeed. Otherwise it throws a NullPointerException that names the first absent id.
 * The root view must be a ConstraintLayout, because bind casts it to one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class ShareDayFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat allPlanLayout;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView appName;

  @NonNull
  public final ImageView bkImg;

  @NonNull
  public final TextView date;

  /**
   * Filled from the view with id erweima; it is the one field whose name does not match its layout
   * id, so search the layout for erweima when changing it.
   */
  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView imgSideBottom;

  @NonNull
  public final ImageView imgSideTop;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView lineTop;

  @NonNull
  public final LinearLayoutCompat plan1;

  @NonNull
  public final LinearLayoutCompat plan2;

  @NonNull
  public final LinearLayoutCompat plan3;

  @NonNull
  public final LinearLayoutCompat plan4;

  @NonNull
  public final TextView planNum;

  /**
   * planRv1 to planRv4 are bound only as RecyclerViews; no adapter or layout manager is attached
   * here, so the caller must set them before they show any items.
   */
  @NonNull
  public final RecyclerView planRv1;

  @NonNull
  public final RecyclerView planRv2;

  @NonNull
  public final RecyclerView planRv3;

  @NonNull
  public final RecyclerView planRv4;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPlanDay;

  /**
   * The argument order in bind must match this parameter list exactly: runs of same-typed
   * parameters such as plan1 to plan4 and planRv1 to planRv4 would still compile if swapped, but
   * they would wire the wrong views.
   */
  private ShareDayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat allPlanLayout, @NonNull ImageView appIcon,
      @NonNull ImageView appName, @NonNull ImageView bkImg, @NonNull TextView date,
      @NonNull ImageView erweima, @NonNull ImageView imgSideBottom,
      @NonNull ImageView imgSideTop, @NonNull RelativeLayout infoLayout,
      @NonNull TextView line, @NonNull TextView lineTop, @NonNull LinearLayoutCompat plan1,
      @NonNull LinearLayoutCompat plan2, @NonNull LinearLayoutCompat plan3,
      @NonNull LinearLayoutCompat plan4, @NonNull TextView planNum,
      @NonNull RecyclerView planRv1, @NonNull RecyclerView planRv2,
      @NonNull RecyclerView planRv3, @NonNull RecyclerView planRv4,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout title,
      @NonNull ImageView userHead, @NonNull TextView userName,
      @NonNull TextView userPlanDay) {
    this.rootView = rootView;
    this.allPlanLayout = allPlanLayout;
    this.appIcon = appIcon;
    this.appName = appName;
    this.bkImg = bkImg;
    this.date = date;
    this.qrCode = erweima;
    this.imgSideBottom = imgSideBottom;
    this.imgSideTop = imgSideTop;
    this.infoLayout = infoLayout;
    this.line = line;
    this.lineTop = lineTop;
    this.plan1 = plan1;
    this.plan2 = plan2;
    this.plan3 = plan3;
    this.plan4 = plan4;
    this.planNum = planNum;
    this.planRv1 = planRv1;
    this.planRv2 = planRv2;
    this.planRv3 = planRv3;
    this.planRv4 = planRv4;
    this.scrollView = scrollView;
    this.title = title;
    this.userHead = userHead;
    this.userName = userName;
    this.userPlanDay = userPlanDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a container and stays detached,
    // so the caller must add getRoot() to its hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching was requested, so parent only shapes the
    // layout params; the attach happens through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind makes a layout that lacks any required id fail the same way as a direct
    // bind call.
    return bind(root);
  }

  @NonNull
  public static ShareDayFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup that comes back null breaks out to the shared throw, leaving id
    // set to the id that just failed.
    missingId: {
      // The 25 lookups run in this order and stop at the first miss, so the order decides what is
      // reported: if both plan2 and title are absent, only plan2 is named.
      id = R.id.all_plan_layout;
      LinearLayoutCompat allPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (allPlanLayout == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      ImageView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.bk_img;
      ImageView bkImg = ViewBindings.findChildViewById(rootView, id);
      if (bkImg == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.erweima;
      ImageView erweima = ViewBindings.findChildViewById(rootView, id);
      if (erweima == null) {
        break missingId;
      }

      id = R.id.img_side_bottom;
      ImageView imgSideBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgSideBottom == null) {
        break missingId;
      }

      id = R.id.img_side_top;
      ImageView imgSideTop = ViewBindings.findChildViewById(rootView, id);
      if (imgSideTop == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_top;
      TextView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.plan1;
      LinearLayoutCompat plan1 = ViewBindings.findChildViewById(rootView, id);
      if (plan1 == null) {
        break missingId;
      }

      id = R.id.plan2;
      LinearLayoutCompat plan2 = ViewBindings.findChildViewById(rootView, id);
      if (plan2 == null) {
        break missingId;
      }

      id = R.id.plan3;
      LinearLayoutCompat plan3 = ViewBindings.findChildViewById(rootView, id);
      if (plan3 == null) {
        break missingId;
      }

      id = R.id.plan4;
      LinearLayoutCompat plan4 = ViewBindings.findChildViewById(rootView, id);
      if (plan4 == null) {
        break missingId;
      }

      id = R.id.plan_num;
      TextView planNum = ViewBindings.findChildViewById(rootView, id);
      if (planNum == null) {
        break missingId;
      }

      id = R.id.plan_rv_1;
      RecyclerView planRv1 = ViewBindings.findChildViewById(rootView, id);
      if (planRv1 == null) {
        break missingId;
      }

      id = R.id.plan_rv_2;
      RecyclerView planRv2 = ViewBindings.findChildViewById(rootView, id);
      if (planRv2 == null) {
        break missingId;
      }

      id = R.id.plan_rv_3;
      RecyclerView planRv3 = ViewBindings.findChildViewById(rootView, id);
      if (planRv3 == null) {
        break missingId;
      }

      id = R.id.plan_rv_4;
      RecyclerView planRv4 = ViewBindings.findChildViewById(rootView, id);
      if (planRv4 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // title is searched among rootView's descendants by R.id.title, so it is a different view
      // from the root even though both are ConstraintLayouts.
      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_plan_day;
      TextView userPlanDay = ViewBindings.findChildViewById(rootView, id);
      if (userPlanDay == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null; the cast then throws
      // ClassCastException if the root is not a ConstraintLayout, after every lookup has already
      // run.
      return new ShareDayFragmentBinding((ConstraintLayout) rootView, allPlanLayout, appIcon,
          appName, bkImg, date, erweima, imgSideBottom, imgSideTop, infoLayout, line, lineTop, plan1,
          plan2, plan3, plan4, planNum, planRv1, planRv2, planRv3, planRv4, scrollView, title,
          userHead, userName, userPlanDay);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message,
    // e.g. one ending in id/user_head when only user_head is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
