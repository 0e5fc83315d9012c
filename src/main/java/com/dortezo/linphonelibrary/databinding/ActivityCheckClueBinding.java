/*
 * Binds the check-clue layout to typed fields: a LinearLayout root with a search input, a
 * RecyclerView and a type text view. Both inflate overloads finish in bind, which looks the three
 * children up by ID. It returns a binding or throws, naming the first missing one.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLEditText;

public final class ActivityCheckClueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText edSearch;

  @NonNull
  public final RecyclerView rvCheck;

  @NonNull
  public final TextView tvType;

  private ActivityCheckClueBinding(@NonNull LinearLayout rootView, @NonNull BLEditText edSearch,
      @NonNull RecyclerView rvCheck, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.rvCheck = rvCheck;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_clue, parent, false);
    // The parent is joined only after inflation, so bind sees the layout root; a null parent
    // throws here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckClueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go edSearch, rv_check, tv_type; id is set before each one, so a break leaves it
    // holding the ID of the first view not found.
    missingId: {
      id = R.id.edSearch;
      BLEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.rv_check;
      RecyclerView rvCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvCheck == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws.
      return new ActivityCheckClueBinding((LinearLayout) rootView, edSearch, rvCheck, tvType);
    }
    // The missing ID's resource name is used for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
