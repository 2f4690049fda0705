/*
 * Binds the layout_fragment_data_sta_no layout, a RelativeLayout holding an image and two text
 * views, select_date and tv_text. bind checks the three child ids in order and throws
 * NullPointerException naming the first absent one. inflate builds the tree and delegates to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class LayoutFragmentDataStaNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv01;

  /**
   * Holds the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout rlNoDataSta;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final TextView tvText;

  private LayoutFragmentDataStaNoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv01,
      @NonNull RelativeLayout rlNoDataSta, @NonNull TextView selectDate, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.iv01 = iv01;
    this.rlNoDataSta = rlNoDataSta;
    this.selectDate = selectDate;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentDataStaNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentDataStaNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_data_sta_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentDataStaNoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_01;
      ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iv_01);
      if (iconView == null) {
        break missingId;
      }

      // No id lookup happens here: the root itself serves as rlNoDataSta, so it is cast rather
      // than searched for, and id is left unchanged since nothing can be missing at this step.
      RelativeLayout noDataLayout = (RelativeLayout) rootView;

      id = R.id.select_date;
      TextView selectDate = ViewBindings.findChildViewById(rootView, R.id.select_date);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_text);
      if (textView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlNoDataSta.
      return new LayoutFragmentDataStaNoBinding((RelativeLayout) rootView, iconView, noDataLayout,
          selectDate, textView);
    }
    // id names iv_01, select_date or tv_text, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
