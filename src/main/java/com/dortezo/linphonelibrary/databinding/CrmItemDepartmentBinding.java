/*
 * Binds crm_item_department, a RelativeLayout row with a CharAvatarView, a second head ImageView,
 * a selection ImageView, a TextView named next, a nested RelativeLayout and a title TextView. Both
 * inflate paths end in bind, which finds the six children by id in declaration order. Bind
 * constructs the binding only when all six exist; otherwise it throws a NullPointerException
 * naming the first missing id.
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
import com.dortezo.linphonelibrary.app.widget.CharAvatarView;

public final class CrmItemDepartmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CharAvatarView, so the view under img_head must be that class or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CharAvatarView imgHead;

  @NonNull
  public final ImageView imgHead2;

  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final TextView next;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and only called from bind once all six views are found; parameter order must match
   * bind's argument list.
   */
  private CrmItemDepartmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CharAvatarView imgHead, @NonNull ImageView imgHead2, @NonNull ImageView imgSel,
      @NonNull TextView next, @NonNull RelativeLayout rlLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgHead2 = imgHead2;
    this.imgSel = imgSel;
    this.next = next;
    this.rlLeft = rlLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmItemDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmItemDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the row proper layout params, while passing false defers
    // attaching to the explicit addView below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.crm_item_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmItemDepartmentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Worked case: if img_head2 is missing, img_head is found, id becomes R.id.img_head2 and the
    // break skips img_sel, next, rl_left and tv_title, so only img_head2 is reported.
    missingId: {
      id = R.id.img_head;
      CharAvatarView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_head2;
      ImageView imgHead2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead2 == null) {
        break missingId;
      }

      id = R.id.img_sel;
      ImageView imgSel = ViewBindings.findChildViewById(rootView, id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rl_left;
      // rlLeft is a nested RelativeLayout of the same class as the root, looked up among the
      // root's descendants like the other views.
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, the type getRoot returns.
      return new CrmItemDepartmentBinding((RelativeLayout) rootView, imgHead, imgHead2, imgSel,
          next, rlLeft, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
