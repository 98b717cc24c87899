/*
 * Binds the main toolbar layout, exposing a cast route button, search and settings icons and a
 * subscribe container over a LinearLayout root. Both inflate overloads end in bind, which resolves
 * the four children in order. It throws, naming the first absent id, before any instance exists,
 * so a returned binding always has every field set.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class WidgetToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MediaRouteButton from AndroidX MediaRouter; removing it from the layout makes bind throw.
   */
  @NonNull
  public final MediaRouteButton widgetToolbarCast;

  @NonNull
  public final ImageView widgetToolbarIvSearch;

  @NonNull
  public final ImageView widgetToolbarIvSetting;

  @NonNull
  public final LinearLayout widgetToolbarLlSubscribe;

  private WidgetToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull MediaRouteButton widgetToolbarCast, @NonNull ImageView widgetToolbarIvSearch,
      @NonNull ImageView widgetToolbarIvSetting, @NonNull LinearLayout widgetToolbarLlSubscribe) {
    this.rootView = rootView;
    this.widgetToolbarCast = widgetToolbarCast;
    this.widgetToolbarIvSearch = widgetToolbarIvSearch;
    this.widgetToolbarIvSetting = widgetToolbarIvSetting;
    this.widgetToolbarLlSubscribe = widgetToolbarLlSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root parameters are built without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Third argument is false regardless of attachToParent; attaching is done separately below.
    View root = inflater.inflate(R.layout.widget_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolbarBinding bind(@NonNull View rootView) {
    int id;
    // If both search and settings icons are absent, the message names only the search id because
    // lookups stop at the first null.
    missingId: {
      id = R.id.widget_toolbar_cast;
      MediaRouteButton widgetToolbarCast = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbarCast == null) {
        break missingId;
      }

      id = R.id.widget_toolbar_ivSearch;
      ImageView widgetToolbarIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbarIvSearch == null) {
        break missingId;
      }

      id = R.id.widget_toolbar_ivSetting;
      ImageView widgetToolbarIvSetting = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbarIvSetting == null) {
        break missingId;
      }

      id = R.id.widget_toolbar_llSubscribe;
      LinearLayout widgetToolbarLlSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbarLlSubscribe == null) {
        break missingId;
      }

      return new WidgetToolbarBinding((LinearLayout) rootView, widgetToolbarCast,
          widgetToolbarIvSearch, widgetToolbarIvSetting, widgetToolbarLlSubscribe);
    }
    // Yields a message made of the fixed prefix followed by the package-qualified name of, for
    // example, the widget_toolbar_ivSetting id when that view was the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
