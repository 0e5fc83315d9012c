/*
 * Gives typed access to the ConstraintLayout root of layout crm_item_multple, with an ImageView
 * imgSel and a TextView tvTitle. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up img_sel and then tv_title, and builds the object only when both exist;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class CrmItemMultpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id img_sel is also used by the list-setting binding. Each binding searches only its own
   * root, so the two do not collide.
   */
  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final TextView tvTitle;

  private CrmItemMultpleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgSel = imgSel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmItemMultpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmItemMultpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. A true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.crm_item_multple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmItemMultpleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_sel;
      ImageView imgSel = ViewBindings.findChildViewById(rootView, id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A root of another type throws
      // ClassCastException even when both views are found.
      return new CrmItemMultpleBinding((ConstraintLayout) rootView, imgSel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
