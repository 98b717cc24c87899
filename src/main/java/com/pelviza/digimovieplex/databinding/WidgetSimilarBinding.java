/*
 * Binds the widget_similar layout to typed fields for its root container and its RecyclerView;
 * inflate creates the tree and bind checks for the list before building the instance.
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

public final class WidgetSimilarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout widgetSimilarLlMain;

  @NonNull
  public final RecyclerView widgetSimilarRvList;

  private WidgetSimilarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout widgetSimilarLlMain, @NonNull RecyclerView widgetSimilarRvList) {
    this.rootView = rootView;
    this.widgetSimilarLlMain = widgetSimilarLlMain;
    this.widgetSimilarRvList = widgetSimilarRvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attachment, if asked for, happens through addView on a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSimilarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The main container is the root itself, so it needs no lookup and no id; this cast throws
      // ClassCastException rather than the missing-view exception when the root type differs.
      LinearLayout widgetSimilarLlMain = (LinearLayout) rootView;

      // The list is the only child searched for, so it is the only id the error path can ever
      // report.
      id = R.id.widget_similar_rvList;
      RecyclerView widgetSimilarRvList = ViewBindings.findChildViewById(rootView, id);
      if (widgetSimilarRvList == null) {
        break missingId;
      }

      return new WidgetSimilarBinding((LinearLayout) rootView, widgetSimilarLlMain,
          widgetSimilarRvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
