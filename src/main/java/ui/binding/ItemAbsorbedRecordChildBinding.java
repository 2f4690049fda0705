/*
 * Binds one child row of the focus-record list, exposing its root ConstraintLayout and four
 * TextViews. Unlike the text views, clItem is not looked up by id: bind treats the row's root view
 * itself as that item layout, so rootView and clItem refer to the same object. inflate inflates
 * the row layout and passes the root to bind, which checks the four text views in order and throws
 * on the first one absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * 视图绑定类，用于管理 item_absorbed_record_child.xml 布局文件中的视图。
 * 该类实现了 {@link ViewBinding} 接口，提供了对布局中视图的访问和管理功能。
 */
public final class ItemAbsorbedRecordChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView; // 根容器布局

    /**
     * Same instance as rootView, taken from the root rather than from a child lookup, so changes
     * made through either field affect the same view.
     */
    @NonNull
    public final ConstraintLayout clItem; // 代表单个数据项的约束布局

    @NonNull
    public final TextView tvDayNum; // 显示日期编号的视图

    @NonNull
    public final TextView tvStartDate; // 显示专注记录开始日期的视图

    @NonNull
    public final TextView tvTime; // 显示专注记录用时的视图

    @NonNull
    public final TextView tvType; // 显示专注类型的视图

    // 构造函数，用于初始化视图绑定实例
    private ItemAbsorbedRecordChildBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout clItem,
                                            @NonNull TextView tvDayNum,
                                            @NonNull TextView tvStartDate,
                                            @NonNull TextView tvTime,
                                            @NonNull TextView tvType) {
        this.rootView = rootView; // 设置根容器布局
        this.clItem = clItem; // 设置单个数据项的约束布局
        this.tvDayNum = tvDayNum; // 设置日期编号视图
        this.tvStartDate = tvStartDate; // 设置开始日期视图
        this.tvTime = tvTime; // 设置用时视图
        this.tvType = tvType; // 设置专注类型视图
    }

    /**
     * 获取根视图的引用。
     *
     * @return 返回根容器布局
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView; // 返回根容器布局
    }

    /**
     * 创建并映射视图的单参数方法。
     * 该方法用于在没有ViewGroup的情况下创建视图绑定实例。
     *
     * @param inflater 用于实例化视图的LayoutInflater
     * @return 返回对应的视图绑定实例
     */
    @NonNull
    public static ItemAbsorbedRecordChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false); // 调用带参的inflate方法
    }

    /**
     * 创建并映射视图的带参方法。
     * 该方法用于在指定的父视图中创建视图绑定实例。
     *
     * @param inflater 用于实例化视图的LayoutInflater
     * @param parent 父视图组，用于附加新实例化的视图
     * @param attachToParent 是否将新视图附加到父视图组
     * @return 返回对应的视图绑定实例
     */
    @NonNull
    public static ItemAbsorbedRecordChildBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument stops the inflater from attaching. parent only supplies layout params
        // for the row root, and attaching happens below when requested.
        View root = inflater.inflate(R.layout.item_absorbed_record_child, parent, false); // 实例化布局
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root); // 将根视图附加到父视图
        }
        return bind(root); // 绑定视图
    }

    /**
     * 绑定视图与视图绑定类的字段。
     *
     * @param rootView 根视图
     * @return 返回对应的视图绑定实例
     */
    @NonNull
    public static ItemAbsorbedRecordChildBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails here
        // with ClassCastException before any absent text view could be reported.
        ConstraintLayout clItem = (ConstraintLayout) rootView; // 根视图本身即为单个数据项的约束布局

        // Set before each lookup, so after a break it still names the view that was not found. For
        // example, it is R.id.tv_time if the day number and start date were found.
        int id; // 视图ID变量
        missingId: {
            // 获取tv_day_num对应的视图
            id = R.id.tv_day_num;
            TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDayNum == null) {
                break missingId; // 如果未找到，跳出代码块
            }

            // 获取tv_start_date对应的视图
            id = R.id.tv_start_date;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId; // 如果未找到，跳出代码块
            }

            // 获取tv_time对应的视图
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId; // 如果未找到，跳出代码块
            }

            // 获取tv_type对应的视图
            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId; // 如果未找到，跳出代码块
            }

            // 如果所有视图都找到，则返回视图绑定实例
            return new ItemAbsorbedRecordChildBinding((ConstraintLayout) rootView, clItem,
                    tvDayNum, tvStartDate, tvTime, tvType);
        }
        // 如果有视图未找到，抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown only after a break from the block above. A missing tv_type is reported only once
        // the other three text views have been found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
