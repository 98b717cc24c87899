/*
 * Wraps one album item and exposes its poster image. inflate builds the item and hands its root to
 * bind. bind finds the poster below that root and returns the binding, or throws a
 * NullPointerException that names the missing id.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

/**
 * Binding for item_albums, one album poster.
 */
public final class ItemAlbumsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAlbumsIvPoster;

  private ItemAlbumsBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAlbumsIvPoster) {
    this.rootView = rootView;
    this.itemAlbumsIvPoster = itemAlbumsIvPoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent; the addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw that follows it.
    missingId: {
      id = R.id.item_albums_ivPoster;
      ImageView itemAlbumsIvPoster = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumsIvPoster == null) {
        break missingId;
      }

      // The item root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemAlbumsBinding((LinearLayout) rootView, itemAlbumsIvPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
