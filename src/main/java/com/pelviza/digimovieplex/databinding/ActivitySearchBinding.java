/*
 * Binds the search screen's layout, wrapping the root CoordinatorLayout with its section
 * containers, scroll view, progress bar, three lists, search field and two included sub-layouts.
 * inflate builds the view tree from R.layout.activity_search and hands it to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent. The two
 * included layouts are not kept as raw views: their roots are passed to WidgetGenreBinding.bind
 * and WidgetRecentSearchesBinding.bind, and the resulting nested bindings are stored instead.
 * Every field is final and set once, so a binding reflects the tree it was built from.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout activitySearchLlAlbums;

  @NonNull
  public final LinearLayout activitySearchLlInitial;

  @NonNull
  public final LinearLayout activitySearchLlRecent;

  @NonNull
  public final LinearLayout activitySearchLlSongs;

  @NonNull
  public final LinearLayout activitySearchLlVideos;

  @NonNull
  public final NestedScrollView activitySearchNsvSearched;

  @NonNull
  public final ProgressBar activitySearchPbProgress;

  @NonNull
  public final RecyclerView activitySearchRvAlbums;

  @NonNull
  public final RecyclerView activitySearchRvSongs;

  @NonNull
  public final RecyclerView activitySearchRvVideos;

  /**
   * Binding for the included layout with id genre, built from that view in bind rather than held
   * as the view itself.
   */
  @NonNull
  public final WidgetGenreBinding genre;

  @NonNull
  public final EditText widgetSearchEtSearch;

  /**
   * Binding for the included layout with id widgetSearches; that layout's own child views are
   * reached through this object.
   */
  @NonNull
  public final WidgetRecentSearchesBinding widgetSearches;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found to be
   * non-null.
   */
  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout activitySearchLlAlbums, @NonNull LinearLayout activitySearchLlInitial,
      @NonNull LinearLayout activitySearchLlRecent, @NonNull LinearLayout activitySearchLlSongs,
      @NonNull LinearLayout activitySearchLlVideos,
      @NonNull NestedScrollView activitySearchNsvSearched,
      @NonNull ProgressBar activitySearchPbProgress, @NonNull RecyclerView activitySearchRvAlbums,
      @NonNull RecyclerView activitySearchRvSongs, @NonNull RecyclerView activitySearchRvVideos,
      @NonNull WidgetGenreBinding genre, @NonNull EditText widgetSearchEtSearch,
      @NonNull WidgetRecentSearchesBinding widgetSearches) {
    this.rootView = rootView;
    this.activitySearchLlAlbums = activitySearchLlAlbums;
    this.activitySearchLlInitial = activitySearchLlInitial;
    this.activitySearchLlRecent = activitySearchLlRecent;
    this.activitySearchLlSongs = activitySearchLlSongs;
    this.activitySearchLlVideos = activitySearchLlVideos;
    this.activitySearchNsvSearched = activitySearchNsvSearched;
    this.activitySearchPbProgress = activitySearchPbProgress;
    this.activitySearchRvAlbums = activitySearchRvAlbums;
    this.activitySearchRvSongs = activitySearchRvSongs;
    this.activitySearchRvVideos = activitySearchRvVideos;
    this.genre = genre;
    this.widgetSearchEtSearch = widgetSearchEtSearch;
    this.widgetSearches = widgetSearches;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root is left without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done separately below, so
    // asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // Lookups run top to bottom, so if several views are absent, the error names the first one in
    // this order, starting at activity_search_llAlbums.
    missingId: {
      id = R.id.activity_search_llAlbums;
      LinearLayout activitySearchLlAlbums = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLlAlbums == null) {
        break missingId;
      }

      id = R.id.activity_search_llInitial;
      LinearLayout activitySearchLlInitial = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLlInitial == null) {
        break missingId;
      }

      id = R.id.activity_search_llRecent;
      LinearLayout activitySearchLlRecent = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLlRecent == null) {
        break missingId;
      }

      id = R.id.activity_search_llSongs;
      LinearLayout activitySearchLlSongs = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLlSongs == null) {
        break missingId;
      }

      id = R.id.activity_search_llVideos;
      LinearLayout activitySearchLlVideos = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLlVideos == null) {
        break missingId;
      }

      id = R.id.activity_search_nsvSearched;
      NestedScrollView activitySearchNsvSearched = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchNsvSearched == null) {
        break missingId;
      }

      id = R.id.activity_search_pbProgress;
      ProgressBar activitySearchPbProgress = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchPbProgress == null) {
        break missingId;
      }

      id = R.id.activity_search_rvAlbums;
      RecyclerView activitySearchRvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchRvAlbums == null) {
        break missingId;
      }

      id = R.id.activity_search_rvSongs;
      RecyclerView activitySearchRvSongs = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchRvSongs == null) {
        break missingId;
      }

      id = R.id.activity_search_rvVideos;
      RecyclerView activitySearchRvVideos = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchRvVideos == null) {
        break missingId;
      }

      id = R.id.genre;
      // Fetched as a plain View because it is the root of an included layout, and it is wrapped in
      // its own binding only after the null check.
      View genre = ViewBindings.findChildViewById(rootView, id);
      if (genre == null) {
        break missingId;
      }
      WidgetGenreBinding binding_genre = WidgetGenreBinding.bind(genre);

      id = R.id.widget_search_etSearch;
      EditText widgetSearchEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchEtSearch == null) {
        break missingId;
      }

      id = R.id.widgetSearches;
      // Same pattern as genre: the included layout's root must exist before
      // WidgetRecentSearchesBinding.bind is given it.
      View widgetSearches = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearches == null) {
        break missingId;
      }
      WidgetRecentSearchesBinding binding_widgetSearches = WidgetRecentSearchesBinding.bind(widgetSearches);

      // Reached only when all thirteen lookups succeeded; the root must be a CoordinatorLayout, or
      // the cast throws ClassCastException.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, activitySearchLlAlbums,
          activitySearchLlInitial, activitySearchLlRecent, activitySearchLlSongs,
          activitySearchLlVideos, activitySearchNsvSearched, activitySearchPbProgress,
          activitySearchRvAlbums, activitySearchRvSongs, activitySearchRvVideos, binding_genre,
          widgetSearchEtSearch, binding_widgetSearches);
    }
    // id still holds the last value assigned before the break, which is the id of the view that
    // was not found, so getResourceName turns that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
