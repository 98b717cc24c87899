/*
 * Gives typed access to six required views of the activity_convert_user layout, which has a
 * RelativeLayout root. The inflate overloads only build the tree and delegate to bind. bind
 * resolves each id in turn, fails fast on the first one that is absent, and constructs the binding
 * only when every view is present.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityConvertUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityConvertUserLlParent;

  @NonNull
  public final EditText activityPhoneEtPhone;

  @NonNull
  public final ImageButton activityPhoneIbBack;

  @NonNull
  public final LinearLayout activityPhoneLlProceed;

  @NonNull
  public final TextView activityPhoneTvProceed;

  @NonNull
  public final ImageView fragmentLoaderIvLogo;

  /**
   * Every argument comes from a successful lookup in bind, so each field is non-null for the life
   * of the binding.
   */
  private ActivityConvertUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityConvertUserLlParent, @NonNull EditText activityPhoneEtPhone,
      @NonNull ImageButton activityPhoneIbBack, @NonNull LinearLayout activityPhoneLlProceed,
      @NonNull TextView activityPhoneTvProceed, @NonNull ImageView fragmentLoaderIvLogo) {
    this.rootView = rootView;
    this.activityConvertUserLlParent = activityConvertUserLlParent;
    this.activityPhoneEtPhone = activityPhoneEtPhone;
    this.activityPhoneIbBack = activityPhoneIbBack;
    this.activityPhoneLlProceed = activityPhoneLlProceed;
    this.activityPhoneTvProceed = activityPhoneTvProceed;
    this.fragmentLoaderIvLogo = fragmentLoaderIvLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvertUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the caller attaches the root itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the value it returns is this layout's own root,
    // which bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_convert_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvertUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id appears in the error. If
      // activity_phone_etPhone and activity_phone_tvProceed were both absent, only etPhone would
      // be named.
      id = R.id.activity_convert_user_llParent;
      LinearLayout activityConvertUserLlParent = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertUserLlParent == null) {
        break missingId;
      }

      id = R.id.activity_phone_etPhone;
      EditText activityPhoneEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneEtPhone == null) {
        break missingId;
      }

      id = R.id.activity_phone_ibBack;
      ImageButton activityPhoneIbBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneIbBack == null) {
        break missingId;
      }

      id = R.id.activity_phone_llProceed;
      LinearLayout activityPhoneLlProceed = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneLlProceed == null) {
        break missingId;
      }

      id = R.id.activity_phone_tvProceed;
      TextView activityPhoneTvProceed = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneTvProceed == null) {
        break missingId;
      }

      id = R.id.fragment_loader_ivLogo;
      ImageView fragmentLoaderIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoaderIvLogo == null) {
        break missingId;
      }

      // Only reachable after all six views were found. A root that is not a RelativeLayout fails
      // this cast.
      return new ActivityConvertUserBinding((RelativeLayout) rootView, activityConvertUserLlParent,
          activityPhoneEtPhone, activityPhoneIbBack, activityPhoneLlProceed, activityPhoneTvProceed,
          fragmentLoaderIvLogo);
    }
    // Uses the id of the lookup that broke out of the labelled block, converted to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
