/*
 * Binds the activity_sync_calendar_reminders page, rooted at a NestedScrollView, to five typed
 * child references: a back button, a background image and three text views. Both inflate overloads
 * build the view tree and pass its root to bind, which also serves a tree built elsewhere. bind
 * resolves back, iv_bg, tv_content_bottom, tv_open_calendar_permission and tv_sync in that order.
 * It stops at the first missing one and throws a NullPointerException with that ID's resource
 * name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * 同步日历提醒页面绑定类（activity_sync_calendar_reminders）
 * <p>
 * 作用说明：
 * - 为 NestedScrollView 组成的页面布局提供类型安全的视图访问。
 * <p>
 * 使用注意：
 * - 使用 inflate 从资源构建绑定。
 * - 通过 bind 将现有 rootView 绑定成实例以复用已有视图树。
 * - 所有视图都暴露为 public 成员，外部可直接访问与更新 UI。
 */
public final class SyncCalendarRemindersBinding implements ViewBinding {
  /**
   * getRoot returns this typed as NestedScrollView, so callers get scroll methods without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  /** 返回按钮（ImageView）。 */
  @NonNull
  public final ImageView backButton;

  /** 背景图（ImageView）。 */
  @NonNull
  public final ImageView bgImage;

  /** 内容底部文字（TextView）。 */
  @NonNull
  public final TextView contentBottomText;

  /** 打开日历权限（TextView）。 */
  @NonNull
  public final TextView openCalendarPermissionText;

  /** 同步文字（TextView）。 */
  @NonNull
  public final TextView syncText;

  private SyncCalendarRemindersBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backButton, @NonNull ImageView bgImage,
      @NonNull TextView contentBottomText, @NonNull TextView openCalendarPermissionText,
      @NonNull TextView syncText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bgImage = bgImage;
    this.contentBottomText = contentBottomText;
    this.openCalendarPermissionText = openCalendarPermissionText;
    this.syncText = syncText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * 从布局资源创建绑定。
   *
   * @param inflater 填充器
   * @return 绑定实例
   */
  @NonNull
  public static SyncCalendarRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root takes no layout parameters from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  /**
   * 从布局资源创建绑定，可选择是否附加到父容器。
   *
   * @param inflater     填充器
   * @param parent       目标父容器（可空）
   * @param attachToParent 是否附加到父容器
   * @return 绑定实例
   */
  @NonNull
  public static SyncCalendarRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the returned view is the page root, not the parent.
    // The optional addView follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sync_calendar_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定已有视图树。
   *
   * @param rootView 已有的根视图（NestedScrollView）
   * @return 绑定实例
   */
  @NonNull
  public static SyncCalendarRemindersBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID that failed. For example, if back and iv_bg are found but
    // tv_content_bottom is not, the exception names tv_content_bottom and the two later IDs are
    // never searched.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.tv_content_bottom;
      TextView contentBottomText = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomText == null) {
        break missingId;
      }

      id = R.id.tv_open_calendar_permission;
      TextView openCalendarPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (openCalendarPermissionText == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView syncText = ViewBindings.findChildViewById(rootView, id);
      if (syncText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a NestedScrollView throws
      // ClassCastException here.
      return new SyncCalendarRemindersBinding((NestedScrollView) rootView, backButton, bgImage,
          contentBottomText, openCalendarPermissionText, syncText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
