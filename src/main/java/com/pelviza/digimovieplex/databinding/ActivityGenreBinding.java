/*
 * Binds the activity_genre layout, a LinearLayout holding a RecyclerView and a view with id widget
 * that is itself bound through WidgetHeaderToolbarBinding. bind looks up both ids in turn and
 * throws with the resource name of the first one missing. The nested binding is built from the
 * found widget view before this binding's constructor runs.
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

public final class ActivityGenreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityGenreRvList;

  /**
   * A nested binding rather than a plain view. Its views are reached through this field, for
   * example widget.getRoot().
   */
  @NonNull
  public final WidgetHeaderToolbarBinding widget;

  private ActivityGenreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityGenreRvList, @NonNull WidgetHeaderToolbarBinding widget) {
    this.rootView = rootView;
    this.activityGenreRvList = activityGenreRvList;
    this.widget = widget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the LinearLayout root that bind casts. A
    // non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.activity_genre_rvList;
      RecyclerView activityGenreRvList = ViewBindings.findChildViewById(rootView, id);
      if (activityGenreRvList == null) {
        break missingId;
      }

      // Checked after the RecyclerView, so if both are absent the error names
      // activity_genre_rvList.
      id = R.id.widget;
      View widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }
      // Any failure inside WidgetHeaderToolbarBinding.bind propagates from here, so a broken
      // nested layout also prevents this binding from being created.
      WidgetHeaderToolbarBinding binding_widget = WidgetHeaderToolbarBinding.bind(widget);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityGenreBinding((LinearLayout) rootView, activityGenreRvList, binding_widget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
