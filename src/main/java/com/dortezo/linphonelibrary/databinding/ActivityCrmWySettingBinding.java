/*
 * Inflates activity_crm_wy_setting and holds its RelativeLayout root with two RecyclerViews,
 * reclerview2 and reclerview3. Control always passes through bind, which checks the two ids in
 * that order and throws on the first one absent. A binding therefore never exists with only one of
 * the lists.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class ActivityCrmWySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Neither list gets an adapter or layout manager here; the caller attaches both.
   */
  @NonNull
  public final RecyclerView reclerview2;

  @NonNull
  public final RecyclerView reclerview3;

  private ActivityCrmWySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView reclerview2, @NonNull RecyclerView reclerview3) {
    this.rootView = rootView;
    this.reclerview2 = reclerview2;
    this.reclerview3 = reclerview3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmWySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false), which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmWySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_wy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmWySettingBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out so the missing id can be reported.
    int id;
    missingId: {
      id = R.id.reclerview2;
      RecyclerView reclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (reclerview2 == null) {
        break missingId;
      }

      // If reclerview2 is missing this line is never reached, so the error names reclerview2 even
      // when both ids are absent.
      id = R.id.reclerview3;
      RecyclerView reclerview3 = ViewBindings.findChildViewById(rootView, id);
      if (reclerview3 == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityCrmWySettingBinding((RelativeLayout) rootView, reclerview2, reclerview3);
    }
    // The id assigned last before the break decides which name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
