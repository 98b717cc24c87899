/*
 * Gives typed access to seven required views of the activity_email_i_d layout under its
 * RelativeLayout root: a Button, an EditText, an ImageButton, a Spinner, a TextView, a
 * LinearLayout and an ImageView. The inflate overloads create the tree, and bind checks each id in
 * a fixed order before calling the private constructor. The first id that cannot be found becomes
 * a NullPointerException carrying its resource name.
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

public final class ActivityEmailIDBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activityEmailIdBtnProceed;

  @NonNull
  public final EditText activityEmailIdEtEmail;

  @NonNull
  public final ImageButton activityEmailIdIbBack;

  @NonNull
  public final Spinner activityEmailIdSpCountry;

  @NonNull
  public final TextView activityEmailIsTvHeader;

  @NonNull
  public final LinearLayout activityPhoneNoLlParent;

  @NonNull
  public final ImageView fragmentLoaderIvLogo;

  /**
   * The parameter order matches the order in which bind resolves the views; the fields are
   * assigned once and never change.
   */
  private ActivityEmailIDBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activityEmailIdBtnProceed, @NonNull EditText activityEmailIdEtEmail,
      @NonNull ImageButton activityEmailIdIbBack, @NonNull Spinner activityEmailIdSpCountry,
      @NonNull TextView activityEmailIsTvHeader, @NonNull LinearLayout activityPhoneNoLlParent,
      @NonNull ImageView fragmentLoaderIvLogo) {
    this.rootView = rootView;
    this.activityEmailIdBtnProceed = activityEmailIdBtnProceed;
    this.activityEmailIdEtEmail = activityEmailIdEtEmail;
    this.activityEmailIdIbBack = activityEmailIdIbBack;
    this.activityEmailIdSpCountry = activityEmailIdSpCountry;
    this.activityEmailIsTvHeader = activityEmailIsTvHeader;
    this.activityPhoneNoLlParent = activityPhoneNoLlParent;
    this.fragmentLoaderIvLogo = fragmentLoaderIvLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailIDBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailIDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose, so the returned view is the layout root and not the parent.
    // Otherwise the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_email_i_d, parent, false);
    // Attaching requires a non-null parent; callers passing true with null get an exception from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailIDBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The checks go in this order, so the first absent view wins the error message. If the
      // button and the spinner were both gone, activity_email_id_btnProceed is the one reported.
      id = R.id.activity_email_id_btnProceed;
      Button activityEmailIdBtnProceed = ViewBindings.findChildViewById(rootView, id);
      if (activityEmailIdBtnProceed == null) {
        break missingId;
      }

      id = R.id.activity_email_id_etEmail;
      EditText activityEmailIdEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityEmailIdEtEmail == null) {
        break missingId;
      }

      id = R.id.activity_email_id_ibBack;
      ImageButton activityEmailIdIbBack = ViewBindings.findChildViewById(rootView, id);
      if (activityEmailIdIbBack == null) {
        break missingId;
      }

      id = R.id.activity_email_id_spCountry;
      Spinner activityEmailIdSpCountry = ViewBindings.findChildViewById(rootView, id);
      if (activityEmailIdSpCountry == null) {
        break missingId;
      }

      id = R.id.activity_email_is_tvHeader;
      TextView activityEmailIsTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityEmailIsTvHeader == null) {
        break missingId;
      }

      // The id is resolved only within this root's tree, so a view with the same id in another
      // layout does not satisfy it.
      id = R.id.activity_phone_no_llParent;
      LinearLayout activityPhoneNoLlParent = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneNoLlParent == null) {
        break missingId;
      }

      id = R.id.fragment_loader_ivLogo;
      ImageView fragmentLoaderIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoaderIvLogo == null) {
        break missingId;
      }

      // Runs only when none of the seven lookups broke out. The root must be a RelativeLayout, or
      // ClassCastException is thrown.
      return new ActivityEmailIDBinding((RelativeLayout) rootView, activityEmailIdBtnProceed,
          activityEmailIdEtEmail, activityEmailIdIbBack, activityEmailIdSpCountry,
          activityEmailIsTvHeader, activityPhoneNoLlParent, fragmentLoaderIvLogo);
    }
    // id holds whichever assignment ran last before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
