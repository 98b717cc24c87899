/*
 * Binds one search result item: a poster ImageView and a ProgressBar under a RelativeLayout root,
 * which is also exposed as its own field. Inflate loads the layout and delegates to bind. Bind
 * finds the two children by id and throws naming the first one missing; otherwise it builds the
 * binding with the root in two roles.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class SearchItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar itemContinueWatchPbProgress;

  @NonNull
  public final ImageView itemSearchContentIvPoster;

  /**
   * Not looked up by id: bind sets it from the root itself, so it and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemSearchContentRlMain;

  private SearchItemsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar itemContinueWatchPbProgress,
      @NonNull ImageView itemSearchContentIvPoster,
      @NonNull RelativeLayout itemSearchContentRlMain) {
    this.rootView = rootView;
    this.itemContinueWatchPbProgress = itemContinueWatchPbProgress;
    this.itemSearchContentIvPoster = itemSearchContentIvPoster;
    this.itemSearchContentRlMain = itemSearchContentRlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; addView follows when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is checked before the poster, so a tree missing both reports
      // item_continue_watch_pbProgress.
      id = R.id.item_continue_watch_pbProgress;
      ProgressBar itemContinueWatchPbProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemContinueWatchPbProgress == null) {
        break missingId;
      }

      id = R.id.item_search_content_ivPoster;
      ImageView itemSearchContentIvPoster = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchContentIvPoster == null) {
        break missingId;
      }

      // The cast follows both lookups, so a wrong root type surfaces as ClassCastException only
      // when both children exist; otherwise the missing-id exception comes first.
      RelativeLayout itemSearchContentRlMain = (RelativeLayout) rootView;

      return new SearchItemsLayoutBinding((RelativeLayout) rootView, itemContinueWatchPbProgress,
          itemSearchContentIvPoster, itemSearchContentRlMain);
    }
    // The message uses the id's package:id/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
