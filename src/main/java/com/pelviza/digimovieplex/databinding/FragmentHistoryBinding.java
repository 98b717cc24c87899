/*
 * Inflates or wraps the history layout and exposes its list and its empty-state text as typed
 * fields. Both inflate overloads end in bind. bind looks up each child by id and builds the
 * binding only when every one is found. Otherwise it throws, naming the first id it could not
 * find. The binding only holds view references and keeps no other state.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

/**
 * Binding for fragment_history: the history list and the text shown when it is empty.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentHistoryRvList;

  @NonNull
  public final TextView fragmentHistoryTvNoData;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentHistoryRvList, @NonNull TextView fragmentHistoryTvNoData) {
    this.rootView = rootView;
    this.fragmentHistoryRvList = fragmentHistoryRvList;
    this.fragmentHistoryTvNoData = fragmentHistoryTvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can take layout params from it; attaching happens
    // by hand below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.fragment_history_rvList;
      RecyclerView fragmentHistoryRvList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryRvList == null) {
        break missingId;
      }

      id = R.id.fragment_history_tvNoData;
      TextView fragmentHistoryTvNoData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryTvNoData == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentHistoryBinding((LinearLayout) rootView, fragmentHistoryRvList,
          fragmentHistoryTvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
