/*
 * Binds the main screen layout: a ConstraintLayout root with a top bar, an audio player container,
 * a bottom navigation wrapper and a fragment host. It also holds two included sub-layouts, each
 * exposed as its own binding object. inflate builds the view tree and passes it to bind. bind
 * resolves each child in order and hands the included views to LayoutAudioControlBinding.bind and
 * WidgetToolbarBinding.bind. It throws on the first id it cannot find.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityMainLlAudioPlayerContainer;

  @NonNull
  public final LinearLayout activityMainLlTopBar;

  @NonNull
  public final BottomNavigationView activityMainNavView;

  /**
   * Nested binding for an included layout; the views inside it are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final LayoutAudioControlBinding audioControls;

  @NonNull
  public final FrameLayout bnvWrapper;

  /**
   * Same object as the root, because bind takes it from rootView instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final WidgetToolbarBinding toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityMainLlAudioPlayerContainer,
      @NonNull LinearLayout activityMainLlTopBar,
      @NonNull BottomNavigationView activityMainNavView,
      @NonNull LayoutAudioControlBinding audioControls, @NonNull FrameLayout bnvWrapper,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView navHostFragment,
      @NonNull WidgetToolbarBinding toolbar) {
    this.rootView = rootView;
    this.activityMainLlAudioPlayerContainer = activityMainLlAudioPlayerContainer;
    this.activityMainLlTopBar = activityMainLlTopBar;
    this.activityMainNavView = activityMainNavView;
    this.audioControls = audioControls;
    this.bnvWrapper = bnvWrapper;
    this.container = container;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off means bind always receives the layout's own root, which the
    // cast in bind requires.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.activity_main_llAudioPlayerContainer;
      LinearLayout activityMainLlAudioPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityMainLlAudioPlayerContainer == null) {
        break missingId;
      }

      id = R.id.activity_main_llTopBar;
      LinearLayout activityMainLlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (activityMainLlTopBar == null) {
        break missingId;
      }

      id = R.id.activity_main_nav_view;
      BottomNavigationView activityMainNavView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainNavView == null) {
        break missingId;
      }

      id = R.id.audioControls;
      // Looked up as a plain View, because only the included layout's own binding works with the
      // types inside it.
      View audioControls = ViewBindings.findChildViewById(rootView, id);
      if (audioControls == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here, so any exception it throws ends
      // this bind early.
      LayoutAudioControlBinding binding_audioControls = LayoutAudioControlBinding.bind(audioControls);

      id = R.id.bnv_wrapper;
      FrameLayout bnvWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bnvWrapper == null) {
        break missingId;
      }

      // There is no lookup and no change to id here; a root that is not a ConstraintLayout fails
      // with a ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      WidgetToolbarBinding binding_toolbar = WidgetToolbarBinding.bind(toolbar);

      return new ActivityMainBinding((ConstraintLayout) rootView, activityMainLlAudioPlayerContainer,
          activityMainLlTopBar, activityMainNavView, binding_audioControls, bnvWrapper, container,
          navHostFragment, binding_toolbar);
    }
    // id keeps its last assigned value, which is the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
