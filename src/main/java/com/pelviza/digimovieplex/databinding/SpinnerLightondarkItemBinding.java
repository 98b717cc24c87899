/*
 * Wraps the inflated spinner_lightondark_item layout, whose root is a CheckedTextView, exposing
 * that one view as both rootView and text1. Both inflate overloads load the layout and pass it to
 * bind, which can also wrap a view inflated elsewhere.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.digimovieplex.R;

/**
 * Binding for the spinner_lightondark_item layout, whose root is the checked text view itself.
 *
 * @see com.pelviza.digimovieplex.databinding.SpinnerLightondarkBinding
 */
public final class SpinnerLightondarkItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SpinnerLightondarkItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLightondarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the view is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLightondarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching happens next, if requested, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.spinner_lightondark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLightondarkItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SpinnerLightondarkItemBinding((CheckedTextView) rootView, text1);
  }
}
