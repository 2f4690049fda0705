/*
 * Binds the activity_user_info layout to typed view references. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up sixteen child views by id and passes them,
 * with the root, to the private constructor. Callers then reach each view through a public final
 * field instead of looking it up again. If any lookup fails, bind stops at that view and throws a
 * NullPointerException naming its resource id, so a partly filled binding is never returned.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Several fields have names that differ from their layout ids: syncImage comes from img_syn,
   * ipText from ip, fqIdIcon from iv_fq_id, rightArrow from right, syncText from syn,
   * userHeadImage from user_head. Search the layout by id, not by field name.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView syncImage;

  @NonNull
  public final TextView ipText;

  @NonNull
  public final ImageView fqIdIcon;

  @NonNull
  public final TextView logOff;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView syncText;

  @NonNull
  public final TextView syncTime;

  @NonNull
  public final TextView beiAnText;

  @NonNull
  public final TextView testText;

  @NonNull
  public final AppCompatImageView userHeadImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final TextView userQq;

  @NonNull
  public final TextView userWx;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked for null. The parameter order must match the call in bind. Many parameters share a
   * type, such as the TextViews, so swapping two of them would still compile but wire the wrong
   * field.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imgSyn, @NonNull TextView ip, @NonNull ImageView ivFqId,
      @NonNull TextView logOff, @NonNull TextView loginOut, @NonNull ImageView right,
      @NonNull TextView syn, @NonNull TextView synTime, @NonNull TextView tvBeiAn,
      @NonNull TextView tvTest, @NonNull AppCompatImageView userHead, @NonNull TextView userName,
      @NonNull TextView userPhone, @NonNull TextView userQq, @NonNull TextView userWx) {
    this.root = rootView;
    this.back = back;
    this.syncImage = imgSyn;
    this.ipText = ip;
    this.fqIdIcon = ivFqId;
    this.logOff = logOff;
    this.loginOut = loginOut;
    this.rightArrow = right;
    this.syncText = syn;
    this.syncTime = synTime;
    this.beiAnText = tvBeiAn;
    this.testText = tvTest;
    this.userHeadImage = userHead;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userQq = userQq;
    this.userWx = userWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent. parent, when given, only supplies layout params. Attaching is done by hand
    // below, so bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // In this labeled block, each failed lookup breaks out while id still holds the id that
    // failed. So only the first missing view in this order is reported: if both ip and syn are
    // absent, the message names ip.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img_syn;
      ImageView imgSyn = ViewBindings.findChildViewById(rootView, id);
      if (imgSyn == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.iv_fq_id;
      ImageView ivFqId = ViewBindings.findChildViewById(rootView, id);
      if (ivFqId == null) {
        break missingId;
      }

      id = R.id.log_off;
      TextView logOff = ViewBindings.findChildViewById(rootView, id);
      if (logOff == null) {
        break missingId;
      }

      id = R.id.login_out;
      TextView loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.syn;
      TextView syn = ViewBindings.findChildViewById(rootView, id);
      if (syn == null) {
        break missingId;
      }

      id = R.id.syn_time;
      TextView synTime = ViewBindings.findChildViewById(rootView, id);
      if (synTime == null) {
        break missingId;
      }

      id = R.id.tv_bei_an;
      TextView tvBeiAn = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiAn == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.user_head;
      AppCompatImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.user_qq;
      TextView userQq = ViewBindings.findChildViewById(rootView, id);
      if (userQq == null) {
        break missingId;
      }

      id = R.id.user_wx;
      TextView userWx = ViewBindings.findChildViewById(rootView, id);
      if (userWx == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example when bind is
      // handed the root of a different layout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, back, imgSyn, ip, ivFqId,
          logOff, loginOut, right, syn, synTime, tvBeiAn, tvTest, userHead, userName, userPhone,
          userQq, userWx);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
