/*
 * Gives typed access to the RelativeLayout root of layout crm_item_list_wy_setting, with an
 * ImageView imgSel and two TextViews, next and tvTitle. The inflate overloads pass the inflated
 * root to bind. bind checks imgSel, next and tvTitle in that order, so a message naming img_sel
 * says nothing about whether the later two exist.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class CrmItemListWySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSel;

  /**
   * The field name copies the view id next used in bind. It holds a TextView, not any navigation
   * object.
   */
  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvTitle;

  private CrmItemListWySettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSel,
      @NonNull TextView next, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgSel = imgSel;
    this.next = next;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmItemListWySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmItemListWySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent is used only for layout params. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.crm_item_list_wy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmItemListWySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_sel;
      ImageView imgSel = ViewBindings.findChildViewById(rootView, id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Another root type throws
      // ClassCastException after all three lookups succeed.
      return new CrmItemListWySettingBinding((RelativeLayout) rootView, imgSel, next, tvTitle);
    }
    // The id here is the first lookup that returned null, e.g. next if img_sel was found but next
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
