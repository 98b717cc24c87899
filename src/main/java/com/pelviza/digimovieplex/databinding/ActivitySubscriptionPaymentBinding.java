/*
 * Binds the views of the activity_subscription_payment layout to typed fields, so callers can
 * reach them without repeated id lookups. Both inflate overloads inflate the layout and pass the
 * resulting root to bind. bind looks up each required child by id in a fixed order and stops at
 * the first one that is absent. Only when every lookup succeeds does bind call the private
 * constructor, which copies each view into a final field; otherwise it throws a
 * NullPointerException naming the missing id. After construction an instance holds no other state
 * and does not search the view tree again.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivitySubscriptionPaymentBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot. bind casts the view it
   * receives to LinearLayout, so a root of any other type fails with a ClassCastException at that
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.activity_contact_us_btnSend, whose prefix differs from the other
   * subscription payment ids. The layout must still contain a Button with this id, or bind throws.
   */
  @NonNull
  public final Button activityContactUsBtnSend;

  @NonNull
  public final Button activitySubscriptionPaymentBtnApply;

  @NonNull
  public final Button activitySubscriptionPaymentBtnClear;

  @NonNull
  public final CheckBox activitySubscriptionPaymentChkTerms;

  @NonNull
  public final EditText activitySubscriptionPaymentEtCode;

  @NonNull
  public final Button activitySubscriptionPaymentInapp;

  @NonNull
  public final Button activitySubscriptionPaymentInconsumable;

  @NonNull
  public final LinearLayout activitySubscriptionPaymentLlCoupon;

  /**
   * Refers to the same object as rootView. bind does not look it up; it reuses the root cast to
   * LinearLayout, so this field is set whenever that cast succeeds.
   */
  @NonNull
  public final LinearLayout activitySubscriptionPaymentLlParent;

  @NonNull
  public final TextView activitySubscriptionPaymentTvApplyCoupon;

  @NonNull
  public final TextView activitySubscriptionPaymentTvDisclaimer;

  @NonNull
  public final TextView activitySubscriptionPaymentTvPay;

  @NonNull
  public final TextView activitySubscriptionPaymentTvValidity;

  @NonNull
  public final RelativeLayout activitySubscriptionRlParent;

  @NonNull
  public final TextView activitySubscriptionTvPayTM;

  @NonNull
  public final TextView activitySubscriptionTvSubscription;

  @NonNull
  public final TextView activitySubscriptionTvinAppPayment;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout firstLl;

  @NonNull
  public final ImageView ivBillDesk;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivNetBanking;

  @NonNull
  public final ImageView ivPhonePe;

  @NonNull
  public final ImageView ivStripe;

  @NonNull
  public final ImageView ivUpi;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout llBangladeshPayment;

  @NonNull
  public final LinearLayout llCardNetBanking;

  @NonNull
  public final LinearLayout llPaytmContainer;

  @NonNull
  public final NestedScrollView nsvPaymentContainer;

  @NonNull
  public final RelativeLayout paymentLl;

  @NonNull
  public final RelativeLayout rlBillDesk;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlNetBanking;

  /**
   * Declared as LinearLayout, matching the type bind assigns from R.id.rlOtherPaymentContainer.
   * Changing this view's type in the layout means changing both this field and the local in bind.
   */
  @NonNull
  public final LinearLayout rlOtherPaymentContainer;

  @NonNull
  public final RelativeLayout rlPaytmAndPaypal;

  @NonNull
  public final RelativeLayout rlPayu;

  @NonNull
  public final RelativeLayout rlPhonePe;

  @NonNull
  public final RelativeLayout rlStripe;

  @NonNull
  public final RelativeLayout rlUpi;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final LinearLayout secondLl;

  @NonNull
  public final TextView tvBangladeshCheck;

  @NonNull
  public final TextView tvPayMultipleWith;

  @NonNull
  public final TextView tvPaySubWithOthers;

  @NonNull
  public final TextView tvPayWith;

  @NonNull
  public final TextView tvPayWithOthers;

  /**
   * Stores each argument as given, one field per parameter, in the order bind passes them. No
   * checks happen here; this relies on bind having already confirmed that each view is non-null.
   * Adding a view means adding a field, a parameter here, an assignment below, a lookup in bind
   * and an argument in bind's constructor call, all in matching positions. Many parameters share a
   * type, so an argument in the wrong position would still compile.
   */
  private ActivitySubscriptionPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityContactUsBtnSend, @NonNull Button activitySubscriptionPaymentBtnApply,
      @NonNull Button activitySubscriptionPaymentBtnClear,
      @NonNull CheckBox activitySubscriptionPaymentChkTerms,
      @NonNull EditText activitySubscriptionPaymentEtCode,
      @NonNull Button activitySubscriptionPaymentInapp,
      @NonNull Button activitySubscriptionPaymentInconsumable,
      @NonNull LinearLayout activitySubscriptionPaymentLlCoupon,
      @NonNull LinearLayout activitySubscriptionPaymentLlParent,
      @NonNull TextView activitySubscriptionPaymentTvApplyCoupon,
      @NonNull TextView activitySubscriptionPaymentTvDisclaimer,
      @NonNull TextView activitySubscriptionPaymentTvPay,
      @NonNull TextView activitySubscriptionPaymentTvValidity,
      @NonNull RelativeLayout activitySubscriptionRlParent,
      @NonNull TextView activitySubscriptionTvPayTM,
      @NonNull TextView activitySubscriptionTvSubscription,
      @NonNull TextView activitySubscriptionTvinAppPayment, @NonNull EditText etName,
      @NonNull LinearLayout firstLl, @NonNull ImageView ivBillDesk, @NonNull ImageView ivCard,
      @NonNull ImageView ivNetBanking, @NonNull ImageView ivPhonePe, @NonNull ImageView ivStripe,
      @NonNull ImageView ivUpi, @NonNull ImageView ivWallet,
      @NonNull LinearLayout llBangladeshPayment, @NonNull LinearLayout llCardNetBanking,
      @NonNull LinearLayout llPaytmContainer, @NonNull NestedScrollView nsvPaymentContainer,
      @NonNull RelativeLayout paymentLl, @NonNull RelativeLayout rlBillDesk,
      @NonNull RelativeLayout rlCard, @NonNull RelativeLayout rlNetBanking,
      @NonNull LinearLayout rlOtherPaymentContainer,
      @NonNull RelativeLayout rlPaytmAndPaypal, @NonNull RelativeLayout rlPayu,
      @NonNull RelativeLayout rlPhonePe, @NonNull RelativeLayout rlStripe,
      @NonNull RelativeLayout rlUpi, @NonNull RelativeLayout rlWallet,
      @NonNull LinearLayout secondLl, @NonNull TextView tvBangladeshCheck,
      @NonNull TextView tvPayMultipleWith, @NonNull TextView tvPaySubWithOthers,
      @NonNull TextView tvPayWith, @NonNull TextView tvPayWithOthers) {
    this.rootView = rootView;
    this.activityContactUsBtnSend = activityContactUsBtnSend;
    this.activitySubscriptionPaymentBtnApply = activitySubscriptionPaymentBtnApply;
    this.activitySubscriptionPaymentBtnClear = activitySubscriptionPaymentBtnClear;
    this.activitySubscriptionPaymentChkTerms = activitySubscriptionPaymentChkTerms;
    this.activitySubscriptionPaymentEtCode = activitySubscriptionPaymentEtCode;
    this.activitySubscriptionPaymentInapp = activitySubscriptionPaymentInapp;
    this.activitySubscriptionPaymentInconsumable = activitySubscriptionPaymentInconsumable;
    this.activitySubscriptionPaymentLlCoupon = activitySubscriptionPaymentLlCoupon;
    this.activitySubscriptionPaymentLlParent = activitySubscriptionPaymentLlParent;
    this.activitySubscriptionPaymentTvApplyCoupon = activitySubscriptionPaymentTvApplyCoupon;
    this.activitySubscriptionPaymentTvDisclaimer = activitySubscriptionPaymentTvDisclaimer;
    this.activitySubscriptionPaymentTvPay = activitySubscriptionPaymentTvPay;
    this.activitySubscriptionPaymentTvValidity = activitySubscriptionPaymentTvValidity;
    this.activitySubscriptionRlParent = activitySubscriptionRlParent;
    this.activitySubscriptionTvPayTM = activitySubscriptionTvPayTM;
    this.activitySubscriptionTvSubscription = activitySubscriptionTvSubscription;
    this.activitySubscriptionTvinAppPayment = activitySubscriptionTvinAppPayment;
    this.etName = etName;
    this.firstLl = firstLl;
    this.ivBillDesk = ivBillDesk;
    this.ivCard = ivCard;
    this.ivNetBanking = ivNetBanking;
    this.ivPhonePe = ivPhonePe;
    this.ivStripe = ivStripe;
    this.ivUpi = ivUpi;
    this.ivWallet = ivWallet;
    this.llBangladeshPayment = llBangladeshPayment;
    this.llCardNetBanking = llCardNetBanking;
    this.llPaytmContainer = llPaytmContainer;
    this.nsvPaymentContainer = nsvPaymentContainer;
    this.paymentLl = paymentLl;
    this.rlBillDesk = rlBillDesk;
    this.rlCard = rlCard;
    this.rlNetBanking = rlNetBanking;
    this.rlOtherPaymentContainer = rlOtherPaymentContainer;
    this.rlPaytmAndPaypal = rlPaytmAndPaypal;
    this.rlPayu = rlPayu;
    this.rlPhonePe = rlPhonePe;
    this.rlStripe = rlStripe;
    this.rlUpi = rlUpi;
    this.rlWallet = rlWallet;
    this.secondLl = secondLl;
    this.tvBangladeshCheck = tvBangladeshCheck;
    this.tvPayMultipleWith = tvPayMultipleWith;
    this.tvPaySubWithOthers = tvPaySubWithOthers;
    this.tvPayWith = tvPayWith;
    this.tvPayWithOthers = tvPayWithOthers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, so the result is the layout root and
    // not the scroll view or any inner container.
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attachToParent. The returned root therefore gets no
    // layout params from a parent and is not added to any view; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. A non-null parent
    // still lets the inflater create layout params for the root. Attaching is done separately
    // below so that bind receives the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_subscription_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionPaymentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried. Each step assigns it before searching, so
    // after a break it names exactly the view that was not found, which the error message below
    // depends on.
    int id;
    // A labeled block used as an early exit: each failed lookup breaks out to the throw after the
    // block, and full success leaves through the return inside it. Lookups run in the order
    // written, so when two views are missing only the earlier one is reported. For example, if
    // both ivUpi and tvPayWith are absent, the exception names ivUpi.
    missingId: {
      id = R.id.activity_contact_us_btnSend;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees and
      // returns null when no descendant has the id. Null is the only failure checked here. A view
      // of the wrong class surfaces instead as a ClassCastException at this assignment, through
      // the generic return type.
      Button activityContactUsBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (activityContactUsBtnSend == null) {
        break missingId;
      }

      id = R.id.activity_subscription_payment_btnApply;
      Button activitySubscriptionPaymentBtnApply = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionPaymentBtnApply == null) {
        break missingId;
      }

      id = R.id.activity_subscription_payment_btnClear;
      Button activitySubscriptionPaymentBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionPaymentBtnClear == null) {
        break missingId;
      }

      id = R.id.activity_subscription_payment_chkTerms;
      CheckBox activitySubscriptionPaymentChkTerms = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionPaymentChkTerms == null) {
        break missingId;
      }

      id = R.id.activity_subscription_payment_etCode;
      EditText activitySubscriptionPaymentEtCode = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionPaymentEtCode == null) {
        break missingId;
      }

      id = R.id.activity_subscription_payment_inapp;
      Button activitySubscriptionPaymentInapp = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionPaymentInapp == null) {
        break missingId;
      }

      id = R.id.activity_subscription_payment_inconsumable;
      Button activitySubscriptionPaymentInconsumable = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionPaymentInconsumable == null) {
        break missingId;
      }

      id = R.id.activity_subscription_payment_llCoupon;
      LinearLayout activitySubscriptionPaymentLlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionPaymentLlCoupon == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, cast to LinearLayout. If the root is some other
      // type and all earlier lookups succeeded, this cast throws a ClassCastException rather than
      // the missing-id error.
      LinearLayout activitySubscriptionPaymentLlParent = (LinearLayout) rootView;

      id = R.id.activity_subscription_payment_tvApplyCoupon;
      TextView activitySubscriptionPaymentTvApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionPaymentTvApplyCoupon == null) {
        break missingId;
      }

      id = R.id.activity_subscription_payment_tvDisclaimer;
      TextView activitySubscriptionPaymentTvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionPaymentTvDisclaimer == null) {
        break missingId;
      }

      id = R.id.activity_subscription_payment_tvPay;
      TextView activitySubscriptionPaymentTvPay = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionPaymentTvPay == null) {
        break missingId;
      }

      id = R.id.activity_subscription_payment_tvValidity;
      TextView activitySubscriptionPaymentTvValidity = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionPaymentTvValidity == null) {
        break missingId;
      }

      id = R.id.activity_subscription_rlParent;
      RelativeLayout activitySubscriptionRlParent = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionRlParent == null) {
        break missingId;
      }

      id = R.id.activity_subscription_tvPayTM;
      TextView activitySubscriptionTvPayTM = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionTvPayTM == null) {
        break missingId;
      }

      id = R.id.activity_subscription_tvSubscription;
      TextView activitySubscriptionTvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionTvSubscription == null) {
        break missingId;
      }

      id = R.id.activity_subscription_tvinAppPayment;
      TextView activitySubscriptionTvinAppPayment = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionTvinAppPayment == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.first_ll;
      LinearLayout firstLl = ViewBindings.findChildViewById(rootView, id);
      if (firstLl == null) {
        break missingId;
      }

      id = R.id.ivBillDesk;
      ImageView ivBillDesk = ViewBindings.findChildViewById(rootView, id);
      if (ivBillDesk == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivNetBanking;
      ImageView ivNetBanking = ViewBindings.findChildViewById(rootView, id);
      if (ivNetBanking == null) {
        break missingId;
      }

      id = R.id.ivPhonePe;
      ImageView ivPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (ivPhonePe == null) {
        break missingId;
      }

      id = R.id.ivStripe;
      ImageView ivStripe = ViewBindings.findChildViewById(rootView, id);
      if (ivStripe == null) {
        break missingId;
      }

      id = R.id.ivUpi;
      ImageView ivUpi = ViewBindings.findChildViewById(rootView, id);
      if (ivUpi == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.llBangladeshPayment;
      LinearLayout llBangladeshPayment = ViewBindings.findChildViewById(rootView, id);
      if (llBangladeshPayment == null) {
        break missingId;
      }

      id = R.id.llCardNetBanking;
      LinearLayout llCardNetBanking = ViewBindings.findChildViewById(rootView, id);
      if (llCardNetBanking == null) {
        break missingId;
      }

      id = R.id.llPaytmContainer;
      LinearLayout llPaytmContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaytmContainer == null) {
        break missingId;
      }

      // The scroll container is found as a descendant of rootView, so it sits below the root
      // rather than being the root. Payment views nested inside it are still found by the later
      // lookups, because each search covers the whole subtree.
      id = R.id.nsvPaymentContainer;
      NestedScrollView nsvPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvPaymentContainer == null) {
        break missingId;
      }

      id = R.id.payment_ll;
      RelativeLayout paymentLl = ViewBindings.findChildViewById(rootView, id);
      if (paymentLl == null) {
        break missingId;
      }

      id = R.id.rlBillDesk;
      RelativeLayout rlBillDesk = ViewBindings.findChildViewById(rootView, id);
      if (rlBillDesk == null) {
        break missingId;
      }

      id = R.id.rlCard;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.rlNetBanking;
      RelativeLayout rlNetBanking = ViewBindings.findChildViewById(rootView, id);
      if (rlNetBanking == null) {
        break missingId;
      }

      // Assigned to a LinearLayout local despite the rl prefix used by the RelativeLayout lookups
      // around it. The layout's view with this id must be a LinearLayout.
      id = R.id.rlOtherPaymentContainer;
      LinearLayout rlOtherPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherPaymentContainer == null) {
        break missingId;
      }

      id = R.id.rlPaytmAndPaypal;
      RelativeLayout rlPaytmAndPaypal = ViewBindings.findChildViewById(rootView, id);
      if (rlPaytmAndPaypal == null) {
        break missingId;
      }

      id = R.id.rlPayu;
      RelativeLayout rlPayu = ViewBindings.findChildViewById(rootView, id);
      if (rlPayu == null) {
        break missingId;
      }

      id = R.id.rlPhonePe;
      RelativeLayout rlPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (rlPhonePe == null) {
        break missingId;
      }

      id = R.id.rlStripe;
      RelativeLayout rlStripe = ViewBindings.findChildViewById(rootView, id);
      if (rlStripe == null) {
        break missingId;
      }

      id = R.id.rlUpi;
      RelativeLayout rlUpi = ViewBindings.findChildViewById(rootView, id);
      if (rlUpi == null) {
        break missingId;
      }

      id = R.id.rlWallet;
      RelativeLayout rlWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.second_ll;
      LinearLayout secondLl = ViewBindings.findChildViewById(rootView, id);
      if (secondLl == null) {
        break missingId;
      }

      id = R.id.tvBangladeshCheck;
      TextView tvBangladeshCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvBangladeshCheck == null) {
        break missingId;
      }

      id = R.id.tvPayMultipleWith;
      TextView tvPayMultipleWith = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMultipleWith == null) {
        break missingId;
      }

      id = R.id.tvPaySubWithOthers;
      TextView tvPaySubWithOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySubWithOthers == null) {
        break missingId;
      }

      id = R.id.tvPayWith;
      TextView tvPayWith = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWith == null) {
        break missingId;
      }

      // The last required lookup. A new required view needs its own lookup and null check
      // somewhere before the return below, or the binding would be built without it.
      id = R.id.tvPayWithOthers;
      TextView tvPayWithOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWithOthers == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again for the first
      // parameter, and the same reference was already taken as
      // activitySubscriptionPaymentLlParent, so both fields point at one view. Arguments must
      // follow the constructor's parameter order exactly.
      return new ActivitySubscriptionPaymentBinding((LinearLayout) rootView,
          activityContactUsBtnSend, activitySubscriptionPaymentBtnApply,
          activitySubscriptionPaymentBtnClear, activitySubscriptionPaymentChkTerms,
          activitySubscriptionPaymentEtCode, activitySubscriptionPaymentInapp,
          activitySubscriptionPaymentInconsumable, activitySubscriptionPaymentLlCoupon,
          activitySubscriptionPaymentLlParent, activitySubscriptionPaymentTvApplyCoupon,
          activitySubscriptionPaymentTvDisclaimer, activitySubscriptionPaymentTvPay,
          activitySubscriptionPaymentTvValidity, activitySubscriptionRlParent,
          activitySubscriptionTvPayTM, activitySubscriptionTvSubscription,
          activitySubscriptionTvinAppPayment, etName, firstLl, ivBillDesk, ivCard, ivNetBanking,
          ivPhonePe, ivStripe, ivUpi, ivWallet, llBangladeshPayment, llCardNetBanking,
          llPaytmContainer, nsvPaymentContainer, paymentLl, rlBillDesk, rlCard, rlNetBanking,
          rlOtherPaymentContainer, rlPaytmAndPaypal, rlPayu, rlPhonePe, rlStripe, rlUpi, rlWallet,
          secondLl, tvBangladeshCheck, tvPayMultipleWith, tvPaySubWithOthers, tvPayWith,
          tvPayWithOthers);
    }
    // Runs only after a break. getResourceName turns the failed id back into its resource name, so
    // the message names the view rather than a raw integer. For example, if rlUpi is missing, id
    // still holds R.id.rlUpi here and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
