/*
 * Gives typed access to the activity_crm_clue_detail layout, whose root is a RelativeLayout
 * holding twenty-three required child views: refresh and scrolling containers, a tab strip, a view
 * pager, image and text views, and several layouts. inflate creates the hierarchy from the
 * resource and passes its root to bind. bind looks up each child by id, stops at the first one
 * that is absent and reports it by resource name; otherwise the private constructor stores all of
 * them. Callers then use the public fields and getRoot instead of repeated lookups, and each field
 * stays non-null for the life of the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCrmClueDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind, so getRoot returns it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnCall and imgType are declared as library subclasses (BLTextView, BLImageView) rather than
   * plain widgets, so the lookups in bind require the views at those ids to be of those classes.
   */
  @NonNull
  public final BLTextView btnCall;

  @NonNull
  public final ConsecutiveScrollerLayout crmScrollerLayout;

  @NonNull
  public final SlidingTabLayout crmTableLayout;

  @NonNull
  public final ConsecutiveViewPager crmViewpager;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final BLImageView imgType;

  @NonNull
  public final SmartRefreshLayout listSmartRefresh;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlAutoCall;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvClueName;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFollowTime;

  @NonNull
  public final TextView tvLeader;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and only called from bind once every argument has passed its null check; the arguments
   * arrive in the same order as the fields.
   */
  private ActivityCrmClueDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView btnCall, @NonNull ConsecutiveScrollerLayout crmScrollerLayout,
      @NonNull SlidingTabLayout crmTableLayout, @NonNull ConsecutiveViewPager crmViewpager,
      @NonNull ClassicsHeader header, @NonNull ImageView imgBack, @NonNull ImageView imgCall,
      @NonNull ImageView imgCopy, @NonNull ImageView imgMore, @NonNull BLImageView imgType,
      @NonNull SmartRefreshLayout listSmartRefresh, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlAutoCall, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvBlacklist, @NonNull TextView tvClueName,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDuration,
      @NonNull TextView tvFollowTime, @NonNull TextView tvLeader, @NonNull TextView tvPhone,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    // Each assignment runs once and the fields are final, so these references never change after
    // construction. Views swapped into the layout later are not reflected here.
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.crmScrollerLayout = crmScrollerLayout;
    this.crmTableLayout = crmTableLayout;
    this.crmViewpager = crmViewpager;
    this.header = header;
    this.imgBack = imgBack;
    this.imgCall = imgCall;
    this.imgCopy = imgCopy;
    this.imgMore = imgMore;
    this.imgType = imgType;
    this.listSmartRefresh = listSmartRefresh;
    this.llBottom = llBottom;
    this.rlAutoCall = rlAutoCall;
    this.rlTop = rlTop;
    this.tvBlacklist = tvBlacklist;
    this.tvClueName = tvClueName;
    this.tvCompanyName = tvCompanyName;
    this.tvDuration = tvDuration;
    this.tvFollowTime = tvFollowTime;
    this.tvLeader = tvLeader;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind or produced by inflate.
    return rootView;
  }

  @NonNull
  public static ActivityCrmClueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmClueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than parent. When attachToParent is true the root is added to parent next, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_crm_clue_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation is shared: both inflate paths and direct callers end up in bind.
    return bind(root);
  }

  @NonNull
  public static ActivityCrmClueDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so after a break, id names the view that was
      // not found.
      id = R.id.btn_call;
      // The generic return type infers BLTextView, so a view with this id that is of another class
      // throws ClassCastException here instead of breaking out.
      BLTextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.crm_scrollerLayout;
      ConsecutiveScrollerLayout crmScrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (crmScrollerLayout == null) {
        break missingId;
      }

      id = R.id.crm_TableLayout;
      SlidingTabLayout crmTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (crmTableLayout == null) {
        break missingId;
      }

      id = R.id.crm_viewpager;
      ConsecutiveViewPager crmViewpager = ViewBindings.findChildViewById(rootView, id);
      if (crmViewpager == null) {
        break missingId;
      }

      id = R.id.header;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_type;
      BLImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      // Lookups continue in this fixed sequence; only the first absent view is reported, and later
      // ones are never checked.
      id = R.id.listSmartRefresh;
      SmartRefreshLayout listSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_auto_call;
      RelativeLayout rlAutoCall = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoCall == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_blacklist;
      TextView tvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklist == null) {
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

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded here. The cast requires the root to be a
      // RelativeLayout; otherwise ClassCastException replaces the missing-view error.
      return new ActivityCrmClueDetailBinding((RelativeLayout) rootView, btnCall,
          crmScrollerLayout, crmTableLayout, crmViewpager, header, imgBack, imgCall, imgCopy,
          imgMore, imgType, listSmartRefresh, llBottom, rlAutoCall, rlTop, tvBlacklist, tvClueName,
          tvCompanyName, tvDuration, tvFollowTime, tvLeader, tvPhone, tvStatus, tvTitle);
    }
    // Example: if img_copy is absent but everything before it is found, id still equals
    // R.id.img_copy, and the message ends with its resource name in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so the non-null annotation on
    // bind holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
