/*
 * Holds typed references to the views of the activity_sim_setting layout, so callers can reach
 * them without repeated lookups. Either inflate builds the view tree and hands its root to bind,
 * or a caller passes an existing root straight to bind. bind finds ten views by ID and calls the
 * private constructor only after all of them are found. A missing view stops construction with a
 * NullPointerException that names its ID, so every field of an instance is non-null. The root must
 * be a LinearLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class ActivitySimSettingBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPath;

  @NonNull
  public final RelativeLayout rlSim1;

  @NonNull
  public final RelativeLayout rlSim2;

  @NonNull
  public final Switch swOpenRecord;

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

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument
   * before calling it.
   */
  private ActivitySimSettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlPath,
      @NonNull RelativeLayout rlSim1, @NonNull RelativeLayout rlSim2, @NonNull Switch swOpenRecord,
      @NonNull TextView tvPath, @NonNull TextView tvPathTitle, @NonNull TextView tvSim1Num,
      @NonNull TextView tvSim2Num, @NonNull TextView tvSoundRecording, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.rlPath = rlPath;
    this.rlSim1 = rlSim1;
    this.rlSim2 = rlSim2;
    this.swOpenRecord = swOpenRecord;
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
    return rootView;
  }

  @NonNull
  public static ActivitySimSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params for that
    // parent while the attaching happens separately below. A true attachToParent therefore needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_sim_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code after it, with
    // id still holding the ID that failed.
    missingId: {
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

      // For example, if only tv_path is absent, the four lookups above succeed, id is set to
      // R.id.tv_path here, the break fires, and the message names that view.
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

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivitySimSettingBinding((LinearLayout) rootView, rlPath, rlSim1, rlSim2,
          swOpenRecord, tvPath, tvPathTitle, tvSim1Num, tvSim2Num, tvSoundRecording, tvUpload);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
