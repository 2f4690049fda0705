/*
 * Binds the dialog_loading layout, a FrameLayout root with one ImageView under R.id.image. inflate
 * builds the tree and bind finds the image, throwing with the id's resource name if it is absent,
 * so imageView is never null in a returned binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Named imageView, while the id and the constructor parameter are both image.
   */
  @NonNull
  public final ImageView imageView;

  private LoadingDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.root = rootView;
    this.imageView = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; parent, when given,
    // only supplies layout parameters unless attachToParent adds the view.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast.
      return new LoadingDialogBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
