/*
 * Holds typed references to the eleven named views of the fragment_search_items layout plus its
 * LinearLayout root, so callers can reach the search field, progress bar, recent and result lists
 * without repeated lookups. Instances come only from bind, which both inflate overloads call once
 * the view tree exists. bind resolves every view by id in a fixed order. It either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find. All
 * fields are final and set once in the private constructor.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class FragmentSearchItemsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar activitySearchPbProgress;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout llRecentSearch;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView searchSizeTxt;

  @NonNull
  public final TextView textRecent;

  /**
   * Private, so bind is the only way to get an instance and every field has already passed its
   * null check.
   */
  private FragmentSearchItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar activitySearchPbProgress, @NonNull TextView clearText,
      @NonNull EditText edSearch, @NonNull ImageView imgSearch,
      @NonNull RelativeLayout llRecentSearch, @NonNull RelativeLayout llSearch,
      @NonNull LinearLayout llSearchResult, @NonNull RecyclerView rvRecent,
      @NonNull RecyclerView rvSearch, @NonNull TextView searchSizeTxt,
      @NonNull TextView textRecent) {
    this.rootView = rootView;
    this.activitySearchPbProgress = activitySearchPbProgress;
    this.clearText = clearText;
    this.edSearch = edSearch;
    this.imgSearch = imgSearch;
    this.llRecentSearch = llRecentSearch;
    this.llSearch = llSearch;
    this.llSearchResult = llSearchResult;
    this.rvRecent = rvRecent;
    this.rvSearch = rvSearch;
    this.searchSizeTxt = searchSizeTxt;
    this.textRecent = textRecent;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast; it returns the
   * same view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout parameters from one, and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentSearchItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout parameters from it.
    // Attaching stays false so that inflate returns this layout's root rather than the parent; the
    // root is then added by hand when requested.
    View root = inflater.inflate(R.layout.fragment_search_items, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Because id is
    // reassigned just before each lookup, it still holds the failing id when the block is left.
    // With several views missing, only the first in this sequence is reported.
    missingId: {
      id = R.id.activity_search_pbProgress;
      // findChildViewById searches only below rootView, so the root itself is never matched by
      // these lookups.
      ProgressBar activitySearchPbProgress = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchPbProgress == null) {
        break missingId;
      }

      id = R.id.clear_text;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ll_recent_search;
      RelativeLayout llRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (llRecentSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_recent;
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.search_size_txt;
      TextView searchSizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchSizeTxt == null) {
        break missingId;
      }

      id = R.id.text_recent;
      TextView textRecent = ViewBindings.findChildViewById(rootView, id);
      if (textRecent == null) {
        break missingId;
      }

      // The cast assumes bind was given the layout's LinearLayout root; any other view type raises
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentSearchItemsBinding((LinearLayout) rootView, activitySearchPbProgress,
          clearText, edSearch, imgSearch, llRecentSearch, llSearch, llSearchResult, rvRecent,
          rvSearch, searchSizeTxt, textRecent);
    }
    // A missing view is reported as a NullPointerException carrying the full resource name, e.g.
    // "com.pelviza.digimovieplex:id/ed_search", so callers catching bind failures must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
