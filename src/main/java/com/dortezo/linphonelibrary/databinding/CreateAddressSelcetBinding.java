/*
 * Binds the create_address_selcet layout, exposing its LinearLayout root both through getRoot and
 * as LinearLayoutItem, plus three required children. bind casts the root, then checks edContent,
 * edDetailAddress and tvTitle in that order. It throws NullPointerException with the resource name
 * of the first one absent.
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
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class CreateAddressSelcetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout LinearLayoutItem;

  @NonNull
  public final BLTextView edContent;

  /**
   * A BLEditText, so a view of another class under ed_detail_address makes bind throw
   * ClassCastException rather than report a missing id.
   */
  @NonNull
  public final BLEditText edDetailAddress;

  @NonNull
  public final TextView tvTitle;

  private CreateAddressSelcetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutItem, @NonNull BLTextView edContent,
      @NonNull BLEditText edDetailAddress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.LinearLayoutItem = LinearLayoutItem;
    this.edContent = edContent;
    this.edDetailAddress = edDetailAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no parent LayoutParams. The
   * caller has to add getRoot() to a container itself.
   */
  @NonNull
  public static CreateAddressSelcetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAddressSelcetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_address_selcet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAddressSelcetBinding bind(@NonNull View rootView) {
    // The cast happens before the lookups, so a root that is not a LinearLayout fails before any
    // child is checked.
    LinearLayout LinearLayoutItem = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.ed_content;
      BLTextView edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      // edDetailAddress is checked after edContent, so if both are missing, the message names
      // ed_content.
      id = R.id.ed_detail_address;
      BLEditText edDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root appears twice in the arguments, as rootView and as LinearLayoutItem.
      return new CreateAddressSelcetBinding((LinearLayout) rootView, LinearLayoutItem, edContent,
          edDetailAddress, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so its resource name identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
