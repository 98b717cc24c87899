/*
 * Binds the dialog_coupon_confirm layout: a LinearLayout root with cancel and confirm Buttons and
 * two TextViews named for an end date and a start date. Either inflate overload inflates the
 * layout and passes its root to bind. bind checks the views in the order cancel, confirm, end
 * date, start date, and throws an exception naming the first one missing. All four must exist
 * before an instance is built.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class DialogCouponConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  @NonNull
  public final TextView dialogEndDate;

  @NonNull
  public final TextView dialogStartDate;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private DialogCouponConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBtnCancel, @NonNull Button dialogBtnConfirm,
      @NonNull TextView dialogEndDate, @NonNull TextView dialogStartDate) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogEndDate = dialogEndDate;
    this.dialogStartDate = dialogStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coupon_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponConfirmBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path after a break can name the view that failed.
    int id;
    missingId: {
      // This uses the same button IDs as custom_popup and exitlayout, so these lookups match
      // theirs.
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

      // The end date is checked before the start date, so with both absent the message names
      // dialog_end_date.
      id = R.id.dialog_end_date;
      TextView dialogEndDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogEndDate == null) {
        break missingId;
      }

      id = R.id.dialog_start_date;
      TextView dialogStartDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found.
      return new DialogCouponConfirmBinding((LinearLayout) rootView, dialogBtnCancel,
          dialogBtnConfirm, dialogEndDate, dialogStartDate);
    }
    // The resource name of the first absent ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
