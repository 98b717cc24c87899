/*
 * Wraps the loader layout and exposes its logo image. The root frame also serves as the
 * fragmentLoaderFlMain field. inflate hands the inflated root to bind. bind assigns that root to
 * both rootView and fragmentLoaderFlMain, so the two are always the same object. It then looks up
 * only the logo and throws if it is absent.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

/**
 * Binding for fragment_loader: the logo inside the root frame, which carries the id
 * fragment_loader_flMain.
 */
public final class FragmentLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentLoaderFlMain;

  @NonNull
  public final ImageView fragmentLoaderIvLogo;

  private FragmentLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentLoaderFlMain, @NonNull ImageView fragmentLoaderIvLogo) {
    this.rootView = rootView;
    this.fragmentLoaderFlMain = fragmentLoaderFlMain;
    this.fragmentLoaderIvLogo = fragmentLoaderIvLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the manual addView below means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries this id itself, so it is rootView and never a lookup result.
      FrameLayout fragmentLoaderFlMain = (FrameLayout) rootView;

      id = R.id.fragment_loader_ivLogo;
      // findChildViewById searches beneath the root and not the root itself, which is why the
      // frame above comes from rootView and not from a lookup.
      ImageView fragmentLoaderIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoaderIvLogo == null) {
        break missingId;
      }

      return new FragmentLoaderBinding((FrameLayout) rootView, fragmentLoaderFlMain,
          fragmentLoaderIvLogo);
    }
    // Only the logo lookup can break out of the block, so this message can only name
    // fragment_loader_ivLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
