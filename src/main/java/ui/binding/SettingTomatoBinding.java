/*
 * Binds the activity_setting_tomato layout, giving callers typed access to its back button, eight
 * LinearLayout rows and ten text views under a ConstraintLayout root. The inflate overloads create
 * the tree and pass its root to bind. bind looks every view up in a fixed order, stops at the
 * first missing one and reports its resource name. Only when all nineteen views are found does
 * bind call the private constructor, which just stores them, so a built binding never holds a null
 * field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;

public final class SettingTomatoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found by id below the root, like every public field here; none of them is the root view
   * itself.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout longRestMinuteLayout;

  @NonNull
  public final LinearLayout multipleTomatoRestMinuteLayout;

  @NonNull
  public final LinearLayout promptSoundLayout;

  @NonNull
  public final LinearLayout shortRestMinuteLayout;

  @NonNull
  public final LinearLayout singleTomatoMinuteLayout;

  @NonNull
  public final LinearLayout tomatoAutoNextLayout;

  @NonNull
  public final LinearLayout tomatoAutoRestLayout;

  @NonNull
  public final LinearLayout vibrateLayout;

  @NonNull
  public final TextView longRestMinuteText;

  @NonNull
  public final TextView multipleTomatoRestMinuteText;

  @NonNull
  public final TextView promptSoundText;

  @NonNull
  public final TextView promptSoundValueText;

  @NonNull
  public final TextView shortRestMinuteText;

  @NonNull
  public final TextView singleTomatoMinuteText;

  @NonNull
  public final TextView tomatoAutoNextText;

  @NonNull
  public final TextView tomatoAutoRestText;

  @NonNull
  public final TextView vibrateText;

  @NonNull
  public final TextView vibrateValueText;

  /**
   * All arguments are positional and many share a type, so swapping two LinearLayout or two
   * TextView arguments still compiles but binds fields to the wrong views. This order must match
   * the call at the end of bind.
   */
  private SettingTomatoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout llLongRestMinute,
      @NonNull LinearLayout llMultipleTomatoRestMinute,
      @NonNull LinearLayout llPromptSound, @NonNull LinearLayout llShortRestMinute,
      @NonNull LinearLayout llSingleTomatoMinute, @NonNull LinearLayout llTomatoAutoNext,
      @NonNull LinearLayout llTomatoAutoRest, @NonNull LinearLayout llVibrate,
      @NonNull TextView tvLongRestMinute, @NonNull TextView tvMultipleTomatoRestMinute,
      @NonNull TextView tvPromptSound, @NonNull TextView tvPromptSoundV,
      @NonNull TextView tvShortRestMinute, @NonNull TextView tvSingleTomatoMinute,
      @NonNull TextView tvTomatoAutoNext, @NonNull TextView tvTomatoAutoRest,
      @NonNull TextView tvVibrate, @NonNull TextView tvVibrateV) {
    this.root = rootView;
    this.backButton = back;
    this.longRestMinuteLayout = llLongRestMinute;
    this.multipleTomatoRestMinuteLayout = llMultipleTomatoRestMinute;
    this.promptSoundLayout = llPromptSound;
    this.shortRestMinuteLayout = llShortRestMinute;
    this.singleTomatoMinuteLayout = llSingleTomatoMinute;
    this.tomatoAutoNextLayout = llTomatoAutoNext;
    this.tomatoAutoRestLayout = llTomatoAutoRest;
    this.vibrateLayout = llVibrate;
    this.longRestMinuteText = tvLongRestMinute;
    this.multipleTomatoRestMinuteText = tvMultipleTomatoRestMinute;
    this.promptSoundText = tvPromptSound;
    this.promptSoundValueText = tvPromptSoundV;
    this.shortRestMinuteText = tvShortRestMinute;
    this.singleTomatoMinuteText = tvSingleTomatoMinute;
    this.tomatoAutoNextText = tvTomatoAutoNext;
    this.tomatoAutoRestText = tvTomatoAutoRest;
    this.vibrateText = tvVibrate;
    this.vibrateValueText = tvVibrateV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingTomatoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the layout's root element are not turned into
    // layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTomatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params
    // without adding it. addView attaches it only on request, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_tomato, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTomatoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup below stores its id first and breaks out on null, so control reaches the throw
    // with id naming the view that failed, and views after it are never looked up. For example, if
    // ll_prompt_sound is absent, back and the first two rows are found, the fourth lookup breaks,
    // and the message ends in id/ll_prompt_sound.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches, which is what routes a missing view to the error path. A match of another type
      // instead fails with ClassCastException at this assignment.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_longRestMinute;
      LinearLayout longRestMinuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (longRestMinuteLayout == null) {
        break missingId;
      }

      id = R.id.ll_multipleTomatoRestMinute;
      LinearLayout multipleTomatoRestMinuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleTomatoRestMinuteLayout == null) {
        break missingId;
      }

      id = R.id.ll_prompt_sound;
      LinearLayout promptSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptSoundLayout == null) {
        break missingId;
      }

      id = R.id.ll_shortRestMinute;
      LinearLayout shortRestMinuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortRestMinuteLayout == null) {
        break missingId;
      }

      id = R.id.ll_singleTomatoMinute;
      LinearLayout singleTomatoMinuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleTomatoMinuteLayout == null) {
        break missingId;
      }

      id = R.id.ll_tomato_auto_next;
      LinearLayout tomatoAutoNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (tomatoAutoNextLayout == null) {
        break missingId;
      }

      id = R.id.ll_tomato_auto_rest;
      LinearLayout tomatoAutoRestLayout = ViewBindings.findChildViewById(rootView, id);
      if (tomatoAutoRestLayout == null) {
        break missingId;
      }

      id = R.id.ll_vibrate;
      LinearLayout vibrateLayout = ViewBindings.findChildViewById(rootView, id);
      if (vibrateLayout == null) {
        break missingId;
      }

      // The text views are checked after all eight rows, so when both a row and a text view are
      // missing, the row is the one reported.
      id = R.id.tv_longRestMinute;
      TextView longRestMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (longRestMinuteText == null) {
        break missingId;
      }

      id = R.id.tv_multipleTomatoRestMinute;
      TextView multipleTomatoRestMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (multipleTomatoRestMinuteText == null) {
        break missingId;
      }

      id = R.id.tv_prompt_sound;
      TextView promptSoundText = ViewBindings.findChildViewById(rootView, id);
      if (promptSoundText == null) {
        break missingId;
      }

      // tv_prompt_sound_v is required separately from tv_prompt_sound; each needs its own id in
      // the layout.
      id = R.id.tv_prompt_sound_v;
      TextView promptSoundValueText = ViewBindings.findChildViewById(rootView, id);
      if (promptSoundValueText == null) {
        break missingId;
      }

      id = R.id.tv_shortRestMinute;
      TextView shortRestMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (shortRestMinuteText == null) {
        break missingId;
      }

      id = R.id.tv_singleTomatoMinute;
      TextView singleTomatoMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (singleTomatoMinuteText == null) {
        break missingId;
      }

      id = R.id.tv_tomato_auto_next;
      TextView tomatoAutoNextText = ViewBindings.findChildViewById(rootView, id);
      if (tomatoAutoNextText == null) {
        break missingId;
      }

      id = R.id.tv_tomato_auto_rest;
      TextView tomatoAutoRestText = ViewBindings.findChildViewById(rootView, id);
      if (tomatoAutoRestText == null) {
        break missingId;
      }

      id = R.id.tv_vibrate;
      TextView vibrateText = ViewBindings.findChildViewById(rootView, id);
      if (vibrateText == null) {
        break missingId;
      }

      id = R.id.tv_vibrate_v;
      TextView vibrateValueText = ViewBindings.findChildViewById(rootView, id);
      if (vibrateValueText == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new SettingTomatoBinding((ConstraintLayout) rootView, backButton, longRestMinuteLayout,
          multipleTomatoRestMinuteLayout, promptSoundLayout, shortRestMinuteLayout,
          singleTomatoMinuteLayout, tomatoAutoNextLayout, tomatoAutoRestLayout, vibrateLayout,
          longRestMinuteText, multipleTomatoRestMinuteText, promptSoundText, promptSoundValueText,
          shortRestMinuteText, singleTomatoMinuteText, tomatoAutoNextText, tomatoAutoRestText,
          vibrateText, vibrateValueText);
    }
    // getResourceName gives the full package:type/entry name for id, so the message points at the
    // exact view. The failure surfaces as a NullPointerException, not as a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
