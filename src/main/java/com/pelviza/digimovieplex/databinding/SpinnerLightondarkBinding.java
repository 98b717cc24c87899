/*
 * Wraps the inflated spinner_lightondark layout, whose root is a TextView, so rootView and text1
 * hold the same object. The inflate overloads load the layout and funnel into bind, which also
 * accepts a view inflated elsewhere.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.digimovieplex.R;

/**
 * Binding for the spinner_lightondark layout, whose root is the text view itself.
 *
 * @see SpinnerLightondarkItemBinding
 */
public final class SpinnerLightondarkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerLightondarkBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLightondarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLightondarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets parent supply layout params; the view is
    // added only below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_lightondark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLightondarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException unless the root is a TextView.
    TextView text1 = (TextView) rootView;

    return new SpinnerLightondarkBinding((TextView) rootView, text1);
  }
}
