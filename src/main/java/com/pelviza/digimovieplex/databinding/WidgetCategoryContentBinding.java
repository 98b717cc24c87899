/*
 * Binds the widget_category_content layout, a LinearLayout root with a more container, an arrow
 * image, an all-show container, a RecyclerView and two TextViews. The inflate overloads inflate
 * the layout and pass the root to bind, which looks up the six children one at a time in field
 * order and reuses the root itself as widgetCategoryContentLlParent. A binding comes back only
 * when every looked-up child is present. The first missing one ends the lookups and is reported by
 * resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class WidgetCategoryContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout moreLl;

  @NonNull
  public final ImageView widgetCategoryContentIvArrow;

  @NonNull
  public final LinearLayout widgetCategoryContentLlParent;

  @NonNull
  public final RelativeLayout widgetCategoryContentRlAllShow;

  @NonNull
  public final RecyclerView widgetCategoryContentRvShow;

  @NonNull
  public final TextView widgetCategoryContentTvMore;

  @NonNull
  public final TextView widgetCategoryContentTvShow;

  private WidgetCategoryContentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout moreLl, @NonNull ImageView widgetCategoryContentIvArrow,
      @NonNull LinearLayout widgetCategoryContentLlParent,
      @NonNull RelativeLayout widgetCategoryContentRlAllShow,
      @NonNull RecyclerView widgetCategoryContentRvShow, @NonNull TextView widgetCategoryContentTvMore,
      @NonNull TextView widgetCategoryContentTvShow) {
    this.rootView = rootView;
    this.moreLl = moreLl;
    this.widgetCategoryContentIvArrow = widgetCategoryContentIvArrow;
    this.widgetCategoryContentLlParent = widgetCategoryContentLlParent;
    this.widgetCategoryContentRlAllShow = widgetCategoryContentRlAllShow;
    this.widgetCategoryContentRvShow = widgetCategoryContentRvShow;
    this.widgetCategoryContentTvMore = widgetCategoryContentTvMore;
    this.widgetCategoryContentTvShow = widgetCategoryContentTvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it generate layout params without adding the
    // view; attachToParent true adds it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_category_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCategoryContentBinding bind(@NonNull View rootView) {
    // Written only on a failed lookup, just before the break, so the code after the block always
    // has the id of the view that was missing.
    int id;
    missingId: {
      // Order matters for the error: when several views are missing, whichever comes first in this
      // sequence is the one reported.
      RelativeLayout moreLl = ViewBindings.findChildViewById(rootView, R.id.more_ll);
      if (moreLl == null) {
        id = R.id.more_ll;
        break missingId;
      }

      ImageView widgetCategoryContentIvArrow = ViewBindings.findChildViewById(rootView, R.id.widget_category_content_ivArrow);
      if (widgetCategoryContentIvArrow == null) {
        id = R.id.widget_category_content_ivArrow;
        break missingId;
      }

      // The root layout doubles as the parent container.
      LinearLayout widgetCategoryContentLlParent = (LinearLayout) rootView;

      // The parent field needs no lookup and cannot fail; from here the remaining four children
      // are found by id as before.
      RelativeLayout widgetCategoryContentRlAllShow = ViewBindings.findChildViewById(rootView, R.id.widget_category_content_rlAllShow);
      if (widgetCategoryContentRlAllShow == null) {
        id = R.id.widget_category_content_rlAllShow;
        break missingId;
      }

      RecyclerView widgetCategoryContentRvShow = ViewBindings.findChildViewById(rootView, R.id.widget_category_content_rvShow);
      if (widgetCategoryContentRvShow == null) {
        id = R.id.widget_category_content_rvShow;
        break missingId;
      }

      TextView widgetCategoryContentTvMore = ViewBindings.findChildViewById(rootView, R.id.widget_category_content_tvMore);
      if (widgetCategoryContentTvMore == null) {
        id = R.id.widget_category_content_tvMore;
        break missingId;
      }

      TextView widgetCategoryContentTvShow = ViewBindings.findChildViewById(rootView, R.id.widget_category_content_tvShow);
      if (widgetCategoryContentTvShow == null) {
        id = R.id.widget_category_content_tvShow;
        break missingId;
      }

      // rootView and widgetCategoryContentLlParent are the same object here, cast to LinearLayout
      // once for each.
      return new WidgetCategoryContentBinding((LinearLayout) rootView, moreLl,
          widgetCategoryContentIvArrow, widgetCategoryContentLlParent, widgetCategoryContentRlAllShow,
          widgetCategoryContentRvShow, widgetCategoryContentTvMore, widgetCategoryContentTvShow);
    }
    // For example, without the more text view the message ends in
    // com.pelviza.digimovieplex:id/widget_category_content_tvMore.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined directly to the resource name, separated only by the
    // prefix's trailing space.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
