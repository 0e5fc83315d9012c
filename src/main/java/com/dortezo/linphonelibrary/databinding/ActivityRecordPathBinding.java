/*
 * Inflates activity_record_path and keeps its LinearLayout root with two Buttons, three
 * RelativeLayouts and four TextViews, nine views in all. Every creation path runs through bind,
 * which resolves the ids in declaration order and throws a NullPointerException naming the first
 * missing one, so an instance always holds all nine. Several ids, such as rl_path, rl_sim_1 and
 * tv_sim1_num, are also used by ActivityCrmSimSettingBinding. Each binding searches only under its
 * own root, so the shared ids do not interfere.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class ActivityRecordPathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomPath;

  @NonNull
  public final Button btnDefault;

  @NonNull
  public final RelativeLayout rlPath;

  @NonNull
  public final RelativeLayout rlSim1;

  @NonNull
  public final RelativeLayout rlSim2;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPathTitle;

  @NonNull
  public final TextView tvSim1Num;

  @NonNull
  public final TextView tvSim2Num;

  /**
   * Private so that only bind can create an instance, after all nine lookups succeed; every
   * argument is therefore non-null.
   */
  private ActivityRecordPathBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomPath, @NonNull Button btnDefault, @NonNull RelativeLayout rlPath,
      @NonNull RelativeLayout rlSim1, @NonNull RelativeLayout rlSim2, @NonNull TextView tvPath,
      @NonNull TextView tvPathTitle, @NonNull TextView tvSim1Num, @NonNull TextView tvSim2Num) {
    this.rootView = rootView;
    this.btnCustomPath = btnCustomPath;
    this.btnDefault = btnDefault;
    this.rlPath = rlPath;
    this.rlSim1 = rlSim1;
    this.rlSim2 = rlSim2;
    this.tvPath = tvPath;
    this.tvPathTitle = tvPathTitle;
    this.tvSim1Num = tvSim1Num;
    this.tvSim2Num = tvSim2Num;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the inflated layout detached and without layout params from a parent.
   */
  @NonNull
  public static ActivityRecordPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build fitting layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_record_path, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordPathBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out so the missing id can be reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if btn_custom_path and tv_path are both absent,
      // the message names btn_custom_path.
      id = R.id.btn_custom_path;
      Button btnCustomPath = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomPath == null) {
        break missingId;
      }

      id = R.id.btn_default;
      Button btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityRecordPathBinding((LinearLayout) rootView, btnCustomPath, btnDefault,
          rlPath, rlSim1, rlSim2, tvPath, tvPathTitle, tvSim1Num, tvSim2Num);
    }
    // getResourceName returns the qualified name of the id that failed, in package:id/entry form,
    // such as one ending in id/tv_sim2_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
