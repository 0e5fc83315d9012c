/*
 * Exposes the seven views of the call_incoming_fragment layout, whose root is a ConstraintLayout,
 * as typed fields. inflate creates the views and passes the root to bind. bind resolves answer,
 * hang_up, img_answer, img_hang_up, number, tv_city and type in that order, and throws a
 * NullPointerException that names the first one not found. Several of these IDs also appear in the
 * outgoing call binding, but each lookup searches only the root it is given.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class CallIncomingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * answer and hangUp are TextViews, paired with the ImageViews imgAnswer and imgHangUp.
   */
  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView hangUp;

  @NonNull
  public final ImageView imgAnswer;

  @NonNull
  public final ImageView imgHangUp;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView type;

  /**
   * Private; only bind calls it, and only once all seven views are non-null.
   */
  private CallIncomingFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
      @NonNull TextView hangUp, @NonNull ImageView imgAnswer, @NonNull ImageView imgHangUp,
      @NonNull TextView number, @NonNull TextView tvCity, @NonNull TextView type) {
    this.rootView = rootView;
    this.answer = answer;
    this.hangUp = hangUp;
    this.imgAnswer = imgAnswer;
    this.imgHangUp = imgHangUp;
    this.number = number;
    this.tvCity = tvCity;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallIncomingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallIncomingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, with attaching left to the check below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.call_incoming_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallIncomingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any failed lookup leaves this block with id set to that view's ID, skipping construction
    // entirely.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.hang_up;
      TextView hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      id = R.id.img_answer;
      ImageView imgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer == null) {
        break missingId;
      }

      id = R.id.img_hang_up;
      ImageView imgHangUp = ViewBindings.findChildViewById(rootView, id);
      if (imgHangUp == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // type is checked last, so it is reported only when the other six views exist.
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new CallIncomingFragmentBinding((ConstraintLayout) rootView, answer, hangUp,
          imgAnswer, imgHangUp, number, tvCity, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
