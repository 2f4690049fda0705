/*
 * Exposes the layout_experience_text views as eleven typed fields, ten of them looked up by id and
 * one, itemCl, taken from the root. bind checks the children one by one and throws on the first
 * missing id, so an instance is returned only when every lookup found its view. Either inflate
 * overload builds the view tree and hands it to bind; callers then read the fields directly and
 * use getRoot for the top view.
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

public final class ExperienceTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View viewTop;

  private ExperienceTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout itemCl, @NonNull ImageView ivDelete,
      @NonNull ImageView ivShare, @NonNull RelativeLayout rlAdd, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvWeek, @NonNull View viewTop) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.itemCl = itemCl;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.rlAdd = rlAdd;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this inflate call; parent is passed only for layout params,
    // and the optional add follows separately. A non-null parent is required when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_experience_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this block jumps to the throw below with id left at the failing lookup; the
    // normal exit is the return at the end of the block.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      // The root alias needs no lookup and no id update; it is cast after the cl1 and cl2 lookups,
      // so a root of another type surfaces as ClassCastException here, not as the missing-view
      // message.
      ConstraintLayout itemCl = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // view_top is checked last; if it and cl1 were both absent, the message would name cl1
      // because that lookup runs first.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ExperienceTextBinding((ConstraintLayout) rootView, cl1, cl2, itemCl, ivDelete,
          ivShare, rlAdd, tvContent, tvDate, tvWeek, viewTop);
    }
    // Converts the numeric id back to its package:type/entry resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
