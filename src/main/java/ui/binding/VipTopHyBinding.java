/*
 * Inflates or wraps the vip_top_hy2 layout and resolves twenty-three child views by id under a
 * RelativeLayout root. It hands them to a private constructor that stores them under
 * option-specific public field names. Both inflate overloads end in bind, the only path to an
 * instance, so a binding either has all twenty-three views or is never built. The digits 1, 2 and
 * 3 in the ids decide which card, image, price, yuan and name field each view lands in.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * Holds the views of the vip_top_hy2 layout, three parallel sets of type image, type text, price
 * number and price yuan text, one set per option (permanent, yearly, quarterly), and the WeChat and
 * Alipay pay buttons.
 */
public final class VipTopHyBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, and the cast to RelativeLayout is the last
   * step there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id agree.
   */
  @NonNull
  public final TextView agreementLink;

  /**
   * Filled from the id checkbox; it is an ImageView, not a CompoundButton, so it keeps no checked
   * state of its own.
   */
  @NonNull
  public final ImageView agreementCheck;

  /**
   * These image views come from iv_vip_type1, iv_vip_type2 and iv_vip_type3, so 1 maps to
   * permanent, 2 to yearly and 3 to quarterly.
   */
  @NonNull
  public final ImageView permanentBadge;

  @NonNull
  public final ImageView yearlyBadge;

  @NonNull
  public final ImageView quarterlyBadge;

  /**
   * Filled from ll_vip, the container id without a digit, while the numbered ll_vip_1 to ll_vip_3
   * become the three cards.
   */
  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final LinearLayout permanentCard;

  @NonNull
  public final LinearLayout yearlyCard;

  @NonNull
  public final LinearLayout quarterlyCard;

  /**
   * Filled from rl_add2.
   */
  @NonNull
  public final RelativeLayout addLayout2;

  @NonNull
  public final RelativeLayout alipayPayLayout;

  /**
   * Filled from the id rl_wx_pay, while alipayPayLayout comes from rl_alipay_pay.
   */
  @NonNull
  public final RelativeLayout payButton;

  @NonNull
  public final RelativeLayout topContentLayout;

  /**
   * Prices come from tv_price_number1 to tv_price_number3, mapped by digit to permanent, yearly
   * and quarterly.
   */
  @NonNull
  public final TextView permanentPrice;

  @NonNull
  public final TextView yearlyPrice;

  @NonNull
  public final TextView quarterlyPrice;

  /**
   * priceYuan1 to priceYuan3 keep their id digits, so 1 pairs with permanentPrice, 2 with
   * yearlyPrice and 3 with quarterlyPrice.
   */
  @NonNull
  public final TextView priceYuan1;

  @NonNull
  public final TextView priceYuan2;

  @NonNull
  public final TextView priceYuan3;

  @NonNull
  public final TextView topVipTitle;

  /**
   * Names come from tv_vip_type1 to tv_vip_type3 and follow the same digit-to-option mapping as
   * the image views.
   */
  @NonNull
  public final TextView permanentName;

  @NonNull
  public final TextView yearlyName;

  @NonNull
  public final TextView quarterlyName;

  /**
   * The constructor takes twenty-four views in a fixed order that must match the call in bind;
   * swapping two of the same type compiles but binds the wrong view.
   */
  private VipTopHyBinding(@NonNull RelativeLayout rootView, @NonNull TextView agree,
      @NonNull ImageView checkbox, @NonNull ImageView ivVipType1,
      @NonNull ImageView ivVipType2, @NonNull ImageView ivVipType3, @NonNull LinearLayout llVip,
      @NonNull LinearLayout llVip1, @NonNull LinearLayout llVip2,
      @NonNull LinearLayout llVip3, @NonNull RelativeLayout rlAdd2,
      @NonNull RelativeLayout rlAlipayPay, @NonNull RelativeLayout rlWxPay,
      @NonNull RelativeLayout rlTopContent, @NonNull TextView tvPriceNumber1,
      @NonNull TextView tvPriceNumber2, @NonNull TextView tvPriceNumber3,
      @NonNull TextView tvPriceYuan1, @NonNull TextView tvPriceYuan2,
      @NonNull TextView tvPriceYuan3, @NonNull TextView tvTopVipTitle,
      @NonNull TextView tvVipType1, @NonNull TextView tvVipType2, @NonNull TextView tvVipType3) {
    this.rootView = rootView;
    this.agreementLink = agree;
    this.agreementCheck = checkbox;
    this.permanentBadge = ivVipType1;
    this.yearlyBadge = ivVipType2;
    this.quarterlyBadge = ivVipType3;
    this.vipLayout = llVip;
    this.permanentCard = llVip1;
    this.yearlyCard = llVip2;
    this.quarterlyCard = llVip3;
    this.addLayout2 = rlAdd2;
    this.alipayPayLayout = rlAlipayPay;
    this.payButton = rlWxPay;
    this.topContentLayout = rlTopContent;
    this.permanentPrice = tvPriceNumber1;
    this.yearlyPrice = tvPriceNumber2;
    this.quarterlyPrice = tvPriceNumber3;
    this.priceYuan1 = tvPriceYuan1;
    this.priceYuan2 = tvPriceYuan2;
    this.priceYuan3 = tvPriceYuan3;
    this.topVipTitle = tvTopVipTitle;
    this.permanentName = tvVipType1;
    this.yearlyName = tvVipType2;
    this.quarterlyName = tvVipType3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipTopHyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTopHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent; the addView
    // below is the only attach, and it dereferences parent.
    View root = inflater.inflate(R.layout.vip_top_hy2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTopHyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order and each assigns id before searching, so
      // the error names the first absent view; if both tv_price_number2 and tv_vip_type1 are gone,
      // the message cites tv_price_number2, and tv_vip_type1 is reported only once
      // tv_price_number2 is back.
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // If the view under checkbox is not an ImageView, this assignment throws ClassCastException,
      // because the generic result is cast to the variable type.
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_vip_type1;
      ImageView ivVipType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipType1 == null) {
        break missingId;
      }

      id = R.id.iv_vip_type2;
      ImageView ivVipType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipType2 == null) {
        break missingId;
      }

      id = R.id.iv_vip_type3;
      ImageView ivVipType3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipType3 == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_1;
      LinearLayout llVip1 = ViewBindings.findChildViewById(rootView, id);
      if (llVip1 == null) {
        break missingId;
      }

      id = R.id.ll_vip_2;
      LinearLayout llVip2 = ViewBindings.findChildViewById(rootView, id);
      if (llVip2 == null) {
        break missingId;
      }

      id = R.id.ll_vip_3;
      LinearLayout llVip3 = ViewBindings.findChildViewById(rootView, id);
      if (llVip3 == null) {
        break missingId;
      }

      id = R.id.rl_add2;
      RelativeLayout rlAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd2 == null) {
        break missingId;
      }

      id = R.id.rl_alipay_pay;
      RelativeLayout rlAlipayPay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipayPay == null) {
        break missingId;
      }

      // The Alipay layout is checked before rl_wx_pay, which the constructor stores as payButton.
      id = R.id.rl_wx_pay;
      RelativeLayout rlWxPay = ViewBindings.findChildViewById(rootView, id);
      if (rlWxPay == null) {
        break missingId;
      }

      id = R.id.rl_top_content;
      RelativeLayout rlTopContent = ViewBindings.findChildViewById(rootView, id);
      if (rlTopContent == null) {
        break missingId;
      }

      id = R.id.tv_price_number1;
      TextView tvPriceNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_price_number2;
      TextView tvPriceNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_price_number3;
      TextView tvPriceNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_price_yuan1;
      TextView tvPriceYuan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYuan1 == null) {
        break missingId;
      }

      id = R.id.tv_price_yuan2;
      TextView tvPriceYuan2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYuan2 == null) {
        break missingId;
      }

      id = R.id.tv_price_yuan3;
      TextView tvPriceYuan3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYuan3 == null) {
        break missingId;
      }

      id = R.id.tv_top_vip_title;
      TextView tvTopVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_type1;
      TextView tvVipType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType1 == null) {
        break missingId;
      }

      id = R.id.tv_vip_type2;
      TextView tvVipType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType2 == null) {
        break missingId;
      }

      id = R.id.tv_vip_type3;
      TextView tvVipType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType3 == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all twenty-three lookups, so a root of another type
      // fails here, not as a missing view.
      return new VipTopHyBinding((RelativeLayout) rootView, agree, checkbox, ivVipType1, ivVipType2,
          ivVipType3, llVip, llVip1, llVip2, llVip3, rlAdd2, rlAlipayPay, rlWxPay, rlTopContent,
          tvPriceNumber1, tvPriceNumber2, tvPriceNumber3, tvPriceYuan1, tvPriceYuan2, tvPriceYuan3, tvTopVipTitle,
          tvVipType1, tvVipType2, tvVipType3);
    }
    // This is reached only by a break, with id holding the failed lookup, and getResourceName
    // supplies its full name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
