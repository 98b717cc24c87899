/*
 * Wraps one banner item and exposes its image view. inflate builds the item and hands its root to
 * bind. bind finds the image beneath that root and returns the binding, or throws a
 * NullPointerException naming the missing id.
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
 * Binding for item_banners, one banner image.
 */
public final class ItemBannersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemBannersIvImage;

  private ItemBannersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemBannersIvImage) {
    this.rootView = rootView;
    this.itemBannersIvImage = itemBannersIvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching by hand afterwards means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only descendants of the root are searched, so the root itself cannot satisfy this id.
      id = R.id.item_banners_ivImage;
      ImageView itemBannersIvImage = ViewBindings.findChildViewById(rootView, id);
      if (itemBannersIvImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new ItemBannersBinding((LinearLayout) rootView, itemBannersIvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
