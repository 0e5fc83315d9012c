/*
 * Gives typed access to the views of the fragment_crm_customer_filter layout. Either inflate
 * overload builds the tree from that layout and passes its root to bind. bind finds five required
 * children by id and stores them in final fields. bind can also wrap a tree inflated elsewhere,
 * but that root must be a NestedScrollView and every child must be present, or it throws before
 * any object exists.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class FragmentCrmCustomerFilterBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as NestedScrollView rather than the plain View that the
   * ViewBinding interface declares.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout LinearLayoutMain;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rvDep;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvEdit;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentCrmCustomerFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout LinearLayoutMain, @NonNull LinearLayout llTime,
      @NonNull RecyclerView rvDep, @NonNull RecyclerView rvTag, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.LinearLayoutMain = LinearLayoutMain;
    this.llTime = llTime;
    this.rvDep = rvDep;
    this.rvTag = rvTag;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmCustomerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmCustomerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. The addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crm_customer_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmCustomerFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.LinearLayoutMain;
      LinearLayout LinearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutMain == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rv_dep;
      RecyclerView rvDep = ViewBindings.findChildViewById(rootView, id);
      if (rvDep == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the tree did not come from a layout whose root is a
      // NestedScrollView.
      return new FragmentCrmCustomerFilterBinding((NestedScrollView) rootView, LinearLayoutMain,
          llTime, rvDep, rvTag, tvEdit);
    }
    // Converts the int id to its package:type/name resource name. If both rv_dep and tv_edit were
    // missing, the message would end in id/rv_dep, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
