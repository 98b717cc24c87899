/*
 * Binds the poster layout: a player view, mute and unmute icons, a gradient and poster image, and
 * replay and volume containers, all exposed as final fields. Inflation goes through inflate, which
 * builds the tree detached, optionally adds it to the parent, and passes it to bind. bind looks
 * the children up one by one in a fixed order and stops at the first absent one with an exception
 * naming its resource id. The poster container is not looked up because it is the root view
 * itself.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class WidgetPosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView widgetPosterIbAudioMute;

  @NonNull
  public final ImageView widgetPosterIbAudioUnmute;

  @NonNull
  public final ImageView widgetPosterIvGradient;

  @NonNull
  public final ImageView widgetPosterIvPoster;

  /**
   * Refers to the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final RelativeLayout widgetPosterLlPoster;

  @NonNull
  public final LinearLayout widgetPosterLlReplay;

  @NonNull
  public final LinearLayout widgetPosterLlVolume;

  private WidgetPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView exoPlayerView, @NonNull ImageView widgetPosterIbAudioMute,
      @NonNull ImageView widgetPosterIbAudioUnmute, @NonNull ImageView widgetPosterIvGradient,
      @NonNull ImageView widgetPosterIvPoster, @NonNull RelativeLayout widgetPosterLlPoster,
      @NonNull LinearLayout widgetPosterLlReplay, @NonNull LinearLayout widgetPosterLlVolume) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
    this.widgetPosterIbAudioMute = widgetPosterIbAudioMute;
    this.widgetPosterIbAudioUnmute = widgetPosterIbAudioUnmute;
    this.widgetPosterIvGradient = widgetPosterIvGradient;
    this.widgetPosterIvPoster = widgetPosterIvPoster;
    this.widgetPosterLlPoster = widgetPosterLlPoster;
    this.widgetPosterLlReplay = widgetPosterLlReplay;
    this.widgetPosterLlVolume = widgetPosterLlVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only supplies layout
    // parameters; addView then attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPosterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; for a layout missing both the mute and replay views, only the
    // mute id reaches the message because the first failed check breaks out.
    missingId: {
      id = R.id.exo_player_view;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.widget_poster_ibAudioMute;
      ImageView widgetPosterIbAudioMute = ViewBindings.findChildViewById(rootView, id);
      if (widgetPosterIbAudioMute == null) {
        break missingId;
      }

      id = R.id.widget_poster_ibAudioUnmute;
      ImageView widgetPosterIbAudioUnmute = ViewBindings.findChildViewById(rootView, id);
      if (widgetPosterIbAudioUnmute == null) {
        break missingId;
      }

      id = R.id.widget_poster_ivGradient;
      ImageView widgetPosterIvGradient = ViewBindings.findChildViewById(rootView, id);
      if (widgetPosterIvGradient == null) {
        break missingId;
      }

      id = R.id.widget_poster_ivPoster;
      ImageView widgetPosterIvPoster = ViewBindings.findChildViewById(rootView, id);
      if (widgetPosterIvPoster == null) {
        break missingId;
      }

      // No lookup here: the poster container is the root, so this cast cannot report a missing id
      // and instead throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout widgetPosterLlPoster = (RelativeLayout) rootView;

      id = R.id.widget_poster_llReplay;
      LinearLayout widgetPosterLlReplay = ViewBindings.findChildViewById(rootView, id);
      if (widgetPosterLlReplay == null) {
        break missingId;
      }

      id = R.id.widget_poster_llVolume;
      LinearLayout widgetPosterLlVolume = ViewBindings.findChildViewById(rootView, id);
      if (widgetPosterLlVolume == null) {
        break missingId;
      }

      return new WidgetPosterBinding((RelativeLayout) rootView, exoPlayerView,
          widgetPosterIbAudioMute, widgetPosterIbAudioUnmute, widgetPosterIvGradient,
          widgetPosterIvPoster, widgetPosterLlPoster, widgetPosterLlReplay, widgetPosterLlVolume);
    }
    // Converts the last attempted id into its full resource name for the message, so callers see
    // the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
