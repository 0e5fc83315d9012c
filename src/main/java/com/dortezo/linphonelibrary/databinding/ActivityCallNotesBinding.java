/*
 * Binds the call notes layout to typed fields under a ConstraintLayout root: a save button, a text
 * input, a top bar, a list and three text views. inflate passes the inflated root to bind, which
 * finds the seven children by ID in turn. It returns a binding only if all exist; otherwise it
 * throws with the name of the first missing one.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLButton;

public final class ActivityCallNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnSave;

  @NonNull
  public final AppCompatEditText edContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView reclerview1;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab3;

  /**
   * Private; bind is the only caller, so each argument has already passed its null check.
   */
  private ActivityCallNotesBinding(@NonNull ConstraintLayout rootView, @NonNull BLButton btnSave,
      @NonNull AppCompatEditText edContent, @NonNull LinearLayout llTop,
      @NonNull RecyclerView reclerview1, @NonNull TextView tvLevelName, @NonNull TextView tvTab1,
      @NonNull TextView tvTab3) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edContent = edContent;
    this.llTop = llTop;
    this.reclerview1 = reclerview1;
    this.tvLevelName = tvLevelName;
    this.tvTab1 = tvTab1;
    this.tvTab3 = tvTab3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_notes, parent, false);
    // Attaching is done by hand after inflating unattached; with a null parent and attachToParent
    // true this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are checked in the order btn_save, ed_content, ll_top, reclerview1, tv_level_name,
    // tv_tab1, tv_tab3. Since id is assigned before each lookup, the break leaves it pointing at
    // the first one not found.
    missingId: {
      id = R.id.btn_save;
      BLButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ed_content;
      AppCompatEditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.reclerview1;
      RecyclerView reclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (reclerview1 == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      // Reached only when all seven views exist; a root that is not a ConstraintLayout makes the
      // cast throw.
      return new ActivityCallNotesBinding((ConstraintLayout) rootView, btnSave, edContent, llTop,
          reclerview1, tvLevelName, tvTab1, tvTab3);
    }
    // The resource name of the failing ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
