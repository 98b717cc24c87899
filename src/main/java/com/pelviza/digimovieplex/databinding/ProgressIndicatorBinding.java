/*
 * Wraps the progress indicator layout, whose only named view is its LinearLayout root. Inflate
 * loads the layout, and bind wraps the given view without any child lookup, so binding cannot fail
 * on a missing id.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.digimovieplex.R;

public final class ProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the one cast in bind.
   */
  @NonNull
  public final LinearLayout progressIndicatorLlProgress;

  private ProgressIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout progressIndicatorLlProgress) {
    this.rootView = rootView;
    this.progressIndicatorLlProgress = progressIndicatorLlProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressIndicatorBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException whose message is rootView, before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails with ClassCastException, the only other way this
    // method can fail.
    LinearLayout progressIndicatorLlProgress = (LinearLayout) rootView;

    return new ProgressIndicatorBinding((LinearLayout) rootView, progressIndicatorLlProgress);
  }
}
