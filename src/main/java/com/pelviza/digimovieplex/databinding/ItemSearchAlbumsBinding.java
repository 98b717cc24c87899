/*
 * Binds the item_search_albums layout: a LinearLayout root with a poster ImageView and a name
 * TextView. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * existing tree to bind. bind checks the poster first, then the name. The first child found
 * missing is the one named in the thrown exception, and only a tree with both yields a holder.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ItemSearchAlbumsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSearchAlbumsIvPoster;

  @NonNull
  public final TextView itemSearchAlbumsTvName;

  private ItemSearchAlbumsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSearchAlbumsIvPoster, @NonNull TextView itemSearchAlbumsTvName) {
    this.rootView = rootView;
    this.itemSearchAlbumsIvPoster = itemSearchAlbumsIvPoster;
    this.itemSearchAlbumsTvName = itemSearchAlbumsTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the add can be made explicitly below. Otherwise the inflater
    // would return the parent instead of the item's own root.
    View root = inflater.inflate(R.layout.item_search_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAlbumsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The poster is checked first, so when both children are absent the error names the poster's
      // id, not the name's.
      id = R.id.item_search_albums_ivPoster;
      ImageView itemSearchAlbumsIvPoster = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchAlbumsIvPoster == null) {
        break missingId;
      }

      id = R.id.item_search_albums_tvName;
      TextView itemSearchAlbumsTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchAlbumsTvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException here after both
      // lookups have passed.
      return new ItemSearchAlbumsBinding((LinearLayout) rootView, itemSearchAlbumsIvPoster,
          itemSearchAlbumsTvName);
    }
    // The id still holds the lookup that failed. getResourceName turns it into a readable
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
