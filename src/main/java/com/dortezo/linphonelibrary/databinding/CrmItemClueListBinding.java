/*
 * Binds crm_item_clue_list, a LinearLayout row holding four ImageViews (checkbox, call, copy,
 * notes), two nested LinearLayouts (contacts and time) and ten TextViews for the clue's details,
 * and exposes all sixteen as public final fields. Both inflation and direct binding pass through
 * bind. Bind resolves the sixteen ids one after another in field order and throws a
 * NullPointerException naming the first id it cannot find. The constructor is private, so a caller
 * holding an instance can rely on every field being set.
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

public final class CrmItemClueListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView, not a CheckBox, matching the type bind looks it up as; any checked
   * look has to be handled through the image.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgNotes;

  /**
   * llContacts and llTime are containers bound by id like the leaf views, so the layout must give
   * both an id for bind to succeed.
   */
  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvClueName;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvFollowTime;

  @NonNull
  public final TextView tvLeader;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Only stores references. The parameter order must match the argument list in bind, because ten
   * parameters share the TextView type and a swap would still compile while wiring the wrong
   * views.
   */
  private CrmItemClueListBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull ImageView imgCall, @NonNull ImageView imgCopy, @NonNull ImageView imgNotes,
      @NonNull LinearLayout llContacts, @NonNull LinearLayout llTime, @NonNull TextView tvAddress,
      @NonNull TextView tvBlacklist, @NonNull TextView tvCallStatus, @NonNull TextView tvClueName,
      @NonNull TextView tvCompanyName, @NonNull TextView tvContacts,
      @NonNull TextView tvFollowTime, @NonNull TextView tvLeader, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgCall = imgCall;
    this.imgCopy = imgCopy;
    this.imgNotes = imgNotes;
    this.llContacts = llContacts;
    this.llTime = llTime;
    this.tvAddress = tvAddress;
    this.tvBlacklist = tvBlacklist;
    this.tvCallStatus = tvCallStatus;
    this.tvClueName = tvClueName;
    this.tvCompanyName = tvCompanyName;
    this.tvContacts = tvContacts;
    this.tvFollowTime = tvFollowTime;
    this.tvLeader = tvLeader;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmItemClueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmItemClueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching is done separately below, and
    // a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.crm_item_clue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmItemClueListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Worked case: if tv_address is absent, the six lookups from checkbox through ll_time succeed,
    // id is set to R.id.tv_address, the break skips the nine remaining TextViews, and the message
    // names tv_address.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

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

      id = R.id.img_notes;
      ImageView imgNotes = ViewBindings.findChildViewById(rootView, id);
      if (imgNotes == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast to the declared type at this assignment. A view
      // of another class under ll_contacts therefore fails with ClassCastException, not with the
      // missing-id error.
      id = R.id.ll_contacts;
      LinearLayout llContacts = ViewBindings.findChildViewById(rootView, id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_blacklist;
      TextView tvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_clue_name;
      TextView tvClueName = ViewBindings.findChildViewById(rootView, id);
      if (tvClueName == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_follow_time;
      TextView tvFollowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTime == null) {
        break missingId;
      }

      id = R.id.tv_leader;
      TextView tvLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLeader == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters one for one, and the LinearLayout
      // cast requires the row root to be that class.
      return new CrmItemClueListBinding((LinearLayout) rootView, checkbox, imgCall, imgCopy,
          imgNotes, llContacts, llTime, tvAddress, tvBlacklist, tvCallStatus, tvClueName,
          tvCompanyName, tvContacts, tvFollowTime, tvLeader, tvStatus, tvTime);
    }
    // Reached only through a break, so id holds exactly the lookup that returned null, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
