/*
 * Binds the activity_crm_search_clue layout, rooted in a LinearLayout, to a BLEditText, a
 * SmartRefreshLayout, a RecyclerView and a TextView. The inflate overloads produce the root for
 * bind. bind resolves the four ids in order and either builds the binding or throws on the first
 * missing one. bind is the sole caller of the private constructor, so each field is non-null on
 * every instance.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCrmSearchClueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText edSearch;

  @NonNull
  public final SmartRefreshLayout listSmartRefresh;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvCreateCustomer;

  /**
   * Used only by bind, which has already checked each argument against null.
   */
  private ActivityCrmSearchClueBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText edSearch, @NonNull SmartRefreshLayout listSmartRefresh,
      @NonNull RecyclerView rvSearch, @NonNull TextView tvCreateCustomer) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.listSmartRefresh = listSmartRefresh;
    this.rvSearch = rvSearch;
    this.tvCreateCustomer = tvCreateCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller adds getRoot() where it belongs.
   */
  @NonNull
  public static ActivityCrmSearchClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is passed false so its result is the layout root and not the parent. The addView
   * step then attaches when requested and requires a non-null parent in that case.
   */
  @NonNull
  public static ActivityCrmSearchClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_search_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmSearchClueBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Lookups run edSearch, listSmartRefresh, rv_search, tv_create_customer. If only
    // tv_create_customer is missing, the first three are found, id ends at
    // R.id.tv_create_customer, and that is the name reported.
    missingId: {
      id = R.id.edSearch;
      BLEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.listSmartRefresh;
      SmartRefreshLayout listSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_create_customer;
      TextView tvCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateCustomer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCrmSearchClueBinding((LinearLayout) rootView, edSearch, listSmartRefresh,
          rvSearch, tvCreateCustomer);
    }
    // Gives the exception the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
