/*
 * Binds the day-report fragment layout: a NestedScrollView root holding three included
 * sub-layouts, each exposed as its own nested binding object. bind finds each include's root view
 * by id and passes it to that sub-layout binding's bind, so the nested bindings resolve their
 * views inside the include rather than across the whole page. Both inflate overloads inflate the
 * layout and route through bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * 视图绑定类，用于管理每日报告片段的视图组件。
 * 该类实现了{@link ViewBinding}接口，以便于视图的绑定和管理。
 */
public final class FragmentDayReportBinding implements ViewBinding {
    @NonNull // 表示该字段不能为空
    private final NestedScrollView rootView; // 根视图，使用可滚动的NestedScrollView

    @NonNull
    public final ReportFragmentBinding includeOne; // 包含第一个报告片段的视图绑定

    @NonNull
    public final LayoutFragmentReport2Binding includeTwo; // 包含第二个报告片段的视图绑定

    @NonNull
    public final LayoutFragmentDataStaNoBinding includeThree; // 包含第三个数据统计片段的视图绑定

    /**
     * 私有构造函数，用于初始化视图绑定的各个组件。
     *
     * @param rootView        根视图
     * @param include01       第一个报告片段的绑定
     * @param include02       第二个报告片段的绑定
     * @param include03       数据统计片段的绑定
     */
    private FragmentDayReportBinding(@NonNull NestedScrollView rootView,
                                      @NonNull ReportFragmentBinding include01,
                                      @NonNull LayoutFragmentReport2Binding include02,
                                      @NonNull LayoutFragmentDataStaNoBinding include03) {
        this.rootView = rootView; // 初始化根视图
        this.includeOne = include01; // 初始化第一个包含的绑定
        this.includeTwo = include02; // 初始化第二个包含的绑定
        this.includeThree = include03; // 初始化第三个包含的绑定
    }

    /**
     * 返回根视图。
     *
     * @return 根视图
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView; // 返回根视图
    }

    /**
     * 使用给定的布局填充此绑定对象。
     *
     * @param layoutInflater 用于填充布局的LayoutInflater
     * @return 填充后的绑定对象
     */
    @NonNull
    public static FragmentDayReportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false); // 调用重载的inflate方法
    }

    /**
     * 使用给定的布局填充此绑定对象，允许指定父视图和是否附加到父视图。
     *
     * @param layoutInflater   用于填充布局的LayoutInflater
     * @param parent           可选的父视图组
     * @param attachToParent   如果为true，则将视图附加到父视图
     * @return 填充后的绑定对象
     */
    @NonNull
    public static FragmentDayReportBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. The root is added to parent by hand below,
        // which needs a non-null parent when the flag is true.
        View root = layoutInflater.inflate(R.layout.fragment_day_report, parent, false); // 填充布局
        if (attachToParent) { // 如果需要附加到父视图
            parent.addView(root); // 将填充的视图添加到父视图中
        }
        // Binding starts from the inflated root, not from parent, so the include ids are searched
        // only inside this layout.
        return bind(root); // 绑定填充的视图
    }

    /**
     * 根据根视图绑定各个子视图。
     *
     * @param view 根视图
     * @return 绑定对象
     */
    @NonNull
    public static FragmentDayReportBinding bind(@NonNull View view) {
        // Holds the include id being resolved, so a missing include is reported by its own id. For
        // example, it is R.id.include_02 when the first include is present but the second is not.
        int id; // 用于存储视图ID
        missingId: {
            // 通过findChildViewById方式获取第一个包含的报告片段视图
            id = R.id.include_01; // 获取第一个报告片段的ID
            View include01 = ViewBindings.findChildViewById(view, id); // 获取视图
            if (include01 == null) { // 如果未找到
                break missingId; // 跳出代码块
            }
            // The nested bind runs before the next include is looked up. If it throws, include_02
            // and include_03 are never checked and the error comes from inside the first include.
            ReportFragmentBinding includeOne = ReportFragmentBinding.bind(include01); // 绑定第一个报告片段

            // 获取第二个包含的报告片段视图
            id = R.id.include_02; // 获取第二个报告片段的ID
            View include02 = ViewBindings.findChildViewById(view, id); // 获取视图
            if (include02 == null) { // 如果未找到
                break missingId; // 跳出代码块
            }
            LayoutFragmentReport2Binding includeTwo = LayoutFragmentReport2Binding.bind(include02); // 绑定第二个报告片段

            // 获取第三个包含的数据统计片段视图
            id = R.id.include_03; // 获取第三个片段的ID
            View include03 = ViewBindings.findChildViewById(view, id); // 获取视图
            if (include03 == null) { // 如果未找到
                break missingId; // 跳出代码块
            }
            // This is the last nested bind. Only after all three nested bindings are built does
            // the root get cast to NestedScrollView for the constructor.
            LayoutFragmentDataStaNoBinding includeThree = LayoutFragmentDataStaNoBinding.bind(include03); // 绑定第三个片段

            // 如果所有视图都找到，返回绑定对象
            return new FragmentDayReportBinding((NestedScrollView) view, includeOne, includeTwo, includeThree);
        }
        // Only the include lookups in this method reach this path. Anything a nested bind throws
        // bypasses it, because those calls do not leave the block through break.
        String missingId = view.getResources().getResourceName(id); // 获取缺失的ID名称
        throw new NullPointerException("Missing required view with ID: ".concat(missingId)); // 抛出异常
    }
}
