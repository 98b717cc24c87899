/*
 * Binds the exitlayout layout, a LinearLayout root holding cancel and confirm Buttons. It uses the
 * same IDs and lookups as CustomPopupBinding and differs only in the layout it inflates. inflate
 * passes the root to bind, which throws an exception naming the first missing button.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ExitlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  private ExitlayoutBinding(@NonNull LinearLayout rootView, @NonNull Button dialogBtnCancel,
      @NonNull Button dialogBtnConfirm) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.exitlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitlayoutBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so a break leaves the missing one for the message.
    int id;
    missingId: {
      id = R.id.dialog_btnCancel;
      Button dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btnConfirm;
      Button dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type fails with ClassCastException only after both
      // buttons are found.
      return new ExitlayoutBinding((LinearLayout) rootView, dialogBtnCancel, dialogBtnConfirm);
    }
    // Cancel is checked first, so with both buttons absent the message names dialog_btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
