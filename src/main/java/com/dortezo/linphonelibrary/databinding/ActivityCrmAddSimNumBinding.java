/*
 * Binds the activity_crm_add_sim_num layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up five required child views by id, and
 * the private constructor stores them with the root, so callers reach each view without their own
 * lookups. Instances are built only through bind, which throws if any of the views is missing, so
 * every public field of a returned instance is non-null.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLButton;

public final class ActivityCrmAddSimNumBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its LinearLayout type matches the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch defStatus;

  @NonNull
  public final BLButton loginBtn;

  @NonNull
  public final AppCompatEditText loginPhone;

  @NonNull
  public final AppCompatEditText loginPwd;

  @NonNull
  public final TextView tvGetCode;

  private ActivityCrmAddSimNumBinding(@NonNull LinearLayout rootView, @NonNull Switch defStatus,
      @NonNull BLButton loginBtn, @NonNull AppCompatEditText loginPhone,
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
  public static ActivityCrmAddSimNumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmAddSimNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here so it returns the layout's own root rather than parent,
    // which is what bind needs. parent is still passed so the root gets layout params from it, and
    // a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crm_add_sim_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmAddSimNumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.def_status;
      Switch defStatus = ViewBindings.findChildViewById(rootView, id);
      if (defStatus == null) {
        break missingId;
      }

      id = R.id.login_btn;
      BLButton loginBtn = ViewBindings.findChildViewById(rootView, id);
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

      return new ActivityCrmAddSimNumBinding((LinearLayout) rootView, defStatus, loginBtn,
          loginPhone, loginPwd, tvGetCode);
    }
    // id still holds the lookup that broke out. For example, if def_status is found but login_btn
    // is not, the message names login_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
