/*
 * Inflates the activity_crm_transfer_clue layout and exposes its LinearLayout root plus one
 * BLTextView, edContent. Both inflate overloads end in bind, which looks up ed_content and either
 * builds the binding or throws, naming the missing id.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLTextView;

public final class ActivityCrmTransferClueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BLTextView, so the layout element with id ed_content must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final BLTextView edContent;

  private ActivityCrmTransferClueBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView edContent) {
    this.rootView = rootView;
    this.edContent = edContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmTransferClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmTransferClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to size layout params; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crm_transfer_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmTransferClueBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out so the missing id can be reported.
    int id;
    missingId: {
      id = R.id.ed_content;
      BLTextView edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityCrmTransferClueBinding((LinearLayout) rootView, edContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
