/*
 * Wraps the activity_expanded_controls layout, whose ConstraintLayout root has no child views
 * bound by id, so the binding carries only that root.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.digimovieplex.R;

public final class ActivityExpandedControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityExpandedControlsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpandedControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no LayoutParams taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandedControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned; attaching, when asked
    // for, happens through addView.
    View root = inflater.inflate(R.layout.activity_expanded_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandedControlsBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and yield a binding whose getRoot
    // returns null, because no child lookup runs to catch it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityExpandedControlsBinding((ConstraintLayout) rootView);
  }
}
