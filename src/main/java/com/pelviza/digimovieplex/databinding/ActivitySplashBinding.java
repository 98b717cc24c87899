/*
 * Binds the splash screen's layout: the RelativeLayout root, a logo image and a Lottie animation
 * view. bind finds the image and the animation by id and reuses the root for activitySplashRlMain,
 * so that field and getRoot() return the same object.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelviza.digimovieplex.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activitySplashIvLogo;

  /**
   * Not looked up by id; bind fills it with the root itself.
   */
  @NonNull
  public final RelativeLayout activitySplashRlMain;

  @NonNull
  public final LottieAnimationView animationView;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activitySplashIvLogo, @NonNull RelativeLayout activitySplashRlMain,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.activitySplashIvLogo = activitySplashIvLogo;
    this.activitySplashRlMain = activitySplashRlMain;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // Checked in order, with the logo id first, so when both views are absent the error names
    // activity_splash_ivLogo.
    missingId: {
      id = R.id.activity_splash_ivLogo;
      ImageView activitySplashIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashIvLogo == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id keeps the logo's value and no null check is
      // needed; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout activitySplashRlMain = (RelativeLayout) rootView;

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, activitySplashIvLogo,
          activitySplashRlMain, animationView);
    }
    // Only reached by a break, at which point id is the missing view's id. For example, a missing
    // animation view gives the resource name of R.id.animation_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
