/*
 * Binds the activity_crm_leads_list layout, rooted in a ConstraintLayout, to three ImageViews, a
 * SlidingTabLayout and a ViewPager. The inflate overloads create the root and forward it to bind.
 * bind looks up the five ids in order and stops at the first one missing, turning it into an
 * exception. Since only bind calls the private constructor, every field of an instance is
 * non-null.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dortezo.linphonelibrary.R;

public final class ActivityCrmLeadsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final SlidingTabLayout testTableLayout;

  @NonNull
  public final ViewPager testViewPager;

  /**
   * Invoked solely from bind after all five lookups produced views.
   */
  private ActivityCrmLeadsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgBg, @NonNull ImageView imgMore,
      @NonNull SlidingTabLayout testTableLayout, @NonNull ViewPager testViewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgMore = imgMore;
    this.testTableLayout = testTableLayout;
    this.testViewPager = testViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller is left to place getRoot().
   */
  @NonNull
  public static ActivityCrmLeadsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflater's return value equal to the layout root. Attaching is done
   * separately by addView, so attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityCrmLeadsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_leads_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmLeadsListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Order is img_back, img_bg, img_more, testTableLayout, testViewPager. For example, if the
    // three images resolve but testTableLayout does not, id equals R.id.testTableLayout,
    // testViewPager is never searched, and the message names testTableLayout.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.testTableLayout;
      SlidingTabLayout testTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (testTableLayout == null) {
        break missingId;
      }

      id = R.id.testViewPager;
      ViewPager testViewPager = ViewBindings.findChildViewById(rootView, id);
      if (testViewPager == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type causes
      // ClassCastException here.
      return new ActivityCrmLeadsListBinding((ConstraintLayout) rootView, imgBack, imgBg, imgMore,
          testTableLayout, testViewPager);
    }
    // Resolves the failing id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
