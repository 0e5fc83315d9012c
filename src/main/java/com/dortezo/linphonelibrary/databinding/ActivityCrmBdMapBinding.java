/*
 * Wraps the activity_crm_bd_map layout in typed references to its search box, two image views, a
 * Baidu MapView, a top bar, two RecyclerViews and a title text. inflate turns the layout resource
 * into views and passes the root to bind. bind resolves the eight children by id in a fixed order
 * and passes them to the private constructor, so an instance exists only when all of them were
 * found.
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

import com.baidu.mapapi.map.MapView;
import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLEditText;

public final class ActivityCrmBdMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText edSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final RecyclerView rvAllAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private ActivityCrmBdMapBinding(@NonNull LinearLayout rootView, @NonNull BLEditText edSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgMore, @NonNull MapView mapView,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvAddress,
      @NonNull RecyclerView rvAllAddress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.mapView = mapView;
    this.rlTop = rlTop;
    this.rvAddress = rvAddress;
    this.rvAllAddress = rvAllAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmBdMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmBdMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens below, so the returned
    // view is always the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_crm_bd_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmBdMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edSearch;
      // findChildViewById returns a generic type, so a view with this id that is of another class
      // fails at this assignment with ClassCastException rather than yielding null.
      BLEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.rv_all_address;
      RecyclerView rvAllAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAllAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a LinearLayout for the
      // cast to hold.
      return new ActivityCrmBdMapBinding((LinearLayout) rootView, edSearch, imgBack, imgMore,
          mapView, rlTop, rvAddress, rvAllAddress, tvTitle);
    }
    // id is the first lookup that came back null in the order above. For example, if rv_address is
    // missing while the first five are present, rv_address is reported even if rv_all_address is
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
