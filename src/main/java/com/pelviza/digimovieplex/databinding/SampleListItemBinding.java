/*
 * Binds one sample list row: a download ImageButton and a title TextView under a LinearLayout
 * root. Rows come from inflate, which loads the layout and passes it to bind, or from bind on an
 * existing view. Bind resolves both children by id and throws on the first one missing.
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

public final class SampleListItemBinding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton downloadButton;

  @NonNull
  public final TextView sampleTitle;

  private SampleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton downloadButton, @NonNull TextView sampleTitle) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.sampleTitle = sampleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below on request and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.sample_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked before the title, so a row missing both reports download_button.
      id = R.id.download_button;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.sample_title;
      TextView sampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (sampleTitle == null) {
        break missingId;
      }

      // Only now is the root cast, so a root of another type fails with ClassCastException after
      // both children were found.
      return new SampleListItemBinding((LinearLayout) rootView, downloadButton, sampleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
