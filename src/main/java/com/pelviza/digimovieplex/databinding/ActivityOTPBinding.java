/*
 * Wraps the activity_o_t_p layout in an object whose final fields point straight at its views: a
 * RelativeLayout root, buttons, seven EditTexts (six of them separate single fields), labels, a
 * back ImageButton and two image views. Callers use one of the inflate methods or bind. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind resolves every
 * ID and hands the results to the private constructor. Because that constructor is reached only
 * from bind, an instance exists only when all seventeen views were found, so no field is null
 * afterwards.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityOTPBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activityLoginBtnProceed;

  @NonNull
  public final Button activityLoginBtnResend;

  @NonNull
  public final TextView activityOtp;

  @NonNull
  public final EditText activityOtpEtOTP;

  @NonNull
  public final ImageButton activityOtpIbBack;

  @NonNull
  public final LinearLayout activityOtpLlParent;

  @NonNull
  public final TextView activityOtpTvTimer;

  @NonNull
  public final EditText edFive;

  @NonNull
  public final EditText edFour;

  /**
   * The six single EditTexts are declared alphabetically by name, not in digit order, so code
   * reading them in sequence must go by name, edOne through edSix.
   */
  @NonNull
  public final EditText edOne;

  @NonNull
  public final EditText edSix;

  @NonNull
  public final EditText edThree;

  @NonNull
  public final EditText edTwo;

  @NonNull
  public final ImageView fbButton;

  @NonNull
  public final ImageView gbutton;

  @NonNull
  public final RelativeLayout llOtp;

  @NonNull
  public final TextView loginText;

  private ActivityOTPBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activityLoginBtnProceed, @NonNull Button activityLoginBtnResend,
      @NonNull TextView activityOtp, @NonNull EditText activityOtpEtOTP,
      @NonNull ImageButton activityOtpIbBack, @NonNull LinearLayout activityOtpLlParent,
      @NonNull TextView activityOtpTvTimer, @NonNull EditText edFive, @NonNull EditText edFour,
      @NonNull EditText edOne, @NonNull EditText edSix, @NonNull EditText edThree,
      @NonNull EditText edTwo, @NonNull ImageView fbButton, @NonNull ImageView gbutton,
      @NonNull RelativeLayout llOtp, @NonNull TextView loginText) {
    this.rootView = rootView;
    this.activityLoginBtnProceed = activityLoginBtnProceed;
    this.activityLoginBtnResend = activityLoginBtnResend;
    this.activityOtp = activityOtp;
    this.activityOtpEtOTP = activityOtpEtOTP;
    this.activityOtpIbBack = activityOtpIbBack;
    this.activityOtpLlParent = activityOtpLlParent;
    this.activityOtpTvTimer = activityOtpTvTimer;
    this.edFive = edFive;
    this.edFour = edFour;
    this.edOne = edOne;
    this.edSix = edSix;
    this.edThree = edThree;
    this.edTwo = edTwo;
    this.fbButton = fbButton;
    this.gbutton = gbutton;
    this.llOtp = llOtp;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the caller must then
   * place getRoot() in a hierarchy, for example through setContentView.
   */
  @NonNull
  public static ActivityOTPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs for its cast; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_o_t_p, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree already holds this layout, not only one made by inflate, but
   * rootView itself must be a RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityOTPBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its ID to id before searching, so after a break id still names the view
    // that was not found; checks run in field order, so a layout lacking both ed_one and gbutton
    // reports ed_one.
    missingId: {
      id = R.id.activity_login_btnProceed;
      // findChildViewById returns null rather than throwing when the ID is absent, which the null
      // checks rely on.
      Button activityLoginBtnProceed = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnProceed == null) {
        break missingId;
      }

      id = R.id.activity_login_btnResend;
      Button activityLoginBtnResend = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnResend == null) {
        break missingId;
      }

      id = R.id.activity_otp;
      TextView activityOtp = ViewBindings.findChildViewById(rootView, id);
      if (activityOtp == null) {
        break missingId;
      }

      id = R.id.activity_otp_etOTP;
      EditText activityOtpEtOTP = ViewBindings.findChildViewById(rootView, id);
      if (activityOtpEtOTP == null) {
        break missingId;
      }

      id = R.id.activity_otp_ibBack;
      ImageButton activityOtpIbBack = ViewBindings.findChildViewById(rootView, id);
      if (activityOtpIbBack == null) {
        break missingId;
      }

      id = R.id.activity_otp_llParent;
      LinearLayout activityOtpLlParent = ViewBindings.findChildViewById(rootView, id);
      if (activityOtpLlParent == null) {
        break missingId;
      }

      id = R.id.activity_otp_tvTimer;
      TextView activityOtpTvTimer = ViewBindings.findChildViewById(rootView, id);
      if (activityOtpTvTimer == null) {
        break missingId;
      }

      id = R.id.ed_five;
      EditText edFive = ViewBindings.findChildViewById(rootView, id);
      if (edFive == null) {
        break missingId;
      }

      id = R.id.ed_four;
      EditText edFour = ViewBindings.findChildViewById(rootView, id);
      if (edFour == null) {
        break missingId;
      }

      id = R.id.ed_one;
      EditText edOne = ViewBindings.findChildViewById(rootView, id);
      if (edOne == null) {
        break missingId;
      }

      id = R.id.ed_six;
      EditText edSix = ViewBindings.findChildViewById(rootView, id);
      if (edSix == null) {
        break missingId;
      }

      id = R.id.ed_three;
      EditText edThree = ViewBindings.findChildViewById(rootView, id);
      if (edThree == null) {
        break missingId;
      }

      id = R.id.ed_two;
      EditText edTwo = ViewBindings.findChildViewById(rootView, id);
      if (edTwo == null) {
        break missingId;
      }

      id = R.id.fb_button;
      ImageView fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.gbutton;
      ImageView gbutton = ViewBindings.findChildViewById(rootView, id);
      if (gbutton == null) {
        break missingId;
      }

      id = R.id.ll_otp;
      RelativeLayout llOtp = ViewBindings.findChildViewById(rootView, id);
      if (llOtp == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      return new ActivityOTPBinding((RelativeLayout) rootView, activityLoginBtnProceed,
          activityLoginBtnResend, activityOtp, activityOtpEtOTP, activityOtpIbBack,
          activityOtpLlParent, activityOtpTvTimer, edFive, edFour, edOne, edSix, edThree, edTwo,
          fbButton, gbutton, llOtp, loginText);
    }
    // Turns the numeric ID into a readable "package:type/entry" name, for example
    // com.pelviza.digimovieplex:id/ed_one.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; inflate passes this exception on to its caller
    // unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
