/*
 * Maps the item_sigin layout onto eight typed fields, one of which is the RelativeLayout root
 * itself. The inflate methods create the tree and defer to bind. bind looks up the other seven
 * children by id and throws on the first absent one.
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

/**
 * All references are final and set once, so the binding stays tied to the tree it was built from.
 */
public final class SignInItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivUnit;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlYlq;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView turnImage;

  @NonNull
  public final TextView tvJf;

  /**
   * Note that rootView and rlItem receive the same object from bind.
   */
  private SignInItemBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivBg, @NonNull ImageView ivUnit, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout rlYlq, @NonNull TextView title, @NonNull ImageView turnImage,
      @NonNull TextView tvJf) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivBg = ivBg;
    this.ivUnit = ivUnit;
    this.rlItem = rlItem;
    this.rlYlq = rlYlq;
    this.title = title;
    this.turnImage = turnImage;
    this.tvJf = tvJf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails on the addView call, so callers wanting
   * attachment must pass a container.
   */
  @NonNull
  public static SignInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps root as the layout's own top view, which is what bind
    // expects to cast.
    View root = inflater.inflate(R.layout.item_sigin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so the error path below knows which view was missing.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_unit;
      ImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      // rl_item belongs to the root view itself, so it is taken by casting rootView instead of
      // being searched for among the children, and it needs no null check.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.rl_ylq;
      RelativeLayout rlYlq = ViewBindings.findChildViewById(rootView, id);
      if (rlYlq == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.turn_image;
      ImageView turnImage = ViewBindings.findChildViewById(rootView, id);
      if (turnImage == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout. The same cast was already applied when rlItem
      // was set.
      return new SignInItemBinding((RelativeLayout) rootView, cl, ivBg, ivUnit, rlItem, rlYlq,
          title, turnImage, tvJf);
    }
    // Built only when a lookup broke out of the block. For example, a missing tv_jf leaves id at
    // R.id.tv_jf, and the message ends with its id/tv_jf name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
