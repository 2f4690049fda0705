/*
 * Binds the layout_share_mood layout, whose RelativeLayout root is exposed twice: through getRoot
 * and as the contentLayout field. inflate builds the tree and hands its root to bind, which looks
 * up nine children in field order, treats the root itself as the content layout, and builds the
 * binding. The first lookup that returns null ends binding with a NullPointerException naming that
 * id. Several constructor parameters carry different names from the fields they fill.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import todo.plan.tomatotime.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareMoodLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  /**
   * Declared as ImageView, not a text view, so bind's cast requires an image view under app_name.
   */
  @NonNull
  public final ImageView appName;

  /**
   * Holds the same object as rootView; it is not looked up by id and needs no id of its own in the
   * layout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final RelativeLayout bgLayout;

  /**
   * Filled from the constructor parameter shareLayout, which bind finds under the id rl_share.
   */
  @NonNull
  public final ConstraintLayout rlShare;

  @NonNull
  public final TextView dateText;

  /**
   * Filled from the parameter rightText, found under tv_right_text; contentText below comes from
   * textContent under tv_text_content.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView contentText;

  /**
   * Parameter names differ from three field names (shareLayout to rlShare, rightText to labelText,
   * textContent to contentText). The arguments are positional and include four ImageView-typed or
   * three TextView-typed runs, so a swapped argument still compiles.
   */
  private ShareMoodLayoutBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView appIcon, @NonNull final ImageView appName,
      @NonNull final RelativeLayout contentLayout, @NonNull final ImageView qrCodeImage,
      @NonNull final RelativeLayout infoLayout, @NonNull final LinearLayout linearContent,
      @NonNull final RelativeLayout bgLayout, @NonNull final ConstraintLayout shareLayout,
      @NonNull final TextView dateText, @NonNull final TextView rightText,
      @NonNull final TextView textContent) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.contentLayout = contentLayout;
    this.qrCodeImage = qrCodeImage;
    this.infoLayout = infoLayout;
    this.linearContent = linearContent;
    this.bgLayout = bgLayout;
    this.rlShare = shareLayout;
    this.dateText = dateText;
    this.labelText = rightText;
    this.contentText = textContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMoodLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMoodLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches, so the returned root is the RelativeLayout itself and parent only
    // supplies layout parameters; attachToParent true with a null parent throws at addView.
    final View root = inflater.inflate(R.layout.layout_share_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMoodLayoutBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.app_icon;
      final ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.app_icon);
      if (appIcon == null) {
        break missingId;
      }
      id = R.id.app_name;
      final ImageView appName = (ImageView) ViewBindings.findChildViewById(rootView, R.id.app_name);
      if (appName == null) {
        break missingId;
      }
      // The content layout is the root view itself.
      final RelativeLayout contentLayout = (RelativeLayout) rootView;
      // The root cast above runs after the app_icon and app_name lookups, so a non-RelativeLayout
      // root fails with ClassCastException only once those two were found; id is not updated for
      // it because it cannot be null.
      id = R.id.erweima;
      final ImageView qrCodeImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.erweima);
      if (qrCodeImage == null) {
        break missingId;
      }
      id = R.id.info_layout;
      final RelativeLayout infoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView,
          R.id.info_layout);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.ll_content;
      final LinearLayout linearContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (linearContent == null) {
        break missingId;
      }
      id = R.id.rl_bg;
      final RelativeLayout bgLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_bg);
      if (bgLayout == null) {
        break missingId;
      }
      id = R.id.rl_share;
      final ConstraintLayout shareLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.rl_share);
      if (shareLayout == null) {
        break missingId;
      }
      id = R.id.tv_date;
      final TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.tv_right_text;
      final TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_right_text);
      if (rightText == null) {
        break missingId;
      }
      id = R.id.tv_text_content;
      final TextView textContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_content);
      if (textContent == null) {
        break missingId;
      }
      // contentLayout is passed both as the root and as the contentLayout argument, which is why
      // the two fields refer to one view.
      return new ShareMoodLayoutBinding(contentLayout, appIcon, appName, contentLayout,
          qrCodeImage, infoLayout, linearContent, bgLayout, shareLayout, dateText, rightText,
          textContent);
    }
    // Reached only by a break, with id left at the lookup that failed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
