/*
 * Gives typed access to nine child views of the fragment_dialog_task_detail layout under a
 * ConstraintLayout root, among them a ViewStub and a SwipeRecyclerView. inflate always ends in
 * bind, which looks the nine views up in declaration order and throws a NullPointerException
 * naming the first id it cannot find. Only when all are present does it build the binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import todo.plan.tomatotime.R;

public final class FragmentDialogTaskDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the all_view id. It is a child of the root, not the root itself, which stays
   * private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout allView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView dialogBg;

  /**
   * Holds the ViewStub found at bind time. Inflating a ViewStub removes it from its parent and
   * puts the inflated layout in its place, so after that this field still points at the detached
   * stub, not at the inflated views.
   */
  @NonNull
  public final ViewStub guide;

  @NonNull
  public final LinearLayoutCompat layoutView;

  @NonNull
  public final ImageView notImg;

  @NonNull
  public final TextView notTitle;

  @NonNull
  public final LinearLayout notView;

  /**
   * SwipeRecyclerView comes from an external library. The lookup's generic return type lets it be
   * assigned without a cast.
   */
  @NonNull
  public final SwipeRecyclerView taskList;

  private FragmentDialogTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allView, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView dialogBg, @NonNull ViewStub guide,
      @NonNull LinearLayoutCompat layoutView, @NonNull ImageView notImg,
      @NonNull TextView notTitle, @NonNull LinearLayout notView,
      @NonNull SwipeRecyclerView taskList) {
    this.rootView = rootView;
    this.allView = allView;
    this.close = close;
    this.dialogBg = dialogBg;
    this.guide = guide;
    this.layoutView = layoutView;
    this.notImg = notImg;
    this.notTitle = notTitle;
    this.notView = notView;
    this.taskList = taskList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies the root's XML layout params while
    // keeping the returned view as the layout root for bind; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_dialog_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTaskDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.all_view;
      ConstraintLayout allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      AppCompatImageView dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.guide;
      // The view found here must be the ViewStub itself, so bind expects guide not yet inflated;
      // after inflation the stub is no longer in its parent.
      ViewStub guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.layout_view;
      LinearLayoutCompat layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.not_img;
      ImageView notImg = ViewBindings.findChildViewById(rootView, id);
      if (notImg == null) {
        break missingId;
      }

      id = R.id.not_title;
      TextView notTitle = ViewBindings.findChildViewById(rootView, id);
      if (notTitle == null) {
        break missingId;
      }

      id = R.id.not_view;
      LinearLayout notView = ViewBindings.findChildViewById(rootView, id);
      if (notView == null) {
        break missingId;
      }

      id = R.id.task_list;
      SwipeRecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentDialogTaskDetailBinding((ConstraintLayout) rootView, allView, close,
          dialogBg, guide, layoutView, notImg, notTitle, notView, taskList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
