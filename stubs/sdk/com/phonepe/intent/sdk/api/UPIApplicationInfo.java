/*
 * Stand-in for the PhonePe Intent SDK's UPIApplicationInfo (com.phonepe.intent.sdk), which no
 * package registry serves here: a UPI app installed on the phone, with only the members the app calls.
 */
package com.phonepe.intent.sdk.api;

public class UPIApplicationInfo {
    private final String packageName;
    private final String applicationName;
    private final long version;

    public UPIApplicationInfo(String packageName, String applicationName, long version) {
        this.packageName = packageName;
        this.applicationName = applicationName;
        this.version = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public long getVersion() {
        return version;
    }
}
