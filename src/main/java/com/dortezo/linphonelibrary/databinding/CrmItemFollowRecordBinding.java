/*
 * Gives typed access to one follow-record row of layout crm_item_follow_record. The row has a
 * RelativeLayout root, a CharAvatarView, an ImageView, a LinearLayout, three RecyclerViews and ten
 * text views, two of which are BLTextView. Either inflate overload inflates the layout and passes
 * its root to bind. bind resolves fifteen views in a fixed order and builds the object only when
 * every one is found. All fields are final, so a holder that keeps this object reuses the same
 * views for its whole lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.dortezo.linphonelibrary.app.widget.CharAvatarView;
import com.noober.background.view.BLTextView;

public final class CrmItemFollowRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capital letter follows the id Rv_related used in bind. Renaming the field changes every
   * caller's reference to it.
   */
  @NonNull
  public final RecyclerView RvRelated;

  @NonNull
  public final CharAvatarView imgHead;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvFollowContent;

  @NonNull
  public final TextView tvFollowName;

  @NonNull
  public final TextView tvFollowTime;

  /**
   * Typed as BLTextView rather than TextView, so callers reach that class's own API without
   * casting. The same applies to tvRecordType.
   */
  @NonNull
  public final BLTextView tvFollowType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final BLTextView tvRecordType;

  @NonNull
  public final TextView tvRelatedTitle;

  @NonNull
  public final TextView tvTitle;

  private CrmItemFollowRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RvRelated, @NonNull CharAvatarView imgHead, @NonNull ImageView imgMore,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvFile, @NonNull RecyclerView rvImg,
      @NonNull TextView tvFollowContent, @NonNull TextView tvFollowName,
      @NonNull TextView tvFollowTime, @NonNull BLTextView tvFollowType, @NonNull TextView tvName,
      @NonNull TextView tvNextTime, @NonNull BLTextView tvRecordType,
      @NonNull TextView tvRelatedTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.RvRelated = RvRelated;
    this.imgHead = imgHead;
    this.imgMore = imgMore;
    this.llBottom = llBottom;
    this.rvFile = rvFile;
    this.rvImg = rvImg;
    this.tvFollowContent = tvFollowContent;
    this.tvFollowName = tvFollowName;
    this.tvFollowTime = tvFollowTime;
    this.tvFollowType = tvFollowType;
    this.tvName = tvName;
    this.tvNextTime = tvNextTime;
    this.tvRecordType = tvRecordType;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmItemFollowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmItemFollowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params so the root's size attributes resolve against
    // it. Attaching is done only through the explicit addView below.
    View root = inflater.inflate(R.layout.crm_item_follow_record, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The root is added as the parent's last
      // child before bind runs, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmItemFollowRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup assigns id before searching. When several views are absent, the error names
      // only the earliest in this order: if both Rv_related and tv_title are missing, the message
      // reports Rv_related.
      id = R.id.Rv_related;
      RecyclerView RvRelated = ViewBindings.findChildViewById(rootView, id);
      if (RvRelated == null) {
        break missingId;
      }

      id = R.id.img_head;
      CharAvatarView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_follow_content;
      TextView tvFollowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowContent == null) {
        break missingId;
      }

      id = R.id.tv_follow_name;
      TextView tvFollowName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowName == null) {
        break missingId;
      }

      id = R.id.tv_follow_time;
      TextView tvFollowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTime == null) {
        break missingId;
      }

      id = R.id.tv_follow_type;
      // findChildViewById is generic, so the type comes from the assignment. A view with this id
      // that is not a BLTextView would throw ClassCastException here instead of breaking out.
      BLTextView tvFollowType = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next_time;
      TextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tv_record_type;
      BLTextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      id = R.id.tv_related_title;
      TextView tvRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A root of another type throws
      // ClassCastException even when all fifteen children exist.
      return new CrmItemFollowRecordBinding((RelativeLayout) rootView, RvRelated, imgHead, imgMore,
          llBottom, rvFile, rvImg, tvFollowContent, tvFollowName, tvFollowTime, tvFollowType,
          tvName, tvNextTime, tvRecordType, tvRelatedTitle, tvTitle);
    }
    // This line is reached only through a break, so id holds the first missing view.
    // getResourceName turns it into a package:id/entry string, such as one ending in
    // id/tv_next_time, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
