/*
 * Binds the header_help_view layout, a LinearLayout root holding one required RecyclerView found
 * by ID. Both inflate overloads end in bind, which throws instead of returning when the
 * RecyclerView is absent, so rvVideo is never null on a built instance.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class HeaderHelpViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVideo;

  private HeaderHelpViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvVideo) {
    this.rootView = rootView;
    this.rvVideo = rvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHelpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHelpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false in the inflate call and done with addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.header_help_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHelpViewBinding bind(@NonNull View rootView) {
    int id = R.id.rv_video;
    RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
    // With a single child there is no labelled block; the failure is reported directly using the
    // ID looked up above.
    if (rvVideo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HeaderHelpViewBinding((LinearLayout) rootView, rvVideo);
  }
}
