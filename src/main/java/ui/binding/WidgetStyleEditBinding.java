/*
 * Binds the views of R.layout.activity_widget_style_edit into 22 typed public fields plus a
 * private ConstraintLayout root, among them an AlphaRenderLevelBar, two RecyclerViews and three
 * RelativeLayouts. inflate builds the tree and hands its root to bind, which resolves each id
 * beneath the root in declaration order and passes the results to the private constructor. The
 * first id that resolves to null ends binding with a NullPointerException naming that id, so a
 * returned binding has all fields set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.AlphaRenderLevelBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetStyleEditBinding implements ViewBinding {
  /**
   * The same view given to bind, cast to ConstraintLayout; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * An app-defined view class. The layout must declare bar_alpha as an AlphaRenderLevelBar or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final AlphaRenderLevelBar barAlpha;

  @NonNull
  public final TextView bgAlpha;

  @NonNull
  public final TextView bgColor;

  @NonNull
  public final TextView bgContent;

  @NonNull
  public final TextView bgShow;

  @NonNull
  public final TextView bgStyle;

  @NonNull
  public final RelativeLayout contentAlpha;

  @NonNull
  public final RelativeLayout contentShow;

  @NonNull
  public final RelativeLayout contentStyle;

  @NonNull
  public final TextView doPlan;

  @NonNull
  public final TextView doShow;

  /**
   * Typed as View, so line may be any widget class in the layout without breaking bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat notDate;

  @NonNull
  public final LinearLayoutCompat notDateShow;

  @NonNull
  public final TextView notDay;

  @NonNull
  public final TextView notShow;

  @NonNull
  public final RecyclerView rvBgColor;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ImageView styleType;

  @NonNull
  public final ImageView styleTypeBg;

  /**
   * Only bind calls this, with arguments already checked for null. Its parameter list follows the
   * same order as the lookups.
   */
  private WidgetStyleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AlphaRenderLevelBar barAlpha,
      @NonNull TextView bgAlpha, @NonNull TextView bgColor, @NonNull TextView bgContent,
      @NonNull TextView bgShow, @NonNull TextView bgStyle, @NonNull RelativeLayout contentAlpha,
      @NonNull RelativeLayout contentShow, @NonNull RelativeLayout contentStyle,
      @NonNull TextView doPlan, @NonNull TextView doShow, @NonNull View line,
      @NonNull LinearLayoutCompat notDate, @NonNull LinearLayoutCompat notDateShow,
      @NonNull TextView notDay, @NonNull TextView notShow, @NonNull RecyclerView rvBgColor,
      @NonNull RecyclerView rvStyle, @NonNull TextView saveTv, @NonNull ImageView styleType,
      @NonNull ImageView styleTypeBg) {
    this.rootView = rootView;
    this.back = back;
    this.barAlpha = barAlpha;
    this.bgAlpha = bgAlpha;
    this.bgColor = bgColor;
    this.bgContent = bgContent;
    this.bgShow = bgShow;
    this.bgStyle = bgStyle;
    this.contentAlpha = contentAlpha;
    this.contentShow = contentShow;
    this.contentStyle = contentStyle;
    this.doPlan = doPlan;
    this.doShow = doShow;
    this.line = line;
    this.notDate = notDate;
    this.notDateShow = notDateShow;
    this.notDay = notDay;
    this.notShow = notShow;
    this.rvBgColor = rvBgColor;
    this.rvStyle = rvStyle;
    this.saveTv = saveTv;
    this.styleType = styleType;
    this.styleTypeBg = styleTypeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into layout params at
   * inflation.
   */
  @NonNull
  public static WidgetStyleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStyleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the inflated root rather than parent.
    // parent, when non-null, still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_widget_style_edit, parent, false);
    // Attaching is done here by hand, so parent must then be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup every lookup returns null, so the first one fails and the error
   * names back. Lookups follow field order, so with both rv_bg_color and save_tv missing the
   * message names rv_bg_color.
   */
  @NonNull
  public static WidgetStyleEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed check breaks out here with id left at the lookup that failed, which skips the
    // constructor call.
    missingId: {
      id = R.id.back;
      // Searches each child of the root and its subtree in child order, returning the first view
      // with that id, or null when none has it.
      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bar_alpha;
      // Throws ClassCastException rather than the missing-view error when bar_alpha exists but is
      // another class.
      AlphaRenderLevelBar barAlpha = (AlphaRenderLevelBar) ViewBindings.findChildViewById(rootView, id);
      if (barAlpha == null) {
        break missingId;
      }

      id = R.id.bg_alpha;
      TextView bgAlpha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bgAlpha == null) {
        break missingId;
      }

      id = R.id.bg_color;
      TextView bgColor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.bg_content;
      TextView bgContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.bg_show;
      TextView bgShow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bgShow == null) {
        break missingId;
      }

      id = R.id.bg_style;
      TextView bgStyle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bgStyle == null) {
        break missingId;
      }

      id = R.id.content_alpha;
      RelativeLayout contentAlpha = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentAlpha == null) {
        break missingId;
      }

      id = R.id.content_show;
      RelativeLayout contentShow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentShow == null) {
        break missingId;
      }

      id = R.id.content_style;
      RelativeLayout contentStyle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentStyle == null) {
        break missingId;
      }

      id = R.id.do_plan;
      TextView doPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doPlan == null) {
        break missingId;
      }

      id = R.id.do_show;
      TextView doShow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doShow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.not_date;
      LinearLayoutCompat notDate = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (notDate == null) {
        break missingId;
      }

      id = R.id.not_date_show;
      LinearLayoutCompat notDateShow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (notDateShow == null) {
        break missingId;
      }

      id = R.id.not_day;
      TextView notDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notDay == null) {
        break missingId;
      }

      id = R.id.not_show;
      TextView notShow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notShow == null) {
        break missingId;
      }

      id = R.id.rv_bg_color;
      RecyclerView rvBgColor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBgColor == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.style_type;
      ImageView styleType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (styleType == null) {
        break missingId;
      }

      id = R.id.style_type_bg;
      ImageView styleTypeBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (styleTypeBg == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The root is cast only now, so a wrong root
      // type surfaces after the children are known to exist.
      return new WidgetStyleEditBinding((ConstraintLayout) rootView, back, barAlpha, bgAlpha,
          bgColor, bgContent, bgShow, bgStyle, contentAlpha, contentShow, contentStyle, doPlan,
          doShow, line, notDate, notDateShow, notDay, notShow, rvBgColor, rvStyle, saveTv, styleType,
          styleTypeBg);
    }
    // getResourceName returns the package:type/entry form, so a missing style_type_bg yields
    // Missing required view with ID: <package>:id/style_type_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
