/*
 * Gives typed access to the LinearLayout root of layout crm_item_new_department and its two
 * RecyclerViews, reclerview1 and reclerview2. Either inflate overload inflates the layout and
 * passes the root to bind. bind finds both lists among the root's descendants, or throws a
 * NullPointerException naming the first one missing. The fields are final, so adapters attached
 * through them stay with the same views.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class CrmItemNewDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name copies the id reclerview1 exactly as spelled in bind. Correcting only the field
   * would not change the lookup.
   */
  @NonNull
  public final RecyclerView reclerview1;

  @NonNull
  public final RecyclerView reclerview2;

  private CrmItemNewDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reclerview1, @NonNull RecyclerView reclerview2) {
    this.rootView = rootView;
    this.reclerview1 = reclerview1;
    this.reclerview2 = reclerview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmItemNewDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmItemNewDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.crm_item_new_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmItemNewDepartmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.reclerview1;
      RecyclerView reclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (reclerview1 == null) {
        break missingId;
      }

      id = R.id.reclerview2;
      RecyclerView reclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (reclerview2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Another root type throws ClassCastException after
      // both lookups succeed.
      return new CrmItemNewDepartmentBinding((LinearLayout) rootView, reclerview1, reclerview2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
