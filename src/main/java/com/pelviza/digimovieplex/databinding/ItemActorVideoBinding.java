/*
 * Binds the item_actor_video layout, whose CardView root holds a single ImageView,
 * itemActorIvImage. The inflate overloads create the tree, add it to the parent only when asked,
 * and call bind. bind returns the binding once the image view is found below the root, and
 * otherwise throws a NullPointerException.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ItemActorVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemActorIvImage;

  private ItemActorVideoBinding(@NonNull CardView rootView, @NonNull ImageView itemActorIvImage) {
    this.rootView = rootView;
    this.itemActorIvImage = itemActorIvImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it, while leaving attachment false
    // keeps this item's root as the returned view.
    View root = inflater.inflate(R.layout.item_actor_video, parent, false);
    // attachToParent needs a non-null parent, because the view is added through parent.addView
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_actor_ivImage;
      ImageView itemActorIvImage = ViewBindings.findChildViewById(rootView, id);
      if (itemActorIvImage == null) {
        break missingId;
      }

      // The root is cast to CardView to match getRoot; bind called on any other view type fails
      // with ClassCastException.
      return new ItemActorVideoBinding((CardView) rootView, itemActorIvImage);
    }
    // A missing image is reported by full resource name, e.g.
    // "com.pelviza.digimovieplex:id/item_actor_ivImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
