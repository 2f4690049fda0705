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

/**
 * Holds the views of the share-mood layout. contentLayout and rootView are the same object.
 */
public final class ShareMoodLayoutBinding implements x3.c_2 {
  @h.e0
  private final RelativeLayout rootView;

  @h.e0
  public final ImageView appIcon;

  /**
   * appName is an ImageView, not a TextView. Code that sets its text will not compile against this
   * field.
   */
  @h.e0
  public final ImageView appName;

  @h.e0
  public final RelativeLayout contentLayout;

  @h.e0
  public final ImageView qrCodeImage;

  @h.e0
  public final RelativeLayout infoLayout;

  @h.e0
  public final LinearLayout linearContent;

  @h.e0
  public final RelativeLayout bgLayout;

  @h.e0
  public final ConstraintLayout shareLayout;

  @h.e0
  public final TextView dateText;

  @h.e0
  public final TextView rightText;

  @h.e0
  public final TextView textContent;

  private ShareMoodLayoutBinding(@h.e0 final RelativeLayout rootView,
      @h.e0 final ImageView appIcon, @h.e0 final ImageView appName,
      @h.e0 final RelativeLayout contentLayout, @h.e0 final ImageView qrCodeImage,
      @h.e0 final RelativeLayout infoLayout, @h.e0 final LinearLayout linearContent,
      @h.e0 final RelativeLayout bgLayout, @h.e0 final ConstraintLayout shareLayout,
      @h.e0 final TextView dateText, @h.e0 final TextView rightText,
      @h.e0 final TextView textContent) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.contentLayout = contentLayout;
    this.qrCodeImage = qrCodeImage;
    this.infoLayout = infoLayout;
    this.linearContent = linearContent;
    this.bgLayout = bgLayout;
    this.shareLayout = shareLayout;
    this.dateText = dateText;
    this.rightText = rightText;
    this.textContent = textContent;
  }

  @Override
  @h.e0
  public RelativeLayout a() {
    return rootView;
  }

  @h.e0
  public static ShareMoodLayoutBinding inflate(@h.e0 final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h.e0
  public static ShareMoodLayoutBinding inflate(@h.e0 final LayoutInflater inflater,
      @h.g0 final ViewGroup parent, final boolean attachToParent) {
    // Inflates unattached and adds the view to parent only when attachToParent is true, in which
    // case parent must be non-null.
    final View root = inflater.inflate(R.layout.layout_share_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h.e0
  public static ShareMoodLayoutBinding bind(@h.e0 final View rootView) {
    int id;
    // Each required ID is recorded before its lookup, so a failure names the first absent view.
    missingId: {
      id = R.ViewIds.app_icon;
      final ImageView appIcon = (ImageView) x3.d_2.a(rootView, R.ViewIds.app_icon);
      if (appIcon == null) {
        break missingId;
      }
      id = R.ViewIds.app_name;
      final ImageView appName = (ImageView) x3.d_2.a(rootView, R.ViewIds.app_name);
      if (appName == null) {
        break missingId;
      }
      // The content layout is the root view itself.
      final RelativeLayout contentLayout = (RelativeLayout) rootView;
      // qrCodeImage is bound to the ID erweima.
      id = R.ViewIds.erweima;
      final ImageView qrCodeImage = (ImageView) x3.d_2.a(rootView, R.ViewIds.erweima);
      if (qrCodeImage == null) {
        break missingId;
      }
      id = R.ViewIds.info_layout;
      final RelativeLayout infoLayout = (RelativeLayout) x3.d_2.a(rootView,
          R.ViewIds.info_layout);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.ViewIds.ll_content;
      final LinearLayout linearContent = (LinearLayout) x3.d_2.a(rootView, R.ViewIds.ll_content);
      if (linearContent == null) {
        break missingId;
      }
      id = R.ViewIds.rl_bg;
      final RelativeLayout bgLayout = (RelativeLayout) x3.d_2.a(rootView, R.ViewIds.rl_bg);
      if (bgLayout == null) {
        break missingId;
      }
      id = R.ViewIds.rl_share;
      final ConstraintLayout shareLayout = (ConstraintLayout) x3.d_2.a(rootView,
          R.ViewIds.rl_share);
      if (shareLayout == null) {
        break missingId;
      }
      id = R.ViewIds.tv_date;
      final TextView dateText = (TextView) x3.d_2.a(rootView, R.ViewIds.tv_date);
      if (dateText == null) {
        break missingId;
      }
      id = R.ViewIds.tv_right_text;
      final TextView rightText = (TextView) x3.d_2.a(rootView, R.ViewIds.tv_right_text);
      if (rightText == null) {
        break missingId;
      }
      id = R.ViewIds.tv_text_content;
      final TextView textContent = (TextView) x3.d_2.a(rootView, R.ViewIds.tv_text_content);
      if (textContent == null) {
        break missingId;
      }
      // contentLayout is passed both as the root and as the contentLayout field, so both refer to
      // the inflated root. This order works because contentLayout is the first and fourth
      // constructor argument.
      return new ShareMoodLayoutBinding(contentLayout, appIcon, appName, contentLayout,
          qrCodeImage, infoLayout, linearContent, bgLayout, shareLayout, dateText, rightText,
          textContent);
    }
    // Reached only after a null lookup. id still holds that view's ID.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
