/*
 * Wraps one artist item and exposes its image, ivArtist, and its name, tvArtist. inflate passes
 * the inflated root to bind. bind looks up the image before the name and builds the binding only
 * when both exist. The first missing id ends up in the exception message.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

/**
 * Binding for item_artists: the artist image and name.
 */
public final class ItemArtistsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArtist;

  @NonNull
  public final TextView tvArtist;

  private ItemArtistsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArtist,
      @NonNull TextView tvArtist) {
    this.rootView = rootView;
    this.ivArtist = ivArtist;
    this.tvArtist = tvArtist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_artists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, the image is checked first, so the message names ivArtist.
      id = R.id.ivArtist;
      ImageView ivArtist = ViewBindings.findChildViewById(rootView, id);
      if (ivArtist == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a LinearLayout.
      return new ItemArtistsBinding((LinearLayout) rootView, ivArtist, tvArtist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
