/*
 * Gives typed access to the single TextView in the layout_upi_item layout, whose root is a
 * RelativeLayout. Both inflate overloads hand the inflated tree to bind, which requires the text
 * view to be present and otherwise throws with its resource name.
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

public final class LayoutUpiItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvUpiName;

  private LayoutUpiItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvUpiName) {
    this.rootView = rootView;
    this.tvUpiName = tvUpiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the view is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_upi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvUpiName;
      TextView tvUpiName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiName == null) {
        break missingId;
      }

      // Reached only after tvUpiName is found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new LayoutUpiItemBinding((RelativeLayout) rootView, tvUpiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
