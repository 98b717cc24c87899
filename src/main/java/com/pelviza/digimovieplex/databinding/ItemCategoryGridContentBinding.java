/*
 * Binds the item_category_grid_content layout to typed fields. Either inflate builds a new view
 * tree from that layout or the caller supplies an existing one, and both paths end in bind. bind
 * looks up the poster ImageView under the root and wraps the root RelativeLayout. When a required
 * child is absent, both paths fail with the same NullPointerException.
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

public final class ItemCategoryGridContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCategoryGridContentIvPoster;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout itemCategoryGridContentRlMain;

  private ItemCategoryGridContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCategoryGridContentIvPoster,
      @NonNull RelativeLayout itemCategoryGridContentRlMain) {
    this.rootView = rootView;
    this.itemCategoryGridContentIvPoster = itemCategoryGridContentIvPoster;
    this.itemCategoryGridContentRlMain = itemCategoryGridContentRlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryGridContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root
    // keeps only what the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryGridContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater size the root with the
    // parent's layout params without adding it yet. The add happens only in the branch below.
    View root = inflater.inflate(R.layout.item_category_grid_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGridContentBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.item_category_grid_content_ivPoster;
      ImageView itemCategoryGridContentIvPoster = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGridContentIvPoster == null) {
        break missingId;
      }

      // The cast can't come back null, so this step sets no id and cannot reach the missing-view
      // exception. A root that is not a RelativeLayout fails here with ClassCastException instead.
      RelativeLayout itemCategoryGridContentRlMain = (RelativeLayout) rootView;

      return new ItemCategoryGridContentBinding((RelativeLayout) rootView,
          itemCategoryGridContentIvPoster, itemCategoryGridContentRlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
