/*
 * Stand-in for the unserved library com.android.billingclient (the first billing API, with int
 * response codes): told whether a purchase was consumed.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
