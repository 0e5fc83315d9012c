package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dortezo.linphonelibrary.R;

/**
 * Holds typed references to the views of R.layout.dialog_bottom_sheet_dep_layout: the tab strip and
 * pager of the filter sheet and its cancel, reset and confirm texts.
 */
public final class DialogBottomSheetDepLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout crmTableLayout;

  @NonNull
  public final ViewPager crmViewpager;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvReset;

  private DialogBottomSheetDepLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout crmTableLayout, @NonNull ViewPager crmViewpager,
      @NonNull TextView tvCancel, @NonNull TextView tvNext, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.crmTableLayout = crmTableLayout;
    this.crmViewpager = crmViewpager;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_dep_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDepLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crm_TableLayout;
      SlidingTabLayout crmTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (crmTableLayout == null) {
        break missingId;
      }

      id = R.id.crm_viewpager;
      ViewPager crmViewpager = ViewBindings.findChildViewById(rootView, id);
      if (crmViewpager == null) {
        break missingId;
      }

      id = R.id.tv_Cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_Reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new DialogBottomSheetDepLayoutBinding((LinearLayout) rootView, crmTableLayout,
          crmViewpager, tvCancel, tvNext, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
