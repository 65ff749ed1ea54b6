/*
 * Stand-in for the unserved library com.android.billingclient (the first billing API, with int
 * response codes): told when the connection to the store is set up or lost.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
