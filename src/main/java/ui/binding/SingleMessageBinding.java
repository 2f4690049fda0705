/*
 * Gives typed access to the three text views of the bound layout. inflate builds the layout and
 * passes its root to bind. bind checks the info, no and ok ids in that order and constructs the
 * binding only when all three are found. A missing one ends in a NullPointerException naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

/**
 * Binds R.layout.dialog_single_message. Each id must exist in the resources of rootView's context
 * or the failure message cannot be built.
 */
public final class SingleMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView okText;

  /**
   * Private so instances come only from bind, after its null checks.
   */
  private SingleMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText,
      @NonNull TextView noText, @NonNull TextView okText) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.noText = noText;
    this.okText = okText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_single_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMessageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A null lookup breaks out with id naming the missing view, so a missing ok view, for example,
    // reports the ok id.
    missingId: {
      id = R.id.info;
      TextView infoText = ViewBindings.findChildViewById(rootView, R.id.info);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.no;
      TextView noText = ViewBindings.findChildViewById(rootView, R.id.no);
      if (noText == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView okText = ViewBindings.findChildViewById(rootView, R.id.ok);
      if (okText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout or this throws
      // ClassCastException.
      return new SingleMessageBinding((LinearLayout) rootView, infoText, noText, okText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
