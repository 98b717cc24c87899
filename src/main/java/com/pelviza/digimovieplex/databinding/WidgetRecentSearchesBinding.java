/*
 * Binds the recent-searches layout, whose only required child is a RecyclerView; inflate builds
 * the tree and bind verifies that child before wrapping it with the LinearLayout root.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class WidgetRecentSearchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView widgetRecentSearchesRvRecent;

  private WidgetRecentSearchesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView widgetRecentSearchesRvRecent) {
    this.rootView = rootView;
    this.widgetRecentSearchesRvRecent = widgetRecentSearchesRvRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecentSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only on request; passing true with no parent fails in
    // addView.
    View root = inflater.inflate(R.layout.widget_recent_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRecentSearchesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the lookup so the failure path after the block can name it.
      id = R.id.widget_recent_searches_rvRecent;
      RecyclerView widgetRecentSearchesRvRecent = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecentSearchesRvRecent == null) {
        break missingId;
      }

      // Reached only when the list was found; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new WidgetRecentSearchesBinding((LinearLayout) rootView, widgetRecentSearchesRvRecent);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
