/*
 * Wraps the activity_paypal_payment layout, a LinearLayout root holding one WebView, and exposes
 * that WebView as a final field. inflate creates the tree and hands its root to bind, which finds
 * the WebView and builds the object or throws, naming the missing ID.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityPaypalPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView activityPaypalPaymentWebviewSSLCommerz;

  private ActivityPaypalPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull WebView activityPaypalPaymentWebviewSSLCommerz) {
    this.rootView = rootView;
    this.activityPaypalPaymentWebviewSSLCommerz = activityPaypalPaymentWebviewSSLCommerz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaypalPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaypalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the LinearLayout root that bind casts; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_paypal_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaypalPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // With a single lookup, this is the only ID a failure can report.
      id = R.id.activity_paypal_payment_webviewSSLCommerz;
      WebView activityPaypalPaymentWebviewSSLCommerz = ViewBindings.findChildViewById(rootView, id);
      if (activityPaypalPaymentWebviewSSLCommerz == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new ActivityPaypalPaymentBinding((LinearLayout) rootView,
          activityPaypalPaymentWebviewSSLCommerz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
