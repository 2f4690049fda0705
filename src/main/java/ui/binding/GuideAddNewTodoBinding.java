/*
 * Binds the guide_add_new_todo_view layout, a ConstraintLayout root that holds a dialog area, an
 * image, a pager, a pop-up frame with its text, a tips text and a next button. inflate funnels
 * into bind, which resolves seven child IDs one after another. It constructs the binding only when
 * every lookup returns a view. The first absent ID ends the search and is reported by its full
 * resource name in a NullPointerException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class GuideAddNewTodoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final ImageView duckImage;

  @NonNull
  public final TextView nextButton;

  /**
   * The binding only holds this ViewPager2 reference and sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FrameLayout popLayout;

  @NonNull
  public final TextView popText;

  @NonNull
  public final TextView tipsText;

  private GuideAddNewTodoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull ImageView duckImage,
      @NonNull TextView nextButton, @NonNull ViewPager2 pager, @NonNull FrameLayout popLayout,
      @NonNull TextView popText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.duckImage = duckImage;
    this.nextButton = nextButton;
    this.pager = pager;
    this.popLayout = popLayout;
    this.popText = popText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideAddNewTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideAddNewTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.guide_add_new_todo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideAddNewTodoBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order dialog, duck, next, pager, pop, pop_text, tips. For example, if
    // pop and tips are both missing, id is pop when the block breaks, so only pop is named.
    missingId: {
      id = R.id.dialog;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.duck;
      ImageView duckImage = ViewBindings.findChildViewById(rootView, id);
      if (duckImage == null) {
        break missingId;
      }

      id = R.id.next;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pop;
      FrameLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      // pop_text is searched from the root, not from popLayout, so it is found wherever it sits
      // below the root.
      id = R.id.pop_text;
      TextView popText = ViewBindings.findChildViewById(rootView, id);
      if (popText == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only after all seven views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new GuideAddNewTodoBinding((ConstraintLayout) rootView, dialogLayout, duckImage,
          nextButton, pager, popLayout, popText, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
