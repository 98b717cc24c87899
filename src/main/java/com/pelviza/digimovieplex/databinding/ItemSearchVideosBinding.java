/*
 * Binds the item_search_videos layout: a LinearLayout root holding a nested LinearLayout, a poster
 * ImageView and four TextViews. inflate creates the tree, adds it to the parent only when asked,
 * and passes it to bind. bind runs six lookups in a set order and stops at the first child that is
 * absent. It builds the holder only when all six are present.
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

public final class ItemSearchVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found by id below the root, not the root itself.
   */
  @NonNull
  public final LinearLayout itemSearchLlRating;

  @NonNull
  public final ImageView itemSearchVideosIvPoster;

  @NonNull
  public final TextView itemSearchVideosTvName;

  @NonNull
  public final TextView itemSearchVideosTvParentRating;

  @NonNull
  public final TextView itemSearchVideosTvSeasons;

  @NonNull
  public final TextView itemSearchVideosTvYearProduct;

  private ItemSearchVideosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSearchLlRating, @NonNull ImageView itemSearchVideosIvPoster,
      @NonNull TextView itemSearchVideosTvName, @NonNull TextView itemSearchVideosTvParentRating,
      @NonNull TextView itemSearchVideosTvSeasons,
      @NonNull TextView itemSearchVideosTvYearProduct) {
    this.rootView = rootView;
    this.itemSearchLlRating = itemSearchLlRating;
    this.itemSearchVideosIvPoster = itemSearchVideosIvPoster;
    this.itemSearchVideosTvName = itemSearchVideosTvName;
    this.itemSearchVideosTvParentRating = itemSearchVideosTvParentRating;
    this.itemSearchVideosTvSeasons = itemSearchVideosTvSeasons;
    this.itemSearchVideosTvYearProduct = itemSearchVideosTvYearProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, provides layout params only. Attaching happens in the branch that
    // follows.
    View root = inflater.inflate(R.layout.item_search_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVideosBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id so the error can name it.
    int id;
    // Each step overwrites id before its lookup, so after a break id holds exactly the child that
    // failed.
    missingId: {
      // The six checks run in this order. If the tree lacks, say, the seasons and year TextViews,
      // the seasons check breaks first and only its id appears in the message.
      id = R.id.item_search_llRating;
      // Each lookup's type comes from its assignment; a child with this id that is not a
      // LinearLayout throws ClassCastException instead of yielding null.
      LinearLayout itemSearchLlRating = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchLlRating == null) {
        break missingId;
      }

      id = R.id.item_search_videos_ivPoster;
      ImageView itemSearchVideosIvPoster = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchVideosIvPoster == null) {
        break missingId;
      }

      id = R.id.item_search_videos_tvName;
      TextView itemSearchVideosTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchVideosTvName == null) {
        break missingId;
      }

      id = R.id.item_search_videos_tvParentRating;
      TextView itemSearchVideosTvParentRating = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchVideosTvParentRating == null) {
        break missingId;
      }

      id = R.id.item_search_videos_tvSeasons;
      TextView itemSearchVideosTvSeasons = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchVideosTvSeasons == null) {
        break missingId;
      }

      id = R.id.item_search_videos_tvYearProduct;
      TextView itemSearchVideosTvYearProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchVideosTvYearProduct == null) {
        break missingId;
      }

      // Passing every lookup still requires a LinearLayout root; another type fails on this cast.
      return new ItemSearchVideosBinding((LinearLayout) rootView, itemSearchLlRating,
          itemSearchVideosIvPoster, itemSearchVideosTvName, itemSearchVideosTvParentRating,
          itemSearchVideosTvSeasons, itemSearchVideosTvYearProduct);
    }
    // The NullPointerException carries the resource name of the first missing id and is thrown for
    // any absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
