/*
 * Binds the fragment_share_plan layout, exposing sixteen views under a ConstraintLayout root: five
 * image views, eight text views and three nested containers. Inflation and binding are split so
 * that an existing view tree can also be bound. bind walks the ids in a fixed order and either
 * builds a binding whose fields are all non-null or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class SharePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView appIcon;

  /**
   * app_name is looked up and typed as an ImageView, not a TextView, so only image setters are
   * available on it.
   */
  @NonNull
  public final ImageView appName;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView dividerLine;

  @NonNull
  public final TextView planContentText;

  @NonNull
  public final TextView planTitleText;

  @NonNull
  public final TextView planTypeText;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final TextView dividerTopText;

  @NonNull
  public final ImageView userHeadImage;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView userPlanDayText;

  /**
   * Bound from view_img, a ConstraintLayout nested below the root, so it is a different view from
   * the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout imageContainer;

  /**
   * Parameter names follow the layout ids (bkImg, erweima, tvFgxTop, viewImg) while the fields use
   * other names, and the mapping is by position only. Several arguments share a type, so a swapped
   * pair still compiles but binds the wrong views; keep this order matched with the call in bind.
   */
  private SharePlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull ImageView appName, @NonNull ImageView bkImg, @NonNull TextView date,
      @NonNull ImageView erweima, @NonNull RelativeLayout infoLayout, @NonNull TextView line,
      @NonNull TextView planContent, @NonNull TextView planTitle,
      @NonNull TextView planType, @NonNull LinearLayoutCompat title,
      @NonNull TextView tvFgxTop, @NonNull ImageView userHead,
      @NonNull TextView userName, @NonNull TextView userPlanDay,
      @NonNull ConstraintLayout viewImg) {
    this.root = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.backgroundImage = bkImg;
    this.dateText = date;
    this.qrCode = erweima;
    this.infoLayout = infoLayout;
    this.dividerLine = line;
    this.planContentText = planContent;
    this.planTitleText = planTitle;
    this.planTypeText = planType;
    this.titleLayout = title;
    this.dividerTopText = tvFgxTop;
    this.userHeadImage = userHead;
    this.userNameText = userName;
    this.userPlanDayText = userPlanDay;
    this.imageContainer = viewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SharePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view. addView attaches only when asked, so parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_share_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePlanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching and breaks out on null, so the throw below always names
    // the view that failed. For example, if user_head were missing, the first twelve lookups
    // succeed, the thirteenth breaks out, and the message ends in id/user_head.
    missingId: {
      id = R.id.app_icon;
      // The lookup is generic, so a view found under this id but of another type fails with
      // ClassCastException at the assignment instead of taking the null path.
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
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.erweima;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.line;
      TextView dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.plan_content;
      TextView planContentText = ViewBindings.findChildViewById(rootView, id);
      if (planContentText == null) {
        break missingId;
      }

      id = R.id.plan_title;
      TextView planTitleText = ViewBindings.findChildViewById(rootView, id);
      if (planTitleText == null) {
        break missingId;
      }

      id = R.id.plan_type;
      TextView planTypeText = ViewBindings.findChildViewById(rootView, id);
      if (planTypeText == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_fgx_top;
      TextView dividerTopText = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopText == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.user_plan_day;
      TextView userPlanDayText = ViewBindings.findChildViewById(rootView, id);
      if (userPlanDayText == null) {
        break missingId;
      }

      id = R.id.view_img;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all sixteen lookups succeed, so a non-ConstraintLayout
      // root fails with ClassCastException, not with the missing-view message.
      return new SharePlanBinding((ConstraintLayout) rootView, appIcon, appName, backgroundImage,
          dateText, qrCode, infoLayout, dividerLine, planContentText, planTitleText, planTypeText,
          titleLayout, dividerTopText, userHeadImage, userNameText, userPlanDayText,
          imageContainer);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the
    // NullPointerException names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
