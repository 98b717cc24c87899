/*
 * Holds typed references to the views of the widget_video_details layout so callers can reach them
 * without their own lookups. A binding comes from inflate, which inflates the layout and hands the
 * root to bind, or from bind called directly on a view already inflated. bind looks up every
 * required child ID in a fixed order, and the private constructor only stores what bind found, so
 * a built binding has every field set. The fields are final and public, and getRoot returns the
 * LinearLayout at the top of the tree.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;
import com.skyhope.showmoretextview.ShowMoreTextView;

/**
 * Instances come only from bind, the sole caller of the private constructor. Nothing is looked up
 * again after construction, so views swapped into the tree later are not reflected in these
 * fields.
 */
public final class WidgetVideoDetailsBinding implements ViewBinding {
  /**
   * The same view bind received, cast to LinearLayout, which is why the layout's top element has
   * to be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityMovieDetailsIvDownload;

  @NonNull
  public final ImageView activityMovieDetailsIvFavourites;

  @NonNull
  public final TextView castTxt;

  @NonNull
  public final TextView detailsTxt;

  @NonNull
  public final LinearLayout directorLay;

  @NonNull
  public final RelativeLayout llTrailer;

  @NonNull
  public final RecyclerView recGenreList;

  @NonNull
  public final TextView storylinetxt;

  @NonNull
  public final TextView trailerTxt;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ImageView widgetVideoDetailsIvShare;

  @NonNull
  public final LinearLayout widgetVideoDetailsLlParentalRating;

  /**
   * Typed as the imported ShowMoreTextView rather than TextView, so the layout must declare that
   * view class under widget_video_details_tvDetails or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ShowMoreTextView widgetVideoDetailsTvDetails;

  @NonNull
  public final TextView widgetVideoDetailsTvDirector;

  @NonNull
  public final TextView widgetVideoDetailsTvGenre;

  @NonNull
  public final TextView widgetVideoDetailsTvGenreOption;

  @NonNull
  public final TextView widgetVideoDetailsTvLanguage;

  @NonNull
  public final TextView widgetVideoDetailsTvParentRating;

  @NonNull
  public final TextView widgetVideoDetailsTvSeasons;

  @NonNull
  public final TextView widgetVideoDetailsTvStarring;

  @NonNull
  public final TextView widgetVideoDetailsTvTitle;

  @NonNull
  public final ImageView widgetVideoDetailsTvTrailer;

  @NonNull
  public final TextView widgetVideoDetailsTvYearProduct;

  /**
   * Takes the 24 views in the same order bind passes them. Many parameters share the TextView
   * type, so swapping two arguments would still compile and would bind the wrong views.
   */
  private WidgetVideoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityMovieDetailsIvDownload,
      @NonNull ImageView activityMovieDetailsIvFavourites, @NonNull TextView castTxt,
      @NonNull TextView detailsTxt, @NonNull LinearLayout directorLay,
      @NonNull RelativeLayout llTrailer, @NonNull RecyclerView recGenreList,
      @NonNull TextView storylinetxt, @NonNull TextView trailerTxt, @NonNull View view1,
      @NonNull ImageView widgetVideoDetailsIvShare,
      @NonNull LinearLayout widgetVideoDetailsLlParentalRating,
      @NonNull ShowMoreTextView widgetVideoDetailsTvDetails,
      @NonNull TextView widgetVideoDetailsTvDirector, @NonNull TextView widgetVideoDetailsTvGenre,
      @NonNull TextView widgetVideoDetailsTvGenreOption,
      @NonNull TextView widgetVideoDetailsTvLanguage,
      @NonNull TextView widgetVideoDetailsTvParentRating,
      @NonNull TextView widgetVideoDetailsTvSeasons,
      @NonNull TextView widgetVideoDetailsTvStarring, @NonNull TextView widgetVideoDetailsTvTitle,
      @NonNull ImageView widgetVideoDetailsTvTrailer,
      @NonNull TextView widgetVideoDetailsTvYearProduct) {
    this.rootView = rootView;
    this.activityMovieDetailsIvDownload = activityMovieDetailsIvDownload;
    this.activityMovieDetailsIvFavourites = activityMovieDetailsIvFavourites;
    this.castTxt = castTxt;
    this.detailsTxt = detailsTxt;
    this.directorLay = directorLay;
    this.llTrailer = llTrailer;
    this.recGenreList = recGenreList;
    this.storylinetxt = storylinetxt;
    this.trailerTxt = trailerTxt;
    this.view1 = view1;
    this.widgetVideoDetailsIvShare = widgetVideoDetailsIvShare;
    this.widgetVideoDetailsLlParentalRating = widgetVideoDetailsLlParentalRating;
    this.widgetVideoDetailsTvDetails = widgetVideoDetailsTvDetails;
    this.widgetVideoDetailsTvDirector = widgetVideoDetailsTvDirector;
    this.widgetVideoDetailsTvGenre = widgetVideoDetailsTvGenre;
    this.widgetVideoDetailsTvGenreOption = widgetVideoDetailsTvGenreOption;
    this.widgetVideoDetailsTvLanguage = widgetVideoDetailsTvLanguage;
    this.widgetVideoDetailsTvParentRating = widgetVideoDetailsTvParentRating;
    this.widgetVideoDetailsTvSeasons = widgetVideoDetailsTvSeasons;
    this.widgetVideoDetailsTvStarring = widgetVideoDetailsTvStarring;
    this.widgetVideoDetailsTvTitle = widgetVideoDetailsTvTitle;
    this.widgetVideoDetailsTvTrailer = widgetVideoDetailsTvTrailer;
    this.widgetVideoDetailsTvYearProduct = widgetVideoDetailsTvYearProduct;
  }

  /**
   * Returns the LinearLayout bind received, typed more narrowly than the View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's layout attributes get no parent to turn them
   * into layout params and the caller must add the root itself.
   */
  @NonNull
  public static WidgetVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A non-null parent still lets the inflater build
    // layout params for the root, and the returned view stays the inflated root rather than the
    // parent. Any attaching is done by addView below.
    View root = inflater.inflate(R.layout.widget_video_details, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID in declaration order and stops at the first one not found.
   * id holds the ID currently being checked, so it is declared outside the labeled block and can
   * still be read after it.
   */
  @NonNull
  public static WidgetVideoDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break out of this labeled block skips the constructor and falls through to the error
    // path with id still set to the missing view's ID. Reaching the return means all 23 lookups
    // succeeded.
    missingId: {
      id = R.id.activity_movie_details_ivDownload;
      // findChildViewById searches the descendants of rootView, so a view can sit at any depth. It
      // returns null rather than throwing when nothing matches, which is what the null checks rely
      // on.
      ImageView activityMovieDetailsIvDownload = ViewBindings.findChildViewById(rootView, id);
      if (activityMovieDetailsIvDownload == null) {
        break missingId;
      }

      id = R.id.activity_movie_details_ivFavourites;
      ImageView activityMovieDetailsIvFavourites = ViewBindings.findChildViewById(rootView, id);
      if (activityMovieDetailsIvFavourites == null) {
        break missingId;
      }

      id = R.id.cast_txt;
      TextView castTxt = ViewBindings.findChildViewById(rootView, id);
      if (castTxt == null) {
        break missingId;
      }

      id = R.id.details_txt;
      TextView detailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (detailsTxt == null) {
        break missingId;
      }

      id = R.id.director_lay;
      LinearLayout directorLay = ViewBindings.findChildViewById(rootView, id);
      if (directorLay == null) {
        break missingId;
      }

      id = R.id.ll_trailer;
      RelativeLayout llTrailer = ViewBindings.findChildViewById(rootView, id);
      if (llTrailer == null) {
        break missingId;
      }

      // Only the RecyclerView itself is found here; this class sets no adapter or layout manager
      // on it.
      id = R.id.rec_genre_list;
      RecyclerView recGenreList = ViewBindings.findChildViewById(rootView, id);
      if (recGenreList == null) {
        break missingId;
      }

      id = R.id.storylinetxt;
      TextView storylinetxt = ViewBindings.findChildViewById(rootView, id);
      if (storylinetxt == null) {
        break missingId;
      }

      id = R.id.trailer_txt;
      TextView trailerTxt = ViewBindings.findChildViewById(rootView, id);
      if (trailerTxt == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.widget_video_details_ivShare;
      ImageView widgetVideoDetailsIvShare = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoDetailsIvShare == null) {
        break missingId;
      }

      id = R.id.widget_video_details_llParentalRating;
      LinearLayout widgetVideoDetailsLlParentalRating = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoDetailsLlParentalRating == null) {
        break missingId;
      }

      id = R.id.widget_video_details_tvDetails;
      ShowMoreTextView widgetVideoDetailsTvDetails = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoDetailsTvDetails == null) {
        break missingId;
      }

      id = R.id.widget_video_details_tvDirector;
      TextView widgetVideoDetailsTvDirector = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoDetailsTvDirector == null) {
        break missingId;
      }

      id = R.id.widget_video_details_tvGenre;
      TextView widgetVideoDetailsTvGenre = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoDetailsTvGenre == null) {
        break missingId;
      }

      id = R.id.widget_video_details_tvGenre_option;
      TextView widgetVideoDetailsTvGenreOption = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoDetailsTvGenreOption == null) {
        break missingId;
      }

      id = R.id.widget_video_details_tvLanguage;
      TextView widgetVideoDetailsTvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoDetailsTvLanguage == null) {
        break missingId;
      }

      id = R.id.widget_video_details_tvParentRating;
      TextView widgetVideoDetailsTvParentRating = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoDetailsTvParentRating == null) {
        break missingId;
      }

      id = R.id.widget_video_details_tvSeasons;
      TextView widgetVideoDetailsTvSeasons = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoDetailsTvSeasons == null) {
        break missingId;
      }

      id = R.id.widget_video_details_tvStarring;
      TextView widgetVideoDetailsTvStarring = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoDetailsTvStarring == null) {
        break missingId;
      }

      id = R.id.widget_video_details_tvTitle;
      TextView widgetVideoDetailsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoDetailsTvTitle == null) {
        break missingId;
      }

      id = R.id.widget_video_details_tvTrailer;
      ImageView widgetVideoDetailsTvTrailer = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoDetailsTvTrailer == null) {
        break missingId;
      }

      id = R.id.widget_video_details_tvYearProduct;
      TextView widgetVideoDetailsTvYearProduct = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoDetailsTvYearProduct == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type would
      // throw a ClassCastException here instead of the missing-view error.
      return new WidgetVideoDetailsBinding((LinearLayout) rootView,
          activityMovieDetailsIvDownload, activityMovieDetailsIvFavourites, castTxt, detailsTxt,
          directorLay, llTrailer, recGenreList, storylinetxt, trailerTxt, view1,
          widgetVideoDetailsIvShare, widgetVideoDetailsLlParentalRating,
          widgetVideoDetailsTvDetails, widgetVideoDetailsTvDirector, widgetVideoDetailsTvGenre,
          widgetVideoDetailsTvGenreOption, widgetVideoDetailsTvLanguage,
          widgetVideoDetailsTvParentRating, widgetVideoDetailsTvSeasons,
          widgetVideoDetailsTvStarring, widgetVideoDetailsTvTitle, widgetVideoDetailsTvTrailer,
          widgetVideoDetailsTvYearProduct);
    }
    // Turns the numeric ID into its resource name so the message names the view. For example, a
    // missing cast_txt is reported by a package-qualified name ending in id/cast_txt.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
