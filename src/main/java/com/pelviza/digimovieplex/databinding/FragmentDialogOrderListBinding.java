/*
 * Binds R.layout.fragment_dialog_order_list, a LinearLayout root with a button, a back image and a
 * RecyclerView. inflate builds the tree and passes its root to bind. bind resolves
 * btnSubscriptionCheck, ivBack and rvOrder in that order and throws a NullPointerException naming
 * the first ID that is absent. The RecyclerView is only located here: it shows no items until the
 * caller gives it a layout manager and an adapter.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class FragmentDialogOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubscriptionCheck;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvOrder;

  private FragmentDialogOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubscriptionCheck, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvOrder) {
    this.rootView = rootView;
    this.btnSubscriptionCheck = btnSubscriptionCheck;
    this.ivBack = ivBack;
    this.rvOrder = rvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but passing false gives the root the parent's LayoutParams without
    // attaching it; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_dialog_order_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogOrderListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and leaves id naming the view that failed.
    missingId: {
      id = R.id.btnSubscriptionCheck;
      Button btnSubscriptionCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionCheck == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDialogOrderListBinding((LinearLayout) rootView, btnSubscriptionCheck,
          ivBack, rvOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
