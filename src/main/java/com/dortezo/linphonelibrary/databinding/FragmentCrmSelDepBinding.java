/*
 * Gives typed access to the fragment_crm_sel_dep layout: a ConstraintLayout root with a
 * LinearLayout, a RecyclerView and two BLTextViews. inflate hands the new tree to bind. bind
 * requires all four views and throws an exception naming the first one it cannot find.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLTextView;

public final class FragmentCrmSelDepBinding implements ViewBinding {
  /**
   * Private. Exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rvDep;

  @NonNull
  public final BLTextView tvEndTime;

  @NonNull
  public final BLTextView tvStartTime;

  private FragmentCrmSelDepBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTime, @NonNull RecyclerView rvDep, @NonNull BLTextView tvEndTime,
      @NonNull BLTextView tvStartTime) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.rvDep = rvDep;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmSelDepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmSelDepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the returned view is the layout root. addView then
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crm_sel_dep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmSelDepBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The customer-filter binding also looks up the ids ll_time and rv_dep. Each binding
      // searches only the tree it is given, so the shared ids do not clash.
      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rv_dep;
      RecyclerView rvDep = ViewBindings.findChildViewById(rootView, id);
      if (rvDep == null) {
        break missingId;
      }

      // End time is checked before start time, so if both are absent the message names
      // tv_end_time.
      id = R.id.tv_end_time;
      BLTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      BLTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new FragmentCrmSelDepBinding((ConstraintLayout) rootView, llTime, rvDep, tvEndTime,
          tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
