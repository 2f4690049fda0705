/*
 * Connects the phone-binding screen's layout to typed references for its back icon, bind text,
 * code input, phone input and send-code button. Callers either call inflate, which inflates the
 * layout and passes its root to bind, or call bind directly on a root view they already hold.
 * Either way, bind looks up all five child views by ID. It builds the object only once every one
 * is found, so each public field is non-null afterwards. If any view is absent it throws instead,
 * naming the first missing ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.XEditText;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which gives it the concrete ConstraintLayout type
   * so callers can use the root without a cast.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final XEditText phoneEt;

  @NonNull
  public final AppCompatTextView sendCodeButton;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; the parameter order must
   * match the argument order there.
   */
  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView bind, @NonNull AppCompatEditText codeEt, @NonNull XEditText phoneEt,
      @NonNull AppCompatTextView sendCode) {
    this.root = rootView;
    this.backIcon = back;
    this.bindText = bind;
    this.codeInput = codeEt;
    this.phoneEt = phoneEt;
    this.sendCodeButton = sendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, the root's layout_ attributes have no parent to generate LayoutParams
   * from, so they are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so inflate returns the layout root rather than the
    // parent. The parent is still passed so matching LayoutParams are built. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the view that was not
    // found, while full success returns from inside the block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bind;
      TextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.code_et;
      AppCompatEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      XEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.send_code;
      AppCompatTextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, back, bind, codeEt, phoneEt,
          sendCode);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
