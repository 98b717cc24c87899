/*
 * Wraps the trending layout, whose only exposed view is its LinearLayout root; inflate builds the
 * tree and bind wraps it without searching for children.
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

public final class WidgetTrendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WidgetTrendingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment below needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTrendingBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected directly with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new WidgetTrendingBinding((LinearLayout) rootView);
  }
}
