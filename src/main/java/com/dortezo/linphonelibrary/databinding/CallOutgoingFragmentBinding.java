/*
 * Binds the eleven views of the call_outgoing_fragment layout, under a ConstraintLayout root, to
 * typed fields. Its entry points work like those of the incoming call binding. inflate builds the
 * tree and calls bind, and bind checks each ID in order. The binding is built only when every view
 * is found; otherwise bind throws a NullPointerException that names the first absent view.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class CallOutgoingFragmentBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hangUp;

  @NonNull
  public final ImageView imgHangUp;

  @NonNull
  public final ImageView imgNotes;

  /**
   * llNotes is a LinearLayout container, the only view here that is neither a TextView nor an
   * ImageView.
   */
  @NonNull
  public final LinearLayout llNotes;

  /**
   * micro and speaker are ImageViews, and tvMicro is a separate TextView field.
   */
  @NonNull
  public final ImageView micro;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCopyNotes;

  @NonNull
  public final TextView tvMicro;

  /**
   * Private; the argument order matches the lookup order in bind, which calls this only after all
   * eleven views are found.
   */
  private CallOutgoingFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hangUp,
      @NonNull ImageView imgHangUp, @NonNull ImageView imgNotes, @NonNull LinearLayout llNotes,
      @NonNull ImageView micro, @NonNull TextView name, @NonNull TextView number,
      @NonNull ImageView speaker, @NonNull TextView tvCity, @NonNull TextView tvCopyNotes,
      @NonNull TextView tvMicro) {
    this.rootView = rootView;
    this.hangUp = hangUp;
    this.imgHangUp = imgHangUp;
    this.imgNotes = imgNotes;
    this.llNotes = llNotes;
    this.micro = micro;
    this.name = name;
    this.number = number;
    this.speaker = speaker;
    this.tvCity = tvCity;
    this.tvCopyNotes = tvCopyNotes;
    this.tvMicro = tvMicro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallOutgoingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallOutgoingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the parent's layout
    // params while attaching only on request; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.call_outgoing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallOutgoingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block collects every failed lookup into one exit path, where id names the view
    // that was missing.
    missingId: {
      id = R.id.hang_up;
      TextView hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      id = R.id.img_hang_up;
      ImageView imgHangUp = ViewBindings.findChildViewById(rootView, id);
      if (imgHangUp == null) {
        break missingId;
      }

      id = R.id.img_notes;
      ImageView imgNotes = ViewBindings.findChildViewById(rootView, id);
      if (imgNotes == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.micro;
      ImageView micro = ViewBindings.findChildViewById(rootView, id);
      if (micro == null) {
        break missingId;
      }

      // This layout must have a name view; if it is absent, id holds R.id.name when the break
      // fires, after the first five lookups have succeeded.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_copy_notes;
      TextView tvCopyNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyNotes == null) {
        break missingId;
      }

      id = R.id.tv_micro;
      TextView tvMicro = ViewBindings.findChildViewById(rootView, id);
      if (tvMicro == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast requires a ConstraintLayout root.
      return new CallOutgoingFragmentBinding((ConstraintLayout) rootView, hangUp, imgHangUp,
          imgNotes, llNotes, micro, name, number, speaker, tvCity, tvCopyNotes, tvMicro);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
