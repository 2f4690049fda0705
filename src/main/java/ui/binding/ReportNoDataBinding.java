/*
 * Binds the layout_fragment_report_no_data layout to a typed reference to its iv_01 image,
 * inflating the layout first when inflate is used.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class ReportNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  private ReportNoDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; attachToParent true then adds it by hand
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_report_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportNoDataBinding bind(@NonNull View rootView) {
    int id = R.id.iv_01;
    ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iv_01);
    // A single lookup needs no labeled block, so the NullPointerException naming iv_01 is thrown
    // here directly.
    if (iconView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast, so it must be a RelativeLayout or this throws ClassCastException.
    return new ReportNoDataBinding((RelativeLayout) rootView, iconView);
  }
}
