/*
 * Gives typed access to the ten required child views of the activity_convert_o_t_p layout, whose
 * root is a RelativeLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id in a fixed order and calls the private constructor only after
 * every lookup has succeeded, so an instance never holds a null view. If a lookup fails, bind
 * throws a NullPointerException that names the resource id.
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

public final class ActivityConvertOTPBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns RelativeLayout rather than plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityConvertOtpLlParent;

  @NonNull
  public final EditText activityOtpEtOtp;

  @NonNull
  public final ImageButton activityOtpIbBack;

  @NonNull
  public final LinearLayout activityOtpLlOtp;

  @NonNull
  public final LinearLayout activityOtpLlProceed;

  @NonNull
  public final LinearLayout activityOtpLlTime;

  @NonNull
  public final TextView activityOtpTvCounter;

  @NonNull
  public final TextView activityOtpTvProceed;

  @NonNull
  public final TextView activityOtpTvResend;

  @NonNull
  public final ImageView fragmentLoaderIvLogo;

  /**
   * Private, so the only way to get an instance is bind, either directly or through inflate.
   */
  private ActivityConvertOTPBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityConvertOtpLlParent, @NonNull EditText activityOtpEtOtp,
      @NonNull ImageButton activityOtpIbBack, @NonNull LinearLayout activityOtpLlOtp,
      @NonNull LinearLayout activityOtpLlProceed, @NonNull LinearLayout activityOtpLlTime,
      @NonNull TextView activityOtpTvCounter, @NonNull TextView activityOtpTvProceed,
      @NonNull TextView activityOtpTvResend, @NonNull ImageView fragmentLoaderIvLogo) {
    this.rootView = rootView;
    this.activityConvertOtpLlParent = activityConvertOtpLlParent;
    this.activityOtpEtOtp = activityOtpEtOtp;
    this.activityOtpIbBack = activityOtpIbBack;
    this.activityOtpLlOtp = activityOtpLlOtp;
    this.activityOtpLlProceed = activityOtpLlProceed;
    this.activityOtpLlTime = activityOtpLlTime;
    this.activityOtpTvCounter = activityOtpTvCounter;
    this.activityOtpTvProceed = activityOtpTvProceed;
    this.activityOtpTvResend = activityOtpTvResend;
    this.fragmentLoaderIvLogo = fragmentLoaderIvLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvertOTPBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind needs the root.
    // The parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_convert_o_t_p, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvertOTPBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent only the first is
      // reported. For example, if tvCounter and tvResend are both gone, the message names
      // activity_otp_tvCounter.
      id = R.id.activity_convert_otp_llParent;
      LinearLayout activityConvertOtpLlParent = ViewBindings.findChildViewById(rootView, id);
      if (activityConvertOtpLlParent == null) {
        break missingId;
      }

      id = R.id.activity_otp_etOtp;
      EditText activityOtpEtOtp = ViewBindings.findChildViewById(rootView, id);
      if (activityOtpEtOtp == null) {
        break missingId;
      }

      id = R.id.activity_otp_ibBack;
      ImageButton activityOtpIbBack = ViewBindings.findChildViewById(rootView, id);
      if (activityOtpIbBack == null) {
        break missingId;
      }

      id = R.id.activity_otp_llOtp;
      LinearLayout activityOtpLlOtp = ViewBindings.findChildViewById(rootView, id);
      if (activityOtpLlOtp == null) {
        break missingId;
      }

      id = R.id.activity_otp_llProceed;
      LinearLayout activityOtpLlProceed = ViewBindings.findChildViewById(rootView, id);
      if (activityOtpLlProceed == null) {
        break missingId;
      }

      id = R.id.activity_otp_llTime;
      LinearLayout activityOtpLlTime = ViewBindings.findChildViewById(rootView, id);
      if (activityOtpLlTime == null) {
        break missingId;
      }

      id = R.id.activity_otp_tvCounter;
      TextView activityOtpTvCounter = ViewBindings.findChildViewById(rootView, id);
      if (activityOtpTvCounter == null) {
        break missingId;
      }

      id = R.id.activity_otp_tvProceed;
      TextView activityOtpTvProceed = ViewBindings.findChildViewById(rootView, id);
      if (activityOtpTvProceed == null) {
        break missingId;
      }

      id = R.id.activity_otp_tvResend;
      TextView activityOtpTvResend = ViewBindings.findChildViewById(rootView, id);
      if (activityOtpTvResend == null) {
        break missingId;
      }

      id = R.id.fragment_loader_ivLogo;
      ImageView fragmentLoaderIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoaderIvLogo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root must really be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ActivityConvertOTPBinding((RelativeLayout) rootView, activityConvertOtpLlParent,
          activityOtpEtOtp, activityOtpIbBack, activityOtpLlOtp, activityOtpLlProceed,
          activityOtpLlTime, activityOtpTvCounter, activityOtpTvProceed, activityOtpTvResend,
          fragmentLoaderIvLogo);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
