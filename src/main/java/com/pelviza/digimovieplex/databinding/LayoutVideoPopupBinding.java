/*
 * Wraps the views of the video popup layout so callers reach them as typed fields instead of
 * repeated id lookups. Callers start at either inflate overload or hand an already inflated view
 * to bind. Every path ends in bind, which resolves each child by id and only then builds the
 * instance through the private constructor. The instance holds only these fixed view references,
 * so it stays usable for as long as that view tree is.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class LayoutVideoPopupBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout lPopup;

  @NonNull
  public final RadioGroup layoutVideoPopRgLanguage;

  @NonNull
  public final RadioButton layoutVideoPopupRbAudioOne;

  @NonNull
  public final RadioButton layoutVideoPopupRbAudioTwo;

  @NonNull
  public final TextView tvAudioLanguage;

  @NonNull
  public final TextView tvAutoPlay;

  @NonNull
  public final TextView tvCast;

  @NonNull
  public final TextView tvSubtitles;

  private LayoutVideoPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lPopup,
      @NonNull RadioGroup layoutVideoPopRgLanguage, @NonNull RadioButton layoutVideoPopupRbAudioOne,
      @NonNull RadioButton layoutVideoPopupRbAudioTwo, @NonNull TextView tvAudioLanguage,
      @NonNull TextView tvAutoPlay, @NonNull TextView tvCast, @NonNull TextView tvSubtitles) {
    this.rootView = rootView;
    this.lPopup = lPopup;
    this.layoutVideoPopRgLanguage = layoutVideoPopRgLanguage;
    this.layoutVideoPopupRbAudioOne = layoutVideoPopupRbAudioOne;
    this.layoutVideoPopupRbAudioTwo = layoutVideoPopupRbAudioTwo;
    this.tvAudioLanguage = tvAudioLanguage;
    this.tvAutoPlay = tvAutoPlay;
    this.tvCast = tvCast;
    this.tvSubtitles = tvSubtitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for the root from
    // the parent, while attachment is left to the next step; attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_video_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first required view, in the order below, that the tree lacks.
    missingId: {
      // Casting the root first means a root that is not a LinearLayout fails with
      // ClassCastException before any child is looked up.
      LinearLayout lPopup = (LinearLayout) rootView;

      id = R.id.layout_video_pop_rgLanguage;
      RadioGroup layoutVideoPopRgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoPopRgLanguage == null) {
        break missingId;
      }

      id = R.id.layout_video_popup_rbAudioOne;
      RadioButton layoutVideoPopupRbAudioOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoPopupRbAudioOne == null) {
        break missingId;
      }

      id = R.id.layout_video_popup_rbAudioTwo;
      RadioButton layoutVideoPopupRbAudioTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoPopupRbAudioTwo == null) {
        break missingId;
      }

      id = R.id.tvAudioLanguage;
      TextView tvAudioLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioLanguage == null) {
        break missingId;
      }

      id = R.id.tvAutoPlay;
      TextView tvAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPlay == null) {
        break missingId;
      }

      id = R.id.tvCast;
      TextView tvCast = ViewBindings.findChildViewById(rootView, id);
      if (tvCast == null) {
        break missingId;
      }

      id = R.id.tvSubtitles;
      TextView tvSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitles == null) {
        break missingId;
      }

      return new LayoutVideoPopupBinding((LinearLayout) rootView, lPopup, layoutVideoPopRgLanguage,
          layoutVideoPopupRbAudioOne, layoutVideoPopupRbAudioTwo, tvAudioLanguage, tvAutoPlay,
          tvCast, tvSubtitles);
    }
    // Example: if the radio group and both radio buttons exist but tvAudioLanguage does not, id is
    // R.id.tvAudioLanguage here and the message ends with its full name in
    // package:id/tvAudioLanguage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
