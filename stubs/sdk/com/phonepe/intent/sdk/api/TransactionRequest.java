/*
 * Stand-in for the PhonePe Intent SDK's TransactionRequest (com.phonepe.intent.sdk), which no
 * package registry serves here: the signed payment request the merchant server made.
 */
package com.phonepe.intent.sdk.api;

public class TransactionRequest {
    private final String data;
    private final String checksum;
    private final String url;

    TransactionRequest(String data, String checksum, String url) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getUrl() {
        return url;
    }
}
