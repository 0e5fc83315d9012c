/*
 * Binds the create_address_selcet2 layout, whose LinearLayout root is exposed both by getRoot and
 * by the LinearLayoutItem field. bind casts the root first, then requires edContent and tvTitle
 * below it. If either is absent, it throws NullPointerException with the resource name of the
 * first one missing.
 */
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

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLTextView;

public final class CreateAddressSelcet2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; it is the root itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout LinearLayoutItem;

  @NonNull
  public final BLTextView edContent;

  @NonNull
  public final TextView tvTitle;

  private CreateAddressSelcet2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutItem, @NonNull BLTextView edContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.LinearLayoutItem = LinearLayoutItem;
    this.edContent = edContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAddressSelcet2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAddressSelcet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_address_selcet2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAddressSelcet2Binding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before any missing children are detected.
    LinearLayout LinearLayoutItem = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.ed_content;
      // edContent must be a BLTextView. A different view class under ed_content throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      BLTextView edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as LinearLayoutItem.
      return new CreateAddressSelcet2Binding((LinearLayout) rootView, LinearLayoutItem, edContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
