/*
 * Binds the privacy dialog layout's five required views to typed fields. inflate inflates
 * R.layout.privacy_dialog2, attaches it only when asked, and hands the root to bind, which looks
 * each view up by ID in a fixed order and throws NullPointerException naming the first absent one.
 * Only a complete set reaches the private constructor.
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
 * Binds the views of the privacy_dialog2 layout, whose root must be a LinearLayout. Both buttons,
 * the two texts and emptyView are required, so every field is non-null on an instance.
 */
public final class PrivacyDialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so a Button, which extends TextView, also satisfies this lookup.
   */
  @NonNull
  public final TextView agreedButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView privacyContentText;

  @NonNull
  public final TextView privacyTitleText;

  /**
   * Only bind() calls this, with every view already null-checked. btnAgreed and btnCancel share a
   * type, so swapping their order would go unnoticed by the compiler.
   */
  private PrivacyDialog2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnAgreed,
      @NonNull TextView btnCancel, @NonNull View emptyView, @NonNull TextView tvPrivacyContent,
      @NonNull TextView tvPrivacyTitle) {
    this.rootView = rootView;
    this.agreedButton = btnAgreed;
    this.cancelButton = btnCancel;
    this.emptyView = emptyView;
    this.privacyContentText = tvPrivacyContent;
    this.privacyTitleText = tvPrivacyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static PrivacyDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and attaching is done once by the addView
    // below. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.privacy_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached above stays in parent with no binding returned.
    return bind(root);
  }

  @NonNull
  public static PrivacyDialog2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first missing view. id is left holding that view's ID
    // for the message.
    missingId: {
      id = R.id.btnAgreed;
      // Inferred as TextView from the variable, so a view of an unrelated class under btnAgreed
      // throws ClassCastException instead of reaching the null check.
      TextView btnAgreed = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreed == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      // Example of the order: with btnCancel and tvPrivacyTitle both absent, the message names
      // only btnCancel.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Declared as a plain View, so this ID may sit on any view type in the layout.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tvPrivacyContent;
      TextView tvPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tvPrivacyTitle;
      // Last lookup; reaching the return means all five views were found.
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new PrivacyDialog2Binding((LinearLayout) rootView, btnAgreed, btnCancel, emptyView,
          tvPrivacyContent, tvPrivacyTitle);
    }
    // If the ID has no resource entry, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
