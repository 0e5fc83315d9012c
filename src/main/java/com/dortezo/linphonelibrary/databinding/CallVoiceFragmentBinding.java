/*
 * Holds typed references to the views of the call_voice_fragment layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which finds each required child by id and passes them all to the private constructor. bind can
 * also be called directly on a tree inflated elsewhere. Instances come only from bind, so every
 * field is set once and points at a view inside the tree whose root getRoot returns.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLButton;

/**
 * Every field is final and non-null once bind returns. A binding stays tied to the one view tree
 * it was built from and keeps the same references even if that tree is later changed.
 */
public final class CallVoiceFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed ConstraintLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnCopy;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final TextView hangUp;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgHangUp;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgKeypad;

  @NonNull
  public final ImageView imgNotes;

  @NonNull
  public final TextView inputNumber;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final ImageView micro;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  /**
   * Bound with no adapter or layout manager, so callers must set those before it can show any
   * items.
   */
  @NonNull
  public final RecyclerView reclerview1;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final TableLayout tableLayoutNum;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCopyNotes;

  @NonNull
  public final TextView tvMicro;

  @NonNull
  public final TextView tvName;

  /**
   * tvNum0 through tvNum11 are twelve separate TextViews, numbered after their ids tv_num_0 to
   * tv_num_11.
   */
  @NonNull
  public final TextView tvNum0;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum10;

  @NonNull
  public final TextView tvNum11;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvNum5;

  @NonNull
  public final TextView tvNum6;

  @NonNull
  public final TextView tvNum7;

  @NonNull
  public final TextView tvNum8;

  @NonNull
  public final TextView tvNum9;

  @NonNull
  public final ImageView tvOpenInfo;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so bind is the only way to create a binding, and every argument has already been
   * found non-null there. The arguments follow the same order as the fields.
   */
  private CallVoiceFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull BLButton btnCopy,
      @NonNull Chronometer chronometer, @NonNull FrameLayout flInfo, @NonNull TextView hangUp,
      @NonNull ImageView imgCopy, @NonNull ImageView imgDel, @NonNull ImageView imgHangUp,
      @NonNull ImageView imgHead, @NonNull ImageView imgKeypad, @NonNull ImageView imgNotes,
      @NonNull TextView inputNumber, @NonNull LinearLayout llContent, @NonNull LinearLayout llNotes,
      @NonNull ImageView micro, @NonNull TextView name, @NonNull TextView number,
      @NonNull RecyclerView reclerview1, @NonNull RelativeLayout rlInfo, @NonNull ImageView speaker,
      @NonNull TableLayout tableLayoutNum, @NonNull TextView tvCity, @NonNull TextView tvCopyNotes,
      @NonNull TextView tvMicro, @NonNull TextView tvName, @NonNull TextView tvNum0,
      @NonNull TextView tvNum1, @NonNull TextView tvNum10, @NonNull TextView tvNum11,
      @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvNum4,
      @NonNull TextView tvNum5, @NonNull TextView tvNum6, @NonNull TextView tvNum7,
      @NonNull TextView tvNum8, @NonNull TextView tvNum9, @NonNull ImageView tvOpenInfo,
      @NonNull TextView tvPhone) {
    // Stores each reference as passed; no view is configured here.
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.chronometer = chronometer;
    this.flInfo = flInfo;
    this.hangUp = hangUp;
    this.imgCopy = imgCopy;
    this.imgDel = imgDel;
    this.imgHangUp = imgHangUp;
    this.imgHead = imgHead;
    this.imgKeypad = imgKeypad;
    this.imgNotes = imgNotes;
    this.inputNumber = inputNumber;
    this.llContent = llContent;
    this.llNotes = llNotes;
    this.micro = micro;
    this.name = name;
    this.number = number;
    this.reclerview1 = reclerview1;
    this.rlInfo = rlInfo;
    this.speaker = speaker;
    this.tableLayoutNum = tableLayoutNum;
    this.tvCity = tvCity;
    this.tvCopyNotes = tvCopyNotes;
    this.tvMicro = tvMicro;
    this.tvName = tvName;
    this.tvNum0 = tvNum0;
    this.tvNum1 = tvNum1;
    this.tvNum10 = tvNum10;
    this.tvNum11 = tvNum11;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvNum7 = tvNum7;
    this.tvNum8 = tvNum8;
    this.tvNum9 = tvNum9;
    this.tvOpenInfo = tvOpenInfo;
    this.tvPhone = tvPhone;
  }

  /**
   * Returns the same object that bind received as rootView. After the one-argument inflate, this
   * root still has to be added to a window or parent by the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static CallVoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the right LayoutParams for the root, and attaching is done by
   * hand when asked. parent must be non-null whenever attachToParent is true, since addView is
   * called on it.
   */
  @NonNull
  public static CallVoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs in order to search the children and cast the root.
    View root = inflater.inflate(R.layout.call_voice_fragment, parent, false);
    // Attaching happens before bind, so if a required view is missing, the exception is thrown
    // after root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child under rootView and fails on the first one that is absent. rootView
   * must be a ConstraintLayout, or the cast in the return throws ClassCastException after all
   * lookups have succeeded.
   */
  @NonNull
  public static CallVoiceFragmentBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after any break it still holds the id of the view that
    // was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below. Only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.btn_copy;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. The result's type comes from the assignment, so a view of another class under this id
      // throws ClassCastException here instead of returning null.
      BLButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.fl_info;
      FrameLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.hang_up;
      TextView hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_hang_up;
      ImageView imgHangUp = ViewBindings.findChildViewById(rootView, id);
      if (imgHangUp == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_Keypad;
      ImageView imgKeypad = ViewBindings.findChildViewById(rootView, id);
      if (imgKeypad == null) {
        break missingId;
      }

      id = R.id.img_notes;
      ImageView imgNotes = ViewBindings.findChildViewById(rootView, id);
      if (imgNotes == null) {
        break missingId;
      }

      id = R.id.input_number;
      TextView inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.reclerview1;
      RecyclerView reclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (reclerview1 == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.tableLayout_num;
      TableLayout tableLayoutNum = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutNum == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Lookups run in field-name order, so tvNum10 and tvNum11 are checked between tvNum1 and
      // tvNum2. When several views are missing, only the first one in this order is reported.
      id = R.id.tv_num_0;
      TextView tvNum0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum0 == null) {
        break missingId;
      }

      id = R.id.tv_num_1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num_10;
      TextView tvNum10 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum10 == null) {
        break missingId;
      }

      id = R.id.tv_num_11;
      TextView tvNum11 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum11 == null) {
        break missingId;
      }

      id = R.id.tv_num_2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num_3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num_4;
      TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_num_5;
      TextView tvNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum5 == null) {
        break missingId;
      }

      id = R.id.tv_num_6;
      TextView tvNum6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum6 == null) {
        break missingId;
      }

      id = R.id.tv_num_7;
      TextView tvNum7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum7 == null) {
        break missingId;
      }

      id = R.id.tv_num_8;
      TextView tvNum8 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum8 == null) {
        break missingId;
      }

      id = R.id.tv_num_9;
      TextView tvNum9 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum9 == null) {
        break missingId;
      }

      // tv_open_info is looked up as an ImageView, so a different view class under that id fails
      // at this assignment.
      id = R.id.tv_open_info;
      ImageView tvOpenInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All lookups have succeeded, so the root cast is the only step left that can fail.
      return new CallVoiceFragmentBinding((ConstraintLayout) rootView, btnCopy, chronometer, flInfo,
          hangUp, imgCopy, imgDel, imgHangUp, imgHead, imgKeypad, imgNotes, inputNumber, llContent,
          llNotes, micro, name, number, reclerview1, rlInfo, speaker, tableLayoutNum, tvCity,
          tvCopyNotes, tvMicro, tvName, tvNum0, tvNum1, tvNum10, tvNum11, tvNum2, tvNum3, tvNum4,
          tvNum5, tvNum6, tvNum7, tvNum8, tvNum9, tvOpenInfo, tvPhone);
    }
    // Turns the numeric id into its resource name. For example, a missing tv_num_5 leaves id equal
    // to R.id.tv_num_5, which gives a name of the form package:id/tv_num_5.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view shows up as a NullPointerException rather than as a null field, so
    // callers that want to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
