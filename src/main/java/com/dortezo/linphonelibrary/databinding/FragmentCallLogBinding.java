/*
 * Wraps the fragment_call_log layout: a back ImageView, a SlidingTabLayout, a ViewPager and two
 * TextViews under a LinearLayout root. Both inflate overloads end in bind, and bind is also the
 * entry point for an already built view. bind resolves the five children one by one, stopping at
 * the first absent id. It then casts the root and returns a binding that holds every reference.
 * Once a binding is returned, its fields stay fixed; they are final and set only in the private
 * constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dortezo.linphonelibrary.R;

public final class FragmentCallLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Bound as a SlidingTabLayout, so the view under testTableLayout must be that class or a
   * subclass.
   */
  @NonNull
  public final SlidingTabLayout testTableLayout;

  /**
   * Bound as a ViewPager; the lookup only matches the testViewPager id.
   */
  @NonNull
  public final ViewPager testViewPager;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTitle;

  private FragmentCallLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull SlidingTabLayout testTableLayout, @NonNull ViewPager testViewPager,
      @NonNull TextView tvFilter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.testTableLayout = testTableLayout;
    this.testViewPager = testViewPager;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the attachToParent flag is applied separately
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallLogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and the first absent id breaks out with id still set to it.
    // Example: if tv_filter is missing, img_back, testTableLayout and testViewPager are found
    // first, then the exception names tv_filter and tv_title is never checked.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root class shows up only when
      // the layout is otherwise complete.
      return new FragmentCallLogBinding((LinearLayout) rootView, imgBack, testTableLayout,
          testViewPager, tvFilter, tvTitle);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
