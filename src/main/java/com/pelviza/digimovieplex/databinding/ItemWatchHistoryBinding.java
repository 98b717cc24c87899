/*
 * Gives typed access to the views of the item_watch_history layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass it to bind, which resolves five
 * children by id and throws for the first missing one. One field, mainLl, is not a child but the
 * root itself. So the instance holds that same root object twice, once through getRoot and once as
 * mainLl.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ItemWatchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgBtn;

  @NonNull
  public final TextView itemAlbumSongsIbDelete;

  @NonNull
  public final TextView itemAlbumSongsTvSongName;

  @NonNull
  public final ImageView itemWatchHistoryIvImage;

  @NonNull
  public final RelativeLayout mainLl;

  @NonNull
  public final RelativeLayout videoLl;

  private ItemWatchHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton imgBtn,
      @NonNull TextView itemAlbumSongsIbDelete, @NonNull TextView itemAlbumSongsTvSongName,
      @NonNull ImageView itemWatchHistoryIvImage, @NonNull RelativeLayout mainLl,
      @NonNull RelativeLayout videoLl) {
    this.rootView = rootView;
    this.imgBtn = imgBtn;
    this.itemAlbumSongsIbDelete = itemAlbumSongsIbDelete;
    this.itemAlbumSongsTvSongName = itemAlbumSongsTvSongName;
    this.itemWatchHistoryIvImage = itemWatchHistoryIvImage;
    this.mainLl = mainLl;
    this.videoLl = videoLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form; the root receives no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; when attachToParent is true it is added to
    // parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups for img_btn, the two item_album_songs ids, the image and video_ll run in that
    // order. id always holds the id of the view currently being sought, so a break reports exactly
    // that view.
    missingId: {
      id = R.id.img_btn;
      ImageButton imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.item_album_songs_ibDelete;
      TextView itemAlbumSongsIbDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumSongsIbDelete == null) {
        break missingId;
      }

      id = R.id.item_album_songs_tvSongName;
      TextView itemAlbumSongsTvSongName = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumSongsTvSongName == null) {
        break missingId;
      }

      id = R.id.item_watch_history_ivImage;
      ImageView itemWatchHistoryIvImage = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchHistoryIvImage == null) {
        break missingId;
      }

      // mainLl is taken straight from the root by cast rather than searched for. findChildViewById
      // searches beneath the root, so it would not match the root itself. For the same reason
      // there is no null check for it here.
      RelativeLayout mainLl = (RelativeLayout) rootView;

      id = R.id.video_ll;
      RelativeLayout videoLl = ViewBindings.findChildViewById(rootView, id);
      if (videoLl == null) {
        break missingId;
      }

      // rootView and mainLl are passed as the same object, so changes made through either field
      // affect the same view.
      return new ItemWatchHistoryBinding((RelativeLayout) rootView, imgBtn, itemAlbumSongsIbDelete,
          itemAlbumSongsTvSongName, itemWatchHistoryIvImage, mainLl, videoLl);
    }
    // Only reached by a break from the block above; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
