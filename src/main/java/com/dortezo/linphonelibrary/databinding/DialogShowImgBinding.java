/*
 * Wraps the dialog_show_img layout, which holds two BLTextView buttons, an ImageView, a divider
 * view and a title. inflate builds the tree from the layout and hands the root to bind. bind
 * resolves each child by id in a fixed order and returns a binding that keeps those references
 * together with the root. If any id is not found, bind throws instead of returning a partly filled
 * binding.
 */
package com.dortezo.linphonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortezo.linphonelibrary.R;
import com.noober.background.view.BLTextView;

public final class DialogShowImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each looked-up view is assigned to its declared type, so a view that has the right id but a
   * different class fails with ClassCastException at the assignment. It does not produce the
   * missing-id exception.
   */
  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnOk;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView title;

  private DialogShowImgBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnCancel,
      @NonNull BLTextView btnOk, @NonNull ImageView img, @NonNull View line1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.img = img;
    this.line1 = line1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that attaching happens only through addView. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_show_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowImgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared throw. id always holds the
    // last id tried: if img is missing, the message names img, and line1 and title are never
    // looked up.
    missingId: {
      id = R.id.btn_cancel;
      BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      BLTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogShowImgBinding((LinearLayout) rootView, btnCancel, btnOk, img, line1, title);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
