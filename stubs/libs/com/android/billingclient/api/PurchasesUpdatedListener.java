/*
 * Stand-in for the unserved library com.android.billingclient (the first billing API, with int
 * response codes): told how a purchase flow ended, with the purchases it made
 * (null when none).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
