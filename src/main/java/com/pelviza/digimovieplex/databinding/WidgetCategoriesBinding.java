/*
 * Binds the widget_categories layout: a LinearLayout root with one required RecyclerView. The
 * inflate overloads load the layout and hand it to bind, which returns a binding when the
 * RecyclerView is found and otherwise throws a NullPointerException naming its id.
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

public final class WidgetCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView widgetCategoriesRvGenre;

  private WidgetCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView widgetCategoriesRvGenre) {
    this.rootView = rootView;
    this.widgetCategoriesRvGenre = widgetCategoriesRvGenre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is attached only below, when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCategoriesBinding bind(@NonNull View rootView) {
    // Set only when the lookup fails, which is the single path that reaches the code after the
    // block.
    int id;
    missingId: {
      RecyclerView widgetCategoriesRvGenre = ViewBindings.findChildViewById(rootView, R.id.widget_categories_rvGenre);
      if (widgetCategoriesRvGenre == null) {
        id = R.id.widget_categories_rvGenre;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WidgetCategoriesBinding((LinearLayout) rootView, widgetCategoriesRvGenre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
