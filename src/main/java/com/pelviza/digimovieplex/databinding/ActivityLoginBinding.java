/*
 * Holds typed references to the views of the login layout, so callers reach them without repeated
 * id lookups. Both inflate methods end in bind, and a caller can also pass an already inflated
 * view straight to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent. It then throws an exception that names that view's resource. On
 * success every field is set once and, being final, never changes afterward.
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
import com.google.android.gms.common.SignInButton;

/**
 * Once construction succeeds, every public field holds a non-null view, so screen code can use
 * them for the life of this object without null checks.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout to fill this field, so a layout whose root is of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityLoginBtnProceed;

  @NonNull
  public final EditText activityLoginEtEmail;

  @NonNull
  public final EditText activityLoginEtPassword;

  @NonNull
  public final EditText activityLoginEtPhoneOrEmail;

  @NonNull
  public final ImageButton activityLoginIbBack;

  @NonNull
  public final LinearLayout activityLoginLlLoginPassword;

  @NonNull
  public final RelativeLayout activityLoginRlFaceBook;

  @NonNull
  public final Spinner activityLoginSpCountry;

  @NonNull
  public final TextView activityLoginTvForgotPwd;

  @NonNull
  public final LinearLayout activitySigninLlLoginPhoneHolder;

  @NonNull
  public final ImageView fbBtn;

  @NonNull
  public final ImageView googleBtn;

  /**
   * Unlike googleBtn, which is a plain ImageView, this is the Google Play services sign-in button
   * type; the layout must contain both.
   */
  @NonNull
  public final SignInButton googleButton;

  @NonNull
  public final LinearLayout llEmailContainer;

  @NonNull
  public final LinearLayout llPhoneContainer;

  @NonNull
  public final RelativeLayout rlGoogle;

  /**
   * Private, so instances come only from bind, which sets each argument only after finding it.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityLoginBtnProceed, @NonNull EditText activityLoginEtEmail,
      @NonNull EditText activityLoginEtPassword, @NonNull EditText activityLoginEtPhoneOrEmail,
      @NonNull ImageButton activityLoginIbBack, @NonNull LinearLayout activityLoginLlLoginPassword,
      @NonNull RelativeLayout activityLoginRlFaceBook, @NonNull Spinner activityLoginSpCountry,
      @NonNull TextView activityLoginTvForgotPwd,
      @NonNull LinearLayout activitySigninLlLoginPhoneHolder, @NonNull ImageView fbBtn,
      @NonNull ImageView googleBtn, @NonNull SignInButton googleButton,
      @NonNull LinearLayout llEmailContainer, @NonNull LinearLayout llPhoneContainer,
      @NonNull RelativeLayout rlGoogle) {
    this.rootView = rootView;
    this.activityLoginBtnProceed = activityLoginBtnProceed;
    this.activityLoginEtEmail = activityLoginEtEmail;
    this.activityLoginEtPassword = activityLoginEtPassword;
    this.activityLoginEtPhoneOrEmail = activityLoginEtPhoneOrEmail;
    this.activityLoginIbBack = activityLoginIbBack;
    this.activityLoginLlLoginPassword = activityLoginLlLoginPassword;
    this.activityLoginRlFaceBook = activityLoginRlFaceBook;
    this.activityLoginSpCountry = activityLoginSpCountry;
    this.activityLoginTvForgotPwd = activityLoginTvForgotPwd;
    this.activitySigninLlLoginPhoneHolder = activitySigninLlLoginPhoneHolder;
    this.fbBtn = fbBtn;
    this.googleBtn = googleBtn;
    this.googleButton = googleButton;
    this.llEmailContainer = llEmailContainer;
    this.llPhoneContainer = llPhoneContainer;
    this.rlGoogle = rlGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root rather than the
    // parent; parent is used only to produce layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // The lookups run in the order written, so when several views are missing only the first is
    // reported. For example, if both activity_login_btnProceed and activity_login_etEmail are
    // absent, the error names activity_login_btnProceed.
    missingId: {
      // id is set before every lookup, so after a break it still names the view that was just
      // searched for.
      id = R.id.activity_login_btnProceed;
      Button activityLoginBtnProceed = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnProceed == null) {
        break missingId;
      }

      id = R.id.activity_login_etEmail;
      EditText activityLoginEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEtEmail == null) {
        break missingId;
      }

      id = R.id.activity_login_etPassword;
      EditText activityLoginEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEtPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_etPhoneOrEmail;
      EditText activityLoginEtPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEtPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.activity_login_ibBack;
      ImageButton activityLoginIbBack = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginIbBack == null) {
        break missingId;
      }

      id = R.id.activity_login_llLoginPassword;
      LinearLayout activityLoginLlLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLlLoginPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_rlFaceBook;
      RelativeLayout activityLoginRlFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginRlFaceBook == null) {
        break missingId;
      }

      id = R.id.activity_login_spCountry;
      Spinner activityLoginSpCountry = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginSpCountry == null) {
        break missingId;
      }

      id = R.id.activity_login_tvForgotPwd;
      TextView activityLoginTvForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTvForgotPwd == null) {
        break missingId;
      }

      id = R.id.activity_signin_llLoginPhoneHolder;
      LinearLayout activitySigninLlLoginPhoneHolder = ViewBindings.findChildViewById(rootView, id);
      if (activitySigninLlLoginPhoneHolder == null) {
        break missingId;
      }

      id = R.id.fb_btn;
      ImageView fbBtn = ViewBindings.findChildViewById(rootView, id);
      if (fbBtn == null) {
        break missingId;
      }

      id = R.id.google_btn;
      ImageView googleBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.google_button;
      // The generic lookup takes its result type from the variable. A view with this id but of
      // another class fails at this assignment with a ClassCastException rather than with the
      // missing-view error.
      SignInButton googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.llEmailContainer;
      LinearLayout llEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmailContainer == null) {
        break missingId;
      }

      id = R.id.llPhoneContainer;
      LinearLayout llPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneContainer == null) {
        break missingId;
      }

      id = R.id.rlGoogle;
      RelativeLayout rlGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogle == null) {
        break missingId;
      }

      // This is reached only after all sixteen lookups succeeded; the same root object becomes the
      // result of getRoot.
      return new ActivityLoginBinding((LinearLayout) rootView, activityLoginBtnProceed,
          activityLoginEtEmail, activityLoginEtPassword, activityLoginEtPhoneOrEmail,
          activityLoginIbBack, activityLoginLlLoginPassword, activityLoginRlFaceBook,
          activityLoginSpCountry, activityLoginTvForgotPwd, activitySigninLlLoginPhoneHolder,
          fbBtn, googleBtn, googleButton, llEmailContainer, llPhoneContainer, rlGoogle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, so
    // the error shows the readable id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException reports a layout that lacks a view this class requires; it does
    // not mean an argument was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
