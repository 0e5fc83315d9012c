/*
 * Maps the activity_crm_company_list layout onto four typed fields: a BLEditText search box, a
 * SmartRefreshLayout, a LinearLayout top bar and a RecyclerView. Callers either inflate the layout
 * or pass an existing root to bind. bind checks each id in turn and builds the instance only when
 * all four views are present.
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
import com.noober.background.view.BLEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCrmCompanyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText edSearch;

  @NonNull
  public final SmartRefreshLayout listSmartRefresh;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Private so an instance always holds four non-null views that bind has checked.
   */
  private ActivityCrmCompanyListBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText edSearch, @NonNull SmartRefreshLayout listSmartRefresh,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.listSmartRefresh = listSmartRefresh;
    this.llTop = llTop;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is done separately so that bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_crm_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmCompanyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // below, with id still set.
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

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout; llTop is a separate LinearLayout found inside it, not the
      // root.
      return new ActivityCrmCompanyListBinding((LinearLayout) rootView, edSearch, listSmartRefresh,
          llTop, rvSearch);
    }
    // For example, with edSearch and listSmartRefresh found but ll_top missing, id is R.id.ll_top
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
