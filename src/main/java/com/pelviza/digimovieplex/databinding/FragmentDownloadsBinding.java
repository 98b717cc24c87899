/*
 * Binds R.layout.fragment_downloads: a RelativeLayout root containing a RelativeLayout with the ID
 * downlod_txt and a RecyclerView list. inflate builds the layout and optionally attaches it to a
 * parent, then calls bind. bind looks up downlod_txt, then fragment_downloads_rvList, and throws a
 * NullPointerException naming the first one that is missing.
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

public final class FragmentDownloadsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout container, as its lookup type shows, found by the ID downlod_txt beneath the
   * root.
   */
  @NonNull
  public final RelativeLayout downlodTxt;

  @NonNull
  public final RecyclerView fragmentDownloadsRvList;

  private FragmentDownloadsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout downlodTxt, @NonNull RecyclerView fragmentDownloadsRvList) {
    this.rootView = rootView;
    this.downlodTxt = downlodTxt;
    this.fragmentDownloadsRvList = fragmentDownloadsRvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; if both views are absent, only downlod_txt is reported,
    // because the first failure breaks out at once.
    missingId: {
      id = R.id.downlod_txt;
      RelativeLayout downlodTxt = ViewBindings.findChildViewById(rootView, id);
      if (downlodTxt == null) {
        break missingId;
      }

      id = R.id.fragment_downloads_rvList;
      RecyclerView fragmentDownloadsRvList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDownloadsRvList == null) {
        break missingId;
      }

      // All lookups have succeeded here; the root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new FragmentDownloadsBinding((RelativeLayout) rootView, downlodTxt,
          fragmentDownloadsRvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
