/*
 * Binds the layout_headset_pop layout, a LinearLayout root holding three TextViews with the ids
 * pop_camera, pop_cancel and pop_selimage. inflate builds the layout and hands its root to bind,
 * which looks the three views up in that order. bind returns the binding only when all three are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.alvetec.jukeld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvetec.jukeld.R;

public final class LayoutHeadsetPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popCamera;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popSelimage;

  private LayoutHeadsetPopBinding(@NonNull LinearLayout rootView, @NonNull TextView popCamera,
      @NonNull TextView popCancel, @NonNull TextView popSelimage) {
    this.rootView = rootView;
    this.popCamera = popCamera;
    this.popCancel = popCancel;
    this.popSelimage = popSelimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadsetPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadsetPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the root itself. When attaching, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_headset_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadsetPopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.pop_camera;
      TextView popCamera = ViewBindings.findChildViewById(rootView, id);
      if (popCamera == null) {
        break missingId;
      }

      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_selimage;
      TextView popSelimage = ViewBindings.findChildViewById(rootView, id);
      if (popSelimage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException even though all three views were found.
      return new LayoutHeadsetPopBinding((LinearLayout) rootView, popCamera, popCancel,
          popSelimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
