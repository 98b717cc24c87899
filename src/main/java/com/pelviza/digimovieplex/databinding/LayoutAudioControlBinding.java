/*
 * Gives typed access to the eight child views of the layout_audio_control layout, whose root is a
 * LinearLayout. The children include a container, a close button, play and artwork images, a seek
 * bar and three text views. A caller gets an instance either by inflating through one of the two
 * overloads or by binding an existing tree. All paths converge on bind. bind finds every child by
 * id in a fixed order and builds the instance only when all eight are present; otherwise it throws
 * naming the first absent one.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class LayoutAudioControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAudioClPlayerContainer;

  @NonNull
  public final ImageButton layoutAudioControlIbClose;

  @NonNull
  public final ImageView layoutAudioIvPlayButton;

  @NonNull
  public final ImageView layoutAudioIvSongsImage;

  @NonNull
  public final AppCompatSeekBar layoutAudioSeekBar;

  @NonNull
  public final TextView layoutAudioTvCurrentTime;

  @NonNull
  public final TextView layoutAudioTvSongsName;

  @NonNull
  public final TextView layoutAudioTvTotalTime;

  private LayoutAudioControlBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutAudioClPlayerContainer,
      @NonNull ImageButton layoutAudioControlIbClose, @NonNull ImageView layoutAudioIvPlayButton,
      @NonNull ImageView layoutAudioIvSongsImage, @NonNull AppCompatSeekBar layoutAudioSeekBar,
      @NonNull TextView layoutAudioTvCurrentTime, @NonNull TextView layoutAudioTvSongsName,
      @NonNull TextView layoutAudioTvTotalTime) {
    this.rootView = rootView;
    this.layoutAudioClPlayerContainer = layoutAudioClPlayerContainer;
    this.layoutAudioControlIbClose = layoutAudioControlIbClose;
    this.layoutAudioIvPlayButton = layoutAudioIvPlayButton;
    this.layoutAudioIvSongsImage = layoutAudioIvSongsImage;
    this.layoutAudioSeekBar = layoutAudioSeekBar;
    this.layoutAudioTvCurrentTime = layoutAudioTvCurrentTime;
    this.layoutAudioTvSongsName = layoutAudioTvSongsName;
    this.layoutAudioTvTotalTime = layoutAudioTvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout parameters from the XML root are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The optional addView below keeps attaching a
    // separate, explicit step, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_audio_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioControlBinding bind(@NonNull View rootView) {
    int id;
    // The block is labelled so that any missing child can jump straight past the constructor call
    // to the error code. id is reassigned before each of the eight lookups, so after a break it
    // names the view that failed; for example, a layout without the seek bar reports
    // layout_audio_seekBar.
    missingId: {
      id = R.id.layout_audio_clPlayerContainer;
      ConstraintLayout layoutAudioClPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioClPlayerContainer == null) {
        break missingId;
      }

      id = R.id.layout_audio_control_ibClose;
      ImageButton layoutAudioControlIbClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioControlIbClose == null) {
        break missingId;
      }

      id = R.id.layout_audio_ivPlayButton;
      ImageView layoutAudioIvPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioIvPlayButton == null) {
        break missingId;
      }

      id = R.id.layout_audio_ivSongsImage;
      ImageView layoutAudioIvSongsImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioIvSongsImage == null) {
        break missingId;
      }

      id = R.id.layout_audio_seekBar;
      // The found view is returned as the AppCompatSeekBar type declared here. So the element in
      // the layout must be that class or a subclass, or this assignment fails with a
      // ClassCastException.
      AppCompatSeekBar layoutAudioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioSeekBar == null) {
        break missingId;
      }

      id = R.id.layout_audio_tvCurrentTime;
      TextView layoutAudioTvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioTvCurrentTime == null) {
        break missingId;
      }

      id = R.id.layout_audio_tvSongsName;
      TextView layoutAudioTvSongsName = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioTvSongsName == null) {
        break missingId;
      }

      id = R.id.layout_audio_tvTotalTime;
      TextView layoutAudioTvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioTvTotalTime == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the root itself must be a LinearLayout for
      // the cast to work.
      return new LayoutAudioControlBinding((LinearLayout) rootView, layoutAudioClPlayerContainer,
          layoutAudioControlIbClose, layoutAudioIvPlayButton, layoutAudioIvSongsImage,
          layoutAudioSeekBar, layoutAudioTvCurrentTime, layoutAudioTvSongsName,
          layoutAudioTvTotalTime);
    }
    // getResourceName converts the int id into package:type/entry form for the message; the
    // exception is a NullPointerException carrying that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
