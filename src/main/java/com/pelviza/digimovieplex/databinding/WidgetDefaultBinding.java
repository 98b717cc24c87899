/*
 * Binds the widget_default layout, whose only exposed view is its LinearLayout root; no children
 * are looked up. The inflate overloads load the layout and hand it to bind.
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

public final class WidgetDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WidgetDefaultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true adds the view and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDefaultBinding bind(@NonNull View rootView) {
    // With no child lookups, the only failures are a null root and a root that is not a
    // LinearLayout, which throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetDefaultBinding((LinearLayout) rootView);
  }
}
