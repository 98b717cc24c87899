/*
 * Exposes the progress bar and the RecyclerView of the fragment_upcoming_videos layout, with its
 * LinearLayout root, as final fields. Callers can go through inflate, which creates the tree and
 * hands it to bind, or call bind directly on an already inflated view. Either way, a binding
 * exists only if both views are found.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class FragmentUpcomingVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar activitySearchPbProgress;

  @NonNull
  public final RecyclerView rvUpcoming;

  private FragmentUpcomingVideosBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar activitySearchPbProgress, @NonNull RecyclerView rvUpcoming) {
    this.rootView = rootView;
    this.activitySearchPbProgress = activitySearchPbProgress;
    this.rvUpcoming = rvUpcoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upcoming_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the same id constant FragmentSearchItemsBinding binds; each lookup searches only
      // under the rootView given here, so the two layouts do not interfere.
      id = R.id.activity_search_pbProgress;
      ProgressBar activitySearchPbProgress = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchPbProgress == null) {
        break missingId;
      }

      // Reached only after the progress bar was found, so when both views are missing the error
      // names the progress bar's id rather than this one.
      id = R.id.rv_upcoming;
      RecyclerView rvUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (rvUpcoming == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, the type getRoot declares, or this cast throws
      // ClassCastException.
      return new FragmentUpcomingVideosBinding((LinearLayout) rootView, activitySearchPbProgress,
          rvUpcoming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
