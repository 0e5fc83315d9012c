/*
 * Binds the crm_item_check_clue layout, a LinearLayout root with five TextViews, so callers reach
 * the clue name, create time, follow time, leader and module views through fields instead of
 * repeated lookups. Either inflate overload produces the view and routes it through bind. Bind can
 * also be called directly on a view already inflated from that layout. Bind resolves the five ids
 * in a fixed order and builds the object only when all of them are present.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class CrmItemCheckClueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClueName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFollowTime;

  @NonNull
  public final TextView tvLeader;

  @NonNull
  public final TextView tvModule;

  private CrmItemCheckClueBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClueName,
      @NonNull TextView tvCreateTime, @NonNull TextView tvFollowTime, @NonNull TextView tvLeader,
      @NonNull TextView tvModule) {
    this.rootView = rootView;
    this.tvClueName = tvClueName;
    this.tvCreateTime = tvCreateTime;
    this.tvFollowTime = tvFollowTime;
    this.tvLeader = tvLeader;
    this.tvModule = tvModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmItemCheckClueBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmItemCheckClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is added to separately below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.crm_item_check_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmItemCheckClueBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Lookups run in the order tv_clue_name, tv_create_time, tv_follow_time, tv_leader, tv_module.
    // If tv_follow_time is missing, the first two succeed, id holds R.id.tv_follow_time at the
    // break, and tv_leader and tv_module are never checked.
    missingId: {
      id = R.id.tv_clue_name;
      TextView tvClueName = ViewBindings.findChildViewById(rootView, id);
      if (tvClueName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_follow_time;
      TextView tvFollowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTime == null) {
        break missingId;
      }

      id = R.id.tv_leader;
      TextView tvLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLeader == null) {
        break missingId;
      }

      id = R.id.tv_module;
      TextView tvModule = ViewBindings.findChildViewById(rootView, id);
      if (tvModule == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; a root of another view type
      // throws ClassCastException here.
      return new CrmItemCheckClueBinding((LinearLayout) rootView, tvClueName, tvCreateTime,
          tvFollowTime, tvLeader, tvModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
