/*
 * Wraps the activity_vip_new layout in typed fields, so callers reach its back image, two text
 * views and a nested VipTopHyBinding without doing their own lookups. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent. The finished object only holds these references, and
 * getRoot returns the LinearLayout root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class ActivityVipNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvKf;

  /**
   * Holds a binding object for the included child, not the raw view; bind creates it by passing
   * the found view to VipTopHyBinding.bind.
   */
  @NonNull
  public final VipTopHyBinding vipTopHy;

  private ActivityVipNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView title, @NonNull TextView tvKf, @NonNull VipTopHyBinding vipTopHy) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.tvKf = tvKf;
    this.vipTopHy = vipTopHy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view. The addView below does the attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_kf;
      TextView tvKf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKf == null) {
        break missingId;
      }

      id = R.id.vip_top_hy;
      View vipTopHy = ViewBindings.findChildViewById(rootView, id);
      if (vipTopHy == null) {
        break missingId;
      }
      VipTopHyBinding binding_vipTopHy = VipTopHyBinding.bind(vipTopHy);

      return new ActivityVipNewBinding((LinearLayout) rootView, back, title, tvKf, binding_vipTopHy
          );
    }
    // id still holds the lookup that failed. For example, if back is found but title is not, the
    // message names R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
