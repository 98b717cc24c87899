/*
 * Binds the item_plans layout, a RelativeLayout root holding four TextViews. inflate creates the
 * tree and may attach it to a parent before handing it to bind. bind takes the root as one field,
 * then looks up the four text views in a fixed order and stops at the first that is absent. Only
 * when all four are found does it build the holder.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ItemPlansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, this holds the root RelativeLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemPlansLlParent;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanPriceBeforeDiscount;

  @NonNull
  public final TextView tvSubscribe;

  private ItemPlansBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemPlansLlParent, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanPrice, @NonNull TextView tvPlanPriceBeforeDiscount,
      @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.itemPlansLlParent = itemPlansLlParent;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanPriceBeforeDiscount = tvPlanPriceBeforeDiscount;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the new tree detached, so the caller must add getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlansBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The cast happens before any id is assigned and can't yield null, so it never reaches the
      // missing-view path. A root of another type throws ClassCastException here.
      RelativeLayout itemPlansLlParent = (RelativeLayout) rootView;

      // The four lookups run in this order and stop at the first null. For example, if tvPlanPrice
      // and tvSubscribe are both absent, the message names only tvPlanPrice, because its check
      // breaks out first.
      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPlanPrice;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tvPlanPriceBeforeDiscount;
      TextView tvPlanPriceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPriceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      return new ItemPlansBinding((RelativeLayout) rootView, itemPlansLlParent, tvPlanName,
          tvPlanPrice, tvPlanPriceBeforeDiscount, tvSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
