/*
 * Wraps the activity_original_details layout, rooted at a CoordinatorLayout, with final references
 * to its image, scroll view, layouts, progress views, two RecyclerViews and a TextView. Two
 * entries are included sub-layouts, exposed not as plain views but as LayoutDownloadFooterBinding
 * and WidgetVideoDetailsBinding. Each is built by calling that class's bind on the found view. The
 * inflate methods create the tree and call bind. bind checks every ID in order, wraps the two
 * included roots, and only then calls the private constructor, so an instance holds all twelve
 * references or is never made.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityOriginalDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activityMovieDetailsIvPoster;

  @NonNull
  public final NestedScrollView activityMovieDetailsNsvScroll;

  /**
   * Typed as the included layout's own binding, so its inner views are reached through this object
   * without further lookups.
   */
  @NonNull
  public final LayoutDownloadFooterBinding activityOriginalDetailsDownloadFooter;

  @NonNull
  public final LinearLayout activityOriginalDetailsLlMain;

  @NonNull
  public final RelativeLayout activityOriginalDetailsRlPoster;

  @NonNull
  public final RelativeLayout activityOriginalDetailsRlProgress;

  @NonNull
  public final LinearLayout activityOriginalsDetailsLlAudioPlayerContainer;

  @NonNull
  public final RecyclerView activityOriginalsDetailsRvEpisode;

  @NonNull
  public final RecyclerView activityOriginalsDetailsTvHeader;

  @NonNull
  public final TextView episodestxt;

  @NonNull
  public final WidgetVideoDetailsBinding layoutVideoDetails;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Receives the two nested bindings already built, so the constructor does no lookup of its own.
   */
  private ActivityOriginalDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView activityMovieDetailsIvPoster,
      @NonNull NestedScrollView activityMovieDetailsNsvScroll,
      @NonNull LayoutDownloadFooterBinding activityOriginalDetailsDownloadFooter,
      @NonNull LinearLayout activityOriginalDetailsLlMain,
      @NonNull RelativeLayout activityOriginalDetailsRlPoster,
      @NonNull RelativeLayout activityOriginalDetailsRlProgress,
      @NonNull LinearLayout activityOriginalsDetailsLlAudioPlayerContainer,
      @NonNull RecyclerView activityOriginalsDetailsRvEpisode,
      @NonNull RecyclerView activityOriginalsDetailsTvHeader, @NonNull TextView episodestxt,
      @NonNull WidgetVideoDetailsBinding layoutVideoDetails, @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.activityMovieDetailsIvPoster = activityMovieDetailsIvPoster;
    this.activityMovieDetailsNsvScroll = activityMovieDetailsNsvScroll;
    this.activityOriginalDetailsDownloadFooter = activityOriginalDetailsDownloadFooter;
    this.activityOriginalDetailsLlMain = activityOriginalDetailsLlMain;
    this.activityOriginalDetailsRlPoster = activityOriginalDetailsRlPoster;
    this.activityOriginalDetailsRlProgress = activityOriginalDetailsRlProgress;
    this.activityOriginalsDetailsLlAudioPlayerContainer = activityOriginalsDetailsLlAudioPlayerContainer;
    this.activityOriginalsDetailsRvEpisode = activityOriginalsDetailsRvEpisode;
    this.activityOriginalsDetailsTvHeader = activityOriginalsDetailsTvHeader;
    this.episodestxt = episodestxt;
    this.layoutVideoDetails = layoutVideoDetails;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the CoordinatorLayout root that bind casts; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_original_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginalDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order of checks decides which ID is reported: with both episodestxt and pbProgress
    // absent, episodestxt is checked first and is the one named in the exception.
    missingId: {
      id = R.id.activity_movie_details_ivPoster;
      ImageView activityMovieDetailsIvPoster = ViewBindings.findChildViewById(rootView, id);
      if (activityMovieDetailsIvPoster == null) {
        break missingId;
      }

      id = R.id.activity_movie_details_nsvScroll;
      NestedScrollView activityMovieDetailsNsvScroll = ViewBindings.findChildViewById(rootView, id);
      if (activityMovieDetailsNsvScroll == null) {
        break missingId;
      }

      id = R.id.activity_original_details_downloadFooter;
      // Found as a plain View and null-checked before it is handed to
      // LayoutDownloadFooterBinding.bind, so an absent include is reported under this layout's ID
      // rather than passed on as null.
      View activityOriginalDetailsDownloadFooter = ViewBindings.findChildViewById(rootView, id);
      if (activityOriginalDetailsDownloadFooter == null) {
        break missingId;
      }
      // Nothing here catches, so anything the nested bind throws leaves this method as well, and
      // no outer binding is returned.
      LayoutDownloadFooterBinding binding_activityOriginalDetailsDownloadFooter = LayoutDownloadFooterBinding.bind(activityOriginalDetailsDownloadFooter);

      id = R.id.activity_original_details_llMain;
      LinearLayout activityOriginalDetailsLlMain = ViewBindings.findChildViewById(rootView, id);
      if (activityOriginalDetailsLlMain == null) {
        break missingId;
      }

      id = R.id.activity_original_details_rlPoster;
      RelativeLayout activityOriginalDetailsRlPoster = ViewBindings.findChildViewById(rootView, id);
      if (activityOriginalDetailsRlPoster == null) {
        break missingId;
      }

      id = R.id.activity_original_details_rlProgress;
      RelativeLayout activityOriginalDetailsRlProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityOriginalDetailsRlProgress == null) {
        break missingId;
      }

      id = R.id.activity_originals_details_llAudioPlayerContainer;
      LinearLayout activityOriginalsDetailsLlAudioPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityOriginalsDetailsLlAudioPlayerContainer == null) {
        break missingId;
      }

      id = R.id.activity_originals_details_rvEpisode;
      RecyclerView activityOriginalsDetailsRvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (activityOriginalsDetailsRvEpisode == null) {
        break missingId;
      }

      id = R.id.activity_originals_details_tvHeader;
      RecyclerView activityOriginalsDetailsTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityOriginalsDetailsTvHeader == null) {
        break missingId;
      }

      id = R.id.episodestxt;
      TextView episodestxt = ViewBindings.findChildViewById(rootView, id);
      if (episodestxt == null) {
        break missingId;
      }

      id = R.id.layoutVideoDetails;
      // Same pattern as the footer: found as a View, null-checked, then wrapped by
      // WidgetVideoDetailsBinding.bind.
      View layoutVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoDetails == null) {
        break missingId;
      }
      WidgetVideoDetailsBinding binding_layoutVideoDetails = WidgetVideoDetailsBinding.bind(layoutVideoDetails);

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // All twelve lookups have succeeded here; the cast assumes rootView is a CoordinatorLayout.
      return new ActivityOriginalDetailsBinding((CoordinatorLayout) rootView,
          activityMovieDetailsIvPoster, activityMovieDetailsNsvScroll,
          binding_activityOriginalDetailsDownloadFooter, activityOriginalDetailsLlMain,
          activityOriginalDetailsRlPoster, activityOriginalDetailsRlProgress,
          activityOriginalsDetailsLlAudioPlayerContainer, activityOriginalsDetailsRvEpisode,
          activityOriginalsDetailsTvHeader, episodestxt, binding_layoutVideoDetails, pbProgress);
    }
    // id is local to this method and the nested bind calls cannot assign it, so it always names a
    // view of this layout, never one inside an included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
