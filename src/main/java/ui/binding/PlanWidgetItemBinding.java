/*
 * Binds the widget_item_plan layout, rooted at a LinearLayout, to five typed fields: four children
 * found by id and llItem, which is the root itself. Both inflate overloads end in bind, and bind
 * returns only when every child lookup has succeeded.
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

/**
 * Holds the views of widget_item_plan.
 */
public final class PlanWidgetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView iconClass;

  /**
   * Alias of rootView, set from the root in bind without any lookup.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvLine;

  private PlanWidgetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checked,
      @NonNull TextView contentTv, @NonNull ImageView iconClass,
      @NonNull LinearLayout llItem, @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.checked = checked;
    this.contentTv = contentTv;
    this.iconClass = iconClass;
    this.llItem = llItem;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only provides
    // layout params; the explicit add below needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanWidgetItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.icon_class;
      ImageView iconClass = ViewBindings.findChildViewById(rootView, id);
      if (iconClass == null) {
        break missingId;
      }

      // The root cast sits between the icon_class and tv_line lookups, so a root that is not a
      // LinearLayout fails with ClassCastException only after the first three children were found.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      return new PlanWidgetItemBinding((LinearLayout) rootView, checked, contentTv, iconClass,
          llItem, tvLine);
    }
    // Reached only through a break, so id names the first absent child in lookup order, for
    // instance checked if both checked and tv_line were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
