/*
 * Wraps the inflated activity_video_simple_exo_player layout and keeps typed references to its
 * root RelativeLayout and eleven child views, so callers reach them without repeated lookups.
 * Control enters through either inflate overload, which inflates the layout and hands its root to
 * bind, or through bind directly with a tree inflated elsewhere. bind looks up each required child
 * by ID in a fixed order. It builds the object only when every lookup succeeds, and otherwise
 * throws an exception naming the first absent ID. All fields are final and set once in the private
 * constructor, so an instance always reflects the single tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityVideoSimpleExoPlayerBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind passes the same object here and as activityVideoPlayerMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root layout itself rather than a child found by ID, so it refers to the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout activityVideoPlayerMain;

  @NonNull
  public final ProgressBar activityVideoPlayerPbProgress;

  @NonNull
  public final RelativeLayout activityVideoPlayerRlProgress;

  @NonNull
  public final RecyclerView activityVideoPlayerRvCast;

  @NonNull
  public final TextView activityVideoPlayerTvCountDown;

  @NonNull
  public final TextView activityVideoPlayerTvNext;

  @NonNull
  public final TextView activityVideoPlayerTvNextIn;

  @NonNull
  public final TextView activityVideoPlayerTvVideoNameCast;

  @NonNull
  public final TextView activityVideoPlayerTvWatchCredit;

  @NonNull
  public final TextView activityVideoPlayerTvskip;

  @NonNull
  public final ImageView ivCromeCastBack;

  @NonNull
  public final LinearLayout lCast;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityVideoSimpleExoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityVideoPlayerMain,
      @NonNull ProgressBar activityVideoPlayerPbProgress,
      @NonNull RelativeLayout activityVideoPlayerRlProgress,
      @NonNull RecyclerView activityVideoPlayerRvCast,
      @NonNull TextView activityVideoPlayerTvCountDown, @NonNull TextView activityVideoPlayerTvNext,
      @NonNull TextView activityVideoPlayerTvNextIn,
      @NonNull TextView activityVideoPlayerTvVideoNameCast,
      @NonNull TextView activityVideoPlayerTvWatchCredit,
      @NonNull TextView activityVideoPlayerTvskip, @NonNull ImageView ivCromeCastBack,
      @NonNull LinearLayout lCast) {
    this.rootView = rootView;
    this.activityVideoPlayerMain = activityVideoPlayerMain;
    this.activityVideoPlayerPbProgress = activityVideoPlayerPbProgress;
    this.activityVideoPlayerRlProgress = activityVideoPlayerRlProgress;
    this.activityVideoPlayerRvCast = activityVideoPlayerRvCast;
    this.activityVideoPlayerTvCountDown = activityVideoPlayerTvCountDown;
    this.activityVideoPlayerTvNext = activityVideoPlayerTvNext;
    this.activityVideoPlayerTvNextIn = activityVideoPlayerTvNextIn;
    this.activityVideoPlayerTvVideoNameCast = activityVideoPlayerTvVideoNameCast;
    this.activityVideoPlayerTvWatchCredit = activityVideoPlayerTvWatchCredit;
    this.activityVideoPlayerTvskip = activityVideoPlayerTvskip;
    this.ivCromeCastBack = ivCromeCastBack;
    this.lCast = lCast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSimpleExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSimpleExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only for layout params;
    // attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_video_simple_exo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated tree lacks any required child, so a layout and class out of step
    // fail here rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSimpleExoPlayerBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type fails with ClassCastException before any
    // child lookup runs.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    // id is assigned before each lookup so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the error path, and the block
    // can only end normally through that return.
    missingId: {
      id = R.id.activity_video_player_pbProgress;
      // findChildViewById searches below rootView and yields null when no view carries the ID.
      ProgressBar activityVideoPlayerPbProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerPbProgress == null) {
        break missingId;
      }

      id = R.id.activity_video_player_rlProgress;
      RelativeLayout activityVideoPlayerRlProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerRlProgress == null) {
        break missingId;
      }

      id = R.id.activity_video_player_rvCast;
      RecyclerView activityVideoPlayerRvCast = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerRvCast == null) {
        break missingId;
      }

      id = R.id.activity_video_player_tvCountDown;
      TextView activityVideoPlayerTvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerTvCountDown == null) {
        break missingId;
      }

      id = R.id.activity_video_player_tvNext;
      TextView activityVideoPlayerTvNext = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerTvNext == null) {
        break missingId;
      }

      id = R.id.activity_video_player_tvNextIn;
      TextView activityVideoPlayerTvNextIn = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerTvNextIn == null) {
        break missingId;
      }

      id = R.id.activity_video_player_tvVideoNameCast;
      TextView activityVideoPlayerTvVideoNameCast = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerTvVideoNameCast == null) {
        break missingId;
      }

      id = R.id.activity_video_player_tvWatchCredit;
      TextView activityVideoPlayerTvWatchCredit = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerTvWatchCredit == null) {
        break missingId;
      }

      id = R.id.activity_video_player_tvskip;
      TextView activityVideoPlayerTvskip = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerTvskip == null) {
        break missingId;
      }

      id = R.id.ivCromeCastBack;
      ImageView ivCromeCastBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCromeCastBack == null) {
        break missingId;
      }

      id = R.id.lCast;
      LinearLayout lCast = ViewBindings.findChildViewById(rootView, id);
      if (lCast == null) {
        break missingId;
      }

      // rootLayout, the cast root, fills activityVideoPlayerMain, and the root also fills
      // rootView.
      return new ActivityVideoSimpleExoPlayerBinding((RelativeLayout) rootView, rootLayout,
          activityVideoPlayerPbProgress, activityVideoPlayerRlProgress, activityVideoPlayerRvCast,
          activityVideoPlayerTvCountDown, activityVideoPlayerTvNext, activityVideoPlayerTvNextIn,
          activityVideoPlayerTvVideoNameCast, activityVideoPlayerTvWatchCredit,
          activityVideoPlayerTvskip, ivCromeCastBack, lCast);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message; the
    // lookup order decides which name is reported, e.g. with both tvNext and lCast absent the
    // search stops at activity_video_player_tvNext and lCast is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException that carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
