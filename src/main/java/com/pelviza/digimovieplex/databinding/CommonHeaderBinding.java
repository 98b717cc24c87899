/*
 * Binds the common_header layout and keeps typed references to its back ImageButton, its title
 * TextView and its root RelativeLayout. Either inflate overload inflates the layout and passes the
 * root to bind, which finds the two children by ID and throws an exception naming the first one
 * that is missing.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class CommonHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton commonHeaderIbBack;

  @NonNull
  public final TextView commonHeaderTvTitle;

  /**
   * Same object as rootView; bind fills it from the root itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  private CommonHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton commonHeaderIbBack, @NonNull TextView commonHeaderTvTitle,
      @NonNull RelativeLayout rlHeader) {
    this.rootView = rootView;
    this.commonHeaderIbBack = commonHeaderIbBack;
    this.commonHeaderTvTitle = commonHeaderTvTitle;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the attach below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves the absent ID for the error
    // message.
    int id;
    missingId: {
      id = R.id.common_header_ibBack;
      ImageButton commonHeaderIbBack = ViewBindings.findChildViewById(rootView, id);
      if (commonHeaderIbBack == null) {
        break missingId;
      }

      id = R.id.common_header_tvTitle;
      TextView commonHeaderTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonHeaderTvTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a root of the wrong type could throw ClassCastException.
      RelativeLayout rlHeader = (RelativeLayout) rootView;

      return new CommonHeaderBinding((RelativeLayout) rootView, commonHeaderIbBack,
          commonHeaderTvTitle, rlHeader);
    }
    // If the back button is absent, the message names common_header_ibBack and the title is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
