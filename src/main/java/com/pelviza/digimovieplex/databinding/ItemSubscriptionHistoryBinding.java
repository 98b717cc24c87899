/*
 * Gives typed access to the LinearLayout root and four child views of the
 * item_subscription_history layout. Both inflate overloads end in bind, and bind can also be
 * called on a view tree built elsewhere. bind looks up each child by id and throws at the first
 * one it cannot find. Otherwise it hands all of them to the private constructor, the only place
 * the final fields are set.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ItemSubscriptionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemSubscriptionHistoryLlDownload;

  @NonNull
  public final TextView itemSubscriptionHistoryTvDate;

  @NonNull
  public final TextView itemSubscriptionHistoryTvNarration;

  @NonNull
  public final TextView itemSubscriptionHistoryTvValue;

  private ItemSubscriptionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSubscriptionHistoryLlDownload,
      @NonNull TextView itemSubscriptionHistoryTvDate,
      @NonNull TextView itemSubscriptionHistoryTvNarration,
      @NonNull TextView itemSubscriptionHistoryTvValue) {
    this.rootView = rootView;
    this.itemSubscriptionHistoryLlDownload = itemSubscriptionHistoryLlDownload;
    this.itemSubscriptionHistoryTvDate = itemSubscriptionHistoryTvDate;
    this.itemSubscriptionHistoryTvNarration = itemSubscriptionHistoryTvNarration;
    this.itemSubscriptionHistoryTvValue = itemSubscriptionHistoryTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is false, so the inflater can size the root for that
    // parent without adding it. Adding happens just below, and only when asked; in that case
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_subscription_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first view not found. When all four are found, the return inside the block runs and the
    // throw below is never reached.
    missingId: {
      id = R.id.item_subscription_history_llDownload;
      LinearLayout itemSubscriptionHistoryLlDownload = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscriptionHistoryLlDownload == null) {
        break missingId;
      }

      id = R.id.item_subscription_history_tvDate;
      TextView itemSubscriptionHistoryTvDate = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscriptionHistoryTvDate == null) {
        break missingId;
      }

      id = R.id.item_subscription_history_tvNarration;
      TextView itemSubscriptionHistoryTvNarration = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscriptionHistoryTvNarration == null) {
        break missingId;
      }

      id = R.id.item_subscription_history_tvValue;
      TextView itemSubscriptionHistoryTvValue = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscriptionHistoryTvValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException here.
      return new ItemSubscriptionHistoryBinding((LinearLayout) rootView,
          itemSubscriptionHistoryLlDownload, itemSubscriptionHistoryTvDate,
          itemSubscriptionHistoryTvNarration, itemSubscriptionHistoryTvValue);
    }
    // The numeric id is turned into its resource name in package:type/entry form, so the exception
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
