/*
 * Binds the item_call_log_detail layout, rooted in a ConstraintLayout, to nine required children:
 * four ImageViews, a BLLinearLayout, a SeekBar and three TextViews. The inflate overloads create
 * the tree and pass its root to bind. bind resolves each child by ID in a fixed order and builds
 * an instance only when all nine are found; otherwise it throws a NullPointerException naming the
 * first missing ID. The public fields are therefore non-null on every instance, and the root is
 * reachable through getRoot.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemCallLogDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgSeekbar;

  @NonNull
  public final ImageView imgType;

  /**
   * Typed as BLLinearLayout, so the view under ll_voice must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final BLLinearLayout llVoice;

  /**
   * Its ID is seekBar, in camel case, unlike the underscored IDs of the other children; the lookup
   * in bind uses that exact name.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRemainingDuration;

  @NonNull
  public final TextView tvTime;

  private ItemCallLogDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMore,
      @NonNull ImageView imgPlay, @NonNull ImageView imgSeekbar, @NonNull ImageView imgType,
      @NonNull BLLinearLayout llVoice, @NonNull SeekBar seekBar, @NonNull TextView tvDuration,
      @NonNull TextView tvRemainingDuration, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgPlay = imgPlay;
    this.imgSeekbar = imgSeekbar;
    this.imgType = imgType;
    this.llVoice = llVoice;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.tvRemainingDuration = tvRemainingDuration;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView instead of the inflater, so attachToParent true needs a
    // non-null parent; parent alone only supplies layout params.
    View root = inflater.inflate(R.layout.item_call_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallLogDetailBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block so its ID can be reported.
    int id;
    // Order is img_more, img_play, img_seekbar, img_type, ll_voice, seekBar, tv_duration,
    // tv_remaining_duration, tv_time. With only ll_voice and tv_time absent, the break comes at
    // ll_voice and its name is reported.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_seekbar;
      ImageView imgSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (imgSeekbar == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      // Another class under ll_voice throws ClassCastException on this assignment, before the null
      // check.
      BLLinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_remaining_duration;
      TextView tvRemainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDuration == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all nine
      // children were found.
      return new ItemCallLogDetailBinding((ConstraintLayout) rootView, imgMore, imgPlay, imgSeekbar,
          imgType, llVoice, seekBar, tvDuration, tvRemainingDuration, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
