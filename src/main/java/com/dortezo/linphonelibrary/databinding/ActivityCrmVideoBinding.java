/*
 * Inflates activity_crm_video and holds its LinearLayout root together with a VideoPlayer view.
 * inflate resolves the layout and delegates to bind. bind either finds video_player_view below the
 * root and builds the binding, or throws a NullPointerException that carries that id's resource
 * name.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.iplayer.widget.VideoPlayer;
import com.dortezo.linphonelibrary.R;

public final class ActivityCrmVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as found by id; no playback setup is done in this class.
   */
  @NonNull
  public final VideoPlayer videoPlayerView;

  private ActivityCrmVideoBinding(@NonNull LinearLayout rootView,
      @NonNull VideoPlayer videoPlayerView) {
    this.rootView = rootView;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_video, parent, false);
    if (attachToParent) {
      // The view is added here by hand because the inflate call above always passes false for
      // attaching; parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmVideoBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out so the missing id can be reported.
    int id;
    missingId: {
      id = R.id.video_player_view;
      // Searches the views under rootView, not rootView itself, so the id must sit on a
      // descendant.
      VideoPlayer videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      return new ActivityCrmVideoBinding((LinearLayout) rootView, videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
