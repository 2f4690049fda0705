/*
 * Binds the dress theme fragment layout, whose only required child is a RecyclerView, to a typed
 * reference alongside the RelativeLayout root. inflate builds the view tree and passes it to bind,
 * which checks for the list and throws if it is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class FragmentDressThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only reachable from bind, after the list was found, so recyclerView is never null.
   */
  private FragmentDressThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.root = rootView;
    this.recyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDressThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDressThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts; the parent,
    // when given, only supplies LayoutParams until addView runs.
    View root = inflater.inflate(R.layout.fragment_dress_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDressThemeBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    // With a single required view there is no labeled block; the check throws immediately, naming
    // the ID by its full resource name.
    id = R.id.mRecyclerView;
    RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (mRecyclerView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout; any other root type makes this cast throw
    // ClassCastException.
    return new FragmentDressThemeBinding((RelativeLayout) rootView, mRecyclerView);
  }
}
