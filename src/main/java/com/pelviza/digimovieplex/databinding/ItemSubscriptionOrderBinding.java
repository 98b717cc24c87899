/*
 * Gives typed access to the RelativeLayout root and five child views of the
 * item_subscription_order layout. Either inflate overload builds the tree and passes it to bind,
 * or a caller binds an existing tree directly. bind resolves the children in a fixed order and
 * either returns a fully populated instance or throws, so no field is ever left null.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ItemSubscriptionOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPriceInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvStatus;

  private ItemSubscriptionOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPriceInfo, @NonNull TextView tvDate, @NonNull TextView tvPrice,
      @NonNull TextView tvRefresh, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llPriceInfo = llPriceInfo;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvRefresh = tvRefresh;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the later addView call; the inflater never attaches on its own
    // here. A true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_subscription_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order llPriceInfo, tvDate, tvPrice, tvRefresh, tvStatus. If both tvDate
    // and tvStatus are missing, id still holds tvDate's id at the break, so only that one is
    // reported.
    missingId: {
      id = R.id.llPriceInfo;
      LinearLayout llPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPriceInfo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown instead of the NullPointerException below.
      return new ItemSubscriptionOrderBinding((RelativeLayout) rootView, llPriceInfo, tvDate,
          tvPrice, tvRefresh, tvStatus);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
