/*
 * Inflates activity_crm_upload_record and holds its ConstraintLayout root together with a BLButton
 * and a RecyclerView. The inflate overloads delegate to bind, which checks btn_next and then
 * reclerview1 and throws for the first one absent. A binding therefore exists only when both views
 * were found.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLButton;

public final class ActivityCrmUploadRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnNext;

  /**
   * The binding sets no adapter or layout manager on this list; the caller must set them before
   * the list can show items.
   */
  @NonNull
  public final RecyclerView reclerview1;

  private ActivityCrmUploadRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLButton btnNext, @NonNull RecyclerView reclerview1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.reclerview1 = reclerview1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmUploadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is returned detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmUploadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_upload_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmUploadRecordBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out so the missing id can be reported.
    int id;
    missingId: {
      id = R.id.btn_next;
      BLButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Reached only when btn_next was found, so if both views are missing the error names
      // btn_next.
      id = R.id.reclerview1;
      RecyclerView reclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (reclerview1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityCrmUploadRecordBinding((ConstraintLayout) rootView, btnNext, reclerview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
