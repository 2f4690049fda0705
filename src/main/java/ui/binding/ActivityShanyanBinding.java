/*
 * Wraps an inflated activity_shanyan layout and holds direct references to nine of its child
 * views, so callers read them as fields instead of calling findViewById each time. Either inflate
 * overload creates the view tree and hands its root to bind. bind looks up every required ID in a
 * fixed order and builds the instance only when all nine are found. The first ID that cannot be
 * found stops the lookup and raises a NullPointerException carrying that ID's resource name. Every
 * field is final and set once in the private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * A {@link ViewBinding} implementation for {@link R.layout#activity_shanyan}.
 */
public final class ActivityShanyanBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to RelativeLayout, so
   * binding a view of another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView shanyanDmeoBtOneKeyLogin;

  @NonNull
  public final ImageView shanyanDmeoLogImage;

  @NonNull
  public final RelativeLayout shanyanDmeoLoginBoby;

  @NonNull
  public final CheckBox shanyanDmeoPrivacyCheckbox;

  @NonNull
  public final RelativeLayout shanyanDmeoPrivacyCheckboxRootlayout;

  @NonNull
  public final TextView shanyanDmeoPrivacyText;

  @NonNull
  public final LinearLayout shanyanDmeoShanyanPrivacyRootlayout;

  @NonNull
  public final TextView shanyanDmeoTvPerCode;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityShanyanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView shanyanDmeoBtOneKeyLogin, @NonNull ImageView shanyanDmeoLogImage,
      @NonNull RelativeLayout shanyanDmeoLoginBoby, @NonNull CheckBox shanyanDmeoPrivacyCheckbox,
      @NonNull RelativeLayout shanyanDmeoPrivacyCheckboxRootlayout,
      @NonNull TextView shanyanDmeoPrivacyText,
      @NonNull LinearLayout shanyanDmeoShanyanPrivacyRootlayout,
      @NonNull TextView shanyanDmeoTvPerCode) {
    this.rootView = rootView;
    this.back = back;
    this.shanyanDmeoBtOneKeyLogin = shanyanDmeoBtOneKeyLogin;
    this.shanyanDmeoLogImage = shanyanDmeoLogImage;
    this.shanyanDmeoLoginBoby = shanyanDmeoLoginBoby;
    this.shanyanDmeoPrivacyCheckbox = shanyanDmeoPrivacyCheckbox;
    this.shanyanDmeoPrivacyCheckboxRootlayout = shanyanDmeoPrivacyCheckboxRootlayout;
    this.shanyanDmeoPrivacyText = shanyanDmeoPrivacyText;
    this.shanyanDmeoShanyanPrivacyRootlayout = shanyanDmeoShanyanPrivacyRootlayout;
    this.shanyanDmeoTvPerCode = shanyanDmeoTvPerCode;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the same root reference that was passed to bind, so adding it to a window or parent
    // uses the bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityShanyanBinding bind(@NonNull View rootView) {
    // Each step records the ID it looks up, so a missing view is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path below, with id still holding the ID that failed; for example, if back is found
    // but the login button is not, id is R.id.shanyan_dmeo_bt_one_key_login when the break
    // happens.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.shanyan_dmeo_bt_one_key_login;
      TextView shanyanDmeoBtOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (shanyanDmeoBtOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.shanyan_dmeo_log_image;
      ImageView shanyanDmeoLogImage = ViewBindings.findChildViewById(rootView, id);
      if (shanyanDmeoLogImage == null) {
        break missingId;
      }

      id = R.id.shanyan_dmeo_login_boby;
      RelativeLayout shanyanDmeoLoginBoby = ViewBindings.findChildViewById(rootView, id);
      if (shanyanDmeoLoginBoby == null) {
        break missingId;
      }

      id = R.id.shanyan_dmeo_privacy_checkbox;
      CheckBox shanyanDmeoPrivacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (shanyanDmeoPrivacyCheckbox == null) {
        break missingId;
      }

      id = R.id.shanyan_dmeo_privacy_checkbox_rootlayout;
      RelativeLayout shanyanDmeoPrivacyCheckboxRootlayout = ViewBindings.findChildViewById(rootView, id);
      if (shanyanDmeoPrivacyCheckboxRootlayout == null) {
        break missingId;
      }

      id = R.id.shanyan_dmeo_privacy_text;
      TextView shanyanDmeoPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (shanyanDmeoPrivacyText == null) {
        break missingId;
      }

      id = R.id.shanyan_dmeo_shanyan_privacy_rootlayout;
      LinearLayout shanyanDmeoShanyanPrivacyRootlayout = ViewBindings.findChildViewById(rootView, id);
      if (shanyanDmeoShanyanPrivacyRootlayout == null) {
        break missingId;
      }

      id = R.id.shanyan_dmeo_tv_per_code;
      TextView shanyanDmeoTvPerCode = ViewBindings.findChildViewById(rootView, id);
      if (shanyanDmeoTvPerCode == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout root is a
      // RelativeLayout.
      return new ActivityShanyanBinding((RelativeLayout) rootView, back, shanyanDmeoBtOneKeyLogin,
          shanyanDmeoLogImage, shanyanDmeoLoginBoby, shanyanDmeoPrivacyCheckbox,
          shanyanDmeoPrivacyCheckboxRootlayout, shanyanDmeoPrivacyText,
          shanyanDmeoShanyanPrivacyRootlayout, shanyanDmeoTvPerCode);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; if the ID
    // has no name it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityShanyanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShanyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is used only to build the root's layout
    // params, because with attaching on, inflate would return parent instead of the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_shanyan, parent, false);
    // A true attachToParent needs a non-null parent; with parent null, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view is reported only after the root
    // has already been added to parent.
    return bind(root);
  }
}
