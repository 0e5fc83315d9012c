/*
 * Wraps the fragment_crm_call_setting layout, whose root is a NestedScrollView holding image
 * views, dividers, row containers, two RecyclerViews and title and value TextViews. inflate builds
 * the view tree and passes its root to bind. bind looks up each child by id in a fixed order and
 * breaks out at the first absent one, keeping that id to build the exception message. It returns a
 * binding only when every lookup succeeds. The root is exposed twice: through getRoot and through
 * the nestedScrollView field. That field is the root itself, cast rather than looked up.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class FragmentCrmCallSettingBinding implements ViewBinding {
  /**
   * Holds the same object as nestedScrollView, because bind assigns both from the given root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgBackCall;

  @NonNull
  public final ImageView imgDuration;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llActivation;

  /**
   * llBackCall and llDuration are typed RelativeLayout, so the views under ll_back_call and
   * ll_duration must be RelativeLayouts or subclasses, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBackCall;

  @NonNull
  public final RelativeLayout llDuration;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llSIM;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * Not looked up by id, so it can never be the cause of the missing-view exception.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RecyclerView rvBackCall;

  @NonNull
  public final RecyclerView rvMeal;

  @NonNull
  public final TextView tvBackCallTitle;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * Private, so bind is the only way to get an instance; every argument has already been checked
   * non-null there.
   */
  private FragmentCrmCallSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgBackCall, @NonNull ImageView imgDuration, @NonNull ImageView imgPhone,
      @NonNull View line, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout llActivation, @NonNull RelativeLayout llBackCall,
      @NonNull RelativeLayout llDuration, @NonNull LinearLayout llHelp, @NonNull LinearLayout llSIM,
      @NonNull LinearLayout llSetting, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlPhone, @NonNull RecyclerView rvBackCall,
      @NonNull RecyclerView rvMeal, @NonNull TextView tvBackCallTitle,
      @NonNull TextView tvDurationTitle, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.imgBackCall = imgBackCall;
    this.imgDuration = imgDuration;
    this.imgPhone = imgPhone;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.llActivation = llActivation;
    this.llBackCall = llBackCall;
    this.llDuration = llDuration;
    this.llHelp = llHelp;
    this.llSIM = llSIM;
    this.llSetting = llSetting;
    this.nestedScrollView = nestedScrollView;
    this.rlPhone = rlPhone;
    this.rvBackCall = rvBackCall;
    this.rvMeal = rvMeal;
    this.tvBackCallTitle = tvBackCallTitle;
    this.tvDurationTitle = tvDurationTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the attachToParent flag adds the root afterwards,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crm_call_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmCallSettingBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-one ids are checked one after another, and each one is stored in id before its
    // lookup. On the first null, the break leaves id naming that view. For example, if ll_help is
    // absent, the ten earlier lookups succeed, the exception names ll_help, and the later ids are
    // never checked.
    missingId: {
      id = R.id.img_back_call;
      ImageView imgBackCall = ViewBindings.findChildViewById(rootView, id);
      if (imgBackCall == null) {
        break missingId;
      }

      id = R.id.img_duration;
      ImageView imgDuration = ViewBindings.findChildViewById(rootView, id);
      if (imgDuration == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_activation;
      LinearLayout llActivation = ViewBindings.findChildViewById(rootView, id);
      if (llActivation == null) {
        break missingId;
      }

      id = R.id.ll_back_call;
      RelativeLayout llBackCall = ViewBindings.findChildViewById(rootView, id);
      if (llBackCall == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      RelativeLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_SIM;
      LinearLayout llSIM = ViewBindings.findChildViewById(rootView, id);
      if (llSIM == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      // The root is cast here, between the ll_setting and rl_phone lookups. A root that is not a
      // NestedScrollView throws ClassCastException at this point, even if a later id is also
      // missing.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // The lookups resume with the remaining rows, lists and text views, in the same field order.
      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rv_back_call;
      RecyclerView rvBackCall = ViewBindings.findChildViewById(rootView, id);
      if (rvBackCall == null) {
        break missingId;
      }

      id = R.id.rv_meal;
      RecyclerView rvMeal = ViewBindings.findChildViewById(rootView, id);
      if (rvMeal == null) {
        break missingId;
      }

      id = R.id.tv_back_call_title;
      TextView tvBackCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCallTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // rootView is passed again for the root parameter; the cast cannot fail here, because the
      // same cast already succeeded above.
      return new FragmentCrmCallSettingBinding((NestedScrollView) rootView, imgBackCall, imgDuration,
          imgPhone, line, line2, line3, llActivation, llBackCall, llDuration, llHelp, llSIM,
          llSetting, nestedScrollView, rlPhone, rvBackCall, rvMeal, tvBackCallTitle,
          tvDurationTitle, tvPhone, tvPhoneTitle, tvStatus, tvStatusTitle);
    }
    // Reached only through a break from one of the lookups, never through the root cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
