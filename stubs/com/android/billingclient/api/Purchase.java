/* Stand-in for Google Play Billing's Purchase (see BillingClient). */
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    private final String sku;
    private final String purchaseToken;

    /**
     * Built from sku and token only, not from order JSON and a signature.
     */
    Purchase(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "Purchase{" + sku + ", " + purchaseToken + "}";
    }

    public static class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
