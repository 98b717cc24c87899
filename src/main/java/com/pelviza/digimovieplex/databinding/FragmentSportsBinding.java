/*
 * Wraps the fragment_sports layout, exposing its RelativeLayout root and a single RecyclerView
 * feed. The inflate overloads build the view tree and pass it to bind. bind looks up the feed by
 * id and either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class FragmentSportsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentSportsRvFeed;

  private FragmentSportsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentSportsRvFeed) {
    this.rootView = rootView;
    this.fragmentSportsRvFeed = fragmentSportsRvFeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout parameters. Attachment, if asked for,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_sports_rvFeed;
      RecyclerView fragmentSportsRvFeed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSportsRvFeed == null) {
        break missingId;
      }

      // With only one required view, reaching this line means the feed was found; rootView must be
      // the layout's RelativeLayout root or the cast fails.
      return new FragmentSportsBinding((RelativeLayout) rootView, fragmentSportsRvFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
