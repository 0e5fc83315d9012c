/*
 * Binds the activity_crm_create_clue layout to a LinearLayout root, a NestedScrollView and a
 * LinearLayout named LinearLayoutMain. inflate creates the views, and bind looks both children up
 * by id, throwing with the resource name of the first one missing.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class ActivityCrmCreateClueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised name mirrors the id R.id.LinearLayoutMain used in bind; it is a child found by
   * id, distinct from rootView.
   */
  @NonNull
  public final LinearLayout LinearLayoutMain;

  @NonNull
  public final NestedScrollView scrollview;

  private ActivityCrmCreateClueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutMain, @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.LinearLayoutMain = LinearLayoutMain;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmCreateClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmCreateClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind casts to LinearLayout.
    // A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_crm_create_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmCreateClueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.LinearLayoutMain;
      LinearLayout LinearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutMain == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new ActivityCrmCreateClueBinding((LinearLayout) rootView, LinearLayoutMain,
          scrollview);
    }
    // If LinearLayoutMain is found but scrollview is not, id holds R.id.scrollview here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
