/*
 * Gives typed access to one operation-record row of layout crm_item_operation_records. The row has
 * a RelativeLayout root, a nested RelativeLayout rlLeft, a CharAvatarView, an ImageView, two
 * TextViews and a BLTextView. Both inflate overloads inflate the layout and route its root through
 * bind. bind resolves six views in a fixed order and constructs the object only when all are
 * present. Otherwise the NullPointerException names the earliest missing id, which points at the
 * first mismatch between layout and class.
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
import com.dortezo.linphonelibrary.app.widget.CharAvatarView;
import com.noober.background.view.BLTextView;

public final class CrmItemOperationRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * imgHead and imgHead2 are separate views of different types, so both must be present for bind
   * to succeed.
   */
  @NonNull
  public final CharAvatarView imgHead;

  @NonNull
  public final ImageView imgHead2;

  /**
   * This is a RelativeLayout inside the root RelativeLayout. findChildViewById searches the whole
   * subtree below the root, so views nested in it are still found.
   */
  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollowName;

  /**
   * Typed as BLTextView rather than TextView, so callers reach that class's own API without
   * casting.
   */
  @NonNull
  public final BLTextView tvTime;

  private CrmItemOperationRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull CharAvatarView imgHead, @NonNull ImageView imgHead2, @NonNull RelativeLayout rlLeft,
      @NonNull TextView tvContent, @NonNull TextView tvFollowName, @NonNull BLTextView tvTime) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgHead2 = imgHead2;
    this.rlLeft = rlLeft;
    this.tvContent = tvContent;
    this.tvFollowName = tvFollowName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmItemOperationRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmItemOperationRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. A true attachToParent needs a non-null parent,
    // and the root is added before bind validates it.
    View root = inflater.inflate(R.layout.crm_item_operation_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmItemOperationRecordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_head;
      CharAvatarView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      // Each lookup sets id first. If img_head is found but img_head2 is not, the message names
      // img_head2, and later ids are never checked.
      id = R.id.img_head2;
      ImageView imgHead2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead2 == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_follow_name;
      TextView tvFollowName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout. A root of another type throws
      // ClassCastException after all six lookups pass.
      return new CrmItemOperationRecordsBinding((RelativeLayout) rootView, imgHead, imgHead2,
          rlLeft, tvContent, tvFollowName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
