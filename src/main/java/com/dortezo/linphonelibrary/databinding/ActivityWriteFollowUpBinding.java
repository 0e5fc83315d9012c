/*
 * Binds the fifteen views of the activity_write_follow_up layout to typed fields under a
 * NestedScrollView root. inflate builds the tree and calls bind. bind resolves each ID in a fixed
 * order, and the first missing view aborts construction with a NullPointerException that names it.
 * Six fields are RecyclerViews and four use the BLEditText and BLTextView classes from the
 * com.noober.background library; the rest are plain TextViews.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ActivityWriteFollowUpBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field name keeps the capital R of its ID, Rv_customer, unlike the other rv fields.
   */
  @NonNull
  public final RecyclerView RvCustomer;

  @NonNull
  public final BLEditText edContent;

  /**
   * Typed as BLTextView, not as an edit class like edContent; the same holds for edNextTime below.
   */
  @NonNull
  public final BLTextView edFollowType;

  @NonNull
  public final BLTextView edNextTime;

  @NonNull
  public final RecyclerView rvBusiness;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvContract;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvAddFile;

  @NonNull
  public final TextView tvAddPic;

  @NonNull
  public final TextView tvAddRelated;

  /**
   * Its ID, tv_Common_phrases, has a capital C, so the lookup in bind must use that exact
   * spelling.
   */
  @NonNull
  public final BLTextView tvCommonPhrases;

  @NonNull
  public final TextView tvFollowContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the arguments follow the order in which bind looks them up, and bind passes them only
   * after every one has been found.
   */
  private ActivityWriteFollowUpBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView RvCustomer, @NonNull BLEditText edContent,
      @NonNull BLTextView edFollowType, @NonNull BLTextView edNextTime,
      @NonNull RecyclerView rvBusiness, @NonNull RecyclerView rvContacts,
      @NonNull RecyclerView rvContract, @NonNull RecyclerView rvFile, @NonNull RecyclerView rvImg,
      @NonNull TextView tvAddFile, @NonNull TextView tvAddPic, @NonNull TextView tvAddRelated,
      @NonNull BLTextView tvCommonPhrases, @NonNull TextView tvFollowContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.RvCustomer = RvCustomer;
    this.edContent = edContent;
    this.edFollowType = edFollowType;
    this.edNextTime = edNextTime;
    this.rvBusiness = rvBusiness;
    this.rvContacts = rvContacts;
    this.rvContract = rvContract;
    this.rvFile = rvFile;
    this.rvImg = rvImg;
    this.tvAddFile = tvAddFile;
    this.tvAddPic = tvAddPic;
    this.tvAddRelated = tvAddRelated;
    this.tvCommonPhrases = tvCommonPhrases;
    this.tvFollowContent = tvFollowContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_write_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteFollowUpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order listed, so when several views are absent only the first one,
    // counting from Rv_customer, is reported.
    missingId: {
      id = R.id.Rv_customer;
      RecyclerView RvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (RvCustomer == null) {
        break missingId;
      }

      id = R.id.ed_content;
      BLEditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ed_follow_type;
      BLTextView edFollowType = ViewBindings.findChildViewById(rootView, id);
      if (edFollowType == null) {
        break missingId;
      }

      id = R.id.ed_next_time;
      BLTextView edNextTime = ViewBindings.findChildViewById(rootView, id);
      if (edNextTime == null) {
        break missingId;
      }

      id = R.id.rv_business;
      RecyclerView rvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rvBusiness == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.rv_contract;
      RecyclerView rvContract = ViewBindings.findChildViewById(rootView, id);
      if (rvContract == null) {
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

      id = R.id.tv_add_file;
      TextView tvAddFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFile == null) {
        break missingId;
      }

      id = R.id.tv_add_pic;
      TextView tvAddPic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPic == null) {
        break missingId;
      }

      id = R.id.tv_add_related;
      TextView tvAddRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRelated == null) {
        break missingId;
      }

      // A view of a different class under this ID would throw ClassCastException at this
      // assignment instead of taking the null path.
      id = R.id.tv_Common_phrases;
      BLTextView tvCommonPhrases = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonPhrases == null) {
        break missingId;
      }

      id = R.id.tv_follow_content;
      TextView tvFollowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast needs a NestedScrollView
      // root.
      return new ActivityWriteFollowUpBinding((NestedScrollView) rootView, RvCustomer, edContent,
          edFollowType, edNextTime, rvBusiness, rvContacts, rvContract, rvFile, rvImg, tvAddFile,
          tvAddPic, tvAddRelated, tvCommonPhrases, tvFollowContent, tvTitle);
    }
    // Example: a layout that lacks only tv_title passes the first fourteen checks and breaks with
    // id equal to R.id.tv_title, whose resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
