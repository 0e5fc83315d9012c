/*
 * Wraps the calling_small_view layout, whose root is a CardView, and exposes that root twice:
 * through getRoot and as rlCall. bind looks up only img1 below the root and takes the root itself
 * by a cast.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class CallingSmallViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final CardView rlCall;

  private CallingSmallViewBinding(@NonNull CardView rootView, @NonNull ImageView img1,
      @NonNull CardView rlCall) {
    this.rootView = rootView;
    this.img1 = img1;
    this.rlCall = rlCall;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallingSmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallingSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calling_small_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallingSmallViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img1 is the only child searched for, so its absence is the only case that reaches the
      // exception below.
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      // rlCall is the root itself, cast rather than looked up, so rlCall and getRoot() return the
      // same CardView. A root that is not a CardView throws ClassCastException here.
      CardView rlCall = (CardView) rootView;

      return new CallingSmallViewBinding((CardView) rootView, img1, rlCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
