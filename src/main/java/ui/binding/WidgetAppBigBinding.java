/*
 * Turns the widget_app_big view tree into an object with typed fields for its buttons, background,
 * four list views, and the images paired with each list. bind performs eighteen id lookups under
 * the root and assigns the root itself as one more field. It returns only when every view exists,
 * and otherwise throws on the first absent id. The inflate overloads build the tree from the
 * layout and then call bind, and getRoot returns the RelativeLayout root. Instances keep fixed
 * references and share no state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class WidgetAppBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addIv;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout bigViewAll;

  @NonNull
  public final RelativeLayout bottom1;

  @NonNull
  public final ImageView bottom2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView notDataNotUrgentImportant;

  @NonNull
  public final ImageView notDataNotUrgentNotImportant;

  @NonNull
  public final ImageView notDataUrgentImportant;

  @NonNull
  public final ImageView notDataUrgentNotImportant;

  @NonNull
  public final ListView notUrgentImportantList;

  @NonNull
  public final ImageView notUrgentImportantWidget;

  @NonNull
  public final ListView notUrgentNotImportantList;

  @NonNull
  public final ImageView notUrgentNotImportantWidget;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final ImageView setIv;

  @NonNull
  public final ListView urgentImportantList;

  @NonNull
  public final ImageView urgentImportantWidget;

  @NonNull
  public final ListView urgentNotImportantList;

  @NonNull
  public final ImageView urgentNotImportantWidget;

  /**
   * Private, so instances come only from bind, which passes non-null views for every argument;
   * rootView and bigViewAll receive the same object.
   */
  private WidgetAppBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIv,
      @NonNull RelativeLayout bigViewAll, @NonNull RelativeLayout bottom1, @NonNull ImageView bottom2,
      @NonNull ImageView ivBg, @NonNull ImageView notDataNotUrgentImportant,
      @NonNull ImageView notDataNotUrgentNotImportant, @NonNull ImageView notDataUrgentImportant,
      @NonNull ImageView notDataUrgentNotImportant, @NonNull ListView notUrgentImportantList,
      @NonNull ImageView notUrgentImportantWidget, @NonNull ListView notUrgentNotImportantList,
      @NonNull ImageView notUrgentNotImportantWidget, @NonNull ImageView refreshIv,
      @NonNull ImageView setIv, @NonNull ListView urgentImportantList,
      @NonNull ImageView urgentImportantWidget, @NonNull ListView urgentNotImportantList,
      @NonNull ImageView urgentNotImportantWidget) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.bigViewAll = bigViewAll;
    this.bottom1 = bottom1;
    this.bottom2 = bottom2;
    this.ivBg = ivBg;
    this.notDataNotUrgentImportant = notDataNotUrgentImportant;
    this.notDataNotUrgentNotImportant = notDataNotUrgentNotImportant;
    this.notDataUrgentImportant = notDataUrgentImportant;
    this.notDataUrgentNotImportant = notDataUrgentNotImportant;
    this.notUrgentImportantList = notUrgentImportantList;
    this.notUrgentImportantWidget = notUrgentImportantWidget;
    this.notUrgentNotImportantList = notUrgentNotImportantList;
    this.notUrgentNotImportantWidget = notUrgentNotImportantWidget;
    this.refreshIv = refreshIv;
    this.setIv = setIv;
    this.urgentImportantList = urgentImportantList;
    this.urgentImportantWidget = urgentImportantWidget;
    this.urgentNotImportantList = urgentNotImportantList;
    this.urgentNotImportantWidget = urgentNotImportantWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAppBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAppBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and attach is false. The addView below attaches
    // manually when asked, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.widget_app_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAppBigBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id first, so any break leaves id at the failing lookup, and
    // nothing after it runs.
    missingId: {
      id = R.id.add_iv;
      // findChildViewById searches only the views under the root, not the root itself.
      ImageView addIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so this field can never cause the
      // missing-view exception. id is not reassigned here and still holds R.id.add_iv, which has
      // already been found.
      RelativeLayout bigViewAll = (RelativeLayout) rootView;

      id = R.id.bottom1;
      RelativeLayout bottom1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottom1 == null) {
        break missingId;
      }

      id = R.id.bottom2;
      ImageView bottom2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The four not_data image lookups run back to back. Each has its own null check, so if
      // several are absent, only the first in this order is reported.
      id = R.id.not_data_not_urgent_important;
      ImageView notDataNotUrgentImportant = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notDataNotUrgentImportant == null) {
        break missingId;
      }

      id = R.id.not_data_not_urgent_not_important;
      ImageView notDataNotUrgentNotImportant = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notDataNotUrgentNotImportant == null) {
        break missingId;
      }

      id = R.id.not_data_urgent_important;
      ImageView notDataUrgentImportant = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notDataUrgentImportant == null) {
        break missingId;
      }

      id = R.id.not_data_urgent_not_important;
      ImageView notDataUrgentNotImportant = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notDataUrgentNotImportant == null) {
        break missingId;
      }

      // The list lookups cast to ListView; a view with this id of another type throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.not_urgent_important_list;
      ListView notUrgentImportantList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (notUrgentImportantList == null) {
        break missingId;
      }

      id = R.id.not_urgent_important_widget;
      ImageView notUrgentImportantWidget = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notUrgentImportantWidget == null) {
        break missingId;
      }

      id = R.id.not_urgent_not_important_list;
      ListView notUrgentNotImportantList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (notUrgentNotImportantList == null) {
        break missingId;
      }

      id = R.id.not_urgent_not_important_widget;
      ImageView notUrgentNotImportantWidget = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notUrgentNotImportantWidget == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.set_iv;
      ImageView setIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (setIv == null) {
        break missingId;
      }

      id = R.id.urgent_important_list;
      ListView urgentImportantList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (urgentImportantList == null) {
        break missingId;
      }

      id = R.id.urgent_important_widget;
      ImageView urgentImportantWidget = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (urgentImportantWidget == null) {
        break missingId;
      }

      id = R.id.urgent_not_important_list;
      ListView urgentNotImportantList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (urgentNotImportantList == null) {
        break missingId;
      }

      id = R.id.urgent_not_important_widget;
      ImageView urgentNotImportantWidget = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (urgentNotImportantWidget == null) {
        break missingId;
      }

      // The root is cast once more for rootView. A root that is not a RelativeLayout would already
      // have thrown ClassCastException when bigViewAll was assigned.
      return new WidgetAppBigBinding((RelativeLayout) rootView, addIv, bigViewAll, bottom1, bottom2,
          ivBg, notDataNotUrgentImportant, notDataNotUrgentNotImportant, notDataUrgentImportant,
          notDataUrgentNotImportant, notUrgentImportantList, notUrgentImportantWidget,
          notUrgentNotImportantList, notUrgentNotImportantWidget, refreshIv, setIv,
          urgentImportantList, urgentImportantWidget, urgentNotImportantList,
          urgentNotImportantWidget);
    }
    // For example, if urgent_important_list is absent, the fourteen lookups before it succeed, id
    // is R.id.urgent_important_list, and the last three lookups never run. getResourceName gives
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
