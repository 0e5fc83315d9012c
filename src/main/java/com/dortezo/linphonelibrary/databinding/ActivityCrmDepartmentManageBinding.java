/*
 * Binds the activity_crm_department_manage layout, whose root is a RelativeLayout, to typed final
 * fields. Both inflate overloads produce that layout's root and pass it to bind. bind looks up
 * eleven child views by id in a fixed order, then either builds the binding or throws on the first
 * id it cannot resolve. The constructor is private and bind is its only caller, so every instance
 * holds a non-null reference in each field.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ActivityCrmDepartmentManageBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot hands it out so the caller can place the whole screen,
   * and bind casts the incoming view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLEditText edSearch;

  @NonNull
  public final ImageView imgHead2;

  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView reclerview2;

  @NonNull
  public final RecyclerView reclerview3;

  @NonNull
  public final RelativeLayout rlDep;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvSelDep;

  @NonNull
  public final TextView tvTitle;

  private ActivityCrmDepartmentManageBinding(@NonNull RelativeLayout rootView,
      @NonNull BLEditText edSearch, @NonNull ImageView imgHead2, @NonNull ImageView imgSel,
      @NonNull LinearLayout llTop, @NonNull TextView next, @NonNull RecyclerView reclerview2,
      @NonNull RecyclerView reclerview3, @NonNull RelativeLayout rlDep, @NonNull BLTextView tvNext,
      @NonNull TextView tvSelDep, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.imgHead2 = imgHead2;
    this.imgSel = imgSel;
    this.llTop = llTop;
    this.next = next;
    this.reclerview2 = reclerview2;
    this.reclerview3 = reclerview3;
    this.rlDep = rlDep;
    this.tvNext = tvNext;
    this.tvSelDep = tvSelDep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivityCrmDepartmentManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is passed false on purpose: with true it would return the parent instead of the
   * layout root, and bind needs the root. parent still lets the inflater build the root's layout
   * params, and addView attaches afterwards if asked. With attachToParent true a null parent makes
   * addView throw NullPointerException.
   */
  @NonNull
  public static ActivityCrmDepartmentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_department_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in declaration order and stops at the first null, so ids after a missing one
   * are never searched for.
   */
  @NonNull
  public static ActivityCrmDepartmentManageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // id keeps the last id tried, which is what the error message reports. For example, if
    // edSearch resolves but img_head2 does not, the block exits with id equal to R.id.img_head2
    // and that view is named in the exception.
    missingId: {
      id = R.id.edSearch;
      BLEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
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

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.reclerview2;
      RecyclerView reclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (reclerview2 == null) {
        break missingId;
      }

      id = R.id.reclerview3;
      RecyclerView reclerview3 = ViewBindings.findChildViewById(rootView, id);
      if (reclerview3 == null) {
        break missingId;
      }

      id = R.id.rl_dep;
      RelativeLayout rlDep = ViewBindings.findChildViewById(rootView, id);
      if (rlDep == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_sel_dep;
      TextView tvSelDep = ViewBindings.findChildViewById(rootView, id);
      if (tvSelDep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; a root of another type fails here with
      // ClassCastException, even though every child lookup succeeded.
      return new ActivityCrmDepartmentManageBinding((RelativeLayout) rootView, edSearch, imgHead2,
          imgSel, llTop, next, reclerview2, reclerview3, rlDep, tvNext, tvSelDep, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the numeric id, so the message names
    // the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails fast here instead of leaving a null field, which is why callers can use
    // the fields without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
