/*
 * Stand-in for the unserved library com.android.billingclient (the first billing API, with int
 * response codes): told the store's details of the asked SKUs.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
