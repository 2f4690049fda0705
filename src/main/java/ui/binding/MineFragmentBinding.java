/*
 * Gives typed, non-null access to the twenty-four child views of the mine fragment layout plus its
 * ConstraintLayout root. inflate builds the view tree and, only when asked, attaches it to the
 * parent, then hands the root to bind. bind resolves each id in a fixed order and constructs the
 * holder only when every one is present; otherwise it throws with the first missing id. The fields
 * are final, so a holder always points at the views found during that one bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import todo.plan.tomatotime.R;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills this by casting its argument to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * aaaView, bbbView, cccView and dddView are plain View fields, so bind checks only that they are
   * present; no widget type is assumed.
   */
  @NonNull
  public final View aaaView;

  @NonNull
  public final View bbbView;

  @NonNull
  public final ImageView bottomBackground;

  @NonNull
  public final TextView btnOpenVip;

  @NonNull
  public final View cccView;

  @NonNull
  public final View dddView;

  @NonNull
  public final TextView doPlan;

  @NonNull
  public final ImageView head;

  @NonNull
  public final RelativeLayout homeShow;

  /**
   * Typed as LottieAnimationView; if the view with id line has another class, the implicit cast on
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout login;

  /**
   * Held as a plain View, so bind accepts whatever widget the layout places under login_info.
   */
  @NonNull
  public final View loginInfo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notDay;

  @NonNull
  public final RelativeLayout rlAddVip;

  /**
   * Only the RecyclerView reference is kept; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvMine;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatImageView tagImg;

  @NonNull
  public final AppCompatImageView tagImg2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final FrameLayout touxiang;

  @NonNull
  public final RoundedImageView touxiangImage;

  /**
   * Stores views that bind has already checked; private, so instances come only from bind, which
   * rules out null arguments.
   */
  private MineFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View aaaView,
      @NonNull View bbbView, @NonNull ImageView bottomBackground,
      @NonNull TextView btnOpenVip, @NonNull View cccView, @NonNull View dddView,
      @NonNull TextView doPlan, @NonNull ImageView head, @NonNull RelativeLayout homeShow,
      @NonNull LottieAnimationView line, @NonNull LinearLayout llContent,
      @NonNull LinearLayout login, @NonNull View loginInfo, @NonNull TextView name,
      @NonNull TextView notDay, @NonNull RelativeLayout rlAddVip, @NonNull RecyclerView rvMine,
      @NonNull TextView subtitle, @NonNull AppCompatImageView tagImg,
      @NonNull AppCompatImageView tagImg2, @NonNull TextView title, @NonNull TextView title2,
      @NonNull FrameLayout touxiang, @NonNull RoundedImageView touxiangImage) {
    this.rootView = rootView;
    this.aaaView = aaaView;
    this.bbbView = bbbView;
    this.bottomBackground = bottomBackground;
    this.btnOpenVip = btnOpenVip;
    this.cccView = cccView;
    this.dddView = dddView;
    this.doPlan = doPlan;
    this.head = head;
    this.homeShow = homeShow;
    this.line = line;
    this.llContent = llContent;
    this.login = login;
    this.loginInfo = loginInfo;
    this.name = name;
    this.notDay = notDay;
    this.rlAddVip = rlAddVip;
    this.rvMine = rvMine;
    this.subtitle = subtitle;
    this.tagImg = tagImg;
    this.tagImg2 = tagImg2;
    this.title = title;
    this.title2 = title2;
    this.touxiang = touxiang;
    this.touxiangImage = touxiangImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added with
    // addView afterwards, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each break leaves this block with id set to the lookup that failed; the return inside is the
    // only normal exit.
    missingId: {
      id = R.id.aaa;
      // findChildViewById searches the descendants of rootView but not rootView itself, so every
      // id here must belong to a child.
      View aaaView = ViewBindings.findChildViewById(rootView, id);
      if (aaaView == null) {
        break missingId;
      }

      id = R.id.bbb;
      View bbbView = ViewBindings.findChildViewById(rootView, id);
      if (bbbView == null) {
        break missingId;
      }

      id = R.id.bottomBackground;
      ImageView bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.btn_open_vip;
      TextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.ccc;
      View cccView = ViewBindings.findChildViewById(rootView, id);
      if (cccView == null) {
        break missingId;
      }

      id = R.id.ddd;
      View dddView = ViewBindings.findChildViewById(rootView, id);
      if (dddView == null) {
        break missingId;
      }

      id = R.id.do_plan;
      TextView doPlan = ViewBindings.findChildViewById(rootView, id);
      if (doPlan == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.home_show;
      RelativeLayout homeShow = ViewBindings.findChildViewById(rootView, id);
      if (homeShow == null) {
        break missingId;
      }

      id = R.id.line;
      LottieAnimationView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_info;
      View loginInfo = ViewBindings.findChildViewById(rootView, id);
      if (loginInfo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.not_day;
      TextView notDay = ViewBindings.findChildViewById(rootView, id);
      if (notDay == null) {
        break missingId;
      }

      id = R.id.rl_add_vip;
      RelativeLayout rlAddVip = ViewBindings.findChildViewById(rootView, id);
      if (rlAddVip == null) {
        break missingId;
      }

      id = R.id.rv_mine;
      RecyclerView rvMine = ViewBindings.findChildViewById(rootView, id);
      if (rvMine == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tag_img;
      // The AppCompatImageView type is enforced by the cast on assignment; a view of an unrelated
      // class under tag_img throws ClassCastException.
      AppCompatImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.tag_img2;
      AppCompatImageView tagImg2 = ViewBindings.findChildViewById(rootView, id);
      if (tagImg2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.touxiang;
      FrameLayout touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      id = R.id.touxiang_image;
      RoundedImageView touxiangImage = ViewBindings.findChildViewById(rootView, id);
      if (touxiangImage == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list exactly; many neighbours
      // share a type such as TextView or View, so a swap would still compile and bind the wrong
      // view.
      return new MineFragmentBinding((ConstraintLayout) rootView, aaaView, bbbView, bottomBackground, btnOpenVip, cccView, dddView, doPlan, head, homeShow, line, llContent, login, loginInfo, name, notDay, rlAddVip, rvMine, subtitle, tagImg, tagImg2, title, title2, touxiang, touxiangImage);
    }
    // For example, if R.id.subtitle is absent, the seventeen lookups before it succeed, id equals
    // R.id.subtitle, and the message ends in id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
