/*
 * Binds the widget edit-time screen, a ConstraintLayout root holding 26 typed child views,
 * including a PlanListChooser and an AlphaRenderLevelBar. inflate inflates the layout without
 * attaching it through the inflater, optionally adds it to a parent, and passes the root to bind.
 * bind resolves every child id in alphabetical order of the ids and calls the private constructor
 * only once all of them are non-null, so every public field of a built binding refers to a real
 * view. Fields are final and the class keeps no other state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.activity.fragment.PlanListChooser;
import todo.plan.tomatotime.activity.widget.AlphaRenderLevelBar;

/**
 * 视图绑定类，用于管理小部件编辑时间的布局。
 * 该类实现了 ViewBinding 接口，提供了对 XML 布局文件的访问，避免使用 findViewById。
 */
public final class WidgetEditTimeBinding implements ViewBinding {
    
    /**
     * Returned by getRoot. It is the view given to bind, and every other field is a view found by
     * id beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView; // 根视图

    // 各个视图组件的公开访问
    @NonNull
    public final AppCompatImageView back; // 返回按钮
    /**
     * Typed as AlphaRenderLevelBar, so the view under bar_alpha must be that class or a subclass.
     * Otherwise bind fails with ClassCastException at the assignment.
     */
    @NonNull
    public final AlphaRenderLevelBar barAlpha; // 透明度调节条
    @NonNull
    public final TextView beforeAfter; // 前后文本
    @NonNull
    public final TextView bgAlpha; // 背景透明度文本
    @NonNull
    public final TextView bgColor; // 背景颜色文本
    @NonNull
    public final TextView bgDate; // 背景日期文本
    @NonNull
    public final TextView bgPlan; // 背景计划文本
    @NonNull
    public final TextView bgRepeat; // 背景重复文本
    @NonNull
    public final RelativeLayout checkDate; // 检查日期布局
    /**
     * Like barAlpha, this field has a custom type, so the view under the chooser id must be a
     * PlanListChooser or a subclass for bind to succeed.
     */
    @NonNull
    public final PlanListChooser chooser; // 选择器
    @NonNull
    public final RelativeLayout contentAlpha; // 内容透明度布局
    @NonNull
    public final TextView dayNum; // 天数文本
    /**
     * Held as a plain View, so any view type under the line id satisfies bind; this is the one
     * lookup that cannot fail on type.
     */
    @NonNull
    public final View line; // 分割线
    @NonNull
    public final LinearLayout noPlan; // 无计划布局
    @NonNull
    public final TextView repeatDate; // 重复日期文本
    @NonNull
    public final TextView repeatLoop; // 重复循环文本
    @NonNull
    public final RelativeLayout repeatView; // 重复视图布局
    @NonNull
    public final RecyclerView rvBgColor; // 背景颜色列表
    @NonNull
    public final TextView saveTv; // 保存按钮文本
    @NonNull
    public final NestedScrollView scrollView; // 可滚动视图
    @NonNull
    public final ImageView styleType; // 样式类型图像
    @NonNull
    public final ImageView styleTypeBg; // 背景样式类型图像
    @NonNull
    public final TextView tianText; // tian 文本视图
    @NonNull
    public final TextView time; // 时间文本
    @NonNull
    public final TextView tvCheckDate; // 检查日期文本
    @NonNull
    public final TextView tvPlanTitle; // 计划标题文本

