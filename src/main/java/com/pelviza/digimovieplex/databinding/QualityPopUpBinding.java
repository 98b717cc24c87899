/*
 * Binds the quality popup layout: six TextViews named for 1080, 270, 360, 540, 720 and auto, plus
 * a separator view, all under a LinearLayout root. Callers inflate the layout through either
 * inflate overload or pass an existing view to bind. Bind resolves every view by id in a fixed
 * order and builds the binding only when all seven are present.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class QualityPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes both from one cast of the root.
   */
  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final TextView qualityPopUpTv1080;

  @NonNull
  public final TextView qualityPopUpTv270;

  @NonNull
  public final TextView qualityPopUpTv360;

  @NonNull
  public final TextView qualityPopUpTv540;

  @NonNull
  public final TextView qualityPopUpTv720;

  @NonNull
  public final TextView qualityPopUpTvAuto;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View rowHistoryListViewSeparator;

  private QualityPopUpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popup,
      @NonNull TextView qualityPopUpTv1080, @NonNull TextView qualityPopUpTv270,
      @NonNull TextView qualityPopUpTv360, @NonNull TextView qualityPopUpTv540,
      @NonNull TextView qualityPopUpTv720, @NonNull TextView qualityPopUpTvAuto,
      @NonNull View rowHistoryListViewSeparator) {
    this.rootView = rootView;
    this.popup = popup;
    this.qualityPopUpTv1080 = qualityPopUpTv1080;
    this.qualityPopUpTv270 = qualityPopUpTv270;
    this.qualityPopUpTv360 = qualityPopUpTv360;
    this.qualityPopUpTv540 = qualityPopUpTv540;
    this.qualityPopUpTv720 = qualityPopUpTv720;
    this.qualityPopUpTvAuto = qualityPopUpTvAuto;
    this.rowHistoryListViewSeparator = rowHistoryListViewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by hand below; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.quality_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityPopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before any
      // option is checked.
      LinearLayout popup = (LinearLayout) rootView;

      // Checks run in field order rather than by numeric value: 1080, 270, 360, 540, 720, auto,
      // then the separator. Example: a tree missing both tv540 and tvAuto stops at tv540, so id
      // holds R.id.quality_pop_up_tv540 and that name is the one in the exception.
      id = R.id.quality_pop_up_tv1080;
      TextView qualityPopUpTv1080 = ViewBindings.findChildViewById(rootView, id);
      if (qualityPopUpTv1080 == null) {
        break missingId;
      }

      id = R.id.quality_pop_up_tv270;
      TextView qualityPopUpTv270 = ViewBindings.findChildViewById(rootView, id);
      if (qualityPopUpTv270 == null) {
        break missingId;
      }

      id = R.id.quality_pop_up_tv360;
      TextView qualityPopUpTv360 = ViewBindings.findChildViewById(rootView, id);
      if (qualityPopUpTv360 == null) {
        break missingId;
      }

      id = R.id.quality_pop_up_tv540;
      TextView qualityPopUpTv540 = ViewBindings.findChildViewById(rootView, id);
      if (qualityPopUpTv540 == null) {
        break missingId;
      }

      id = R.id.quality_pop_up_tv720;
      TextView qualityPopUpTv720 = ViewBindings.findChildViewById(rootView, id);
      if (qualityPopUpTv720 == null) {
        break missingId;
      }

      id = R.id.quality_pop_up_tvAuto;
      TextView qualityPopUpTvAuto = ViewBindings.findChildViewById(rootView, id);
      if (qualityPopUpTvAuto == null) {
        break missingId;
      }

      id = R.id.row_history_list_viewSeparator;
      View rowHistoryListViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rowHistoryListViewSeparator == null) {
        break missingId;
      }

      return new QualityPopUpBinding((LinearLayout) rootView, popup, qualityPopUpTv1080,
          qualityPopUpTv270, qualityPopUpTv360, qualityPopUpTv540, qualityPopUpTv720,
          qualityPopUpTvAuto, rowHistoryListViewSeparator);
    }
    // getResourceName gives the id's package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
