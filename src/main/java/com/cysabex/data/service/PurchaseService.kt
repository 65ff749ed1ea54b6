/*
 * Matches the app's token products against store SkuDetails to build priced display items,
 * extracts product ids for querying the store, and formats the JSON body for confirming a purchase
 * token.
 */
package com.cysabex.data.service

import com.android.billingclient.api.SkuDetails
import com.cysabex.domain.model.ProductModel
import com.cysabex.domain.model.ui.DisplayProductModel

class PurchaseService {

    /**
     * Output order follows availableTokens, and only the first SkuDetails whose sku equals the
     * product id is used.
     */
    fun mapDisplayProducts(availableTokens: List<ProductModel>, skuDetailsList: List<SkuDetails>): List<DisplayProductModel> {
        val displayProducts = ArrayList<DisplayProductModel>(availableTokens.size)
        // Products without matching store details are skipped
        availableTokens.forEach {
            for (skuDetails in skuDetailsList) {
                if (skuDetails.sku == it.id) {
                    displayProducts.add(DisplayProductModel(
                            it.id,
                            it.tokens,
                            skuDetails.price
                    ))
                    break
                }
            }
        }

        return displayProducts
    }

    fun getAvailableTokensId(availableProducts: List<ProductModel>): List<String> {
        return availableProducts.map { it.id }
    }

    /**
     * Inserts the token as-is, so "abc" becomes {"token": "abc"}.
     */
    fun getConfirmPurchaseBody(purchaseToken: String): String {
        return "{\"token\": \"$purchaseToken\"}"
    }

}
