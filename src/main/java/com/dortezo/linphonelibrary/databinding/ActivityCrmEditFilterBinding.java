/*
 * Binds the activity_crm_edit_filter layout, rooted in a NestedScrollView, to one LinearLayout and
 * two RecyclerView fields. inflate produces the root and hands it to bind. bind requires all three
 * child ids and throws an exception naming the first one it cannot find. bind is the only place an
 * instance is built.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class ActivityCrmEditFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout LinearLayoutMain;

  @NonNull
  public final RecyclerView rvAdd;

  @NonNull
  public final RecyclerView rvNoAdd;

  /**
   * Called only by bind once all three lookups succeeded.
   */
  private ActivityCrmEditFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout LinearLayoutMain, @NonNull RecyclerView rvAdd,
      @NonNull RecyclerView rvNoAdd) {
    this.rootView = rootView;
    this.LinearLayoutMain = LinearLayoutMain;
    this.rvAdd = rvAdd;
    this.rvNoAdd = rvNoAdd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmEditFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root rather than the parent.
   * Attaching happens through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityCrmEditFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_edit_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmEditFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Lookup order is LinearLayoutMain, rv_add, rv_no_add. If the first two resolve but rv_no_add
    // does not, id is left at R.id.rv_no_add and that name goes into the message.
    missingId: {
      id = R.id.LinearLayoutMain;
      LinearLayout LinearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutMain == null) {
        break missingId;
      }

      id = R.id.rv_add;
      RecyclerView rvAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvAdd == null) {
        break missingId;
      }

      id = R.id.rv_no_add;
      RecyclerView rvNoAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvNoAdd == null) {
        break missingId;
      }

      // Casting to NestedScrollView means the layout root must be of that type; otherwise
      // ClassCastException is thrown here.
      return new ActivityCrmEditFilterBinding((NestedScrollView) rootView, LinearLayoutMain, rvAdd,
          rvNoAdd);
    }
    // Converts the failing id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
