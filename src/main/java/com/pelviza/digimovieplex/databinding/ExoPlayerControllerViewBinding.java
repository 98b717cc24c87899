/*
 * Holds typed references to the player controller layout's buttons, seek bars, labels and time
 * bar, so callers do not repeat ID lookups. inflate builds R.layout.exo_player_controller_view,
 * attaches it to a parent if asked, and passes the root to bind. bind resolves each child by ID in
 * a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that ID. Because of this, a returned instance has every field non-null, and all fields are
 * final once the private constructor has stored them.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class ExoPlayerControllerViewBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it, and
   * activityVideoPlayerRlMain refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityBrightCoveRlControls;

  @NonNull
  public final ImageView activityVideoPlayerIvNextSkip;

  @NonNull
  public final ImageView activityVideoPlayerIvPrevSkip;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot() return
   * the same object, not a child.
   */
  @NonNull
  public final RelativeLayout activityVideoPlayerRlMain;

  @NonNull
  public final SeekBar exoBrightnessControl;

  @NonNull
  public final ImageButton exoChromecast;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final ImageButton exoPlayerControlCast;

  @NonNull
  public final ImageButton exoPlayerControlSettings;

  @NonNull
  public final ImageButton exoPlayerControlViewIbCross;

  @NonNull
  public final TextView exoPlayerControlViewParentalRating;

  @NonNull
  public final TextView exoPlayerControlViewTvVideoName;

  @NonNull
  public final LinearLayout exoPlayerControllerViewLlParent;

  @NonNull
  public final TextView exoPlayerIvActor;

  @NonNull
  public final TextView exoPlayerIvAudio;

  @NonNull
  public final ImageButton exoPlayerIvSetting;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  /**
   * Uses the ExoPlayer UI library's DefaultTimeBar type, so its time-bar methods can be called
   * without a cast.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final SeekBar exoVolumeControl;

  @NonNull
  public final ImageButton exoplayerIbCast;

  /**
   * A RelativeLayout found by ID among the root's descendants, so unlike activityVideoPlayerRlMain
   * it is never the root itself.
   */
  @NonNull
  public final RelativeLayout llMain;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has succeeded; the constructor just stores the references.
   */
  private ExoPlayerControllerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityBrightCoveRlControls,
      @NonNull ImageView activityVideoPlayerIvNextSkip,
      @NonNull ImageView activityVideoPlayerIvPrevSkip,
      @NonNull RelativeLayout activityVideoPlayerRlMain,
      @NonNull SeekBar exoBrightnessControl, @NonNull ImageButton exoChromecast,
      @NonNull TextView exoDuration, @NonNull ImageButton exoNext, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull ImageButton exoPlayerControlCast,
      @NonNull ImageButton exoPlayerControlSettings, @NonNull ImageButton exoPlayerControlViewIbCross,
      @NonNull TextView exoPlayerControlViewParentalRating,
      @NonNull TextView exoPlayerControlViewTvVideoName,
      @NonNull LinearLayout exoPlayerControllerViewLlParent, @NonNull TextView exoPlayerIvActor,
      @NonNull TextView exoPlayerIvAudio, @NonNull ImageButton exoPlayerIvSetting,
      @NonNull TextView exoPosition, @NonNull ImageButton exoPrev,
      @NonNull DefaultTimeBar exoProgress, @NonNull SeekBar exoVolumeControl,
      @NonNull ImageButton exoplayerIbCast, @NonNull RelativeLayout llMain) {
    this.rootView = rootView;
    this.activityBrightCoveRlControls = activityBrightCoveRlControls;
    this.activityVideoPlayerIvNextSkip = activityVideoPlayerIvNextSkip;
    this.activityVideoPlayerIvPrevSkip = activityVideoPlayerIvPrevSkip;
    this.activityVideoPlayerRlMain = activityVideoPlayerRlMain;
    this.exoBrightnessControl = exoBrightnessControl;
    this.exoChromecast = exoChromecast;
    this.exoDuration = exoDuration;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPlayerControlCast = exoPlayerControlCast;
    this.exoPlayerControlSettings = exoPlayerControlSettings;
    this.exoPlayerControlViewIbCross = exoPlayerControlViewIbCross;
    this.exoPlayerControlViewParentalRating = exoPlayerControlViewParentalRating;
    this.exoPlayerControlViewTvVideoName = exoPlayerControlViewTvVideoName;
    this.exoPlayerControllerViewLlParent = exoPlayerControllerViewLlParent;
    this.exoPlayerIvActor = exoPlayerIvActor;
    this.exoPlayerIvAudio = exoPlayerIvAudio;
    this.exoPlayerIvSetting = exoPlayerIvSetting;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoVolumeControl = exoVolumeControl;
    this.exoplayerIbCast = exoplayerIbCast;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into
   * LayoutParams; the caller must attach the view and supply its params.
   */
  @NonNull
  public static ExoPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout_ attributes become LayoutParams
   * of the parent's type. Attaching is done separately with addView, so no view is attached before
   * bind has checked it.
   */
  @NonNull
  public static ExoPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exo_player_controller_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the casts below fail with ClassCastException. The order
   * of the lookups decides which missing view is reported when several are absent.
   */
  @NonNull
  public static ExoPlayerControllerViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // Every failed lookup breaks out to the throw below, and only the return inside the block
    // produces a binding. Example: if exo_brightness_control is missing, the three lookups before
    // it succeed, id becomes R.id.exo_brightness_control, the lookup returns null, and the message
    // names that ID.
    missingId: {
      id = R.id.activity_bright_cove_rlControls;
      // Searches the root's child views and their descendants, not rootView itself. If the view's
      // class does not match the declared type, assigning the generic result throws
      // ClassCastException here.
      LinearLayout activityBrightCoveRlControls = ViewBindings.findChildViewById(rootView, id);
      if (activityBrightCoveRlControls == null) {
        break missingId;
      }

      id = R.id.activity_video_player_ivNextSkip;
      ImageView activityVideoPlayerIvNextSkip = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerIvNextSkip == null) {
        break missingId;
      }

      id = R.id.activity_video_player_ivPrevSkip;
      ImageView activityVideoPlayerIvPrevSkip = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerIvPrevSkip == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its previous value and this step cannot fail.
      RelativeLayout activityVideoPlayerRlMain = (RelativeLayout) rootView;

      id = R.id.exo_brightness_control;
      SeekBar exoBrightnessControl = ViewBindings.findChildViewById(rootView, id);
      if (exoBrightnessControl == null) {
        break missingId;
      }

      id = R.id.exo_chromecast;
      ImageButton exoChromecast = ViewBindings.findChildViewById(rootView, id);
      if (exoChromecast == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exoNext;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_player_control_cast;
      ImageButton exoPlayerControlCast = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerControlCast == null) {
        break missingId;
      }

      id = R.id.exo_player_control_settings;
      ImageButton exoPlayerControlSettings = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerControlSettings == null) {
        break missingId;
      }

      id = R.id.exo_player_control_view_ibCross;
      ImageButton exoPlayerControlViewIbCross = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerControlViewIbCross == null) {
        break missingId;
      }

      id = R.id.exo_player_control_view_parentalRating;
      TextView exoPlayerControlViewParentalRating = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerControlViewParentalRating == null) {
        break missingId;
      }

      id = R.id.exo_player_control_view_tvVideoName;
      TextView exoPlayerControlViewTvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerControlViewTvVideoName == null) {
        break missingId;
      }

      id = R.id.exo_player_controller_view_llParent;
      LinearLayout exoPlayerControllerViewLlParent = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerControllerViewLlParent == null) {
        break missingId;
      }

      id = R.id.exo_player_ivActor;
      TextView exoPlayerIvActor = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerIvActor == null) {
        break missingId;
      }

      id = R.id.exo_player_ivAudio;
      TextView exoPlayerIvAudio = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerIvAudio == null) {
        break missingId;
      }

      id = R.id.exo_player_ivSetting;
      ImageButton exoPlayerIvSetting = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerIvSetting == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exoPrev;
      ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_volume_control;
      SeekBar exoVolumeControl = ViewBindings.findChildViewById(rootView, id);
      if (exoVolumeControl == null) {
        break missingId;
      }

      id = R.id.exoplayer_ibCast;
      ImageButton exoplayerIbCast = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerIbCast == null) {
        break missingId;
      }

      id = R.id.ll_main;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // Every argument is non-null at this point; rootView is cast again for the root field.
      return new ExoPlayerControllerViewBinding((RelativeLayout) rootView,
          activityBrightCoveRlControls, activityVideoPlayerIvNextSkip, activityVideoPlayerIvPrevSkip,
          activityVideoPlayerRlMain, exoBrightnessControl, exoChromecast, exoDuration, exoNext,
          exoPause, exoPlay, exoPlayerControlCast, exoPlayerControlSettings,
          exoPlayerControlViewIbCross, exoPlayerControlViewParentalRating,
          exoPlayerControlViewTvVideoName, exoPlayerControllerViewLlParent, exoPlayerIvActor,
          exoPlayerIvAudio, exoPlayerIvSetting, exoPosition, exoPrev, exoProgress,
          exoVolumeControl, exoplayerIbCast, llMain);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