    // 私有构造函数，用于初始化绑定类
    private WidgetEditTimeBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatImageView back,
                                  @NonNull AlphaRenderLevelBar barAlpha,
                                  @NonNull TextView beforeAfter,
                                  @NonNull TextView bgAlpha,
                                  @NonNull TextView bgColor,
                                  @NonNull TextView bgDate,
                                  @NonNull TextView bgPlan,
                                  @NonNull TextView bgRepeat,
                                  @NonNull RelativeLayout checkDate,
                                  @NonNull PlanListChooser chooser,
                                  @NonNull RelativeLayout contentAlpha,
                                  @NonNull TextView dayNum,
                                  @NonNull View line,
                                  @NonNull LinearLayout noPlan,
                                  @NonNull TextView repeatDate,
                                  @NonNull TextView repeatLoop,
                                  @NonNull RelativeLayout repeatView,
                                  @NonNull RecyclerView rvBgColor,
                                  @NonNull TextView saveTv,
                                  @NonNull NestedScrollView scrollView,
                                  @NonNull ImageView styleType,
                                  @NonNull ImageView styleTypeBg,
                                  @NonNull TextView tian,
                                  @NonNull TextView time,
                                  @NonNull TextView tvCheckDate,
                                  @NonNull TextView tvPlanTitle) {
        // 初始化各个字段
        this.rootView = rootView;
        // Argument order must match the parameter list exactly: most parameters share the TextView
        // type, so swapped arguments would still compile and silently fill the wrong fields.
        this.back = back;
        this.barAlpha = barAlpha;
        this.beforeAfter = beforeAfter;
        this.bgAlpha = bgAlpha;
        this.bgColor = bgColor;
        this.bgDate = bgDate;
        this.bgPlan = bgPlan;
        this.bgRepeat = bgRepeat;
        this.checkDate = checkDate;
        this.chooser = chooser;
        this.contentAlpha = contentAlpha;
        this.dayNum = dayNum;
        this.line = line;
        this.noPlan = noPlan;
        this.repeatDate = repeatDate;
        this.repeatLoop = repeatLoop;
        this.repeatView = repeatView;
        this.rvBgColor = rvBgColor;
        this.saveTv = saveTv;
        this.scrollView = scrollView;
        this.styleType = styleType;
        this.styleTypeBg = styleTypeBg;
        // The only field whose name differs from its parameter: the value bound from the tian id
        // arrives as tian and is stored as tianText.
        this.tianText = tian;
        this.time = time;
        this.tvCheckDate = tvCheckDate;
        this.tvPlanTitle = tvPlanTitle;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        // Returns the same instance on every call: the view given to bind, after the cast.
        return rootView; // 返回根视图
    }

    /**
     * 绑定视图的静态工厂方法。
     *
     * @param view 根视图
     * @return 视图绑定对象
     */
    public static @NonNull WidgetEditTimeBinding bind(@NonNull View view) {
        // 当前查找的视图 ID
        int id;
        // Each break skips the return and lands on the error path, with id left at the failed
        // lookup. Example: if every view up to chooser is found but content_alpha is absent, the
        // message names content_alpha, and later ids such as day_num are never checked.
        missingId: {
            // 通过 ViewBindings 获取各个视图组件
            id = R.id.back;
            // findChildViewById returns null for an absent id. Its generic result is cast to the
            // variable's type, so a view of the wrong class fails here with ClassCastException
            // rather than going through the break.
            AppCompatImageView back = ViewBindings.findChildViewById(view, id);
            if (back == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.bar_alpha;
            AlphaRenderLevelBar barAlpha = ViewBindings.findChildViewById(view, id);
            // From here on back is known to be non-null. Each later step adds one more checked
            // view, so by the return all 26 locals are non-null.
            if (barAlpha == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.before_after;
            TextView beforeAfter = ViewBindings.findChildViewById(view, id);
            if (beforeAfter == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.bg_alpha;
            TextView bgAlpha = ViewBindings.findChildViewById(view, id);
            if (bgAlpha == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.bg_color;
            TextView bgColor = ViewBindings.findChildViewById(view, id);
            if (bgColor == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.bg_date;
            TextView bgDate = ViewBindings.findChildViewById(view, id);
            if (bgDate == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.bg_plan;
            TextView bgPlan = ViewBindings.findChildViewById(view, id);
            if (bgPlan == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.bg_repeat;
            TextView bgRepeat = ViewBindings.findChildViewById(view, id);
            if (bgRepeat == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.check_date;
            RelativeLayout checkDate = ViewBindings.findChildViewById(view, id);
            if (checkDate == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.chooser;
            PlanListChooser chooser = ViewBindings.findChildViewById(view, id);
            if (chooser == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.content_alpha;
            RelativeLayout contentAlpha = ViewBindings.findChildViewById(view, id);
            if (contentAlpha == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.day_num;
            TextView dayNum = ViewBindings.findChildViewById(view, id);
            if (dayNum == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(view, id);
            if (line == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.no_plan;
            LinearLayout noPlan = ViewBindings.findChildViewById(view, id);
            if (noPlan == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.repeat_date;
            TextView repeatDate = ViewBindings.findChildViewById(view, id);
            if (repeatDate == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.repeat_loop;
            TextView repeatLoop = ViewBindings.findChildViewById(view, id);
            if (repeatLoop == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.repeat_view;
            RelativeLayout repeatView = ViewBindings.findChildViewById(view, id);
            if (repeatView == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.rv_bg_color;
            RecyclerView rvBgColor = ViewBindings.findChildViewById(view, id);
            if (rvBgColor == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.save_tv;
            TextView saveTv = ViewBindings.findChildViewById(view, id);
            if (saveTv == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.scroll_view;
            // scroll_view is found from the root like every other id. Nothing in these lookups
            // requires the views checked after it to sit inside it.
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.style_type;
            ImageView styleType = ViewBindings.findChildViewById(view, id);
            if (styleType == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.style_type_bg;
            ImageView styleTypeBg = ViewBindings.findChildViewById(view, id);
            if (styleTypeBg == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.tian;
            TextView tianText = ViewBindings.findChildViewById(view, id);
            if (tianText == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(view, id);
            if (time == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.tv_check_date;
            TextView tvCheckDate = ViewBindings.findChildViewById(view, id);
            if (tvCheckDate == null) {
                break missingId; // 如果没有找到，则退出
            }

            id = R.id.tv_plan_title;
            TextView tvPlanTitle = ViewBindings.findChildViewById(view, id);
            if (tvPlanTitle == null) {
                break missingId; // 如果没有找到，则退出
            }

            // 创建并返回视图绑定对象
            return new WidgetEditTimeBinding((ConstraintLayout) view, back, barAlpha,
                    beforeAfter, bgAlpha, bgColor, bgDate, bgPlan, bgRepeat, checkDate, chooser,
                    contentAlpha, dayNum, line, noPlan, repeatDate, repeatLoop, repeatView, rvBgColor,
                    saveTv, scrollView, styleType, styleTypeBg, tianText, time, tvCheckDate, tvPlanTitle);
        }
        // 如果缺少视图，抛出异常
        String missingId = view.getResources().getResourceName(id);
        // getResourceName turns id into package:type/entry text. The cast to ConstraintLayout in
        // the return runs only after all 26 lookups pass, so a wrong root type surfaces as
        // ClassCastException, not as this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // 重载 inflate 方法，使用默认参数
    public static @NonNull WidgetEditTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root is inflated standalone, with no parent layout
        // params and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_widget_edit_time with attachment turned off in the inflater, then adds the
     * root to parent by hand when asked. parent must be non-null in that case, because addView is
     * called on it directly.
     */
    public static @NonNull WidgetEditTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // 通过 inflater 加载布局文件
        View root = inflater.inflate(R.layout.activity_widget_edit_time, parent, false);

        if (attachToParent) {
            parent.addView(root); // 如果需要附加到父视图
        }
        // bind gets the layout root, not parent, so the lookups stay inside the newly inflated
        // screen.
        return bind(root); // 返回绑定后的视图
    }
}
