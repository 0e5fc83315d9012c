/*
 * Binds the info_item_contacts_list layout, whose root must be a ConstraintLayout, to six required
 * children: two ImageViews, three TextViews and one BLTextView. The inflate overloads create the
 * tree and hand its root to bind. bind finds each child by ID in a fixed order and calls the
 * private constructor only when all six are present; otherwise it throws a NullPointerException
 * naming the first missing ID. The public fields are therefore non-null once an instance exists.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLTextView;

public final class InfoItemContactsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final TextView tvContactsName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSetting;

  /**
   * Declared with the BLTextView class, so the view under tv_status in the layout must be that
   * class or a subclass, or bind fails on assignment.
   */
  @NonNull
  public final BLTextView tvStatus;

  private InfoItemContactsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCall, @NonNull ImageView imgCopy, @NonNull TextView tvContactsName,
      @NonNull TextView tvPhone, @NonNull TextView tvSetting, @NonNull BLTextView tvStatus) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgCopy = imgCopy;
    this.tvContactsName = tvContactsName;
    this.tvPhone = tvPhone;
    this.tvSetting = tvSetting;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoItemContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, so attachToParent true needs a non-null
    // parent, while parent alone only lends layout params.
    View root = inflater.inflate(R.layout.info_item_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemContactsListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block so its ID can be reported.
    int id;
    // Example: if img_call is present and img_copy is missing, id holds R.id.img_copy at the
    // break, the remaining four lookups are skipped, and the message names img_copy.
    missingId: {
      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.tv_contacts_name;
      TextView tvContactsName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_status;
      BLTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new InfoItemContactsListBinding((ConstraintLayout) rootView, imgCall, imgCopy,
          tvContactsName, tvPhone, tvSetting, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
