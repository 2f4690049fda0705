/*
 * Gives typed, checked access to the views of the activity_experience_list screen, including a
 * nested ShareMoodLayoutBinding. inflate builds the screen and passes its root to bind. bind
 * checks twelve ids in a fixed order, reuses the root ConstraintLayout as bitmapContainer, and
 * hands the view found under the include id to ShareMoodLayoutBinding.bind. The first missing id
 * ends the lookup with a NullPointerException naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import todo.plan.tomatotime.R;

public final class ExperienceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView categoryView;

  /**
   * The root ConstraintLayout itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bitmapContainer;

  @NonNull
  public final FrameLayout headerView;

  /**
   * Built by ShareMoodLayoutBinding.bind from the view found under the include id, so its views
   * are the ones already inside this screen rather than a fresh inflation.
   */
  @NonNull
  public final ShareMoodLayoutBinding includeBinding;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView onDataIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView weekMoodIcon;

  @NonNull
  public final TextView weekText;

  /**
   * Private so instances come only from bind, after every lookup has returned a view.
   */
  private ExperienceListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView categoryView, @NonNull ConstraintLayout bitmapContainer,
      @NonNull FrameLayout headerView, @NonNull ShareMoodLayoutBinding includeBinding,
      @NonNull ImageView addIcon, @NonNull ImageView onDataIcon, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout noDataLayout,
      @NonNull ImageView shareIcon, @NonNull ImageView weekMoodIcon, @NonNull TextView weekText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryView = categoryView;
    this.bitmapContainer = bitmapContainer;
    this.headerView = headerView;
    this.includeBinding = includeBinding;
    this.addIcon = addIcon;
    this.onDataIcon = onDataIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.noDataLayout = noDataLayout;
    this.shareIcon = shareIcon;
    this.weekMoodIcon = weekMoodIcon;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the screen root while a non-null parent still
    // supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_experience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this labeled block with id set to the view that was missing;
    // only after all twelve are found does the return run.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.category;
      TextView categoryView = ViewBindings.findChildViewById(rootView, R.id.category);
      if (categoryView == null) {
        break missingId;
      }

      // Cast rather than looked up because this is the root, and findChildViewById only searches
      // its children. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout bitmapContainer = (ConstraintLayout) rootView;

      id = R.id.header;
      FrameLayout headerView = ViewBindings.findChildViewById(rootView, R.id.header);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs outside the break path: any exception it raises for its own views
      // propagates directly, and it must succeed before the lookups below run.
      ShareMoodLayoutBinding includeBinding = ShareMoodLayoutBinding.bind(include);

      id = R.id.iv_add;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, R.id.iv_add);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.iv_on_data1;
      ImageView onDataIcon = ViewBindings.findChildViewById(rootView, R.id.iv_on_data1);
      if (onDataIcon == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      // The generic return is cast to SmartRefreshLayout at this assignment, so the view under
      // that id must be of that class or ClassCastException is thrown.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.mSmartRefreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      ConstraintLayout noDataLayout = ViewBindings.findChildViewById(rootView, R.id.rl_no_data);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, R.id.share);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.tv_w_mood;
      // The view under tv_w_mood is read as an ImageView; any other class throws
      // ClassCastException here.
      ImageView weekMoodIcon = ViewBindings.findChildViewById(rootView, R.id.tv_w_mood);
      if (weekMoodIcon == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView weekText = ViewBindings.findChildViewById(rootView, R.id.tv_week);
      if (weekText == null) {
        break missingId;
      }

      return new ExperienceListBinding((ConstraintLayout) rootView, backButton, categoryView,
          bitmapContainer, headerView, includeBinding, addIcon, onDataIcon, recyclerView,
          refreshLayout, noDataLayout, shareIcon, weekMoodIcon, weekText);
    }
    // Reached only through a break. getResourceName converts the numeric id into its resource
    // name, so a missing rl_no_data, for example, is reported by that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
