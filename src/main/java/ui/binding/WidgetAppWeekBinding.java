/*
 * Binds the widget_app_week layout: its root RelativeLayout and 46 children looked up by id become
 * final fields, plus middleAllView, which is the root itself. Callers get an instance from an
 * inflate overload, which inflates the layout and hands its root to bind, or from bind on a view
 * they already hold. bind checks the ids one by one in alphabetical order of their names and
 * throws with the resource name of the first one absent. Only when all are found does it call the
 * private constructor, so every field of an instance is non-null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import todo.plan.tomatotime.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetAppWeekBinding implements ViewBinding {
  /**
   * Returned by getRoot. middleAllView refers to this same object, not to a separate child.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First id checked by bind, so a layout lacking it fails before any other lookup.
   */
  @NonNull
  public final ImageView addWeek;

  /**
   * day1 through day7 are looked up in numeric order right after addWeek, and all seven must be
   * present.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  @NonNull
  public final TextView day7;

  /**
   * iv1 through iv7 are checked after day7 and before ivBg, because digits sort before the
   * underscore in their id names.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  /**
   * Checked after iv7 and before ivImage1. Like every looked-up child, its absence makes bind
   * throw rather than leave the field null.
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * ivImage1 through ivImage7 form a separate run of seven ImageViews, checked between ivBg and
   * ivImg.
   */
  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final ImageView ivImage5;

  @NonNull
  public final ImageView ivImage6;

  @NonNull
  public final ImageView ivImage7;

  @NonNull
  public final ImageView ivImg;

  /**
   * Checked right after ivImg and before the per-day RelativeLayouts.
   */
  @NonNull
  public final LinearLayout llEdit;

  /**
   * The seven per-day RelativeLayouts are checked in alphabetical id order (friday, mond,
   * saturday, sun, thurs, tues, wed), not calendar order. When several are missing, the error
   * names the one that comes first in that list.
   */
  @NonNull
  public final RelativeLayout llFriday;

  @NonNull
  public final RelativeLayout llMond;

  @NonNull
  public final RelativeLayout llSaturday;

  @NonNull
  public final RelativeLayout llSun;

  @NonNull
  public final RelativeLayout llThurs;

  @NonNull
  public final RelativeLayout llTues;

  @NonNull
  public final RelativeLayout llWed;

  /**
   * Checked after llWed because ll_wed sorts before ll_week. It is the last lookup before the root
   * cast for middleAllView.
   */
  @NonNull
  public final LinearLayout llWeek;

  /**
   * Not looked up by id: bind casts the root to RelativeLayout and stores it here, so it is always
   * the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout middleAllView;

  /**
   * plan and planText are checked right after the middleAllView cast, so a root of the wrong type
   * fails before they are reached.
   */
  @NonNull
  public final RelativeLayout plan;

  @NonNull
  public final TextView planText;

  /**
   * refreshIv and setIv are checked after planText and before the per-day TextViews.
   */
  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final ImageView setIv;

  /**
   * The per-day TextViews follow the same alphabetical order as the RelativeLayouts, with
   * tvMonthCn and tvMonthEn falling between tvMond and tvSaturday.
   */
  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMond;

  /**
   * tvMonthCn and tvMonthEn are distinct TextViews under tv_month_cn and tv_month_en, each
   * required like the rest.
   */
  @NonNull
  public final TextView tvMonthCn;

  @NonNull
  public final TextView tvMonthEn;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvThurs;

  @NonNull
  public final TextView tvTues;

  @NonNull
  public final TextView tvWed;

  /**
   * Only bind calls this, passing arguments in field order. Many parameters share a type, so
   * swapping two TextViews or ImageViews in that call would still compile yet bind each field to
   * the other's view.
   */
  private WidgetAppWeekBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addWeek,
      @NonNull TextView day1, @NonNull TextView day2, @NonNull TextView day3, @NonNull TextView day4,
      @NonNull TextView day5, @NonNull TextView day6, @NonNull TextView day7, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull ImageView iv6, @NonNull ImageView iv7, @NonNull ImageView ivBg, @NonNull ImageView ivImage1,
      @NonNull ImageView ivImage2, @NonNull ImageView ivImage3, @NonNull ImageView ivImage4,
      @NonNull ImageView ivImage5, @NonNull ImageView ivImage6, @NonNull ImageView ivImage7,
      @NonNull ImageView ivImg, @NonNull LinearLayout llEdit, @NonNull RelativeLayout llFriday,
      @NonNull RelativeLayout llMond, @NonNull RelativeLayout llSaturday, @NonNull RelativeLayout llSun,
      @NonNull RelativeLayout llThurs, @NonNull RelativeLayout llTues, @NonNull RelativeLayout llWed,
      @NonNull LinearLayout llWeek, @NonNull RelativeLayout middleAllView, @NonNull RelativeLayout plan,
      @NonNull TextView planText, @NonNull ImageView refreshIv, @NonNull ImageView setIv,
      @NonNull TextView tvFriday, @NonNull TextView tvMond, @NonNull TextView tvMonthCn,
      @NonNull TextView tvMonthEn, @NonNull TextView tvSaturday, @NonNull TextView tvSun,
      @NonNull TextView tvThurs, @NonNull TextView tvTues, @NonNull TextView tvWed) {
    // Stores each view as given. The constructor does no checks of its own and relies on bind
    // having found every view.
    this.rootView = rootView;
    this.addWeek = addWeek;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.ivBg = ivBg;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivImage5 = ivImage5;
    this.ivImage6 = ivImage6;
    this.ivImage7 = ivImage7;
    this.ivImg = ivImg;
    this.llEdit = llEdit;
    this.llFriday = llFriday;
    this.llMond = llMond;
    this.llSaturday = llSaturday;
    this.llSun = llSun;
    this.llThurs = llThurs;
    this.llTues = llTues;
    this.llWed = llWed;
    this.llWeek = llWeek;
    this.middleAllView = middleAllView;
    this.plan = plan;
    this.planText = planText;
    this.refreshIv = refreshIv;
    this.setIv = setIv;
    this.tvFriday = tvFriday;
    this.tvMond = tvMond;
    this.tvMonthCn = tvMonthCn;
    this.tvMonthEn = tvMonthEn;
    this.tvSaturday = tvSaturday;
    this.tvSun = tvSun;
    this.tvThurs = tvThurs;
    this.tvTues = tvTues;
    this.tvWed = tvWed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout held in middleAllView.
    return rootView;
  }

  @NonNull
  public static WidgetAppWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAppWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only provides layout params here. Attaching is
    // done by addView, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_app_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same checks as views passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static WidgetAppWeekBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id set to the id just tried, and the code
    // after the block turns that id into the error message. Reaching the return means all 46
    // lookups succeeded.
    missingId: {
      // If the view under add_week is not an ImageView, the assignment throws ClassCastException
      // instead of breaking, as with every lookup here.
      id = R.id.add_week;
      ImageView addWeek = ViewBindings.findChildViewById(rootView, id);
      if (addWeek == null) {
        break missingId;
      }

      id = R.id.day1;
      TextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      TextView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      TextView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      TextView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      TextView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      TextView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      TextView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      ImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.iv_image4;
      ImageView ivImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.iv_image5;
      ImageView ivImage5 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage5 == null) {
        break missingId;
      }

      id = R.id.iv_image6;
      ImageView ivImage6 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage6 == null) {
        break missingId;
      }

      id = R.id.iv_image7;
      ImageView ivImage7 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage7 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_friday;
      RelativeLayout llFriday = ViewBindings.findChildViewById(rootView, id);
      if (llFriday == null) {
        break missingId;
      }

      id = R.id.ll_mond;
      RelativeLayout llMond = ViewBindings.findChildViewById(rootView, id);
      if (llMond == null) {
        break missingId;
      }

      id = R.id.ll_saturday;
      RelativeLayout llSaturday = ViewBindings.findChildViewById(rootView, id);
      if (llSaturday == null) {
        break missingId;
      }

      id = R.id.ll_sun;
      RelativeLayout llSun = ViewBindings.findChildViewById(rootView, id);
      if (llSun == null) {
        break missingId;
      }

      id = R.id.ll_thurs;
      RelativeLayout llThurs = ViewBindings.findChildViewById(rootView, id);
      if (llThurs == null) {
        break missingId;
      }

      id = R.id.ll_tues;
      RelativeLayout llTues = ViewBindings.findChildViewById(rootView, id);
      if (llTues == null) {
        break missingId;
      }

      id = R.id.ll_wed;
      RelativeLayout llWed = ViewBindings.findChildViewById(rootView, id);
      if (llWed == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after the 33 lookups above
      // have passed. id is not updated here, because the root needs no lookup.
      RelativeLayout middleAllView = (RelativeLayout) rootView;

      id = R.id.plan;
      RelativeLayout plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.plan_text;
      TextView planText = ViewBindings.findChildViewById(rootView, id);
      if (planText == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.set_iv;
      ImageView setIv = ViewBindings.findChildViewById(rootView, id);
      if (setIv == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_mond;
      TextView tvMond = ViewBindings.findChildViewById(rootView, id);
      if (tvMond == null) {
        break missingId;
      }

      id = R.id.tv_month_cn;
      TextView tvMonthCn = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCn == null) {
        break missingId;
      }

      id = R.id.tv_month_en;
      TextView tvMonthEn = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthEn == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_sun;
      TextView tvSun = ViewBindings.findChildViewById(rootView, id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tv_thurs;
      TextView tvThurs = ViewBindings.findChildViewById(rootView, id);
      if (tvThurs == null) {
        break missingId;
      }

      id = R.id.tv_tues;
      TextView tvTues = ViewBindings.findChildViewById(rootView, id);
      if (tvTues == null) {
        break missingId;
      }

      id = R.id.tv_wed;
      TextView tvWed = ViewBindings.findChildViewById(rootView, id);
      if (tvWed == null) {
        break missingId;
      }

      // This cast repeats the one for middleAllView, so it cannot fail once bind gets here.
      return new WidgetAppWeekBinding((RelativeLayout) rootView, addWeek, day1, day2, day3, day4,
          day5, day6, day7, iv1, iv2, iv3, iv4, iv5, iv6, iv7, ivBg, ivImage1, ivImage2, ivImage3,
          ivImage4, ivImage5, ivImage6, ivImage7, ivImg, llEdit, llFriday, llMond, llSaturday,
          llSun, llThurs, llTues, llWed, llWeek, middleAllView, plan, planText, refreshIv, setIv,
          tvFriday, tvMond, tvMonthCn, tvMonthEn, tvSaturday, tvSun, tvThurs, tvTues, tvWed);
    }
    // id is the first missing view in lookup order. For a root lacking only tv_wed, the last one
    // checked, every earlier lookup passes and the message ends with the package:id/tv_wed name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
