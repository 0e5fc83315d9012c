/*
 * Holds typed references to the views of the activity_main layout, so callers do not have to look
 * them up again. A caller either inflates the layout through one of the inflate overloads, which
 * pass the new root to bind, or calls bind on a view that is already inflated. bind looks up each
 * of the nineteen child ids beneath the root and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. A failed lookup ends in a NullPointerException
 * that names the missing id. After construction every field is final and non-null, so the binding
 * can be used straight away.
 */
package com.alvetec.jukeld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.alvetec.jukeld.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the same object bind received, so getRoot returns the view the caller inflated or
   * passed in, and the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText account;

  @NonNull
  public final Button callSetting;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextInputEditText ip;

  @NonNull
  public final Button keyboard;

  @NonNull
  public final Button login;

  @NonNull
  public final Button logout;

  @NonNull
  public final TextInputEditText number;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText port;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button simCall;

  @NonNull
  public final Button simSetting;

  @NonNull
  public final RadioButton tcp;

  @NonNull
  public final TextView tips;

  @NonNull
  public final RadioButton tls;

  @NonNull
  public final RadioButton udp;

  @NonNull
  public final Button voice;

  @NonNull
  public final Button webview;

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText account, @NonNull Button callSetting,
      @NonNull FrameLayout frameLayout, @NonNull TextInputEditText ip, @NonNull Button keyboard,
      @NonNull Button login, @NonNull Button logout, @NonNull TextInputEditText number,
      @NonNull TextInputEditText password, @NonNull TextInputEditText port,
      @NonNull RadioGroup radioGroup, @NonNull Button simCall, @NonNull Button simSetting,
      @NonNull RadioButton tcp, @NonNull TextView tips, @NonNull RadioButton tls,
      @NonNull RadioButton udp, @NonNull Button voice, @NonNull Button webview) {
    this.rootView = rootView;
    this.account = account;
    this.callSetting = callSetting;
    this.frameLayout = frameLayout;
    this.ip = ip;
    this.keyboard = keyboard;
    this.login = login;
    this.logout = logout;
    this.number = number;
    this.password = password;
    this.port = port;
    this.radioGroup = radioGroup;
    this.simCall = simCall;
    this.simSetting = simSetting;
    this.tcp = tcp;
    this.tips = tips;
    this.tls = tls;
    this.udp = udp;
    this.voice = voice;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attach, so the returned root belongs to no view group until
    // the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, even when attaching, because LayoutInflater
    // then returns the layout's own root rather than parent, while parent is still used to build
    // the root's layout params. That returned root is the view bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      // Ids are checked in this fixed order and id is overwritten before each lookup, so only the
      // first missing one is reported. For example, if both login and voice are absent, the
      // exception names login.
      id = R.id.account;
      // findChildViewById searches beneath rootView and returns null when no view has this id. The
      // result is cast to TextInputEditText at this assignment, so a view of another class with
      // this id throws ClassCastException.
      TextInputEditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.call_setting;
      Button callSetting = ViewBindings.findChildViewById(rootView, id);
      if (callSetting == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ip;
      TextInputEditText ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.keyboard;
      Button keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.number;
      TextInputEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.port;
      TextInputEditText port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sim_call;
      Button simCall = ViewBindings.findChildViewById(rootView, id);
      if (simCall == null) {
        break missingId;
      }

      id = R.id.sim_setting;
      Button simSetting = ViewBindings.findChildViewById(rootView, id);
      if (simSetting == null) {
        break missingId;
      }

      id = R.id.tcp;
      RadioButton tcp = ViewBindings.findChildViewById(rootView, id);
      if (tcp == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tls;
      RadioButton tls = ViewBindings.findChildViewById(rootView, id);
      if (tls == null) {
        break missingId;
      }

      id = R.id.udp;
      RadioButton udp = ViewBindings.findChildViewById(rootView, id);
      if (udp == null) {
        break missingId;
      }

      id = R.id.voice;
      Button voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.webview;
      Button webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups succeed. The cast requires the root to be a
      // ConstraintLayout; otherwise ClassCastException is thrown instead of a binding being
      // returned.
      return new ActivityMainBinding((ConstraintLayout) rootView, account, callSetting,
          frameLayout, ip, keyboard, login, logout, number, password, port, radioGroup, simCall,
          simSetting, tcp, tips, tls, udp, voice, webview);
    }
    // id still holds the lookup that returned null. getResourceName turns it into a readable
    // "package:type/entry" name, for example "com.alvetec.jukeld:id/login".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than as a null binding, so callers never
    // receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
