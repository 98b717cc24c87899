/*
 * Binds the settings screen's layout, wrapping a RelativeLayout root with its account,
 * subscription, legal and contact text rows, two LinearLayout containers and an included header.
 * inflate creates the tree from R.layout.activity_setting and always finishes in bind. bind checks
 * each required child by id in a set order and throws on the first one that is absent. The header
 * is stored as a CommonHeaderBinding built from the included view, not as a raw view. The root is
 * exposed twice, through getRoot() and as rlSettingMain, and both refer to the same object.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

/**
 * Instances are immutable holders, since every field is final and fixed in the constructor.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityContactLlWhatsappParent;

  @NonNull
  public final TextView activitySettingsTvAboutUs;

  @NonNull
  public final TextView activitySettingsTvContactUs;

  @NonNull
  public final TextView activitySettingsTvLegal;

  @NonNull
  public final TextView activitySettingsTvLogin;

  @NonNull
  public final TextView activitySettingsTvLogout;

  @NonNull
  public final TextView activitySettingsTvMyAccount;

  @NonNull
  public final TextView activitySettingsTvMySubscription;

  @NonNull
  public final TextView activitySettingsTvPrivacy;

  @NonNull
  public final TextView activitySettingsTvRestoreSubscription;

  @NonNull
  public final TextView activitySettingsTvSubscription;

  @NonNull
  public final TextView activitySettingsTvTerms;

  @NonNull
  public final LinearLayout fragmentSettingLlParent;

  /**
   * Nested binding for the included header layout, so its inner views are reached through header
   * rather than looked up on this root.
   */
  @NonNull
  public final CommonHeaderBinding header;

  /**
   * Same object as rootView; bind fills it by casting the root, not through a child lookup.
   */
  @NonNull
  public final RelativeLayout rlSettingMain;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityContactLlWhatsappParent,
      @NonNull TextView activitySettingsTvAboutUs, @NonNull TextView activitySettingsTvContactUs,
      @NonNull TextView activitySettingsTvLegal, @NonNull TextView activitySettingsTvLogin,
      @NonNull TextView activitySettingsTvLogout, @NonNull TextView activitySettingsTvMyAccount,
      @NonNull TextView activitySettingsTvMySubscription,
      @NonNull TextView activitySettingsTvPrivacy,
      @NonNull TextView activitySettingsTvRestoreSubscription,
      @NonNull TextView activitySettingsTvSubscription, @NonNull TextView activitySettingsTvTerms,
      @NonNull LinearLayout fragmentSettingLlParent, @NonNull CommonHeaderBinding header,
      @NonNull RelativeLayout rlSettingMain) {
    this.rootView = rootView;
    this.activityContactLlWhatsappParent = activityContactLlWhatsappParent;
    this.activitySettingsTvAboutUs = activitySettingsTvAboutUs;
    this.activitySettingsTvContactUs = activitySettingsTvContactUs;
    this.activitySettingsTvLegal = activitySettingsTvLegal;
    this.activitySettingsTvLogin = activitySettingsTvLogin;
    this.activitySettingsTvLogout = activitySettingsTvLogout;
    this.activitySettingsTvMyAccount = activitySettingsTvMyAccount;
    this.activitySettingsTvMySubscription = activitySettingsTvMySubscription;
    this.activitySettingsTvPrivacy = activitySettingsTvPrivacy;
    this.activitySettingsTvRestoreSubscription = activitySettingsTvRestoreSubscription;
    this.activitySettingsTvSubscription = activitySettingsTvSubscription;
    this.activitySettingsTvTerms = activitySettingsTvTerms;
    this.fragmentSettingLlParent = fragmentSettingLlParent;
    this.header = header;
    this.rlSettingMain = rlSettingMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outermost view of the layout, the same object that rlSettingMain holds.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is built without parent layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Attaching is deferred to addView
    // below, so passing attachToParent as true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // Views are checked in this order, so when more than one is absent the message names the
    // first, beginning with activity_contact_llWhatsappParent.
    missingId: {
      id = R.id.activity_contact_llWhatsappParent;
      LinearLayout activityContactLlWhatsappParent = ViewBindings.findChildViewById(rootView, id);
      if (activityContactLlWhatsappParent == null) {
        break missingId;
      }

      id = R.id.activity_settings_tvAboutUs;
      TextView activitySettingsTvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvAboutUs == null) {
        break missingId;
      }

      id = R.id.activity_settings_tvContactUs;
      TextView activitySettingsTvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvContactUs == null) {
        break missingId;
      }

      id = R.id.activity_settings_tvLegal;
      TextView activitySettingsTvLegal = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvLegal == null) {
        break missingId;
      }

      id = R.id.activity_settings_tvLogin;
      TextView activitySettingsTvLogin = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvLogin == null) {
        break missingId;
      }

      id = R.id.activity_settings_tvLogout;
      TextView activitySettingsTvLogout = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvLogout == null) {
        break missingId;
      }

      id = R.id.activity_settings_tvMyAccount;
      TextView activitySettingsTvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvMyAccount == null) {
        break missingId;
      }

      id = R.id.activity_settings_tvMySubscription;
      TextView activitySettingsTvMySubscription = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvMySubscription == null) {
        break missingId;
      }

      id = R.id.activity_settings_tvPrivacy;
      TextView activitySettingsTvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvPrivacy == null) {
        break missingId;
      }

      id = R.id.activity_settings_tvRestoreSubscription;
      TextView activitySettingsTvRestoreSubscription = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvRestoreSubscription == null) {
        break missingId;
      }

      id = R.id.activity_settings_tvSubscription;
      TextView activitySettingsTvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvSubscription == null) {
        break missingId;
      }

      id = R.id.activity_settings_tvTerms;
      TextView activitySettingsTvTerms = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvTerms == null) {
        break missingId;
      }

      id = R.id.fragment_setting_llParent;
      LinearLayout fragmentSettingLlParent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingLlParent == null) {
        break missingId;
      }

      id = R.id.header;
      // The header id marks an included layout, so it is found as a plain View and, once known to
      // be present, handed to CommonHeaderBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      CommonHeaderBinding binding_header = CommonHeaderBinding.bind(header);

      // The root itself fills this field, so there is no lookup, no id check is needed and id is
      // left unchanged.
      RelativeLayout rlSettingMain = (RelativeLayout) rootView;

      // Reached only when all fourteen lookups succeeded; a root that is not a RelativeLayout
      // would already have failed the cast above.
      return new ActivitySettingBinding((RelativeLayout) rootView, activityContactLlWhatsappParent,
          activitySettingsTvAboutUs, activitySettingsTvContactUs, activitySettingsTvLegal,
          activitySettingsTvLogin, activitySettingsTvLogout, activitySettingsTvMyAccount,
          activitySettingsTvMySubscription, activitySettingsTvPrivacy,
          activitySettingsTvRestoreSubscription, activitySettingsTvSubscription,
          activitySettingsTvTerms, fragmentSettingLlParent, binding_header, rlSettingMain);
    }
    // id is whatever was last assigned before the break, which is the missing view's id. For
    // example, if tvLogin is absent, id is R.id.activity_settings_tvLogin and its resource name
    // ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
