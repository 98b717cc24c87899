/*
 * Wraps the inflated header-toolbar layout so callers get its back button and name text as typed
 * fields. Either inflate overload builds the view tree and hands it to bind, which finds each
 * required child and throws if one is absent; otherwise it returns an instance holding the root
 * and both children.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class WidgetHeaderToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton widgetHeaderToolbarIbBack;

  @NonNull
  public final TextView widgetHeaderToolbarTvName;

  private WidgetHeaderToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton widgetHeaderToolbarIbBack,
      @NonNull TextView widgetHeaderToolbarTvName) {
    this.rootView = rootView;
    this.widgetHeaderToolbarIbBack = widgetHeaderToolbarIbBack;
    this.widgetHeaderToolbarTvName = widgetHeaderToolbarTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards with addView; attachToParent true with a
    // null parent fails with a NullPointerException at that call.
    View root = inflater.inflate(R.layout.widget_header_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHeaderToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.widget_header_toolbar_ibBack;
      ImageButton widgetHeaderToolbarIbBack = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeaderToolbarIbBack == null) {
        break missingId;
      }

      id = R.id.widget_header_toolbar_tvName;
      TextView widgetHeaderToolbarTvName = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeaderToolbarTvName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new WidgetHeaderToolbarBinding((LinearLayout) rootView, widgetHeaderToolbarIbBack,
          widgetHeaderToolbarTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
