/*
 * Binds the widget_album layout: a LinearLayout root holding a TextView and a RecyclerView, both
 * required. Inflation goes through the inflate overloads into bind, which looks up the TextView,
 * then the RecyclerView, and either returns the binding or throws a NullPointerException naming
 * the first missing id.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class WidgetAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetAlbumTvShow;

  @NonNull
  public final RecyclerView widgetAlbumsRvAlbums;

  private WidgetAlbumBinding(@NonNull LinearLayout rootView, @NonNull TextView widgetAlbumTvShow,
      @NonNull RecyclerView widgetAlbumsRvAlbums) {
    this.rootView = rootView;
    this.widgetAlbumTvShow = widgetAlbumTvShow;
    this.widgetAlbumsRvAlbums = widgetAlbumsRvAlbums;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation; attaching happens next if
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.widget_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAlbumBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the failing id.
    int id;
    missingId: {
      id = R.id.widget_album_tvShow;
      TextView widgetAlbumTvShow = ViewBindings.findChildViewById(rootView, id);
      if (widgetAlbumTvShow == null) {
        break missingId;
      }

      id = R.id.widget_albums_rvAlbums;
      RecyclerView widgetAlbumsRvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (widgetAlbumsRvAlbums == null) {
        break missingId;
      }

      // Reached only when both children exist; the cast to LinearLayout fails for any other root
      // type.
      return new WidgetAlbumBinding((LinearLayout) rootView, widgetAlbumTvShow, widgetAlbumsRvAlbums);
    }
    // For a missing RecyclerView this yields com.pelviza.digimovieplex:id/widget_albums_rvAlbums.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
