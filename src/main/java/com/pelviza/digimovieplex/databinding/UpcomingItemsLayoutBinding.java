/*
 * Binds the upcoming_items_layout, a LinearLayout root with a description text, an image, a name
 * text and a trailer container, to public final fields. Both inflate overloads inflate the layout
 * and delegate to bind, which fetches the four children by id and returns a binding only if all
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class UpcomingItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlWatchTrailer;

  private UpcomingItemsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTxt, @NonNull ImageView img, @NonNull TextView name,
      @NonNull RelativeLayout rlWatchTrailer) {
    this.rootView = rootView;
    this.descriptionTxt = descriptionTxt;
    this.img = img;
    this.name = name;
    this.rlWatchTrailer = rlWatchTrailer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is attached afterwards when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.upcoming_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingItemsLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path after the block knows which view was being looked
    // for.
    int id;
    missingId: {
      id = R.id.description_txt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_watch_trailer;
      RelativeLayout rlWatchTrailer = ViewBindings.findChildViewById(rootView, id);
      if (rlWatchTrailer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups, so a root of another type
      // fails with ClassCastException even when every child was found.
      return new UpcomingItemsLayoutBinding((LinearLayout) rootView, descriptionTxt, img, name,
          rlWatchTrailer);
    }
    // Reached only through a break. A missing trailer container, for example, is reported as
    // com.pelviza.digimovieplex:id/rl_watch_trailer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
