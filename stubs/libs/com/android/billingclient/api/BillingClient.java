/*
 * Stand-in for the unserved library com.android.billingclient (the first billing API, with int
 * response codes): the client of the store. No store is reached from here, so this client answers
 * unpaid: it connects, but the store sells nothing and owns nothing, and every purchase flow ends
 * as cancelled by the user. Only a test can stock it, through setPurchases (nothing in the app
 * calls it): a set purchase is owned, can be bought again by a flow for its SKU and consumed
 * once, and its SKU is offered (at the "price" its JSON may carry). Listeners are called on the
 * main thread, after the call that asked.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    /** Response codes of the calls and listeners. */
    public interface BillingResponse {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    private static final List<Purchase> STOCKED = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored in this stub, unlike the library, which uses it to bind the Play
        // Store billing service.
        return new Builder();
    }

    /** The test hook: the in-app purchases the store owns from now on (null or empty: none). */
    public static void setPurchases(List<Purchase> purchases) {
        synchronized (STOCKED) {
            STOCKED.clear();
            if (purchases != null) {
                STOCKED.addAll(purchases);
            }
        }
    }

    public void startConnection(final BillingClientStateListener listener) {
        // Setup always succeeds here and onBillingServiceDisconnected is never called, unlike the
        // library, which binds to the Play Store and can report failure codes such as
        // BILLING_UNAVAILABLE or a lost connection.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public int isFeatureSupported(String feature) {
        // While connected, every feature is reported as unsupported, unlike the library, which
        // asks the store.
        return ready ? BillingResponse.FEATURE_NOT_SUPPORTED : BillingResponse.SERVICE_DISCONNECTED;
    }

    /** Details of the asked in-app SKUs that the store has; none unless a test stocked them. */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!ready) {
            answer(new Runnable() {
                @Override
                public void run() {
                    listener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null);
                }
            });
            return;
        }
        final List<SkuDetails> details = new ArrayList<>();
        if (SkuType.INAPP.equals(params.getSkuType())) {
            for (String sku : params.getSkusList()) {
                Purchase purchase = stocked(sku);
                if (purchase != null) {
                    details.add(skuDetails(purchase));
                }
            }
        }
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(BillingResponse.OK, details);
            }
        });
    }

    /**
     * Launches a purchase flow: it ends, through the PurchasesUpdatedListener, as cancelled by the
     * user, unless a test stocked a purchase of this SKU.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        // The activity is not used and no purchase screen is shown. A stocked SKU is bought again
        // with OK, whereas the library answers ITEM_ALREADY_OWNED for an owned item that has not
        // been consumed.
        final Purchase purchase = SkuType.INAPP.equals(params.getSkuType()) ? stocked(params.getSku()) : null;
        answer(new Runnable() {
            @Override
            public void run() {
                if (purchase != null) {
                    purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase));
                } else {
                    purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
                }
            }
        });
        return BillingResponse.OK;
    }

    /** Consumes an owned purchase, which the store then no longer has. */
    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener listener) {
        final int responseCode;
        if (!ready) {
            responseCode = BillingResponse.SERVICE_DISCONNECTED;
        } else {
            boolean consumed = false;
            synchronized (STOCKED) {
                for (int i = 0; i < STOCKED.size(); i++) {
                    if (STOCKED.get(i).getPurchaseToken().equals(purchaseToken)) {
                        STOCKED.remove(i);
                        consumed = true;
                        break;
                    }
                }
            }
            responseCode = consumed ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
        }
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(responseCode, purchaseToken);
            }
        });
    }

    /** The purchases of this type the store owns. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        List<Purchase> owned = new ArrayList<>();
        if (SkuType.INAPP.equals(skuType)) {
            synchronized (STOCKED) {
                owned.addAll(STOCKED);
            }
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, owned);
    }

    private void answer(Runnable callback) {
        mainHandler.post(callback);
    }

    private static Purchase stocked(String sku) {
        synchronized (STOCKED) {
            for (Purchase purchase : STOCKED) {
                if (purchase.getSku().equals(sku)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    private static SkuDetails skuDetails(Purchase purchase) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", purchase.getSku());
            json.put("type", SkuType.INAPP);
            json.put("price", new JSONObject(purchase.getOriginalJson()).optString("price"));
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
