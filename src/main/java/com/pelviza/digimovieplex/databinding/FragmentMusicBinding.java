/*
 * Wraps the music layout and exposes its feed list, fragmentMusicRvFeed. inflate builds the view
 * tree and passes its root to bind. bind either returns a binding that holds the list, or throws a
 * NullPointerException naming the missing id.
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

/**
 * Binding for fragment_music, the music feed list.
 */
public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentMusicRvFeed;

  private FragmentMusicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentMusicRvFeed) {
    this.rootView = rootView;
    this.fragmentMusicRvFeed = fragmentMusicRvFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only the root's descendants, not the root view itself.
      id = R.id.fragment_music_rvFeed;
      RecyclerView fragmentMusicRvFeed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMusicRvFeed == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentMusicBinding((LinearLayout) rootView, fragmentMusicRvFeed);
    }
    // Reached only when the list lookup broke out of the block, so the message names
    // fragment_music_rvFeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
