/*
 * Stand-in for the PhonePe Intent SDK's PhonePe entry point (com.phonepe.intent.sdk), which no
 * package registry serves here. No UPI app can be reached through it on this host, so it offers
 * none and hands no payment over: a PhonePe purchase stays unpaid.
 */
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public final class PhonePe {
    private PhonePe() {}

    /** The UPI apps that can take a PhonePe payment: none here. */
    public static List<UPIApplicationInfo> getUpiApps() {
        return Collections.emptyList();
    }

    /** The intent that opens the payment app for this request; null, as no such app is here. */
    @Nullable
    public static Intent getImplicitIntent(Context context, TransactionRequest request, String targetPackage) {
        return null;
    }
}
