/*
 * Wraps an inflated crm_fileter_field_layout tree, a LinearLayout holding an ImageView and a
 * TextView, and exposes those two children as non-null fields. Both inflate overloads build the
 * tree from the layout resource and hand it to bind. Bind looks up img_type and then tv_name,
 * throws a NullPointerException naming the first id it cannot find, and otherwise constructs the
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class CrmFileterFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind after both children were found.
   */
  private CrmFileterFieldLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgType,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmFileterFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-derived layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmFileterFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout params without
    // adding the view. Attaching happens separately below and needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.crm_fileter_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmFileterFieldLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CrmFileterFieldLayoutBinding((LinearLayout) rootView, imgType, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
