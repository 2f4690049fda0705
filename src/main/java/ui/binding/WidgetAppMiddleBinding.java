/*
 * Binds the widget_app_middle layout to typed fields: a RelativeLayout root and twenty-one named
 * children. Among them are image views, a ListView, seven data LinearLayouts, month and
 * not_plan_text text views, and three style images. The inflate overloads build the tree and
 * delegate to bind, which resolves the children by id one at a time and reuses the root itself for
 * middleAllView. Once every lookup succeeds, bind calls the private constructor with all the
 * references; a missing id stops binding with a NullPointerException that names it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class WidgetAppMiddleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addMiddle;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final LinearLayout dataLayout;

  /**
   * dataLayout1 through dataLayout6 each come from their own id, ll_data1 to ll_data6. They are
   * separate from dataLayout, which comes from ll_data.
   */
  @NonNull
  public final LinearLayout dataLayout1;

  @NonNull
  public final LinearLayout dataLayout2;

  @NonNull
  public final LinearLayout dataLayout3;

  @NonNull
  public final LinearLayout dataLayout4;

  @NonNull
  public final LinearLayout dataLayout5;

  @NonNull
  public final LinearLayout dataLayout6;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot, since bind fills both from the
   * root.
   */
  @NonNull
  public final RelativeLayout middleAllView;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView notPlanText;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final RelativeLayout dayLayout;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView style1BottomImage;

  @NonNull
  public final ImageView style1RightImage;

  @NonNull
  public final ImageView style2Image;

  /**
   * Parameter names mirror the ids (ivBg, llAll, rlDay, setIv and so on), while the fields use
   * longer names. Arguments pair with fields purely by position, so the parameter list and the
   * call in bind must keep the same order; otherwise views of the same type would land in the
   * wrong fields.
   */
  private WidgetAppMiddleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addMiddle,
      @NonNull ImageView ivBg, @NonNull ImageView ivImg, @NonNull ListView list,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llData,
      @NonNull LinearLayout llData1, @NonNull LinearLayout llData2,
      @NonNull LinearLayout llData3, @NonNull LinearLayout llData4,
      @NonNull LinearLayout llData5, @NonNull LinearLayout llData6,
      @NonNull LinearLayout llEdit, @NonNull RelativeLayout middleAllView,
      @NonNull TextView month, @NonNull TextView notPlanText, @NonNull ImageView refreshIv,
      @NonNull RelativeLayout rlDay, @NonNull ImageView setIv,
      @NonNull ImageView style1BottomImg, @NonNull ImageView style1ImgRight,
      @NonNull ImageView style2Img) {
    this.rootView = rootView;
    this.addMiddle = addMiddle;
    this.backgroundImage = ivBg;
    this.image = ivImg;
    this.list = list;
    this.allLayout = llAll;
    this.dataLayout = llData;
    this.dataLayout1 = llData1;
    this.dataLayout2 = llData2;
    this.dataLayout3 = llData3;
    this.dataLayout4 = llData4;
    this.dataLayout5 = llData5;
    this.dataLayout6 = llData6;
    this.editLayout = llEdit;
    this.middleAllView = middleAllView;
    this.month = month;
    this.notPlanText = notPlanText;
    this.refreshIcon = refreshIv;
    this.dayLayout = rlDay;
    this.settingsIcon = setIv;
    this.style1BottomImage = style1BottomImg;
    this.style1RightImage = style1ImgRight;
    this.style2Image = style2Img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as middleAllView, typed as RelativeLayout instead of the plain View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static WidgetAppMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAppMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the root take its layout parameters from parent while
    // staying unattached. When attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_app_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAppMiddleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      // Ids are checked top to bottom, so the reported id is the earliest absent one of the
      // twenty-one. For example, if only ll_data3 and set_iv were missing, the message would name
      // ll_data3.
      id = R.id.add_middle;
      ImageView addMiddle = ViewBindings.findChildViewById(rootView, id);
      if (addMiddle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // list is looked up as a ListView, so a view with this id but of another type fails with
      // ClassCastException from the assignment rather than reaching the null check.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout allLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.ll_data1;
      LinearLayout dataLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_data2;
      LinearLayout dataLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_data3;
      LinearLayout dataLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_data4;
      LinearLayout dataLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_data5;
      LinearLayout dataLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout5 == null) {
        break missingId;
      }

      id = R.id.ll_data6;
      LinearLayout dataLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout6 == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // middleAllView is not looked up by id; the root is cast and reused. This cast runs before
      // the month lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException even if later children are missing.
      RelativeLayout middleAllView = (RelativeLayout) rootView;

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.not_plan_text;
      TextView notPlanText = ViewBindings.findChildViewById(rootView, id);
      if (notPlanText == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.rl_day;
      RelativeLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.set_iv;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.style1_bottom_img;
      ImageView style1BottomImage = ViewBindings.findChildViewById(rootView, id);
      if (style1BottomImage == null) {
        break missingId;
      }

      id = R.id.style1_img_right;
      ImageView style1RightImage = ViewBindings.findChildViewById(rootView, id);
      if (style1RightImage == null) {
        break missingId;
      }

      id = R.id.style2_img;
      ImageView style2Image = ViewBindings.findChildViewById(rootView, id);
      if (style2Image == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and middleAllView are one
      // object held in two fields.
      return new WidgetAppMiddleBinding((RelativeLayout) rootView, addMiddle, backgroundImage,
          image, list, allLayout, dataLayout, dataLayout1, dataLayout2, dataLayout3, dataLayout4,
          dataLayout5, dataLayout6, editLayout, middleAllView, month, notPlanText, refreshIcon,
          dayLayout, settingsIcon, style1BottomImage, style1RightImage, style2Image);
    }
    // id still holds the last value written before the break, which is the failing lookup;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
