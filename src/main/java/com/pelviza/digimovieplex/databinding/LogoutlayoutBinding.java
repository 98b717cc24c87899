/*
 * Binds the two dialog buttons of the logout layout to typed fields. Each inflate overload
 * inflates the layout and passes the result to bind, which looks up both buttons and throws if
 * either is absent.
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

public final class LogoutlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  private LogoutlayoutBinding(@NonNull LinearLayout rootView, @NonNull Button dialogBtnCancel,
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
  public static LogoutlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below and only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.logoutlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutlayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cancel is checked before confirm, so a tree missing both reports the cancel id.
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

      // The root is cast to LinearLayout only after both buttons are found, so a root of another
      // type fails here with ClassCastException.
      return new LogoutlayoutBinding((LinearLayout) rootView, dialogBtnCancel, dialogBtnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
