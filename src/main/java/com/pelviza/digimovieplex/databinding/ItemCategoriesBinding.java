/*
 * Wraps one category tile and exposes its picture, the gradient image laid over it and the name
 * text. The root is a RelativeLayout, so getRoot and the constructor use that type rather than
 * LinearLayout. inflate hands the inflated root to bind. bind looks up the three children in the
 * order gradient, image, name. The binding is built only if all three are found; otherwise the
 * first missing id is reported.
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

/**
 * Binding for item_categories: the category image, the gradient laid over it and the name.
 */
public final class ItemCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCategoriesIvGradient;

  @NonNull
  public final ImageView itemCategoriesIvImage;

  @NonNull
  public final TextView itemCategoriesTvName;

  /**
   * Private, so tiles come only from bind, where every field has already been checked as non-null.
   */
  private ItemCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCategoriesIvGradient, @NonNull ImageView itemCategoriesIvImage,
      @NonNull TextView itemCategoriesTvName) {
    this.rootView = rootView;
    this.itemCategoriesIvGradient = itemCategoriesIvGradient;
    this.itemCategoriesIvImage = itemCategoriesIvImage;
    this.itemCategoriesTvName = itemCategoriesTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the gradient is present but the image is missing, id stays at
    // R.id.item_categories_ivImage and the name is never looked up.
    missingId: {
      id = R.id.item_categories_ivGradient;
      ImageView itemCategoriesIvGradient = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoriesIvGradient == null) {
        break missingId;
      }

      id = R.id.item_categories_ivImage;
      ImageView itemCategoriesIvImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoriesIvImage == null) {
        break missingId;
      }

      id = R.id.item_categories_tvName;
      // findChildViewById is generic, so a view of the wrong type under this id throws
      // ClassCastException on assignment instead of returning null.
      TextView itemCategoriesTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoriesTvName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ItemCategoriesBinding((RelativeLayout) rootView, itemCategoriesIvGradient,
          itemCategoriesIvImage, itemCategoriesTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
