/*
 * Binds the sure_payment_dialog layout, exposing its root ConstraintLayout and the agree, textExp,
 * tvPay and tvTitle children as final fields. Callers either use an inflate overload, which
 * inflates the layout and passes the root to bind, or call bind directly on a view they inflated
 * themselves. bind checks the four ids in a fixed order and builds the instance only when all are
 * found, so no field is ever null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import todo.plan.tomatotime.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SurePaymentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final LinearLayout textExp;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  private SurePaymentDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
      @NonNull LinearLayout textExp, @NonNull TextView tvPay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.agree = agree;
    this.textExp = textExp;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurePaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurePaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params but is attached to only by the addView
    // below. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sure_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurePaymentDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run agree, text_exp, tv_pay, tv_title, and a break skips the return. If both tv_pay
    // and tv_title are missing, the message names tv_pay.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.text_exp;
      LinearLayout textExp = ViewBindings.findChildViewById(rootView, id);
      if (textExp == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SurePaymentDialogBinding((ConstraintLayout) rootView, agree, textExp, tvPay,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
