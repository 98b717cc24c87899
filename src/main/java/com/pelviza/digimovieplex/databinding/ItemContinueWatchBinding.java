/*
 * Binds the item_continue_watch layout, which holds a poster ImageView and a ProgressBar under a
 * RelativeLayout root. inflate creates the tree and may attach it to a parent, then delegates to
 * bind. bind checks the two children in a fixed order, casts the root, and returns one object
 * holding all three views. If a required child is absent, no binding is returned and the exception
 * names that child's id.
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

public final class ItemContinueWatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCategoryContentIvPoster;

  /**
   * Refers to the root view itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemCategoryContentRlMain;

  @NonNull
  public final ProgressBar itemContinueWatchPbProgress;

  private ItemContinueWatchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCategoryContentIvPoster,
      @NonNull RelativeLayout itemCategoryContentRlMain,
      @NonNull ProgressBar itemContinueWatchPbProgress) {
    this.rootView = rootView;
    this.itemCategoryContentIvPoster = itemCategoryContentIvPoster;
    this.itemCategoryContentRlMain = itemCategoryContentRlMain;
    this.itemContinueWatchPbProgress = itemContinueWatchPbProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinueWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinueWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so inflation never attaches the view itself.
    // Attaching is left to the explicit addView below, which keeps one code path for both cases.
    View root = inflater.inflate(R.layout.item_continue_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinueWatchBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.item_category_content_ivPoster;
      ImageView itemCategoryContentIvPoster = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryContentIvPoster == null) {
        break missingId;
      }

      // Taken from the root between the two lookups, so a failure here is a ClassCastException,
      // not a missing-id error.
      RelativeLayout itemCategoryContentRlMain = (RelativeLayout) rootView;

      // The check order decides which id the error names. If both the poster and the progress bar
      // are absent, the poster's check breaks first, so only its id is reported.
      id = R.id.item_continue_watch_pbProgress;
      ProgressBar itemContinueWatchPbProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemContinueWatchPbProgress == null) {
        break missingId;
      }

      return new ItemContinueWatchBinding((RelativeLayout) rootView, itemCategoryContentIvPoster,
          itemCategoryContentRlMain, itemContinueWatchPbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
