/*
 * Wraps the activity_phone_number layout under a RelativeLayout root and exposes seven final
 * views: a LinearLayout, a Button, an EditText, an ImageButton, a Spinner, a TextView and an
 * ImageView. inflate builds the tree and calls bind, which resolves each ID in declaration order.
 * bind reaches the private constructor only if all seven are present; otherwise it throws with the
 * resource name of the first missing ID.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityPhoneNoLlParent;

  @NonNull
  public final Button activityPhoneNumberBtnProceed;

  @NonNull
  public final EditText activityPhoneNumberEtPhone;

  @NonNull
  public final ImageButton activityPhoneNumberIbBack;

  @NonNull
  public final Spinner activityPhoneNumberSpCountry;

  @NonNull
  public final TextView activityPhoneNumberTvHeader;

  @NonNull
  public final ImageView fragmentLoaderIvLogo;

  /**
   * Private and reached only from bind, after every argument has passed its null check.
   */
  private ActivityPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityPhoneNoLlParent,
      @NonNull Button activityPhoneNumberBtnProceed, @NonNull EditText activityPhoneNumberEtPhone,
      @NonNull ImageButton activityPhoneNumberIbBack, @NonNull Spinner activityPhoneNumberSpCountry,
      @NonNull TextView activityPhoneNumberTvHeader, @NonNull ImageView fragmentLoaderIvLogo) {
    this.rootView = rootView;
    this.activityPhoneNoLlParent = activityPhoneNoLlParent;
    this.activityPhoneNumberBtnProceed = activityPhoneNumberBtnProceed;
    this.activityPhoneNumberEtPhone = activityPhoneNumberEtPhone;
    this.activityPhoneNumberIbBack = activityPhoneNumberIbBack;
    this.activityPhoneNumberSpCountry = activityPhoneNumberSpCountry;
    this.activityPhoneNumberTvHeader = activityPhoneNumberTvHeader;
    this.fragmentLoaderIvLogo = fragmentLoaderIvLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the RelativeLayout root itself rather than the parent,
    // which the cast in bind requires.
    View root = inflater.inflate(R.layout.activity_phone_number, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // For example, if activity_phone_number_spCountry is absent, the four earlier lookups succeed,
    // id is set to its ID, the break jumps past the return, and the message names that resource.
    missingId: {
      id = R.id.activity_phone_no_llParent;
      LinearLayout activityPhoneNoLlParent = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneNoLlParent == null) {
        break missingId;
      }

      id = R.id.activity_phone_number_btnProceed;
      Button activityPhoneNumberBtnProceed = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneNumberBtnProceed == null) {
        break missingId;
      }

      id = R.id.activity_phone_number_etPhone;
      EditText activityPhoneNumberEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneNumberEtPhone == null) {
        break missingId;
      }

      id = R.id.activity_phone_number_ibBack;
      ImageButton activityPhoneNumberIbBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneNumberIbBack == null) {
        break missingId;
      }

      id = R.id.activity_phone_number_spCountry;
      // The generic result is assigned to Spinner without a check, so a view of another class
      // under this ID fails with ClassCastException here.
      Spinner activityPhoneNumberSpCountry = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneNumberSpCountry == null) {
        break missingId;
      }

      id = R.id.activity_phone_number_tvHeader;
      TextView activityPhoneNumberTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneNumberTvHeader == null) {
        break missingId;
      }

      id = R.id.fragment_loader_ivLogo;
      ImageView fragmentLoaderIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoaderIvLogo == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; any other root type fails here after all
      // lookups succeed.
      return new ActivityPhoneNumberBinding((RelativeLayout) rootView, activityPhoneNoLlParent,
          activityPhoneNumberBtnProceed, activityPhoneNumberEtPhone, activityPhoneNumberIbBack,
          activityPhoneNumberSpCountry, activityPhoneNumberTvHeader, fragmentLoaderIvLogo);
    }
    // Only the first absent ID is named; a second absent view shows up only once the first one is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
