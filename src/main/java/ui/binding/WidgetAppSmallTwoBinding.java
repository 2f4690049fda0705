/*
 * Binds the widget_app_small_two layout to thirteen typed views, including a ListView and the
 * RelativeLayout root, which is also exposed as smallViewAll. A call to inflate creates the tree
 * and passes it to bind. bind resolves twelve children by id in a fixed order, reuses the root for
 * the thirteenth, and throws if any id is missing. The returned object only holds references and
 * keeps no other state.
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

/**
 * Every view field is public, final and non-null, so code can use them directly once bind has
 * returned.
 */
public final class WidgetAppSmallTwoBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final LinearLayout date;

  @NonNull
  public final TextView day;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView notPlanText;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final ImageView setIv;

  @NonNull
  public final RelativeLayout smallViewAll;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView year;

  /**
   * Receives views that bind has already found. smallViewAll here is the same object as rootView.
   */
  private WidgetAppSmallTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIv,
      @NonNull LinearLayout date, @NonNull TextView day, @NonNull LinearLayout edit,
      @NonNull ImageView ivBg, @NonNull ImageView ivImg, @NonNull ListView list,
      @NonNull TextView notPlanText, @NonNull ImageView refreshIv, @NonNull ImageView setIv,
      @NonNull RelativeLayout smallViewAll, @NonNull TextView week, @NonNull TextView year) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.date = date;
    this.day = day;
    this.edit = edit;
    this.ivBg = ivBg;
    this.ivImg = ivImg;
    this.list = list;
    this.notPlanText = notPlanText;
    this.refreshIv = refreshIv;
    this.setIv = setIv;
    this.smallViewAll = smallViewAll;
    this.week = week;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static WidgetAppSmallTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent, which must then be non-null.
   */
  @NonNull
  public static WidgetAppSmallTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's own root and not the parent. The parent
    // is used only to give the root matching layout params before addView runs.
    View root = inflater.inflate(R.layout.widget_app_small_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree, whether inflated here or elsewhere. It throws instead
   * of returning a binding with absent views.
   */
  @NonNull
  public static WidgetAppSmallTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so any break leaves the first unresolved id in it for the
    // message below.
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Typed as ListView. A view of another class at the list id would make this assignment throw
      // ClassCastException instead of reaching the missing-id path.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.not_plan_text;
      TextView notPlanText = ViewBindings.findChildViewById(rootView, id);
      if (notPlanText == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.set_iv;
      ImageView setIv = ViewBindings.findChildViewById(rootView, id);
      if (setIv == null) {
        break missingId;
      }

      // small_view_all is the id of the root view itself, so it is taken by casting rootView
      // instead of being searched for. This is also why no null check follows.
      RelativeLayout smallViewAll = (RelativeLayout) rootView;

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Passes rootView twice, once as the private root and once as smallViewAll, both cast to
      // RelativeLayout.
      return new WidgetAppSmallTwoBinding((RelativeLayout) rootView, addIv, date, day, edit, ivBg,
          ivImg, list, notPlanText, refreshIv, setIv, smallViewAll, week, year);
    }
    // For example, if refresh_iv is absent, the nine earlier lookups pass, id holds
    // R.id.refresh_iv, and the exception message ends with id/refresh_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
