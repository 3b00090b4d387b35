/*
 * Stand-in for Google Play Billing (com.android.billingclient.api), which no reachable registry
 * serves: a local store with this app's catalogue. It answers unpaid to every purchase unless a
 * test's own call to approvePurchases(true) says otherwise; an approved purchase is issued with a
 * token and stays owned until it is consumed.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {

    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    /** The store's catalogue: sku, price text and price in micros. */
    private static final Map<String, SkuDetails> CATALOGUE = new LinkedHashMap<>();
    /** Purchases issued and not yet consumed. */
    private static final List<Purchase> OWNED = new ArrayList<>();
    private static boolean approvePurchases;

    static {
        addToCatalogue("com.zalvelin.videopoker.pack_1", "$1.99", 1990000L);
        addToCatalogue("com.zalvelin.videopoker.pack_2", "$4.99", 4990000L);
        addToCatalogue("com.zalvelin.videopoker.pack_3", "$9.99", 9990000L);
        addToCatalogue("com.zalvelin.videopoker.pack_4", "$19.99", 19990000L);
        addToCatalogue("com.zalvelin.videopoker.pack_5", "$49.99", 49990000L);
    }

    private static void addToCatalogue(String sku, String price, long priceMicros) {
        CATALOGUE.put(sku, new SkuDetails(sku, price, priceMicros));
    }

    /** Only a test calls this: the store then pays every purchase instead of answering unpaid. */
    public static void approvePurchases(boolean approve) {
        approvePurchases = approve;
    }

    /**
     * The context is ignored here; the real builder uses it to reach the Play Store.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Answers OK at once on the calling thread, unlike the real client, which calls back
        // asynchronously.
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        int response;
        List<Purchase> purchases = null;
        if (!CATALOGUE.containsKey(params.getSku())) {
            response = BillingResponse.ITEM_UNAVAILABLE;
        } else if (!approvePurchases) {
            response = BillingResponse.USER_CANCELED;
        } else {
            Purchase purchase = new Purchase(params.getSku(), UUID.randomUUID().toString());
            OWNED.add(purchase);
            purchases = Collections.singletonList(purchase);
            response = BillingResponse.OK;
        }
        // No purchase screen opens and the activity is ignored; the listener runs before this
        // returns, unlike the real flow.
        listener.onPurchasesUpdated(response, purchases);
        return response;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        // The sku type is ignored, so every owned purchase is returned.
        return new Purchase.PurchasesResult(new ArrayList<>(OWNED));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            if (CATALOGUE.containsKey(sku)) {
                details.add(CATALOGUE.get(sku));
            }
        }
        responseListener.onSkuDetailsResponse(BillingResponse.OK, details);
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        for (Purchase purchase : OWNED) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                OWNED.remove(purchase);
                consumeListener.onConsumeResponse(BillingResponse.OK, purchaseToken);
                return;
            }
        }
        consumeListener.onConsumeResponse(BillingResponse.ITEM_NOT_OWNED, purchaseToken);
    }
}
