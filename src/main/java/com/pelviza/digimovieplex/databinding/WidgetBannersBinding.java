/*
 * Binds the widget_banners layout, a RelativeLayout root containing a logo image, a pager
 * container, a CircleIndicator3 and a ViewPager2. The inflate overloads inflate the layout and
 * pass its root to bind, which fetches the children in field order and exposes the root a second
 * time as widgetBannersLlMain. A binding is returned only when every looked-up child is found;
 * otherwise a NullPointerException names the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.pelviza.digimovieplex.R;

import me.relex.circleindicator.CircleIndicator3;

public final class WidgetBannersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout rlViewpager;

  @NonNull
  public final CircleIndicator3 widgetBannersIndicator;

  @NonNull
  public final RelativeLayout widgetBannersLlMain;

  @NonNull
  public final ViewPager2 widgetBannersVpImage;

  private WidgetBannersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull RelativeLayout rlViewpager, @NonNull CircleIndicator3 widgetBannersIndicator,
      @NonNull RelativeLayout widgetBannersLlMain, @NonNull ViewPager2 widgetBannersVpImage) {
    this.rootView = rootView;
    this.logo = logo;
    this.rlViewpager = rlViewpager;
    this.widgetBannersIndicator = widgetBannersIndicator;
    this.widgetBannersLlMain = widgetBannersLlMain;
    this.widgetBannersVpImage = widgetBannersVpImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it provide layout params; attachToParent
    // true adds the view and requires parent to be non-null.
    View root = inflater.inflate(R.layout.widget_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBannersBinding bind(@NonNull View rootView) {
    // Here id is written only on the failure paths. Java accepts the later read because every
    // break follows an assignment.
    int id;
    missingId: {
      // Lookups run in order: logo, pager container, indicator, then pager. The first null stops
      // the rest.
      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        id = R.id.logo;
        break missingId;
      }

      RelativeLayout rlViewpager = ViewBindings.findChildViewById(rootView, R.id.rl_viewpager);
      if (rlViewpager == null) {
        id = R.id.rl_viewpager;
        break missingId;
      }

      CircleIndicator3 widgetBannersIndicator = ViewBindings.findChildViewById(rootView, R.id.widget_banners_indicator);
      if (widgetBannersIndicator == null) {
        id = R.id.widget_banners_indicator;
        break missingId;
      }

      // The root layout doubles as the main banner container.
      RelativeLayout widgetBannersLlMain = (RelativeLayout) rootView;

      ViewPager2 widgetBannersVpImage = ViewBindings.findChildViewById(rootView, R.id.widget_banners_vpImage);
      if (widgetBannersVpImage == null) {
        id = R.id.widget_banners_vpImage;
        break missingId;
      }

      // rootView and widgetBannersLlMain end up as the same RelativeLayout, so a root of another
      // type already fails at the earlier cast before this line.
      return new WidgetBannersBinding((RelativeLayout) rootView, logo, rlViewpager,
          widgetBannersIndicator, widgetBannersLlMain, widgetBannersVpImage);
    }
    // For example, a missing pager produces a message ending in
    // com.pelviza.digimovieplex:id/widget_banners_vpImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
