/*
 * Binds the widget_app_small layout, whose RelativeLayout root is exposed both through getRoot and
 * as smallViewAllLayout. bind looks up eight child views (five ImageViews, a ListView, a
 * LinearLayout and a TextView) in a fixed order, throwing with the resource name of the first id
 * not found. Only after all are found does it cast the root and call the private constructor, so a
 * returned binding has no null field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class WidgetAppSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView addView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound from R.id.list; this class sets no adapter on it.
   */
  @NonNull
  public final ListView listView;

  /**
   * From not_data_view, declared as LinearLayout, so the layout must use that class or a subclass
   * there.
   */
  @NonNull
  public final LinearLayout notDataLayout;

  @NonNull
  public final TextView notPlanText;

  @NonNull
  public final ImageView refreshView;

  @NonNull
  public final ImageView settingView;

  /**
   * Same object as root; bind casts rootView instead of searching for it, since the lookups cover
   * the views below the root.
   */
  @NonNull
  public final RelativeLayout smallViewAllLayout;

  /**
   * Parameter names follow the ids (addIv, ivBg, setIv and so on), while the fields use addView,
   * backgroundView, settingView and similar names.
   */
  private WidgetAppSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIv,
      @NonNull ImageView ivBg, @NonNull ImageView ivImg, @NonNull ListView list,
      @NonNull LinearLayout notDataView, @NonNull TextView notPlanText,
      @NonNull ImageView refreshIv, @NonNull ImageView setIv,
      @NonNull RelativeLayout smallViewAll) {
    this.root = rootView;
    this.addView = addIv;
    this.backgroundView = ivBg;
    this.imageView = ivImg;
    this.listView = list;
    this.notDataLayout = notDataView;
    this.notPlanText = notPlanText;
    this.refreshView = refreshIv;
    this.settingView = setIv;
    this.smallViewAllLayout = smallViewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetAppSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAppSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is this layout's root; attaching, if requested, follows
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_app_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAppSmallBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Storing each id before its lookup means a break leaves id on the view that was not found.
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, R.id.add_iv);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      // The id iv_img also appears in ItemSigin2Binding; each binding searches only below its own
      // root, so the two never pick up each other's view.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.not_data_view;
      LinearLayout notDataView = ViewBindings.findChildViewById(rootView, R.id.not_data_view);
      if (notDataView == null) {
        break missingId;
      }

      id = R.id.not_plan_text;
      TextView notPlanText = ViewBindings.findChildViewById(rootView, R.id.not_plan_text);
      if (notPlanText == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, R.id.refresh_iv);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.set_iv;
      ImageView setIv = ViewBindings.findChildViewById(rootView, R.id.set_iv);
      if (setIv == null) {
        break missingId;
      }

      // Needs no null check, as rootView is the non-null argument; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout smallViewAll = (RelativeLayout) rootView;

      // Ten arguments with several adjacent ImageViews, so a swapped order would still compile but
      // bind the wrong view to a field.
      return new WidgetAppSmallBinding((RelativeLayout) rootView, addIv, ivBg, ivImg, list,
          notDataView, notPlanText, refreshIv, setIv, smallViewAll);
    }
    // Example: if refresh_iv is absent, the first six lookups pass, id holds R.id.refresh_iv, and
    // the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
