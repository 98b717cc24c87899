/*
 * Wraps one row of an album's song list and exposes the song-name and artist-name text views.
 * inflate inflates the row and hands it to bind. bind looks up the artist view first and then the
 * song view. The binding is returned only if both are found; otherwise a NullPointerException
 * names the first id that is missing.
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

/**
 * Binding for item_album_songs: song name and artist name of one row.
 */
public final class ItemAlbumSongsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAlbumSongsTvArtistsName;

  @NonNull
  public final TextView itemAlbumSongsTvSongName;

  /**
   * Private, so rows are only built through bind, which guarantees both text views are present.
   */
  private ItemAlbumSongsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAlbumSongsTvArtistsName, @NonNull TextView itemAlbumSongsTvSongName) {
    this.rootView = rootView;
    this.itemAlbumSongsTvArtistsName = itemAlbumSongsTvArtistsName;
    this.itemAlbumSongsTvSongName = itemAlbumSongsTvSongName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the row is not attached here; attachToParent true adds
    // it by hand and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumSongsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The artist view is checked before the song view, so if both are missing the message names
      // item_album_songs_tvArtistsName.
      id = R.id.item_album_songs_tvArtistsName;
      TextView itemAlbumSongsTvArtistsName = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumSongsTvArtistsName == null) {
        break missingId;
      }

      id = R.id.item_album_songs_tvSongName;
      TextView itemAlbumSongsTvSongName = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumSongsTvSongName == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemAlbumSongsBinding((LinearLayout) rootView, itemAlbumSongsTvArtistsName,
          itemAlbumSongsTvSongName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
