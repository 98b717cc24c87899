/*
 * Gives typed access to the views of the layout_audio_popup layout, whose root is a ScrollView.
 * The views are a button, a title text, a radio group and an inner LinearLayout. The inflate
 * overloads produce the tree and delegate to bind, and bind can also wrap a tree created
 * elsewhere. bind requires all four children and throws at the first absent one, so a returned
 * instance never has a null field.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class LayoutAudioPopupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button layoutAudioBtnDone;

  @NonNull
  public final TextView layoutAudioPopUpTvTitle;

  @NonNull
  public final RadioGroup layoutVideoPopRgLanguage;

  @NonNull
  public final LinearLayout llAudioPopup;

  private LayoutAudioPopupBinding(@NonNull ScrollView rootView, @NonNull Button layoutAudioBtnDone,
      @NonNull TextView layoutAudioPopUpTvTitle, @NonNull RadioGroup layoutVideoPopRgLanguage,
      @NonNull LinearLayout llAudioPopup) {
    this.rootView = rootView;
    this.layoutAudioBtnDone = layoutAudioBtnDone;
    this.layoutAudioPopUpTvTitle = layoutAudioPopUpTvTitle;
    this.layoutVideoPopRgLanguage = layoutVideoPopRgLanguage;
    this.llAudioPopup = llAudioPopup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches here. Attaching is the
    // separate addView step, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_audio_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioPopupBinding bind(@NonNull View rootView) {
    int id;
    // Views are resolved in order: button, title, radio group, inner layout. id tracks the current
    // one, so a break leaves it naming the first that was not found.
    missingId: {
      id = R.id.layout_audio_btnDone;
      Button layoutAudioBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioBtnDone == null) {
        break missingId;
      }

      id = R.id.layout_audio_pop_up_tvTitle;
      TextView layoutAudioPopUpTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioPopUpTvTitle == null) {
        break missingId;
      }

      id = R.id.layout_video_pop_rgLanguage;
      RadioGroup layoutVideoPopRgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoPopRgLanguage == null) {
        break missingId;
      }

      id = R.id.ll_audio_popup;
      LinearLayout llAudioPopup = ViewBindings.findChildViewById(rootView, id);
      if (llAudioPopup == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; a different root type fails here with
      // ClassCastException rather than the missing-view error.
      return new LayoutAudioPopupBinding((ScrollView) rootView, layoutAudioBtnDone,
          layoutAudioPopUpTvTitle, layoutVideoPopRgLanguage, llAudioPopup);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
