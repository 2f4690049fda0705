/*
 * Binds the activity_white_noise layout: a ConstraintLayout root holding ImageViews under back and
 * iv_play_pause, a ConstraintLayout under cl_play_music, a RecyclerView and two TextViews. inflate
 * creates the tree and bind finds the six children in a fixed order, stopping at the first missing
 * id and throwing with its resource name. The private constructor stores them, so each field of a
 * returned binding is non-null and fixed to that tree.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class WhiteNoiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backView;

  /**
   * From cl_play_music; a separate ConstraintLayout found below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout playMusicLayout;

  @NonNull
  public final ImageView playPauseView;

  /**
   * Only found here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView playNameText;

  @NonNull
  public final TextView whiteNoiseCloseText;

  /**
   * Parameter names follow the ids, while fields are renamed, for example ivPlayPause becomes
   * playPauseView and tvWhiteNoiseClose becomes whiteNoiseCloseText.
   */
  private WhiteNoiseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout clPlayMusic, @NonNull ImageView ivPlayPause,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvPlayName,
      @NonNull TextView tvWhiteNoiseClose) {
    this.root = rootView;
    this.backView = back;
    this.playMusicLayout = clPlayMusic;
    this.playPauseView = ivPlayPause;
    this.recyclerView = mRecyclerView;
    this.playNameText = tvPlayName;
    this.whiteNoiseCloseText = tvWhiteNoiseClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is activity_white_noise; bind only succeeds on a tree that has that
    // layout's six ids.
    View root = inflater.inflate(R.layout.activity_white_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteNoiseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_play_music;
      ConstraintLayout clPlayMusic = ViewBindings.findChildViewById(rootView, R.id.cl_play_music);
      if (clPlayMusic == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, R.id.iv_play_pause);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // Typed lookup: a view of any class other than RecyclerView or a subclass under
      // mRecyclerView throws ClassCastException here.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_play_name;
      TextView tvPlayName = ViewBindings.findChildViewById(rootView, R.id.tv_play_name);
      if (tvPlayName == null) {
        break missingId;
      }

      id = R.id.tv_white_noise_close;
      TextView tvWhiteNoiseClose = ViewBindings.findChildViewById(rootView, R.id.tv_white_noise_close);
      if (tvWhiteNoiseClose == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new WhiteNoiseBinding((ConstraintLayout) rootView, back, clPlayMusic, ivPlayPause,
          mRecyclerView, tvPlayName, tvWhiteNoiseClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of the failing id, for example one ending in
    // :id/tv_play_name when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
