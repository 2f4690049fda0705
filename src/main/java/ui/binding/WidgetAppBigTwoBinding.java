/*
 * Inflates the big widget layout, or wraps an existing view, and exposes typed references to its
 * children. These are four list views and four image views, one of each per urgent/important
 * combination in their IDs, eight further image views, and the root itself under a second name.
 * bind looks up the sixteen children by ID in a fixed order and throws on the first one absent.
 * The constructor is reached only after every lookup succeeds, so no field is ever null.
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

public final class WidgetAppBigTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addIv;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of searching for
   * a child, so this entry can never be missing.
   */
  @NonNull
  public final RelativeLayout bigViewAll;

  @NonNull
  public final ImageView bottom2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgXx;

  @NonNull
  public final ImageView ivHeng;

  @NonNull
  public final ImageView ivShu;

  /**
   * One of four images whose IDs pair not_data with an urgency/importance combination; each
   * matches one of the four list views by that combination.
   */
  @NonNull
  public final ImageView notDataNotUrgentImportant;

  @NonNull
  public final ImageView notDataNotUrgentNotImportant;

  @NonNull
  public final ImageView notDataUrgentImportant;

  @NonNull
  public final ImageView notDataUrgentNotImportant;

  /**
   * One of four list views, one per combination of urgent or not and important or not;
   * urgentImportantList and urgentNotImportantList complete the set.
   */
  @NonNull
  public final ListView notUrgentImportantList;

  @NonNull
  public final ListView notUrgentNotImportantList;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final ImageView setIv;

  @NonNull
  public final ListView urgentImportantList;

  @NonNull
  public final ListView urgentNotImportantList;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind. Many share a type, so
   * swapping two ImageView or ListView arguments still compiles but binds the wrong views.
   */
  private WidgetAppBigTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIv,
      @NonNull RelativeLayout bigViewAll, @NonNull ImageView bottom2, @NonNull ImageView ivBg,
      @NonNull ImageView ivBgXx, @NonNull ImageView ivHeng, @NonNull ImageView ivShu,
      @NonNull ImageView notDataNotUrgentImportant,
      @NonNull ImageView notDataNotUrgentNotImportant,
      @NonNull ImageView notDataUrgentImportant, @NonNull ImageView notDataUrgentNotImportant,
      @NonNull ListView notUrgentImportantList, @NonNull ListView notUrgentNotImportantList,
      @NonNull ImageView refreshIv, @NonNull ImageView setIv,
      @NonNull ListView urgentImportantList, @NonNull ListView urgentNotImportantList) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.bigViewAll = bigViewAll;
    this.bottom2 = bottom2;
    this.ivBg = ivBg;
    this.ivBgXx = ivBgXx;
    this.ivHeng = ivHeng;
    this.ivShu = ivShu;
    this.notDataNotUrgentImportant = notDataNotUrgentImportant;
    this.notDataNotUrgentNotImportant = notDataNotUrgentNotImportant;
    this.notDataUrgentImportant = notDataUrgentImportant;
    this.notDataUrgentNotImportant = notDataUrgentNotImportant;
    this.notUrgentImportantList = notUrgentImportantList;
    this.notUrgentNotImportantList = notUrgentNotImportantList;
    this.refreshIv = refreshIv;
    this.setIv = setIv;
    this.urgentImportantList = urgentImportantList;
    this.urgentNotImportantList = urgentNotImportantList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAppBigTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAppBigTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attachment happens in the next
    // step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_app_big_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAppBigTwoBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the child that
    // was not found.
    int id;
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for. The cast runs once add_iv has been
      // found, before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException at this point.
      RelativeLayout bigViewAll = (RelativeLayout) rootView;

      id = R.id.bottom2;
      ImageView bottom2 = ViewBindings.findChildViewById(rootView, id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_xx;
      ImageView ivBgXx = ViewBindings.findChildViewById(rootView, id);
      if (ivBgXx == null) {
        break missingId;
      }

      id = R.id.iv_heng;
      ImageView ivHeng = ViewBindings.findChildViewById(rootView, id);
      if (ivHeng == null) {
        break missingId;
      }

      id = R.id.iv_shu;
      ImageView ivShu = ViewBindings.findChildViewById(rootView, id);
      if (ivShu == null) {
        break missingId;
      }

      id = R.id.not_data_not_urgent_important;
      ImageView notDataNotUrgentImportant = ViewBindings.findChildViewById(rootView, id);
      if (notDataNotUrgentImportant == null) {
        break missingId;
      }

      id = R.id.not_data_not_urgent_not_important;
      ImageView notDataNotUrgentNotImportant = ViewBindings.findChildViewById(rootView, id);
      if (notDataNotUrgentNotImportant == null) {
        break missingId;
      }

      id = R.id.not_data_urgent_important;
      ImageView notDataUrgentImportant = ViewBindings.findChildViewById(rootView, id);
      if (notDataUrgentImportant == null) {
        break missingId;
      }

      id = R.id.not_data_urgent_not_important;
      ImageView notDataUrgentNotImportant = ViewBindings.findChildViewById(rootView, id);
      if (notDataUrgentNotImportant == null) {
        break missingId;
      }

      id = R.id.not_urgent_important_list;
      ListView notUrgentImportantList = ViewBindings.findChildViewById(rootView, id);
      if (notUrgentImportantList == null) {
        break missingId;
      }

      id = R.id.not_urgent_not_important_list;
      ListView notUrgentNotImportantList = ViewBindings.findChildViewById(rootView, id);
      if (notUrgentNotImportantList == null) {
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

      id = R.id.urgent_important_list;
      ListView urgentImportantList = ViewBindings.findChildViewById(rootView, id);
      if (urgentImportantList == null) {
        break missingId;
      }

      // Last lookup; getting past it means all sixteen IDs resolved.
      id = R.id.urgent_not_important_list;
      ListView urgentNotImportantList = ViewBindings.findChildViewById(rootView, id);
      if (urgentNotImportantList == null) {
        break missingId;
      }

      return new WidgetAppBigTwoBinding((RelativeLayout) rootView, addIv, bigViewAll, bottom2, ivBg,
          ivBgXx, ivHeng, ivShu, notDataNotUrgentImportant, notDataNotUrgentNotImportant,
          notDataUrgentImportant, notDataUrgentNotImportant, notUrgentImportantList,
          notUrgentNotImportantList, refreshIv, setIv, urgentImportantList, urgentNotImportantList);
    }
    // Turns the numeric ID left by the failed step into its resource name. A layout missing both
    // refresh_iv and set_iv reports only refresh_iv, since set_iv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
