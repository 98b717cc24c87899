/*
 * Binds one recent search entry: a clock ImageView and a TextView under a RelativeLayout root.
 * Inflate loads the layout and hands it to bind, which looks up both children and throws naming
 * the first one absent.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class RecentSearchLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout root, returned by getRoot; bind casts the given view to this type only
   * after both children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final TextView recentTxt;

  private RecentSearchLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClock,
      @NonNull TextView recentTxt) {
    this.rootView = rootView;
    this.imgClock = imgClock;
    this.recentTxt = recentTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment follows separately and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.recent_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Clock first, text second: a tree lacking both reports img_clock.
      id = R.id.img_clock;
      ImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.recent_txt;
      TextView recentTxt = ViewBindings.findChildViewById(rootView, id);
      if (recentTxt == null) {
        break missingId;
      }

      return new RecentSearchLayoutBinding((RelativeLayout) rootView, imgClock, recentTxt);
    }
    // The message carries the id's full resource name, such as package:id/recent_txt when only the
    // text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
