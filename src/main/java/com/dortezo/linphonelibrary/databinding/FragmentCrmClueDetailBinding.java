/*
 * Wraps the fragment_crm_clue_detail layout: two RecyclerViews under a ConsecutiveScrollerLayout
 * root. inflate builds the tree and hands its root to bind. bind resolves rv_clue, then rv_system,
 * and returns a binding with both and the root. If either lookup fails, bind throws and names that
 * id.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.dortezo.linphonelibrary.R;

public final class FragmentCrmClueDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the given view to ConsecutiveScrollerLayout.
   */
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView rvClue;

  @NonNull
  public final RecyclerView rvSystem;

  private FragmentCrmClueDetailBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView rvClue, @NonNull RecyclerView rvSystem) {
    this.rootView = rootView;
    this.rvClue = rvClue;
    this.rvSystem = rvSystem;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmClueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmClueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and a true attachToParent
    // adds the root below, so parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_crm_clue_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmClueDetailBinding bind(@NonNull View rootView) {
    int id;
    // rv_clue is checked first, so if both lists are absent the message names rv_clue; if only
    // rv_system is absent, it names rv_system.
    missingId: {
      id = R.id.rv_clue;
      RecyclerView rvClue = ViewBindings.findChildViewById(rootView, id);
      if (rvClue == null) {
        break missingId;
      }

      id = R.id.rv_system;
      RecyclerView rvSystem = ViewBindings.findChildViewById(rootView, id);
      if (rvSystem == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the root is not a
      // ConsecutiveScrollerLayout.
      return new FragmentCrmClueDetailBinding((ConsecutiveScrollerLayout) rootView, rvClue,
          rvSystem);
    }
    // The id left in id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
