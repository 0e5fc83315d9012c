/*
 * Inflates the activity_crm_sim_setting layout and keeps typed, final references to its
 * LinearLayout root and fifteen child views, so callers can use them without further lookups. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so an
 * instance always holds all fifteen views or is never made. bind resolves each id in a fixed order
 * and stops at the first one absent from the tree, throwing with that id's resource name.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

/**
 * Instances never change after construction, because every field is final and set once by the
 * constructor.
 */
public final class ActivityCrmSimSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SwitchCompat, while swOpenRecord is the platform Switch; the layout must declare each
   * with a matching class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat checkbox;

  @NonNull
  public final RelativeLayout rlCallInfo;

  @NonNull
  public final RelativeLayout rlPath;

  @NonNull
  public final RelativeLayout rlSim1;

  @NonNull
  public final RelativeLayout rlSim2;

  @NonNull
  public final Switch swOpenRecord;

  @NonNull
  public final TextView tvCallInfo;

  @NonNull
  public final TextView tvCallInfoTitle;

  @NonNull
  public final TextView tvOverclock;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPathTitle;

  @NonNull
  public final TextView tvSim1Num;

  @NonNull
  public final TextView tvSim2Num;

  @NonNull
  public final TextView tvSoundRecording;

  @NonNull
  public final TextView tvUpload;

  private ActivityCrmSimSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat checkbox, @NonNull RelativeLayout rlCallInfo,
      @NonNull RelativeLayout rlPath, @NonNull RelativeLayout rlSim1,
      @NonNull RelativeLayout rlSim2, @NonNull Switch swOpenRecord, @NonNull TextView tvCallInfo,
      @NonNull TextView tvCallInfoTitle, @NonNull TextView tvOverclock, @NonNull TextView tvPath,
      @NonNull TextView tvPathTitle, @NonNull TextView tvSim1Num, @NonNull TextView tvSim2Num,
      @NonNull TextView tvSoundRecording, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.rlCallInfo = rlCallInfo;
    this.rlPath = rlPath;
    this.rlSim1 = rlSim1;
    this.rlSim2 = rlSim2;
    this.swOpenRecord = swOpenRecord;
    this.tvCallInfo = tvCallInfo;
    this.tvCallInfoTitle = tvCallInfoTitle;
    this.tvOverclock = tvOverclock;
    this.tvPath = tvPath;
    this.tvPathTitle = tvPathTitle;
    this.tvSim1Num = tvSim1Num;
    this.tvSim2Num = tvSim2Num;
    this.tvSoundRecording = tvSoundRecording;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, which is narrower than the View type that ViewBinding
    // declares, so callers can use layout-specific methods without a cast.
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned detached and has no layout params
   * taken from a parent.
   */
  @NonNull
  public static ActivityCrmSimSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmSimSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that
    // match the parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.activity_crm_sim_setting, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, and its descendants must carry all
   * fifteen ids.
   */
  @NonNull
  public static ActivityCrmSimSettingBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out so the missing id can be reported.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the first one here is reported;
      // if both tv_path and tv_upload are absent, the message names tv_path.
      id = R.id.checkbox;
      SwitchCompat checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.rl_call_info;
      RelativeLayout rlCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCallInfo == null) {
        break missingId;
      }

      id = R.id.rl_path;
      RelativeLayout rlPath = ViewBindings.findChildViewById(rootView, id);
      if (rlPath == null) {
        break missingId;
      }

      id = R.id.rl_sim_1;
      RelativeLayout rlSim1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSim1 == null) {
        break missingId;
      }

      id = R.id.rl_sim_2;
      RelativeLayout rlSim2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSim2 == null) {
        break missingId;
      }

      id = R.id.sw_open_record;
      Switch swOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (swOpenRecord == null) {
        break missingId;
      }

      id = R.id.tv_call_info;
      TextView tvCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallInfo == null) {
        break missingId;
      }

      id = R.id.tv_call_info_title;
      TextView tvCallInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_overclock;
      TextView tvOverclock = ViewBindings.findChildViewById(rootView, id);
      if (tvOverclock == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_path_title;
      TextView tvPathTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPathTitle == null) {
        break missingId;
      }

      id = R.id.tv_sim1_num;
      TextView tvSim1Num = ViewBindings.findChildViewById(rootView, id);
      if (tvSim1Num == null) {
        break missingId;
      }

      id = R.id.tv_sim2_num;
      TextView tvSim2Num = ViewBindings.findChildViewById(rootView, id);
      if (tvSim2Num == null) {
        break missingId;
      }

      id = R.id.tv_sound_recording;
      TextView tvSoundRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundRecording == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new ActivityCrmSimSettingBinding((LinearLayout) rootView, checkbox, rlCallInfo,
          rlPath, rlSim1, rlSim2, swOpenRecord, tvCallInfo, tvCallInfoTitle, tvOverclock, tvPath,
          tvPathTitle, tvSim1Num, tvSim2Num, tvSoundRecording, tvUpload);
    }
    // id still holds the value assigned just before the break, so the name is that of the view
    // whose lookup failed, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
