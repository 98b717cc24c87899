/*
 * Binds the movie details layout, whose CoordinatorLayout root holds a poster image inside a
 * container, a nested scroll view and three included sub-layouts. Each included sub-layout is
 * wrapped in its own binding. inflate builds the tree and passes its root to bind. bind resolves
 * the children in a fixed order and binds each included view as soon as it is found. It throws,
 * naming the id, at the first required view that is missing.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityMovieDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activityMovieDetailsIvPoster;

  @NonNull
  public final NestedScrollView activityMovieDetailsNsvScroll;

  @NonNull
  public final RelativeLayout activityMovieDetailsRlPoster;

  /**
   * Nested binding for the included download footer; its inner views are reached through it.
   */
  @NonNull
  public final LayoutDownloadFooterBinding activityVideoDetailsDownloadFooter;

  /**
   * The similar-items widget is held as a nested binding, so its contents depend on
   * WidgetSimilarBinding and not on this class.
   */
  @NonNull
  public final WidgetSimilarBinding widget;

  @NonNull
  public final WidgetVideoDetailsBinding widgetDetails;

  private ActivityMovieDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView activityMovieDetailsIvPoster,
      @NonNull NestedScrollView activityMovieDetailsNsvScroll,
      @NonNull RelativeLayout activityMovieDetailsRlPoster,
      @NonNull LayoutDownloadFooterBinding activityVideoDetailsDownloadFooter,
      @NonNull WidgetSimilarBinding widget, @NonNull WidgetVideoDetailsBinding widgetDetails) {
    this.rootView = rootView;
    this.activityMovieDetailsIvPoster = activityMovieDetailsIvPoster;
    this.activityMovieDetailsNsvScroll = activityMovieDetailsNsvScroll;
    this.activityMovieDetailsRlPoster = activityMovieDetailsRlPoster;
    this.activityVideoDetailsDownloadFooter = activityVideoDetailsDownloadFooter;
    this.widget = widget;
    this.widgetDetails = widgetDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is left to the next step, so the returned
    // view is the layout root itself.
    View root = inflater.inflate(R.layout.activity_movie_details, parent, false);
    // attachToParent true with a null parent would call addView on null, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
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

      id = R.id.activity_movie_details_rlPoster;
      RelativeLayout activityMovieDetailsRlPoster = ViewBindings.findChildViewById(rootView, id);
      if (activityMovieDetailsRlPoster == null) {
        break missingId;
      }

      id = R.id.activity_video_details_downloadFooter;
      // Found as a plain View, since the included layout's inner structure is handled by its own
      // binding class.
      View activityVideoDetailsDownloadFooter = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailsDownloadFooter == null) {
        break missingId;
      }
      // Bound right away, before the widget lookups, so a failure inside this nested bind stops
      // the rest of this method.
      LayoutDownloadFooterBinding binding_activityVideoDetailsDownloadFooter = LayoutDownloadFooterBinding.bind(activityVideoDetailsDownloadFooter);

      id = R.id.widget;
      View widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }
      WidgetSimilarBinding binding_widget = WidgetSimilarBinding.bind(widget);

      id = R.id.widgetDetails;
      View widgetDetails = ViewBindings.findChildViewById(rootView, id);
      if (widgetDetails == null) {
        break missingId;
      }
      WidgetVideoDetailsBinding binding_widgetDetails = WidgetVideoDetailsBinding.bind(widgetDetails);

      // The cast requires the layout root to be a CoordinatorLayout; otherwise a
      // ClassCastException is thrown here, after all lookups have succeeded.
      return new ActivityMovieDetailsBinding((CoordinatorLayout) rootView,
          activityMovieDetailsIvPoster, activityMovieDetailsNsvScroll, activityMovieDetailsRlPoster,
          binding_activityVideoDetailsDownloadFooter, binding_widget, binding_widgetDetails);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
