/*
 * Gives typed access to the seventeen views of the fragment_user_profile layout under its
 * LinearLayout root: four EditTexts, five ImageButtons, five TextViews, a Spinner, a LinearLayout
 * and a CardView. bind resolves each view by id in a fixed sequence, then builds the binding
 * through the private constructor. The inflate overloads create the tree and delegate to bind. Any
 * missing view aborts binding with a NullPointerException, so a returned binding never holds a
 * null field.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView activityProfileCvFields;

  @NonNull
  public final LinearLayout activityProfileLlSave;

  /**
   * Ids in this layout carry both activity_user_profile_ and fragment_user_profile_ prefixes. All
   * of them are looked up under the same root, so the prefix says nothing about where a view
   * lives.
   */
  @NonNull
  public final EditText activityUserProfileEtEmail;

  @NonNull
  public final EditText activityUserProfileEtLastName;

  @NonNull
  public final EditText activityUserProfileEtPhone;

  @NonNull
  public final ImageButton activityUserProfileIbEmail;

  @NonNull
  public final ImageButton activityUserProfileIbLastName;

  @NonNull
  public final ImageButton activityUserProfileIbPhone;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final EditText fragmentUserProfileEtFirstName;

  @NonNull
  public final ImageButton fragmentUserProfileIbFirstName;

  @NonNull
  public final Spinner fragmentUserProfileSpCountry;

  @NonNull
  public final TextView fragmentUserProfileTvEmail;

  @NonNull
  public final TextView fragmentUserProfileTvFname;

  @NonNull
  public final TextView fragmentUserProfileTvPhone;

  @NonNull
  public final TextView fragmentUserProfileTvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same order as the lookups in bind and the argument list that builds the
   * binding. With seventeen arguments of repeating types, swapping two EditTexts or two
   * ImageButtons would still compile, so any change must keep the three lists aligned.
   */
  private FragmentUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CardView activityProfileCvFields, @NonNull LinearLayout activityProfileLlSave,
      @NonNull EditText activityUserProfileEtEmail,
      @NonNull EditText activityUserProfileEtLastName,
      @NonNull EditText activityUserProfileEtPhone,
      @NonNull ImageButton activityUserProfileIbEmail,
      @NonNull ImageButton activityUserProfileIbLastName,
      @NonNull ImageButton activityUserProfileIbPhone, @NonNull ImageButton backBtn,
      @NonNull EditText fragmentUserProfileEtFirstName,
      @NonNull ImageButton fragmentUserProfileIbFirstName,
      @NonNull Spinner fragmentUserProfileSpCountry, @NonNull TextView fragmentUserProfileTvEmail,
      @NonNull TextView fragmentUserProfileTvFname, @NonNull TextView fragmentUserProfileTvPhone,
      @NonNull TextView fragmentUserProfileTvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityProfileCvFields = activityProfileCvFields;
    this.activityProfileLlSave = activityProfileLlSave;
    this.activityUserProfileEtEmail = activityUserProfileEtEmail;
    this.activityUserProfileEtLastName = activityUserProfileEtLastName;
    this.activityUserProfileEtPhone = activityUserProfileEtPhone;
    this.activityUserProfileIbEmail = activityUserProfileIbEmail;
    this.activityUserProfileIbLastName = activityUserProfileIbLastName;
    this.activityUserProfileIbPhone = activityUserProfileIbPhone;
    this.backBtn = backBtn;
    this.fragmentUserProfileEtFirstName = fragmentUserProfileEtFirstName;
    this.fragmentUserProfileIbFirstName = fragmentUserProfileIbFirstName;
    this.fragmentUserProfileSpCountry = fragmentUserProfileSpCountry;
    this.fragmentUserProfileTvEmail = fragmentUserProfileTvEmail;
    this.fragmentUserProfileTvFname = fragmentUserProfileTvFname;
    this.fragmentUserProfileTvPhone = fragmentUserProfileTvPhone;
    this.fragmentUserProfileTvSave = fragmentUserProfileTvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it. Leaving attachment false keeps
    // the returned view this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // parent must be non-null here, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call to the error path. id is
    // assigned before each lookup so that, on the jump, it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.activity_profile_cvFields;
      // The found view is cast to the declared local type at this assignment. If the layout put a
      // different widget class under this id, a ClassCastException would surface here instead of
      // the missing-view error.
      CardView activityProfileCvFields = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileCvFields == null) {
        break missingId;
      }

      id = R.id.activity_profile_llSave;
      LinearLayout activityProfileLlSave = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileLlSave == null) {
        break missingId;
      }

      id = R.id.activity_user_profile_etEmail;
      EditText activityUserProfileEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileEtEmail == null) {
        break missingId;
      }

      id = R.id.activity_user_profile_etLastName;
      EditText activityUserProfileEtLastName = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileEtLastName == null) {
        break missingId;
      }

      id = R.id.activity_user_profile_etPhone;
      EditText activityUserProfileEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileEtPhone == null) {
        break missingId;
      }

      id = R.id.activity_user_profile_ibEmail;
      ImageButton activityUserProfileIbEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileIbEmail == null) {
        break missingId;
      }

      id = R.id.activity_user_profile_ibLastName;
      ImageButton activityUserProfileIbLastName = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileIbLastName == null) {
        break missingId;
      }

      id = R.id.activity_user_profile_ibPhone;
      ImageButton activityUserProfileIbPhone = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileIbPhone == null) {
        break missingId;
      }

      // backBtn and tvTitle use ids without the prefixes the other ids carry, but are looked up
      // the same way. A missing backBtn is reported only if the eight views checked before it were
      // all found.
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_etFirstName;
      EditText fragmentUserProfileEtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEtFirstName == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_ibFirstName;
      ImageButton fragmentUserProfileIbFirstName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileIbFirstName == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_spCountry;
      Spinner fragmentUserProfileSpCountry = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileSpCountry == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_tvEmail;
      TextView fragmentUserProfileTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileTvEmail == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_tvFname;
      TextView fragmentUserProfileTvFname = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileTvFname == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_tvPhone;
      TextView fragmentUserProfileTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileTvPhone == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_tvSave;
      TextView fragmentUserProfileTvSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileTvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, the type getRoot returns. The root is not among the
      // seventeen lookups because findChildViewById searches only below it.
      return new FragmentUserProfileBinding((LinearLayout) rootView, activityProfileCvFields,
          activityProfileLlSave, activityUserProfileEtEmail, activityUserProfileEtLastName,
          activityUserProfileEtPhone, activityUserProfileIbEmail, activityUserProfileIbLastName,
          activityUserProfileIbPhone, backBtn, fragmentUserProfileEtFirstName,
          fragmentUserProfileIbFirstName, fragmentUserProfileSpCountry, fragmentUserProfileTvEmail,
          fragmentUserProfileTvFname, fragmentUserProfileTvPhone, fragmentUserProfileTvSave,
          tvTitle);
    }
    // The message names the first missing view by full resource name, e.g.
    // "com.pelviza.digimovieplex:id/backBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
