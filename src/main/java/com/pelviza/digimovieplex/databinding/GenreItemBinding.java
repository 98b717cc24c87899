/*
 * Binds the genre_item layout, a LinearLayout root holding one TextView, genreTxt. bind finds the
 * text view by id below the root and returns a binding with both views, or throws a
 * NullPointerException naming the id. The inflate overloads create the tree, optionally add it to
 * a parent, and delegate to bind.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class GenreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView genreTxt;

  private GenreItemBinding(@NonNull LinearLayout rootView, @NonNull TextView genreTxt) {
    this.rootView = rootView;
    this.genreTxt = genreTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment false lets the root take layout parameters from the
    // parent, yet keeps the returned view this item's root.
    View root = inflater.inflate(R.layout.genre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.genreTxt;
      TextView genreTxt = ViewBindings.findChildViewById(rootView, id);
      if (genreTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot, or this cast throws ClassCastException.
      return new GenreItemBinding((LinearLayout) rootView, genreTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
