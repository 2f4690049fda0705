/*
 * Binds the notice-info dialog layout, whose root is a RelativeLayout, to four typed child fields.
 * inflate inflates the layout and hands its root to bind. bind looks up the children in the order
 * cl, cl2, iv_close, mRecyclerView and throws on the first one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * 描述: 通知信息对话框的 ViewBinding 实现。
 */
public final class DialogNoticeInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView; // 根布局

    @NonNull
    public final ConstraintLayout container; // 承载内容的约束布局

    @NonNull
    public final ConstraintLayout container2; // 另一个承载内容的约束布局

    @NonNull
    public final ImageView closeIcon; // 关闭图标

    @NonNull
    public final RecyclerView recyclerView; // 显示信息的 RecyclerView

    /**
     * The parameter names follow the layout ids while the fields use other names: cl goes to
     * container, cl2 to container2, ivClose to closeIcon and mRecyclerView to recyclerView.
     */
    private DialogNoticeInfoBinding(@NonNull RelativeLayout rootView,
                                     @NonNull ConstraintLayout cl,
                                     @NonNull ConstraintLayout cl2,
                                     @NonNull ImageView ivClose,
                                     @NonNull RecyclerView mRecyclerView) {
        this.rootView = rootView; // 初始化根布局
        this.container = cl; // 初始化第一个容器
        this.container2 = cl2; // 初始化第二个容器
        this.closeIcon = ivClose; // 初始化关闭图标
        this.recyclerView = mRecyclerView; // 初始化 RecyclerView
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView; // 返回根布局
    }

    // 创建并返回新的 DialogNoticeInfoBinding 实例
    @NonNull
    public static DialogNoticeInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    // 使用给定的 LayoutInflater 创建绑定
    @NonNull
    public static DialogNoticeInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // 初始化视图
        View root = layoutInflater.inflate(R.layout.dialog_notice_info, parent, false);

        // 如果需要附加到父视图，则添加视图
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. The inflate call above
            // passes false, so this addView is the only attachment.
            parent.addView(root);
        }
        return bind(root); // 绑定视图
    }

    // 将视图绑定到 DialogNoticeInfoBinding
    @NonNull
    public static DialogNoticeInfoBinding bind(@NonNull View view) {
        // Tracks the id of the lookup in progress, so the message below names exactly the view
        // that was not found.
        int id;
        missingId: {
            // 尝试获取各个视图
            id = R.id.cl; // 第一个约束布局
            ConstraintLayout cl = ViewBindings.findChildViewById(view, id);
            if (cl == null) {
                break missingId; // 如果未找到，则跳出
            }

            id = R.id.cl2; // 第二个约束布局
            ConstraintLayout cl2 = ViewBindings.findChildViewById(view, id);
            if (cl2 == null) {
                break missingId; // 如果未找到，则跳出
            }

            id = R.id.iv_close; // 关闭图标
            ImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingId; // 如果未找到，则跳出
            }

            id = R.id.mRecyclerView; // RecyclerView
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(view, id);
            if (mRecyclerView == null) {
                break missingId; // 如果未找到，则跳出
            }
            // The cast to RelativeLayout runs only after all four lookups succeed, so a root of
            // another type fails here with ClassCastException rather than with the missing-view
            // exception.
            return new DialogNoticeInfoBinding((RelativeLayout) view, cl, cl2, ivClose,
                    mRecyclerView); // 返回新的绑定实例
        }
        // Reachable only through break, when id is the first absent id. For example, it is
        // R.id.iv_close if cl and cl2 were found but the close icon was not.
        String missingId = view.getResources().getResourceName(id); // 获取缺失的 ID
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
