/*
 * Gives typed, checked access to the views of the dialog_absorbed_task layout. inflate builds the
 * tree from that layout and passes its root to bind, and bind can also be called on its own for a
 * tree inflated elsewhere. bind looks up each required child by id in a fixed order and constructs
 * the binding only once all of them are found. The root must be a FrameLayout, and the first
 * missing child ends the lookup with a NullPointerException naming its resource id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class AbsorbedTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView agencyIcon;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a separate child: bind stores the root FrameLayout here too, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout repeatSelectView;

  @NonNull
  public final TextView agencyText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  /**
   * Private so every instance comes from bind, which has already checked each view for null.
   */
  private AbsorbedTaskBinding(@NonNull FrameLayout rootView, @NonNull ImageView agencyIcon,
      @NonNull ImageView dateIcon, @NonNull LinearLayout titleLayout,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout repeatSelectView,
      @NonNull TextView agencyText, @NonNull TextView dateText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.agencyIcon = agencyIcon;
    this.dateIcon = dateIcon;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.repeatSelectView = repeatSelectView;
    this.agencyText = agencyText;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsorbedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbsorbedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, while a non-null parent
    // still supplies layout params, and attaching is then done by hand. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_absorbed_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbsorbedTaskBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the view that was not found; reaching the return means all seven lookups succeeded.
    missingId: {
      id = R.id.iv_agency;
      ImageView agencyIcon = ViewBindings.findChildViewById(rootView, R.id.iv_agency);
      if (agencyIcon == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, R.id.iv_date);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.ll_title);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // This view is the root itself, which findChildViewById does not match because it searches
      // only the root's children, so it is cast instead and id is not updated. A root of another
      // type throws ClassCastException here rather than the missing-view message.
      FrameLayout repeatSelectView = (FrameLayout) rootView;

      id = R.id.tv_agency;
      TextView agencyText = ViewBindings.findChildViewById(rootView, R.id.tv_agency);
      if (agencyText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      return new AbsorbedTaskBinding((FrameLayout) rootView, agencyIcon, dateIcon, titleLayout,
          recyclerView, repeatSelectView, agencyText, dateText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
