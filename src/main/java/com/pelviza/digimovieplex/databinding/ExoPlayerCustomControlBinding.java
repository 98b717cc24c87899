/*
 * Binds R.layout.exo_player_custom_control, whose RelativeLayout root holds three image views:
 * imgCasting, imgExpand and imgPlay. inflate builds the tree and hands its root to bind. bind
 * looks up img_casting, img_expand and img_play in that order and throws a NullPointerException
 * naming the first one that is absent. A returned instance therefore has all three fields set.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ExoPlayerCustomControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCasting;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgPlay;

  private ExoPlayerCustomControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCasting, @NonNull ImageView imgExpand, @NonNull ImageView imgPlay) {
    this.rootView = rootView;
    this.imgCasting = imgCasting;
    this.imgExpand = imgExpand;
    this.imgPlay = imgPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerCustomControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerCustomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take the parent's LayoutParams without being
    // attached; the addView below attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.exo_player_custom_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerCustomControlBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the exception can name whichever lookup broke out.
    int id;
    missingId: {
      id = R.id.img_casting;
      ImageView imgCasting = ViewBindings.findChildViewById(rootView, id);
      if (imgCasting == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ExoPlayerCustomControlBinding((RelativeLayout) rootView, imgCasting, imgExpand,
          imgPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
