/*
 * Gives typed access to the six child views of the layout_download_footer layout, whose root is a
 * RelativeLayout. The children are cancel, pause and resume buttons, a progress bar and two text
 * views. Callers either inflate the layout with one of the two overloads, both of which pass the
 * result to bind, or bind a tree they already hold. bind resolves every child by id and returns a
 * fully populated instance, or throws if any child is absent. Each field is final and set once in
 * the private constructor.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class LayoutDownloadFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton layoutDownloadFooterIbCancel;

  @NonNull
  public final ImageButton layoutDownloadFooterIbPause;

  @NonNull
  public final ImageButton layoutDownloadFooterIbResume;

  @NonNull
  public final ProgressBar layoutDownloadFooterPbProgress;

  @NonNull
  public final TextView layoutDownloadFooterTvDownload;

  @NonNull
  public final TextView layoutDownloadFooterTvProgress;

  private LayoutDownloadFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton layoutDownloadFooterIbCancel,
      @NonNull ImageButton layoutDownloadFooterIbPause,
      @NonNull ImageButton layoutDownloadFooterIbResume,
      @NonNull ProgressBar layoutDownloadFooterPbProgress,
      @NonNull TextView layoutDownloadFooterTvDownload,
      @NonNull TextView layoutDownloadFooterTvProgress) {
    this.rootView = rootView;
    this.layoutDownloadFooterIbCancel = layoutDownloadFooterIbCancel;
    this.layoutDownloadFooterIbPause = layoutDownloadFooterIbPause;
    this.layoutDownloadFooterIbResume = layoutDownloadFooterIbResume;
    this.layoutDownloadFooterPbProgress = layoutDownloadFooterPbProgress;
    this.layoutDownloadFooterTvDownload = layoutDownloadFooterTvDownload;
    this.layoutDownloadFooterTvProgress = layoutDownloadFooterTvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, leaving the root free of container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false this returns the inflated root itself, not the parent. The
    // explicit addView below is the only attaching step, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_download_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadFooterBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in a fixed order, and each sets id first. If, say, the pause and resume
    // buttons are both missing, the break happens at the pause lookup, and only
    // layout_download_footer_ibPause is reported.
    missingId: {
      id = R.id.layout_download_footer_ibCancel;
      ImageButton layoutDownloadFooterIbCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadFooterIbCancel == null) {
        break missingId;
      }

      id = R.id.layout_download_footer_ibPause;
      ImageButton layoutDownloadFooterIbPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadFooterIbPause == null) {
        break missingId;
      }

      id = R.id.layout_download_footer_ibResume;
      ImageButton layoutDownloadFooterIbResume = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadFooterIbResume == null) {
        break missingId;
      }

      id = R.id.layout_download_footer_pbProgress;
      ProgressBar layoutDownloadFooterPbProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadFooterPbProgress == null) {
        break missingId;
      }

      id = R.id.layout_download_footer_tvDownload;
      TextView layoutDownloadFooterTvDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadFooterTvDownload == null) {
        break missingId;
      }

      id = R.id.layout_download_footer_tvProgress;
      TextView layoutDownloadFooterTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadFooterTvProgress == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root must be a RelativeLayout for the
      // cast to succeed.
      return new LayoutDownloadFooterBinding((RelativeLayout) rootView,
          layoutDownloadFooterIbCancel, layoutDownloadFooterIbPause, layoutDownloadFooterIbResume,
          layoutDownloadFooterPbProgress, layoutDownloadFooterTvDownload,
          layoutDownloadFooterTvProgress);
    }
    // Turns the id of the first missing view into its package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
