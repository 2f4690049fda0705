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
 * Binds the views of vip_top_hy; several fields carry names that differ from their ids.
 */
public final class VipTopHyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView agree;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView vipTypeIcon;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final RelativeLayout alipayPayLayout;

  @NonNull
  public final RelativeLayout wxPayLayout;

  @NonNull
  public final TextView priceNumber;

  @NonNull
  public final TextView priceYuan;

  @NonNull
  public final TextView vipTypeText;

  /**
   * Constructor parameters keep the id-based names and are stored under the field names, e.g.
   * ivVipType1 into vipTypeIcon.
   */
  private VipTopHyBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull ImageView checkbox, @NonNull ImageView ivVipType1, @NonNull LinearLayout llVip1,
      @NonNull RelativeLayout rlAlipayPay, @NonNull RelativeLayout rlWxPay,
      @NonNull TextView tvPriceNumber1, @NonNull TextView tvPriceYuan1,
      @NonNull TextView tvVipType1) {
    this.root = rootView;
    this.agree = agree;
    this.checkbox = checkbox;
    this.vipTypeIcon = ivVipType1;
    this.vipLayout = llVip1;
    this.alipayPayLayout = rlAlipayPay;
    this.wxPayLayout = rlWxPay;
    this.priceNumber = tvPriceNumber1;
    this.priceYuan = tvPriceYuan1;
    this.vipTypeText = tvVipType1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VipTopHyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTopHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since it is added to parent after inflation.
    View root = inflater.inflate(R.layout.vip_top_hy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTopHyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every view is required; the first null lookup breaks out with id set to that view, and no
    // binding is built.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // The checkbox id is taken from the com.xgr.easypay R class rather than the app's own R.
      id = com.xgr.easypay.R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_vip_type1;
      ImageView ivVipType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipType1 == null) {
        break missingId;
      }

      id = R.id.ll_vip_1;
      LinearLayout llVip1 = ViewBindings.findChildViewById(rootView, id);
      if (llVip1 == null) {
        break missingId;
      }

      id = R.id.rl_alipay_pay;
      RelativeLayout rlAlipayPay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipayPay == null) {
        break missingId;
      }

      id = R.id.rl_wx_pay;
      RelativeLayout rlWxPay = ViewBindings.findChildViewById(rootView, id);
      if (rlWxPay == null) {
        break missingId;
      }

      id = R.id.tv_price_number1;
      TextView tvPriceNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_price_yuan1;
      TextView tvPriceYuan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYuan1 == null) {
        break missingId;
      }

      id = R.id.tv_vip_type1;
      TextView tvVipType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new VipTopHyBinding((LinearLayout) rootView, agree, checkbox, ivVipType1, llVip1,
          rlAlipayPay, rlWxPay, tvPriceNumber1, tvPriceYuan1, tvVipType1);
    }
    // Reached only after a break, so the resource name always matches the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
