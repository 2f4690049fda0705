/*
 * Holds typed, non-null references to the seven controls of the activity_login layout and to its
 * FrameLayout root. inflate builds the layout from R.layout.activity_login and passes the root to
 * bind; bind can also wrap a view inflated elsewhere. bind looks up the child ids in a fixed order
 * and constructs the object only once all of them are found. Otherwise it throws, naming the first
 * absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView agreeCheckbox;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final ImageView qqButton;

  @NonNull
  public final ImageView smsButton;

  @NonNull
  public final ImageView wxButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameter names are shorter than the fields they fill, e.g. checkbox fills agreeCheckbox.
   */
  private LoginActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView agree,
      @NonNull ImageView back, @NonNull ImageView checkbox,
      @NonNull RelativeLayout phone, @NonNull ImageView qq,
      @NonNull ImageView sms, @NonNull ImageView wx) {
    this.rootView = rootView;
    this.agreeText = agree;
    this.backButton = back;
    this.agreeCheckbox = checkbox;
    this.phoneLayout = phone;
    this.qqButton = qq;
    this.smsButton = sms;
    this.wxButton = wx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the attach is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id just searched, so the one throw
    // after the block serves all seven checks.
    missingId: {
      id = R.id.agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.phone;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.qq;
      ImageView qqButton = ViewBindings.findChildViewById(rootView, id);
      if (qqButton == null) {
        break missingId;
      }

      id = R.id.sms;
      ImageView smsButton = ViewBindings.findChildViewById(rootView, id);
      if (smsButton == null) {
        break missingId;
      }

      id = R.id.wx;
      ImageView wxButton = ViewBindings.findChildViewById(rootView, id);
      if (wxButton == null) {
        break missingId;
      }

      return new LoginActivityBinding((FrameLayout) rootView, agreeText, backButton, agreeCheckbox,
          phoneLayout, qqButton, smsButton, wxButton);
    }
    // Example: if agree and back are found but checkbox is absent, id still equals R.id.checkbox
    // here, so the message ends with checkbox's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
