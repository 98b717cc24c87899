/*
 * Binds the item_season_episode layout, a LinearLayout root with seven required children: three
 * ImageViews, a CardView, a nested LinearLayout and two TextViews. inflate builds the tree from
 * the layout, attaches it to the parent only on request, and calls bind. bind checks each child in
 * a fixed order and throws at the first that is absent. Only when all seven resolve does it return
 * the holder.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ItemSeasonEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addtoFavouritesbtn;

  @NonNull
  public final ImageView downloadVideo;

  /**
   * A CardView from the androidx cardview library, held separately from the ImageView found under
   * its own id.
   */
  @NonNull
  public final CardView itemSeasonEpisodeCvPoster;

  @NonNull
  public final ImageView itemSeasonEpisodeIvPoster;

  @NonNull
  public final LinearLayout itemSeasonEpisodeLlPlay;

  @NonNull
  public final TextView itemSeasonEpisodeTvTitle;

  @NonNull
  public final TextView itemSeasonEpisodeTvTrailer;

  private ItemSeasonEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addtoFavouritesbtn, @NonNull ImageView downloadVideo,
      @NonNull CardView itemSeasonEpisodeCvPoster, @NonNull ImageView itemSeasonEpisodeIvPoster,
      @NonNull LinearLayout itemSeasonEpisodeLlPlay, @NonNull TextView itemSeasonEpisodeTvTitle,
      @NonNull TextView itemSeasonEpisodeTvTrailer) {
    this.rootView = rootView;
    this.addtoFavouritesbtn = addtoFavouritesbtn;
    this.downloadVideo = downloadVideo;
    this.itemSeasonEpisodeCvPoster = itemSeasonEpisodeCvPoster;
    this.itemSeasonEpisodeIvPoster = itemSeasonEpisodeIvPoster;
    this.itemSeasonEpisodeLlPlay = itemSeasonEpisodeLlPlay;
    this.itemSeasonEpisodeTvTitle = itemSeasonEpisodeTvTitle;
    this.itemSeasonEpisodeTvTrailer = itemSeasonEpisodeTvTrailer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked for; the flag is honoured by addView
    // below.
    View root = inflater.inflate(R.layout.item_season_episode, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonEpisodeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id so the error can name it.
    int id;
    // After a break, id holds the last value assigned, which is the id of the child that was not
    // found.
    missingId: {
      // Lookup order fixes the reported id. If both the download icon and the title are absent,
      // the download check comes earlier and breaks first, so its id is named.
      id = R.id.addtoFavouritesbtn;
      ImageView addtoFavouritesbtn = ViewBindings.findChildViewById(rootView, id);
      if (addtoFavouritesbtn == null) {
        break missingId;
      }

      id = R.id.download_video;
      ImageView downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.item_season_episode_cvPoster;
      // The lookup searches all descendants of the root, so the CardView and the poster inside it
      // can be found independently by their own ids.
      CardView itemSeasonEpisodeCvPoster = ViewBindings.findChildViewById(rootView, id);
      if (itemSeasonEpisodeCvPoster == null) {
        break missingId;
      }

      id = R.id.item_season_episode_ivPoster;
      ImageView itemSeasonEpisodeIvPoster = ViewBindings.findChildViewById(rootView, id);
      if (itemSeasonEpisodeIvPoster == null) {
        break missingId;
      }

      id = R.id.item_season_episode_llPlay;
      LinearLayout itemSeasonEpisodeLlPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemSeasonEpisodeLlPlay == null) {
        break missingId;
      }

      id = R.id.item_season_episode_tvTitle;
      TextView itemSeasonEpisodeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSeasonEpisodeTvTitle == null) {
        break missingId;
      }

      id = R.id.item_season_episode_tvTrailer;
      TextView itemSeasonEpisodeTvTrailer = ViewBindings.findChildViewById(rootView, id);
      if (itemSeasonEpisodeTvTrailer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException after all seven
      // lookups have passed.
      return new ItemSeasonEpisodeBinding((LinearLayout) rootView, addtoFavouritesbtn, downloadVideo,
          itemSeasonEpisodeCvPoster, itemSeasonEpisodeIvPoster, itemSeasonEpisodeLlPlay,
          itemSeasonEpisodeTvTitle, itemSeasonEpisodeTvTrailer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
