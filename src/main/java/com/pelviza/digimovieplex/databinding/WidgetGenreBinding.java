/*
 * Binds the widget_genre layout: a LinearLayout root with a single required RecyclerView. The
 * inflate overloads inflate the layout and pass it to bind, which returns a binding if the
 * RecyclerView is found under the root and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class WidgetGenreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView widgetGenreRvGenre;

  private WidgetGenreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView widgetGenreRvGenre) {
    this.rootView = rootView;
    this.widgetGenreRvGenre = widgetGenreRvGenre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root that parent's layout params.
    // The view is added afterwards only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.widget_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGenreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView widgetGenreRvGenre = ViewBindings.findChildViewById(rootView, R.id.widget_genre_rvGenre);
      if (widgetGenreRvGenre == null) {
        id = R.id.widget_genre_rvGenre;
        break missingId;
      }

      return new WidgetGenreBinding((LinearLayout) rootView, widgetGenreRvGenre);
    }
    // For a missing RecyclerView this yields com.pelviza.digimovieplex:id/widget_genre_rvGenre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
