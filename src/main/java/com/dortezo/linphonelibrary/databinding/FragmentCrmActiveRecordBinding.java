/*
 * Wraps the fragment_crm_active_record layout: a single RecyclerView under a
 * ConsecutiveScrollerLayout root. inflate builds the tree and hands its root to bind. bind finds
 * rv_clue and returns it with the root, or throws if it is absent.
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

public final class FragmentCrmActiveRecordBinding implements ViewBinding {
  /**
   * getRoot returns the ConsecutiveScrollerLayout itself, not a plain View.
   */
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView rvClue;

  private FragmentCrmActiveRecordBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView rvClue) {
    this.rootView = rootView;
    this.rvClue = rvClue;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmActiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmActiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching follows only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crm_active_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmActiveRecordBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the only id a failure can name is rv_clue.
    missingId: {
      id = R.id.rv_clue;
      RecyclerView rvClue = ViewBindings.findChildViewById(rootView, id);
      if (rvClue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConsecutiveScrollerLayout.
      return new FragmentCrmActiveRecordBinding((ConsecutiveScrollerLayout) rootView, rvClue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
