/*
 * Wraps the views of the activity_about_us layout in one object that holds typed references to its
 * root ConstraintLayout and six named children. Either inflate overload creates the view tree and
 * hands it to bind. bind finds each child by id and stops at the first one that is absent;
 * otherwise it builds the instance through the private constructor, so every public field is set
 * once and is non-null. Callers that already own an inflated tree can call bind directly.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView appCode;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View line;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only source of instances. The views arrive in field order: the child
   * with id back goes to backButton and the child with id rv goes to recyclerView.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement,
      @NonNull TextView appCode, @NonNull ImageView back, @NonNull View line,
      @NonNull TextView privacy, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.appCode = appCode;
    this.backButton = back;
    this.line = line;
    this.privacy = privacy;
    this.recyclerView = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. When
    // attachToParent is true the view is added just below, and a null parent then throws there.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its id.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id on the view that
    // failed. For example, if agreement and app_code are found but back is absent, the message
    // names the back id.
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.app_code;
      TextView appCode = ViewBindings.findChildViewById(rootView, id);
      if (appCode == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, agreement, appCode, backButton,
          line, privacy, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
