/*
 * Wraps the activity_offline_download layout, rooted at a FrameLayout, and exposes four final
 * views: two TextViews, a RelativeLayout and a RecyclerView. inflate builds the tree and defers to
 * bind, which looks up each ID in order and constructs the object only when all four exist.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityOfflineDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final RelativeLayout fullscreenContent;

  @NonNull
  public final TextView videoListLabel;

  @NonNull
  public final RecyclerView videoListView;

  private ActivityOfflineDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyListMessage, @NonNull RelativeLayout fullscreenContent,
      @NonNull TextView videoListLabel, @NonNull RecyclerView videoListView) {
    this.rootView = rootView;
    this.emptyListMessage = emptyListMessage;
    this.fullscreenContent = fullscreenContent;
    this.videoListLabel = videoListLabel;
    this.videoListView = videoListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the FrameLayout root that bind casts; addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_offline_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If, say, video_list_label is missing, the first two lookups succeed, id is set to the
    // label's ID, the break skips the return, and the message names video_list_label.
    missingId: {
      id = R.id.empty_list_message;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.fullscreen_content;
      RelativeLayout fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.video_list_label;
      TextView videoListLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoListLabel == null) {
        break missingId;
      }

      id = R.id.video_list_view;
      RecyclerView videoListView = ViewBindings.findChildViewById(rootView, id);
      if (videoListView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast fails even though every child was found.
      return new ActivityOfflineDownloadBinding((FrameLayout) rootView, emptyListMessage,
          fullscreenContent, videoListLabel, videoListView);
    }
    // getResourceName gives the package-qualified name, so the report is readable rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
