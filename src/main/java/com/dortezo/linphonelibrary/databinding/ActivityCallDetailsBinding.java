/*
 * Binds the call details layout to typed fields under a ConstraintLayout root: a call button, a
 * head image, a list, a SmartRefreshLayout, a bottom bar and three text views. Both inflate
 * overloads end in bind, which looks the eight children up by ID. It returns a binding only when
 * all are found; otherwise it throws, naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCallDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnCall;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, bound as its own field beside
   * listRecyclerView.
   */
  @NonNull
  public final SmartRefreshLayout listSmartRefresh;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCityInfo;

  @NonNull
  public final TextView tvCustomerInfo;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind, which passes in every reference already checked for
   * null.
   */
  private ActivityCallDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnCall, @NonNull ImageView imgHead,
      @NonNull RecyclerView listRecyclerView, @NonNull SmartRefreshLayout listSmartRefresh,
      @NonNull LinearLayout llBottom, @NonNull TextView tvCityInfo,
      @NonNull TextView tvCustomerInfo, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.imgHead = imgHead;
    this.listRecyclerView = listRecyclerView;
    this.listSmartRefresh = listSmartRefresh;
    this.llBottom = llBottom;
    this.tvCityInfo = tvCityInfo;
    this.tvCustomerInfo = tvCustomerInfo;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_details, parent, false);
    // The layout is inflated unattached and added afterwards, so the root handed to bind is the
    // layout's own root view rather than the parent. A null parent with attachToParent true fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order: btn_call, img_head, listRecyclerView, listSmartRefresh,
    // ll_bottom, tv_city_info, tv_customer_info, tv_phone. The first null breaks out with id still
    // set to that view's ID, and later views are not checked.
    missingId: {
      id = R.id.btn_call;
      BLTextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.listSmartRefresh;
      SmartRefreshLayout listSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_city_info;
      TextView tvCityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCityInfo == null) {
        break missingId;
      }

      id = R.id.tv_customer_info;
      TextView tvCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityCallDetailsBinding((ConstraintLayout) rootView, btnCall, imgHead,
          listRecyclerView, listSmartRefresh, llBottom, tvCityInfo, tvCustomerInfo, tvPhone);
    }
    // Turns the failing numeric ID into its resource name so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
