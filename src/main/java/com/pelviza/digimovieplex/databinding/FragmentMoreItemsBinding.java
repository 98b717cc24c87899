/*
 * Wraps the layout of the more tab: the user block with name and email, the login button, the rows
 * for profile, subscription, language, help, contact, about, privacy, terms and legal text, the
 * delete-account row, the logout text and the version line. inflate passes the inflated root to
 * bind. bind looks up all eighteen children in a fixed order and builds the binding only when
 * every one is present. The first absent id stops the search and is reported in the exception. The
 * binding only stores the found views; it holds no other state.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

/**
 * Binding for fragment_more_items: the user block, the rows of the more tab, the logout entry and
 * the version line.
 */
public final class FragmentMoreItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUsLl;

  @NonNull
  public final TextView activitySettingsTvLogout;

  @NonNull
  public final LinearLayout contactUsLl;

  @NonNull
  public final LinearLayout helpSupportLl;

  @NonNull
  public final LinearLayout legalDisclaimerLl;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout privacyLl;

  /**
   * Typed as plain View, so whatever kind of view carries privacy_view is accepted without a cast
   * failure.
   */
  @NonNull
  public final View privacyView;

  @NonNull
  public final LinearLayout profileLl;

  @NonNull
  public final LinearLayout profileViewLl;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final LinearLayout subscribeLl;

  @NonNull
  public final LinearLayout termsLl;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final LinearLayout userLl;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView versionCode;

  /**
   * Private, so every instance comes from bind with all eighteen fields already checked as
   * non-null; the parameter order matches the call at the end of bind.
   */
  private FragmentMoreItemsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUsLl,
      @NonNull TextView activitySettingsTvLogout, @NonNull LinearLayout contactUsLl,
      @NonNull LinearLayout helpSupportLl, @NonNull LinearLayout legalDisclaimerLl,
      @NonNull LinearLayout llLanguage, @NonNull Button login, @NonNull LinearLayout privacyLl,
      @NonNull View privacyView, @NonNull LinearLayout profileLl,
      @NonNull LinearLayout profileViewLl, @NonNull RelativeLayout rlDeleteAccount,
      @NonNull LinearLayout subscribeLl, @NonNull LinearLayout termsLl, @NonNull TextView userEmail,
      @NonNull LinearLayout userLl, @NonNull TextView userName, @NonNull TextView versionCode) {
    this.rootView = rootView;
    this.aboutUsLl = aboutUsLl;
    this.activitySettingsTvLogout = activitySettingsTvLogout;
    this.contactUsLl = contactUsLl;
    this.helpSupportLl = helpSupportLl;
    this.legalDisclaimerLl = legalDisclaimerLl;
    this.llLanguage = llLanguage;
    this.login = login;
    this.privacyLl = privacyLl;
    this.privacyView = privacyView;
    this.profileLl = profileLl;
    this.profileViewLl = profileViewLl;
    this.rlDeleteAccount = rlDeleteAccount;
    this.subscribeLl = subscribeLl;
    this.termsLl = termsLl;
    this.userEmail = userEmail;
    this.userLl = userLl;
    this.userName = userName;
    this.versionCode = versionCode;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the root's concrete type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is told not to attach, so it can size the root from parent's
    // layout params; the addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreItemsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed.
    int id;
    // Lookups run top to bottom and stop at the first miss. For example, if privacy_view is
    // absent, the checks from about_us_ll through privacy_ll pass, id is left at
    // R.id.privacy_view, and the views after it are never searched.
    missingId: {
      id = R.id.about_us_ll;
      LinearLayout aboutUsLl = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLl == null) {
        break missingId;
      }

      id = R.id.activity_settings_tvLogout;
      TextView activitySettingsTvLogout = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvLogout == null) {
        break missingId;
      }

      id = R.id.contact_us_ll;
      LinearLayout contactUsLl = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLl == null) {
        break missingId;
      }

      id = R.id.help_support_ll;
      LinearLayout helpSupportLl = ViewBindings.findChildViewById(rootView, id);
      if (helpSupportLl == null) {
        break missingId;
      }

      id = R.id.legal_disclaimer_ll;
      LinearLayout legalDisclaimerLl = ViewBindings.findChildViewById(rootView, id);
      if (legalDisclaimerLl == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.login;
      // findChildViewById is generic, so if the view under this id is not a Button, the assignment
      // throws ClassCastException instead of returning null.
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.privacy_ll;
      LinearLayout privacyLl = ViewBindings.findChildViewById(rootView, id);
      if (privacyLl == null) {
        break missingId;
      }

      id = R.id.privacy_view;
      View privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.profile_ll;
      LinearLayout profileLl = ViewBindings.findChildViewById(rootView, id);
      if (profileLl == null) {
        break missingId;
      }

      id = R.id.profile_view_ll;
      LinearLayout profileViewLl = ViewBindings.findChildViewById(rootView, id);
      if (profileViewLl == null) {
        break missingId;
      }

      id = R.id.rl_delete_account;
      RelativeLayout rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.subscribe_ll;
      LinearLayout subscribeLl = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLl == null) {
        break missingId;
      }

      id = R.id.terms_ll;
      LinearLayout termsLl = ViewBindings.findChildViewById(rootView, id);
      if (termsLl == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_ll;
      LinearLayout userLl = ViewBindings.findChildViewById(rootView, id);
      if (userLl == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new FragmentMoreItemsBinding((LinearLayout) rootView, aboutUsLl,
          activitySettingsTvLogout, contactUsLl, helpSupportLl, legalDisclaimerLl, llLanguage,
          login, privacyLl, privacyView, profileLl, profileViewLl, rlDeleteAccount, subscribeLl,
          termsLl, userEmail, userLl, userName, versionCode);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this line
    // is reached only after a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
