/*
 * Inflates or wraps the dialog_choose_more layout and returns a binding whose public fields
 * reference its two text views. Both inflate overloads end in bind, which resolves tv_completed
 * and then tv_quadrant. It either builds the instance or throws a NullPointerException naming the
 * first ID it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * dialog_choose_more 绑定类：
 * <p>
 * - 替代手动查找视图的方式，提供类型安全的视图访问
 * - 将对话框的两个条目（已完成、四象限）暴露为字段
 */
public final class ChooseMoreDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView completedText;

  @NonNull
  public final TextView quadrantText;

  private ChooseMoreDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView completedText, @NonNull TextView quadrantText) {
    this.rootView = rootView;
    this.completedText = completedText;
    this.quadrantText = quadrantText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root rather than the parent, which
    // is what bind expects. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_choose_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseMoreDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the ID just searched. For example, a missing
    // tv_quadrant gives a message ending in id/tv_quadrant.
    missingId: {
      id = R.id.tv_completed;
      TextView completedText = ViewBindings.findChildViewById(rootView, id);
      if (completedText == null) {
        break missingId;
      }

      id = R.id.tv_quadrant;
      TextView quadrantText = ViewBindings.findChildViewById(rootView, id);
      if (quadrantText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ChooseMoreDialogBinding((FrameLayout) rootView, completedText, quadrantText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
