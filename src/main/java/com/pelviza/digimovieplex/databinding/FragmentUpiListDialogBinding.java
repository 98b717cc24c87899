/*
 * Binds the fragment_upi_list_dialog layout: a ConstraintLayout root and one RecyclerView,
 * rvUpiList. bind looks the list up by id beneath the given root. It returns a binding holding
 * both views, or throws a NullPointerException with the missing id's resource name. The inflate
 * overloads only create the tree and delegate to bind.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class FragmentUpiListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUpiList;

  private FragmentUpiListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUpiList) {
    this.rootView = rootView;
    this.rvUpiList = rvUpiList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpiListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpiListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured through addView below rather than by the inflater, so this method
    // always returns this layout's root, never the parent.
    View root = inflater.inflate(R.layout.fragment_upi_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpiListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvUpiList;
      RecyclerView rvUpiList = ViewBindings.findChildViewById(rootView, id);
      if (rvUpiList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching getRoot's declared type, or this cast throws
      // ClassCastException.
      return new FragmentUpiListDialogBinding((ConstraintLayout) rootView, rvUpiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
