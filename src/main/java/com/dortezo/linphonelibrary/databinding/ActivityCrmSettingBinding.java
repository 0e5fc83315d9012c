/*
 * Binds the activity_crm_setting layout, rooted in a LinearLayout, to two Switch fields. inflate
 * hands the new root to bind. bind requires both switch ids and throws naming the first one not
 * found. Instances exist only through bind, so both switches are non-null.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class ActivityCrmSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch swClueAutoCall;

  @NonNull
  public final Switch swFollowWindow;

  /**
   * Only bind calls this, after both switches were located.
   */
  private ActivityCrmSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch swClueAutoCall, @NonNull Switch swFollowWindow) {
    this.rootView = rootView;
    this.swClueAutoCall = swClueAutoCall;
    this.swFollowWindow = swFollowWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false keeps the inflater's result equal to the layout root; attaching is left to addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityCrmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // sw_clue_auto_call is checked first. If it is missing, the block exits at once with id set to
    // R.id.sw_clue_auto_call, and sw_follow_window is never looked up.
    missingId: {
      id = R.id.sw_clue_auto_call;
      Switch swClueAutoCall = ViewBindings.findChildViewById(rootView, id);
      if (swClueAutoCall == null) {
        break missingId;
      }

      id = R.id.sw_follow_window;
      Switch swFollowWindow = ViewBindings.findChildViewById(rootView, id);
      if (swFollowWindow == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityCrmSettingBinding((LinearLayout) rootView, swClueAutoCall, swFollowWindow);
    }
    // The id is converted to its resource name so the message says which switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
