/*
 * Gives typed access to the eleven views of the fragment_crm_related_info layout, whose root is a
 * ConsecutiveScrollerLayout. The views are three relative-layout containers (one of them a
 * BLRelativeLayout), three RecyclerViews and five TextViews. The inflate overloads feed the
 * inflated root to bind, which resolves every view by id in a fixed order and constructs the
 * binding only if all are found. Any missing view stops the whole bind with a NullPointerException
 * naming the first absent id, so no partly filled binding can exist.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLRelativeLayout;

public final class FragmentCrmRelatedInfoBinding implements ViewBinding {
  /**
   * Private. getRoot returns it typed as a ConsecutiveScrollerLayout, so callers can use that
   * class's methods without a cast.
   */
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RelativeLayout rlContacts;

  /**
   * Declared as BLRelativeLayout, while rlContacts and rlRecords are plain RelativeLayout. The
   * layout's rl_file view must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final BLRelativeLayout rlFile;

  @NonNull
  public final RelativeLayout rlRecords;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvAddFile;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvCreateContacts;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvRecords;

  /**
   * Reached only from bind, so every argument has passed its null check.
   */
  private FragmentCrmRelatedInfoBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RelativeLayout rlContacts, @NonNull BLRelativeLayout rlFile,
      @NonNull RelativeLayout rlRecords, @NonNull RecyclerView rvContacts,
      @NonNull RecyclerView rvFile, @NonNull RecyclerView rvRecords, @NonNull TextView tvAddFile,
      @NonNull TextView tvContacts, @NonNull TextView tvCreateContacts, @NonNull TextView tvFile,
      @NonNull TextView tvRecords) {
    this.rootView = rootView;
    this.rlContacts = rlContacts;
    this.rlFile = rlFile;
    this.rlRecords = rlRecords;
    this.rvContacts = rvContacts;
    this.rvFile = rvFile;
    this.rvRecords = rvRecords;
    this.tvAddFile = tvAddFile;
    this.tvContacts = tvContacts;
    this.tvCreateContacts = tvCreateContacts;
    this.tvFile = tvFile;
    this.tvRecords = tvRecords;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmRelatedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root have no container to build params
    // for, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmRelatedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's root rather than the parent.
    // The optional addView then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_crm_related_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches the descendants of rootView, so rootView itself is never
   * matched against an id.
   */
  @NonNull
  public static FragmentCrmRelatedInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.rl_contacts;
      RelativeLayout rlContacts = ViewBindings.findChildViewById(rootView, id);
      if (rlContacts == null) {
        break missingId;
      }

      id = R.id.rl_file;
      BLRelativeLayout rlFile = ViewBindings.findChildViewById(rootView, id);
      if (rlFile == null) {
        break missingId;
      }

      id = R.id.rl_records;
      RelativeLayout rlRecords = ViewBindings.findChildViewById(rootView, id);
      if (rlRecords == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tv_add_file;
      TextView tvAddFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFile == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_create_contacts;
      TextView tvCreateContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateContacts == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_records;
      TextView tvRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvRecords == null) {
        break missingId;
      }

      // The cast needs the root to be a ConsecutiveScrollerLayout. Any other root type throws
      // ClassCastException, even when all eleven children were found.
      return new FragmentCrmRelatedInfoBinding((ConsecutiveScrollerLayout) rootView, rlContacts,
          rlFile, rlRecords, rvContacts, rvFile, rvRecords, tvAddFile, tvContacts, tvCreateContacts,
          tvFile, tvRecords);
    }
    // Checks run in field order, so with rv_file and tv_records both missing the message names
    // rv_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
