/*
 * Gives typed access to the fourteen views of the fragment_crm_leads_list layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up each view by id in the order
 * the fields are declared. Only when all fourteen are found does it hand them to the private
 * constructor. The fields are final, so one binding stays tied to the tree it was built from, and
 * a new tree needs a fresh inflate or bind. Three text views are typed BLTextView and one
 * container is a SmartRefreshLayout, so the layout must declare those classes or subclasses of
 * them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCrmLeadsListBinding implements ViewBinding {
  /**
   * Private. getRoot exposes it as a RelativeLayout, narrowing the View type declared by
   * ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final BLTextView edSearch;

  @NonNull
  public final SmartRefreshLayout listSmartRefresh;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final RecyclerView rvClue;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final BLTextView tvDel;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSort;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private FragmentCrmLeadsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkbox, @NonNull ConstraintLayout clTop, @NonNull BLTextView edSearch,
      @NonNull SmartRefreshLayout listSmartRefresh, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llManager, @NonNull RecyclerView rvClue, @NonNull TextView tvBatch,
      @NonNull BLTextView tvDel, @NonNull TextView tvFilter, @NonNull TextView tvLogOut,
      @NonNull BLTextView tvNext, @NonNull TextView tvNum, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clTop = clTop;
    this.edSearch = edSearch;
    this.listSmartRefresh = listSmartRefresh;
    this.llBottom = llBottom;
    this.llManager = llManager;
    this.rvClue = rvClue;
    this.tvBatch = tvBatch;
    this.tvDel = tvDel;
    this.tvFilter = tvFilter;
    this.tvLogOut = tvLogOut;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmLeadsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmLeadsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only to create matching layout params. Attaching
    // happens in the addView that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crm_leads_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout. Each lookup searches below rootView, never
   * rootView itself. A view with the right id but an incompatible class makes the assignment throw
   * ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public static FragmentCrmLeadsListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ed_search;
      BLTextView edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.listSmartRefresh;
      SmartRefreshLayout listSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.rv_clue;
      RecyclerView rvClue = ViewBindings.findChildViewById(rootView, id);
      if (rvClue == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_del;
      BLTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_Log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. A tree from another layout still fails here, even
      // if all fourteen ids were found in it.
      return new FragmentCrmLeadsListBinding((RelativeLayout) rootView, checkbox, clTop, edSearch,
          listSmartRefresh, llBottom, llManager, rvClue, tvBatch, tvDel, tvFilter, tvLogOut, tvNext,
          tvNum, tvSort);
    }
    // Reached only through a break, so id holds the first missing view in the order checked. With
    // checkbox and tv_sort both absent, the message names checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name; for example, it ends in
    // id/rv_clue when that RecyclerView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
