/*
 * Wraps the inflated add/edit focus-record layout so callers reach its ten child views through
 * typed final fields instead of repeated id lookups. Either inflate overload inflates the layout
 * and passes the root to bind, and bind can also be called directly on a view that is already
 * inflated. bind looks up each child by id in a fixed order and builds an instance only once all
 * ten are found, so a constructed binding never holds a null view. The class keeps no other state,
 * and its fields never change after construction.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * 输入/编辑专注记录的活动视图绑定类。
 * 该类实现 ViewBinding 接口，用于管理 activity_absorbed_add_edit_record.xml 布局中的视图。
 * 通过该类，可以安全地访问布局中的视图，避免直接使用 findViewById 方法。
 */
public final class AbsorbedAddEditRecordBinding implements ViewBinding {
    /**
     * This is the same object that bind received, cast to ConstraintLayout, and it is exposed only
     * through getRoot.
     */
    @NonNull // 标记该字段不能为空
    private final ConstraintLayout rootView; // 布局的根视图，使用 ConstraintLayout 作为布局容器

    @NonNull // 标记该字段不能为空
    public final ImageView back; // 返回按钮视图

    @NonNull // 标记该字段不能为空
    public final AppCompatButton btnSave; // 保存按钮视图

    @NonNull // 标记该字段不能为空
    public final LinearLayout llTaskName; // 任务名称所在的线性布局视图

    @NonNull // 标记该字段不能为空
    public final RadioButton rbCountDown; // 单选按钮，代表倒计时模式

    @NonNull // 标记该字段不能为空
    public final RadioButton rbPositiveTiming; // 单选按钮，代表正向计时模式

    @NonNull // 标记该字段不能为空
    public final RadioButton rbTomatoClock; // 单选按钮，代表番茄钟模式

    @NonNull // 标记该字段不能为空
    public final LinearLayout rgTitle; // 标题的线性布局视图

    @NonNull // 标记该字段不能为空
    public final TextView tvAbsorbedTime; // 显示专注时长的文本视图

    @NonNull // 标记该字段不能为空
    public final TextView tvStartTime; // 显示记录开始时间的文本视图

    @NonNull // 标记该字段不能为空
    public final TextView tvTask; // 显示任务名称的文本视图

