/*
 * Binds the activity_experience_add layout: a ConstraintLayout root with a header, back and share
 * icons, an EditText, text views, a button and an included sub-layout. bind resolves each id in
 * turn and wraps the included view in its own ShareMoodLayoutBinding. That nested binding is
 * therefore built during this bind call and exposed through the include field. inflate only
 * creates the hierarchy and delegates to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import todo.plan.tomatotime.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExperienceAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView category;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout header;

  /**
   * A nested binding for the included layout rather than a raw View; the included layout's
   * children are reached through this object.
   */
  @NonNull
  public final ShareMoodLayoutBinding include;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView moonText;

  @NonNull
  public final TextView numberText;

  /**
   * The parameters back, share, tvMoon and tvNumber are stored in backIcon, shareIcon, moonText
   * and numberText, so these field names differ from the layout ids.
   */
  private ExperienceAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton button, @NonNull TextView category, @NonNull EditText etContent,
      @NonNull FrameLayout header, @NonNull ShareMoodLayoutBinding include,
      @NonNull RelativeLayout rlContent, @NonNull ImageView share, @NonNull TextView tvMoon,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.backIcon = back;
    this.button = button;
    this.category = category;
    this.etContent = etContent;
    this.header = header;
    this.include = include;
    this.rlContent = rlContent;
    this.shareIcon = share;
    this.moonText = tvMoon;
    this.numberText = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the returned
    // view is still this layout's root, as bind requires. With attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_experience_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      // The cast targets AppCompatButton, so a view under this id that is not an AppCompatButton
      // throws ClassCastException rather than producing the missing-view report.
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as plain View because only its presence is checked here; the nested bind below
      // handles it from there.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This runs before rl_content and the later ids are looked up, so an exception from the
      // nested bind propagates out of this method and those ids are never checked.
      ShareMoodLayoutBinding binding_include = ShareMoodLayoutBinding.bind(include);

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling tv_Moon, which must match the layout exactly.
      id = R.id.tv_Moon;
      TextView tvMoon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoon == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ExperienceAddBinding((ConstraintLayout) rootView, back, button, category,
          etContent, header, binding_include, rlContent, share, tvMoon, tvNumber);
    }
    // Only ids looked up in this method can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
