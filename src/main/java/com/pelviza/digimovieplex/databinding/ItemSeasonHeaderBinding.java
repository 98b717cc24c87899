/*
 * Binds the item_season_header layout: a LinearLayout root holding a header TextView and a plain
 * View. inflate builds the tree from the layout, attaches it only when asked, then passes it to
 * bind. bind finds the text first and the bar second, and throws naming the first one absent. When
 * both are present, it returns a holder with the root and the two children.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ItemSeasonHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSeasonHeaderTvHeader;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup without a type failure.
   */
  @NonNull
  public final View itemSeasonHeaderVBar;

  private ItemSeasonHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSeasonHeaderTvHeader, @NonNull View itemSeasonHeaderVBar) {
    this.rootView = rootView;
    this.itemSeasonHeaderTvHeader = itemSeasonHeaderTvHeader;
    this.itemSeasonHeaderVBar = itemSeasonHeaderVBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying a parent here only gives the inflater layout params for the root.
    View root = inflater.inflate(R.layout.item_season_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonHeaderBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The text is checked first, so if the tree lacks both children the message names the header
      // text's id.
      id = R.id.item_season_header_tvHeader;
      TextView itemSeasonHeaderTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemSeasonHeaderTvHeader == null) {
        break missingId;
      }

      id = R.id.item_season_header_vBar;
      // Because the target type is View, this check fails only when no descendant carries the id
      // at all.
      View itemSeasonHeaderVBar = ViewBindings.findChildViewById(rootView, id);
      if (itemSeasonHeaderVBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemSeasonHeaderBinding((LinearLayout) rootView, itemSeasonHeaderTvHeader,
          itemSeasonHeaderVBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
