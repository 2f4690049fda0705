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

import h.e0;
import h.g0;
import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.widget.AlphaRenderLevelBar;
import x3.c_2;
import x3.d_2;

/**
 * View binding for R.layout.activity_widget_style_edit; bind either returns an instance with every
 * field non-null or throws.
 */
public final class WidgetStyleEditBinding implements c_2 {
  @e0
  private final ConstraintLayout rootView;

  @e0
  public final AppCompatImageView back;

  @e0
  public final AlphaRenderLevelBar barAlpha;

  @e0
  public final TextView bgAlpha;

  @e0
  public final TextView bgColor;

  @e0
  public final TextView bgContent;

  @e0
  public final TextView bgShow;

  @e0
  public final TextView bgStyle;

  @e0
  public final RelativeLayout contentAlpha;

  @e0
  public final RelativeLayout contentShow;

  @e0
  public final RelativeLayout contentStyle;

  @e0
  public final TextView doPlan;

  @e0
  public final TextView doShow;

  @e0
  public final View line;

  @e0
  public final LinearLayoutCompat notDate;

  @e0
  public final LinearLayoutCompat notDateShow;

  @e0
  public final TextView notDay;

  @e0
  public final TextView notShow;

  @e0
  public final RecyclerView rvBgColor;

  @e0
  public final RecyclerView rvStyle;

  @e0
  public final TextView saveTv;

  @e0
  public final ImageView styleType;

  @e0
  public final ImageView styleTypeBg;

  private WidgetStyleEditBinding(@e0 ConstraintLayout rootView,
      @e0 AppCompatImageView back, @e0 AlphaRenderLevelBar barAlpha,
      @e0 TextView bgAlpha, @e0 TextView bgColor, @e0 TextView bgContent,
      @e0 TextView bgShow, @e0 TextView bgStyle, @e0 RelativeLayout contentAlpha,
      @e0 RelativeLayout contentShow, @e0 RelativeLayout contentStyle,
      @e0 TextView doPlan, @e0 TextView doShow, @e0 View line,
      @e0 LinearLayoutCompat notDate, @e0 LinearLayoutCompat notDateShow,
      @e0 TextView notDay, @e0 TextView notShow, @e0 RecyclerView rvBgColor,
      @e0 RecyclerView rvStyle, @e0 TextView saveTv, @e0 ImageView styleType,
      @e0 ImageView styleTypeBg) {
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
  @e0
  public ConstraintLayout a() {
    return rootView;
  }

  @e0
  public static WidgetStyleEditBinding inflate(@e0 LayoutInflater inflater) {
    // With no parent, root layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @e0
  public static WidgetStyleEditBinding inflate(@e0 LayoutInflater inflater,
      @g0 ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout params come from parent but the view is
    // added by hand below; passing true here would return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_widget_style_edit, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws, even though parent
    // is marked optional.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0
  public static WidgetStyleEditBinding bind(@e0 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup runs in declaration order and the first null breaks out, so only the first
    // missing view is reported even if several are absent.
    missingId: {
      id = R.ViewIds.back;
      // A view with this id but a different class fails with ClassCastException here, not with the
      // missing-view message.
      AppCompatImageView back = (AppCompatImageView) d_2.a(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.bar_alpha;
      AlphaRenderLevelBar barAlpha = (AlphaRenderLevelBar) d_2.a(rootView, id);
      if (barAlpha == null) {
        break missingId;
      }

      id = R.ViewIds.bg_alpha;
      TextView bgAlpha = (TextView) d_2.a(rootView, id);
      if (bgAlpha == null) {
        break missingId;
      }

      id = R.ViewIds.bg_color;
      TextView bgColor = (TextView) d_2.a(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.ViewIds.bg_content;
      TextView bgContent = (TextView) d_2.a(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.ViewIds.bg_show;
      TextView bgShow = (TextView) d_2.a(rootView, id);
      if (bgShow == null) {
        break missingId;
      }

      id = R.ViewIds.bg_style;
      TextView bgStyle = (TextView) d_2.a(rootView, id);
      if (bgStyle == null) {
        break missingId;
      }

      id = R.ViewIds.content_alpha;
      RelativeLayout contentAlpha = (RelativeLayout) d_2.a(rootView, id);
      if (contentAlpha == null) {
        break missingId;
      }

      id = R.ViewIds.content_show;
      RelativeLayout contentShow = (RelativeLayout) d_2.a(rootView, id);
      if (contentShow == null) {
        break missingId;
      }

      id = R.ViewIds.content_style;
      RelativeLayout contentStyle = (RelativeLayout) d_2.a(rootView, id);
      if (contentStyle == null) {
        break missingId;
      }

      id = R.ViewIds.do_plan;
      TextView doPlan = (TextView) d_2.a(rootView, id);
      if (doPlan == null) {
        break missingId;
      }

      id = R.ViewIds.do_show;
      TextView doShow = (TextView) d_2.a(rootView, id);
      if (doShow == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      // No cast here because the field is a plain View; any view type with this id is accepted.
      View line = d_2.a(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.not_date;
      LinearLayoutCompat notDate = (LinearLayoutCompat) d_2.a(rootView, id);
      if (notDate == null) {
        break missingId;
      }

      id = R.ViewIds.not_date_show;
      LinearLayoutCompat notDateShow = (LinearLayoutCompat) d_2.a(rootView, id);
      if (notDateShow == null) {
        break missingId;
      }

      id = R.ViewIds.not_day;
      TextView notDay = (TextView) d_2.a(rootView, id);
      if (notDay == null) {
        break missingId;
      }

      id = R.ViewIds.not_show;
      TextView notShow = (TextView) d_2.a(rootView, id);
      if (notShow == null) {
        break missingId;
      }

      id = R.ViewIds.rv_bg_color;
      RecyclerView rvBgColor = (RecyclerView) d_2.a(rootView, id);
      if (rvBgColor == null) {
        break missingId;
      }

      id = R.ViewIds.rv_style;
      RecyclerView rvStyle = (RecyclerView) d_2.a(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.ViewIds.save_tv;
      TextView saveTv = (TextView) d_2.a(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.ViewIds.style_type;
      ImageView styleType = (ImageView) d_2.a(rootView, id);
      if (styleType == null) {
        break missingId;
      }

      id = R.ViewIds.style_type_bg;
      ImageView styleTypeBg = (ImageView) d_2.a(rootView, id);
      if (styleTypeBg == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a ConstraintLayout; otherwise this
      // throws ClassCastException rather than the missing-view error.
      return new WidgetStyleEditBinding((ConstraintLayout) rootView, back, barAlpha, bgAlpha,
          bgColor, bgContent, bgShow, bgStyle, contentAlpha, contentShow, contentStyle, doPlan,
          doShow, line, notDate, notDateShow, notDay, notShow, rvBgColor, rvStyle, saveTv, styleType,
          styleTypeBg);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, so the failing id shows in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
