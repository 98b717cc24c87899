/*
 * Binds the account screen layout: a LinearLayout root containing a tab strip, a view pager and an
 * included header. inflate builds the view tree and passes it to bind. bind reuses the root as the
 * parent field and looks up the other views in order. The header gets its own nested binding, and
 * the first missing id is reported in the exception.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelviza.digimovieplex.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and getRoot return the same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout activityProfileParent;

  @NonNull
  public final TabLayout activityProfileTabLayout;

  @NonNull
  public final ViewPager activityProfileVpTabsViewPager;

  @NonNull
  public final CommonHeaderBinding header;

  private ActivityMyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityProfileParent, @NonNull TabLayout activityProfileTabLayout,
      @NonNull ViewPager activityProfileVpTabsViewPager, @NonNull CommonHeaderBinding header) {
    this.rootView = rootView;
    this.activityProfileParent = activityProfileParent;
    this.activityProfileTabLayout = activityProfileTabLayout;
    this.activityProfileVpTabsViewPager = activityProfileVpTabsViewPager;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Taken from the root itself rather than by id, so it can never be the missing view; a root
      // of another type throws a ClassCastException here.
      LinearLayout activityProfileParent = (LinearLayout) rootView;

      id = R.id.activity_profile_tabLayout;
      TabLayout activityProfileTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileTabLayout == null) {
        break missingId;
      }

      id = R.id.activity_profile_vpTabsViewPager;
      ViewPager activityProfileVpTabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileVpTabsViewPager == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested header bind runs last, so any exception it throws comes only after the tab
      // layout and view pager were found.
      CommonHeaderBinding binding_header = CommonHeaderBinding.bind(header);

      return new ActivityMyAccountBinding((LinearLayout) rootView, activityProfileParent,
          activityProfileTabLayout, activityProfileVpTabsViewPager, binding_header);
    }
    // Only a break reaches this line, and id then holds the resource that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
