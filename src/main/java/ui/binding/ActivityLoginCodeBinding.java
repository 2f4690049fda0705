/*
 * Wraps the activity_login_code layout in an object holding typed references to its seven named
 * views and its ConstraintLayout root. Both inflate overloads inflate the layout and pass the
 * result to bind. bind looks each id up under the root in a fixed order, then either builds the
 * instance through the private constructor or throws at the first view that is not found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.XEditText;

public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatEditText codeEt;

  @NonNull
  public final TextView login;

  @NonNull
  public final XEditText phoneEt;

  @NonNull
  public final AppCompatTextView sendCode;

  @NonNull
  public final AppCompatImageView tagImg;

  @NonNull
  public final AppCompatTextView title;

  private ActivityLoginCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatEditText codeEt, @NonNull TextView login, @NonNull XEditText phoneEt,
      @NonNull AppCompatTextView sendCode, @NonNull AppCompatImageView tagImg,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.codeEt = codeEt;
    this.login = login;
    this.phoneEt = phoneEt;
    this.sendCode = sendCode;
    this.tagImg = tagImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when asked to attach, so parent only supplies layout
    // params and root stays the layout's own root; addView then attaches it. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The block is left by return on success or by break on the first null lookup, so the code
    // after it runs only when a view is absent. If back exists but code_et does not, id still
    // holds R.id.code_et and the later ids are never looked up.
    missingId: {
      id = R.id.back;
      // The generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException instead of yielding null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code_et;
      AppCompatEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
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

      id = R.id.tag_img;
      AppCompatImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityLoginCodeBinding((ConstraintLayout) rootView, back, codeEt, login, phoneEt,
          sendCode, tagImg, title);
    }
    // getResourceName gives the package:id/name form, so an absent code_et is reported as
    // "<package>:id/code_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
