/*
 * Binds crm_item_department_title, a RelativeLayout with an ImageView named imgNext and a title
 * TextView, and exposes both as non-null fields. Inflate builds the view from that layout and
 * passes it to bind. Bind resolves img_next and then tv_title, and throws a NullPointerException
 * with the name of the first id it cannot find.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;

public final class CrmItemDepartmentTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView tvTitle;

  private CrmItemDepartmentTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmItemDepartmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root is built without container layout params
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmItemDepartmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, and a null
    // parent with true makes that call throw.
    View root = inflater.inflate(R.layout.crm_item_department_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmItemDepartmentTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // img_next is checked first, so when both views are absent the error reports img_next.
    missingId: {
      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, the type getRoot returns.
      return new CrmItemDepartmentTitleBinding((RelativeLayout) rootView, imgNext, tvTitle);
    }
    // The resource name comes from the root's own Resources, so the message shows the full
    // package:id/name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
