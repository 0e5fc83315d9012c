/*
 * Binds the win_clue_layout layout to its two CardView children, found under R.id.cv_down and
 * R.id.cv_up. inflate passes the layout root to bind. bind either returns a binding with both
 * references set or throws a NullPointerException naming the first missing id.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class WinClueLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDown;

  @NonNull
  public final CardView cvUp;

  private WinClueLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cvDown,
      @NonNull CardView cvUp) {
    this.rootView = rootView;
    this.cvDown = cvDown;
    this.cvUp = cvUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinClueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinClueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation so that bind receives the layout root; a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.win_clue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinClueLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      // cv_down is checked before cv_up, so when both are missing the message names cv_down.
      id = R.id.cv_down;
      CardView cvDown = ViewBindings.findChildViewById(rootView, id);
      if (cvDown == null) {
        break missingId;
      }

      id = R.id.cv_up;
      CardView cvUp = ViewBindings.findChildViewById(rootView, id);
      if (cvUp == null) {
        break missingId;
      }

      // Reached only when both cards were found; the root must be a LinearLayout, otherwise this
      // cast throws ClassCastException.
      return new WinClueLayoutBinding((LinearLayout) rootView, cvDown, cvUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
