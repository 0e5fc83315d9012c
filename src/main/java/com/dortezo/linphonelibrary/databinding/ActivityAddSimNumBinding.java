/*
 * Binds the add-SIM-number layout to typed fields: a LinearLayout root holding a switch, a button,
 * two text inputs and a text view. Either inflate path inflates the layout and hands its root to
 * bind. bind looks each view up by ID and either returns a complete binding or throws, so every
 * public field is non-null.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class ActivityAddSimNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch defStatus;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final AppCompatEditText loginPhone;

  @NonNull
  public final AppCompatEditText loginPwd;

  @NonNull
  public final TextView tvGetCode;

  private ActivityAddSimNumBinding(@NonNull LinearLayout rootView, @NonNull Switch defStatus,
      @NonNull Button loginBtn, @NonNull AppCompatEditText loginPhone,
      @NonNull AppCompatEditText loginPwd, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.defStatus = defStatus;
    this.loginBtn = loginBtn;
    this.loginPhone = loginPhone;
    this.loginPwd = loginPwd;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSimNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSimNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to the parent afterwards, so bind
    // always receives the layout's own root. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_add_sim_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSimNumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before checking the result. Breaking out of this block
    // therefore leaves id naming the first view not found, in the order def_status, login_btn,
    // login_phone, login_pwd, tv_get_code.
    missingId: {
      id = R.id.def_status;
      Switch defStatus = ViewBindings.findChildViewById(rootView, id);
      if (defStatus == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_phone;
      AppCompatEditText loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      AppCompatEditText loginPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAddSimNumBinding((LinearLayout) rootView, defStatus, loginBtn, loginPhone,
          loginPwd, tvGetCode);
    }
    // The resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
