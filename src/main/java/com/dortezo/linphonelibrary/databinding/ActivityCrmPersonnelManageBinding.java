/*
 * Binds the activity_crm_personnel_manage layout, rooted in a LinearLayout, to a BLEditText, a
 * LinearLayout and a RecyclerView. inflate creates the root and passes it to bind. bind looks up
 * the three ids in order and throws naming the first absent one; otherwise it returns a binding
 * whose fields are all non-null. The constructor is private, so bind is the only way to get an
 * instance.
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

public final class ActivityCrmPersonnelManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText edSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView reclerview2;

  /**
   * Reached only from bind after edSearch, ll_top and reclerview2 were all found.
   */
  private ActivityCrmPersonnelManageBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText edSearch, @NonNull LinearLayout llTop,
      @NonNull RecyclerView reclerview2) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.llTop = llTop;
    this.reclerview2 = reclerview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; placing the root is up to the caller.
   */
  @NonNull
  public static ActivityCrmPersonnelManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed so the inflater returns the layout root for bind. Attaching is a separate
   * addView call that throws NullPointerException when attachToParent is true but parent is null.
   */
  @NonNull
  public static ActivityCrmPersonnelManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_personnel_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmPersonnelManageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // If edSearch is found but ll_top is missing, id is left at R.id.ll_top, reclerview2 is never
    // searched, and ll_top is named in the exception.
    missingId: {
      id = R.id.edSearch;
      BLEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.reclerview2;
      RecyclerView reclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (reclerview2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCrmPersonnelManageBinding((LinearLayout) rootView, edSearch, llTop,
          reclerview2);
    }
    // The id is turned into its resource name so the failure points at a specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
