/*
 * Holds direct references to the views of the view_floating_window layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated view to bind. bind
 * resolves every required child by id. It either returns a binding whose fields are all non-null
 * or throws an exception naming the first id it could not find.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

/**
 * Instances come only from bind because the constructor is private, so every public field points
 * to a view found under the same root.
 */
public final class ViewFloatingWindowBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot hands back this same object on every
   * call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below refers to a descendant of rootView that bind found under the matching
   * R.id constant, for example imgKeep under R.id.img_keep; none is null once a binding exists.
   */
  @NonNull
  public final ImageView imgKeep;

  @NonNull
  public final ImageView imgLongSign;

  @NonNull
  public final ImageView imgOpenSp;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final RelativeLayout rlBusy;

  @NonNull
  public final RelativeLayout rlHangUp;

  @NonNull
  public final RelativeLayout rlIdle;

  @NonNull
  public final RelativeLayout rlKeep;

  @NonNull
  public final RelativeLayout rlLongSign;

  @NonNull
  public final RelativeLayout rlOpenSp;

  @NonNull
  public final RelativeLayout rlTransfer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvBusy;

  @NonNull
  public final TextView tvDelayTime;

  @NonNull
  public final TextView tvHangUp;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvKeep;

  @NonNull
  public final TextView tvLongSign;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvOpenSpeakerphone;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvUnregistered;

  /**
   * Only stores the references; bind has already rejected any null lookup result, so no checks are
   * repeated here.
   */
  private ViewFloatingWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgKeep,
      @NonNull ImageView imgLongSign, @NonNull ImageView imgOpenSp,
      @NonNull RelativeLayout rlAnswer, @NonNull RelativeLayout rlBusy,
      @NonNull RelativeLayout rlHangUp, @NonNull RelativeLayout rlIdle,
      @NonNull RelativeLayout rlKeep, @NonNull RelativeLayout rlLongSign,
      @NonNull RelativeLayout rlOpenSp, @NonNull RelativeLayout rlTransfer,
      @NonNull TextView tvAnswer, @NonNull TextView tvBusy, @NonNull TextView tvDelayTime,
      @NonNull TextView tvHangUp, @NonNull TextView tvIdle, @NonNull TextView tvKeep,
      @NonNull TextView tvLongSign, @NonNull TextView tvOnline, @NonNull TextView tvOpenSpeakerphone,
      @NonNull TextView tvTransfer, @NonNull TextView tvUnregistered) {
    this.rootView = rootView;
    this.imgKeep = imgKeep;
    this.imgLongSign = imgLongSign;
    this.imgOpenSp = imgOpenSp;
    this.rlAnswer = rlAnswer;
    this.rlBusy = rlBusy;
    this.rlHangUp = rlHangUp;
    this.rlIdle = rlIdle;
    this.rlKeep = rlKeep;
    this.rlLongSign = rlLongSign;
    this.rlOpenSp = rlOpenSp;
    this.rlTransfer = rlTransfer;
    this.tvAnswer = tvAnswer;
    this.tvBusy = tvBusy;
    this.tvDelayTime = tvDelayTime;
    this.tvHangUp = tvHangUp;
    this.tvIdle = tvIdle;
    this.tvKeep = tvKeep;
    this.tvLongSign = tvLongSign;
    this.tvOnline = tvOnline;
    this.tvOpenSpeakerphone = tvOpenSpeakerphone;
    this.tvTransfer = tvTransfer;
    this.tvUnregistered = tvUnregistered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout parameters from a
   * container and the caller must add it to a view tree itself.
   */
  @NonNull
  public static ViewFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for the root from that container,
   * even though the inflater itself never attaches the root.
   */
  @NonNull
  public static ViewFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here and done with addView below. When asked to attach,
    // LayoutInflater returns the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.view_floating_window, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and stops at the first one that is missing, so
   * the order of lookups decides which id is reported when several are absent.
   */
  @NonNull
  public static ViewFloatingWindowBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Each step stores its id in the local before searching, so when break leaves the block, id
    // still names the view that failed. For example, if img_keep is present but img_long_sign is
    // missing, the break happens at the second step and id equals R.id.img_long_sign.
    missingId: {
      id = R.id.img_keep;
      // findChildViewById searches inside the children of rootView, not rootView itself, and
      // returns null if rootView is not a ViewGroup or nothing matches. A match of the wrong view
      // type fails the assignment with a ClassCastException.
      ImageView imgKeep = ViewBindings.findChildViewById(rootView, id);
      if (imgKeep == null) {
        break missingId;
      }

      id = R.id.img_long_sign;
      ImageView imgLongSign = ViewBindings.findChildViewById(rootView, id);
      if (imgLongSign == null) {
        break missingId;
      }

      id = R.id.img_open_sp;
      ImageView imgOpenSp = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenSp == null) {
        break missingId;
      }

      id = R.id.rl_answer;
      RelativeLayout rlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswer == null) {
        break missingId;
      }

      id = R.id.rl_busy;
      RelativeLayout rlBusy = ViewBindings.findChildViewById(rootView, id);
      if (rlBusy == null) {
        break missingId;
      }

      id = R.id.rl_hang_up;
      RelativeLayout rlHangUp = ViewBindings.findChildViewById(rootView, id);
      if (rlHangUp == null) {
        break missingId;
      }

      id = R.id.rl_idle;
      RelativeLayout rlIdle = ViewBindings.findChildViewById(rootView, id);
      if (rlIdle == null) {
        break missingId;
      }

      id = R.id.rl_keep;
      RelativeLayout rlKeep = ViewBindings.findChildViewById(rootView, id);
      if (rlKeep == null) {
        break missingId;
      }

      id = R.id.rl_long_sign;
      RelativeLayout rlLongSign = ViewBindings.findChildViewById(rootView, id);
      if (rlLongSign == null) {
        break missingId;
      }

      id = R.id.rl_open_sp;
      RelativeLayout rlOpenSp = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenSp == null) {
        break missingId;
      }

      id = R.id.rl_transfer;
      RelativeLayout rlTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rlTransfer == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_busy;
      TextView tvBusy = ViewBindings.findChildViewById(rootView, id);
      if (tvBusy == null) {
        break missingId;
      }

      id = R.id.tv_delay_time;
      TextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTime == null) {
        break missingId;
      }

      id = R.id.tv_hang_up;
      TextView tvHangUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHangUp == null) {
        break missingId;
      }

      id = R.id.tv_idle;
      TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tv_keep;
      TextView tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.tv_long_sign;
      TextView tvLongSign = ViewBindings.findChildViewById(rootView, id);
      if (tvLongSign == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_open_speakerphone;
      TextView tvOpenSpeakerphone = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSpeakerphone == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_unregistered;
      TextView tvUnregistered = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregistered == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ViewFloatingWindowBinding((LinearLayout) rootView, imgKeep, imgLongSign, imgOpenSp,
          rlAnswer, rlBusy, rlHangUp, rlIdle, rlKeep, rlLongSign, rlOpenSp, rlTransfer, tvAnswer,
          tvBusy, tvDelayTime, tvHangUp, tvIdle, tvKeep, tvLongSign, tvOnline, tvOpenSpeakerphone,
          tvTransfer, tvUnregistered);
    }
    // Turns the id left by the failed step into its resource name for the message; this local may
    // share the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with this exception, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
