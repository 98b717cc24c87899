/*
 * Binds the item_actor layout: a RelativeLayout root, a name TextView and a poster ImageView. bind
 * looks up the two child views by id and reuses the root for the third field. The binding
 * therefore has three public views, but only two of them can be missing. The inflate overloads
 * create the tree and delegate to bind.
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

public final class ItemActorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemActorTvName;

  @NonNull
  public final ImageView itemCategoryContentIvPoster;

  /**
   * Refers to the same object as the private rootView, so getRoot and this field are two handles
   * on one view.
   */
  @NonNull
  public final RelativeLayout itemCategoryContentRlMain;

  private ItemActorBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemActorTvName,
      @NonNull ImageView itemCategoryContentIvPoster,
      @NonNull RelativeLayout itemCategoryContentRlMain) {
    this.rootView = rootView;
    this.itemActorTvName = itemActorTvName;
    this.itemCategoryContentIvPoster = itemCategoryContentIvPoster;
    this.itemCategoryContentRlMain = itemCategoryContentRlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_actor_tvName;
      TextView itemActorTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemActorTvName == null) {
        break missingId;
      }

      // Looked up after the name, so when both views are missing only the name's id is reported.
      id = R.id.item_category_content_ivPoster;
      ImageView itemCategoryContentIvPoster = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryContentIvPoster == null) {
        break missingId;
      }

      // The root itself fills this field. findChildViewById searches only beneath rootView, so the
      // root cannot be found that way, and no missing-view check is needed for it. A root that is
      // not a RelativeLayout fails here with ClassCastException.
      RelativeLayout itemCategoryContentRlMain = (RelativeLayout) rootView;

      return new ItemActorBinding((RelativeLayout) rootView, itemActorTvName,
          itemCategoryContentIvPoster, itemCategoryContentRlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
