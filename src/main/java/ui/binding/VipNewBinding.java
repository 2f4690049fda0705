/*
 * Binds the activity_vip_new2 layout, rooted at a LinearLayout, exposing a back ImageView, two
 * TextViews and a nested VipTopHyBinding. bind finds the three plain views first. It then finds
 * the nested section's root by id, hands it to VipTopHyBinding.bind and stores the result in place
 * of the raw view. A missing id ends the search with a NullPointerException that names it.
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

public final class VipNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView serviceText;

  /**
   * Holds the nested binding produced in bind, not a View.
   */
  @NonNull
  public final VipTopHyBinding vipTop;

  private VipNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView title, @NonNull TextView serviceText, @NonNull VipTopHyBinding vipTop) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.serviceText = serviceText;
    this.vipTop = vipTop;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_kf;
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.vip_top_hy;
      // Declared as plain View because only its presence is checked here.
      View vipTop;
      vipTop = ViewBindings.findChildViewById(rootView, id);
      if (vipTop == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent vip_top_hy is reported by this method's own
      // message. Lookups inside that section are left to VipTopHyBinding.bind.
      VipTopHyBinding vipTopBinding = VipTopHyBinding.bind(vipTop);

      return new VipNewBinding((LinearLayout) rootView, back, title, serviceText, vipTopBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VipNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind receives. The
    // addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_vip_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