    // 构造方法，接受绑定的根视图及各个子视图作为参数
    private AbsorbedAddEditRecordBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView back,
                                          @NonNull AppCompatButton btnSave,
                                          @NonNull LinearLayout llTaskName,
                                          @NonNull RadioButton rbCountDown,
                                          @NonNull RadioButton rbPositiveTiming,
                                          @NonNull RadioButton rbTomatoClock,
                                          @NonNull LinearLayout rgTitle,
                                          @NonNull TextView tvAbsorbedTime,
                                          @NonNull TextView tvStartTime,
                                          @NonNull TextView tvTask) {
        // Only bind calls this private constructor, and it does so after every child argument has
        // passed a null check, which is what lets the @NonNull markers hold.
        this.rootView = rootView; // 初始化根视图
        this.back = back; // 初始化返回按钮
        this.btnSave = btnSave; // 初始化保存按钮
        this.llTaskName = llTaskName; // 初始化任务名称布局
        this.rbCountDown = rbCountDown; // 初始化倒计时单选按钮
        this.rbPositiveTiming = rbPositiveTiming; // 初始化正向计时单选按钮
        this.rbTomatoClock = rbTomatoClock; // 初始化番茄钟单选按钮
        this.rgTitle = rgTitle; // 初始化标题布局
        this.tvAbsorbedTime = tvAbsorbedTime; // 初始化专注时长文本
        this.tvStartTime = tvStartTime; // 初始化开始时间文本
        this.tvTask = tvTask; // 初始化任务名称文本
    }

    /**
     * 返回该绑定对象的根视图
     *
     * @return 根视图
     */
    @Override
    @NonNull // 返回值不能为空
    public ConstraintLayout getRoot() {
        return rootView; // 返回根视图
    }

    /**
     * 绑定布局中的所有视图
     *
     * @param view 根视图
     * @return AbsorbedAddEditRecordBinding 对象
     */
    @NonNull // 返回值不能为空
    public static AbsorbedAddEditRecordBinding bind(@NonNull View view) {
        // Holds the id being looked up at each step, so a failed lookup leaves it naming the first
        // absent view in lookup order. Example: if btn_save is absent, id equals R.id.btn_save
        // when the break runs, and back has already been found.
        int id; // 用于标识实际缺失的视图 ID
        // This labeled block acts as an early exit. Any break jumps past the return to the error
        // path below, while a full pass returns from inside the block.
        missingId: {
            // 通过 findChildViewById 方式绑定各个视图
            id = R.id.back;
            // findChildViewById gives null when the id is not found under the root, which is why
            // every lookup is followed by a null check.
            ImageView back = ViewBindings.findChildViewById(view, id);
            if (back == null) break missingId; // 如果找不到视图，跳转到 missingId 标签

            id = R.id.btn_save;
            AppCompatButton btnSave = ViewBindings.findChildViewById(view, id);
            if (btnSave == null) break missingId; // 同上

            id = R.id.ll_task_name;
            LinearLayout llTaskName = ViewBindings.findChildViewById(view, id);
            if (llTaskName == null) break missingId; // 同上

            id = R.id.rb_count_down;
            RadioButton rbCountDown = ViewBindings.findChildViewById(view, id);
            if (rbCountDown == null) break missingId; // 同上

            id = R.id.rb_positive_timing;
            RadioButton rbPositiveTiming = ViewBindings.findChildViewById(view, id);
            if (rbPositiveTiming == null) break missingId; // 同上

            id = R.id.rb_tomato_clock;
            RadioButton rbTomatoClock = ViewBindings.findChildViewById(view, id);
            if (rbTomatoClock == null) break missingId; // 同上

            id = R.id.rg_title;
            LinearLayout rgTitle = ViewBindings.findChildViewById(view, id);
            if (rgTitle == null) break missingId; // 同上

            id = R.id.tv_absorbedTime;
            TextView tvAbsorbedTime = ViewBindings.findChildViewById(view, id);
            if (tvAbsorbedTime == null) break missingId; // 同上

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(view, id);
            if (tvStartTime == null) break missingId; // 同上

            id = R.id.tv_task;
            TextView tvTask = ViewBindings.findChildViewById(view, id);
            if (tvTask == null) break missingId; // 同上

            // 返回成功绑定的所有视图
            return new AbsorbedAddEditRecordBinding(((ConstraintLayout) view),
                    back,
                    btnSave,
                    llTaskName,
                    rbCountDown,
                    rbPositiveTiming,
                    rbTomatoClock,
                    rgTitle,
                    tvAbsorbedTime,
                    tvStartTime,
                    tvTask);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id); // 获取缺失视图的 ID
        // The cast of view to ConstraintLayout runs only after all ten lookups succeed, so a root
        // of another type fails there with ClassCastException, not with this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId)); // 抛出空指针异常
    }

    /**
     * 创建并绑定布局中的所有视图（适用于没有父容器的情况）
     *
     * @param layoutInflater 用于实例化布局的 LayoutInflater
     * @return AbsorbedAddEditRecordBinding 对象
     */
    @NonNull // 返回值不能为空
    public static AbsorbedAddEditRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with false means the root is inflated standalone, with no parent layout
        // params and no attachment.
        return inflate(layoutInflater, null, false); // 调用重载方法
    }

    /**
     * 创建并绑定布局中的所有视图
     *
     * @param layoutInflater 用于实例化布局的 LayoutInflater
     * @param parent         父容器（如果有）
     * @param attachToParent 是否将视图添加到父容器
     * @return AbsorbedAddEditRecordBinding 对象
     */
    @NonNull // 返回值不能为空
    public static AbsorbedAddEditRecordBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Attaching
        // is done by hand below, and parent is passed only so the root gets layout params from it.
        View root = layoutInflater.inflate(R.layout.activity_absorbed_add_edit_record, parent, false); // 实例化布局
        // When attachToParent is true, parent must be non-null despite @Nullable, because addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root); // 如果需要，将视图添加到父容器
        }
        // bind receives the layout root rather than parent, so lookups stay inside this layout
        // even after it joins a larger hierarchy.
        return bind(root); // 绑定视图
    }
}
