/*
 * Binds the views of the item_notice layout to typed final fields under a ConstraintLayout root.
 * inflate builds that root, and bind collects six children by ID, stopping at the first missing
 * one with a NullPointerException that names it. The root itself is also exposed as itemLayout, so
 * itemLayout and getRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noticeImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Refers to the same object that getRoot returns, so changes made through either field affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RelativeLayout seeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View hdView;

  /**
   * Parameter names follow the layout IDs, for example ivNotice for noticeImage, rlSee for
   * seeLayout and viewHd for hdView.
   */
  private NoticeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNotice,
      @NonNull ImageView ivRight, @NonNull ConstraintLayout rlItem, @NonNull RelativeLayout rlSee,
      @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull View viewHd) {
    this.rootView = rootView;
    this.noticeImage = ivNotice;
    this.rightImage = ivRight;
    this.itemLayout = rlItem;
    this.seeLayout = rlSee;
    this.textView = tvText;
    this.timeText = tvTime;
    this.hdView = viewHd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the addView call below attaches the
    // root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // findChildViewById looks only beneath rootView's children and never at rootView itself, which
    // is why rlItem is taken from rootView rather than looked up.
    missingId: {
      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The item layout is the root view itself.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.rl_see;
      RelativeLayout rlSee = ViewBindings.findChildViewById(rootView, id);
      if (rlSee == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_hd;
      // viewHd is accepted as any View class, unlike the typed lookups above, where a view of the
      // wrong class throws ClassCastException on assignment.
      View viewHd = ViewBindings.findChildViewById(rootView, id);
      if (viewHd == null) {
        break missingId;
      }

      return new NoticeItemBinding((ConstraintLayout) rootView, ivNotice, ivRight, rlItem, rlSee,
          tvText, tvTime, viewHd);
    }
    // id still holds the last lookup attempted, for example R.id.tv_time when rlSee and tvText
    // were found but tvTime was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
