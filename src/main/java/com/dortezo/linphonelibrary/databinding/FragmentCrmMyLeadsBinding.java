/*
 * Gives typed access to the fragment_crm_my_leads layout: a ConstraintLayout root holding an
 * ImageView, a SlidingTabLayout, a ViewPager and two TextViews. inflate builds the tree and
 * delegates to bind. bind finds all five views by id and builds the binding only when none is
 * missing.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dortezo.linphonelibrary.R;

public final class FragmentCrmMyLeadsBinding implements ViewBinding {
  /**
   * Private. getRoot returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  /**
   * The field and the id share the name testTableLayout. The tab strip and the ViewPager below are
   * separate fields, and nothing here links them.
   */
  @NonNull
  public final SlidingTabLayout testTableLayout;

  @NonNull
  public final ViewPager testViewPager;

  @NonNull
  public final TextView tvCheckClue;

  @NonNull
  public final TextView tvCreate;

  private FragmentCrmMyLeadsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull SlidingTabLayout testTableLayout, @NonNull ViewPager testViewPager,
      @NonNull TextView tvCheckClue, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.testTableLayout = testTableLayout;
    this.testViewPager = testViewPager;
    this.tvCheckClue = tvCheckClue;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmMyLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmMyLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attachment is done by addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crm_my_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmMyLeadsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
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

      id = R.id.tv_check_clue;
      TextView tvCheckClue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckClue == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root of the passed tree is not a ConstraintLayout.
      return new FragmentCrmMyLeadsBinding((ConstraintLayout) rootView, imgBg, testTableLayout,
          testViewPager, tvCheckClue, tvCreate);
    }
    // id still holds the last value assigned before the break. With only tv_create missing, the
    // four earlier lookups succeed and the message names tv_create.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
