/*
 * Wraps one poster item of a category's content list. Its RelativeLayout root also serves as the
 * itemCategoryContentRlMain field. inflate passes the inflated root to bind. bind looks up only
 * the poster, then assigns the root to both rootView and itemCategoryContentRlMain, so the two
 * always refer to the same object.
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

/**
 * Binding for item_category_content: the poster inside the root, which carries the id
 * itemCategoryContentRlMain.
 */
public final class ItemCategoryContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCategoryContentIvPoster;

  @NonNull
  public final RelativeLayout itemCategoryContentRlMain;

  /**
   * Private, so instances exist only after bind has found the poster.
   */
  private ItemCategoryContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCategoryContentIvPoster,
      @NonNull RelativeLayout itemCategoryContentRlMain) {
    this.rootView = rootView;
    this.itemCategoryContentIvPoster = itemCategoryContentIvPoster;
    this.itemCategoryContentRlMain = itemCategoryContentRlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_category_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The poster is the only lookup, so it is the only id that can reach the throw below.
      id = R.id.item_category_content_ivPoster;
      ImageView itemCategoryContentIvPoster = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryContentIvPoster == null) {
        break missingId;
      }

      // The root carries this id itself, so it is rootView and never a lookup result.
      RelativeLayout itemCategoryContentRlMain = (RelativeLayout) rootView;

      // Throws ClassCastException if the item's root is not a RelativeLayout.
      return new ItemCategoryContentBinding((RelativeLayout) rootView, itemCategoryContentIvPoster,
          itemCategoryContentRlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
