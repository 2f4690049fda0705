package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import todo.plan.tomatotime.R;

/**
 * view_select_repeat_type 绑定类：
 * <p>
 * - 布局根为 <merge/>，通过 inflateInto 将子视图直接加载到指定父容器
 * <p>
 * 注意：
 * - merge 根不产生实际视图树节点，绑定类不提供内部视图的引用
 */
public final class SelectRepeatTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SelectRepeatTypeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  /**
   * 将 view_select_repeat_type 合并到指定的父容器中
   * <p>
   * 由于布局根是 merge，本方法不返回新的 root 视图，而是将子视图添加到传入的 parent 中，
   * 并返回与该 parent 绑定的 SelectRepeatTypeBinding 实例。
   *
   * @param inflater LayoutInflater
   * @param parent   需要合并子视图的容器
   * @return SelectRepeatTypeBinding
   */
  @NonNull
  public static SelectRepeatTypeBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime. Without this check a null parent would fail inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent, which a merge root requires. The children are
    // added directly to parent.
    inflater.inflate(R.layout.view_select_repeat_type, parent);
    // Binds the caller's container, so getRoot() returns parent and not a view created here.
    return bind(parent);
  }

  @NonNull
  public static SelectRepeatTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SelectRepeatTypeBinding(rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    // 由于 merge，不存在独立根视图；返回传入的宿主视图。
    return rootView;
  }
}
